/*
 * Opens the back camera, shows its preview and passes frames to an ML Kit barcode scanner, then
 * returns the first decoded value to the calling activity. Each onResume checks the camera
 * permission. Once it is granted, startCamera waits for the camera provider on the main thread,
 * and rebindUseCases binds the preview and analysis use cases to this activity's lifecycle. Frames
 * reach analyzeImage on one background thread, and the first non-empty barcode list finishes the
 * activity with RESULT_OK and a "result" extra. A denied permission, a failed provider lookup or a
 * failed bind goes through onBackPressed instead, which sets RESULT_CANCELED.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity;

import app.ui.binding.PreviewBinding;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BarQrScannerActivity extends AppCompatActivity {
    /**
     * View binding whose preview view supplies both the display rotation and the surface the
     * Preview use case draws into.
     */
    PreviewBinding binding;
    /**
     * Stays null until the provider future completes. Each bind method checks it, so a call made
     * before then does nothing.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Built in startCamera to require the back lens, and shared by both bind calls.
     */
    private CameraSelector cameraSelector;
    /**
     * Kept so the next bind can unbind the previous preview instance before it makes a new one.
     */
    private Preview previewUseCase;
    private ImageAnalysis imageAnalysisUseCase;
    private ExecutorService executor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = PreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPermissionAndStart();
    }

    /**
     * Both use cases get this as their target rotation, so the preview and the rotation reported
     * with each frame follow the current screen orientation.
     */
    protected int getDisplayRotation() {
        return binding.preview.getDisplay().getRotation();
    }

    /**
     * Called from every onResume. Without the permission it only sends the request, and the camera
     * then starts from onRequestPermissionsResult.
     */
    public void checkPermissionAndStart() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestCameraPermission();
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        // The listener runs on the main executor, so binding happens on the main thread. get()
        // does not block here because the future has already completed when the listener fires.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                rebindUseCases();
            } catch (ExecutionException | InterruptedException e) {
                UiHelper.showToast(this, "cameraProviderFuture.addListener Error", true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                onBackPressed();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void rebindUseCases() {
        if (cameraProvider != null) {
            // Unbind all use cases before rebinding
            cameraProvider.unbindAll();
            // Preview is bound before analysis. Each call adds its single use case to the same
            // lifecycle and selector.
            bindPreview();
            bindImageAnalysis();
        }
    }

    private void bindImageAnalysis() {
        if (cameraProvider != null) {
            if (imageAnalysisUseCase != null) {
                cameraProvider.unbind(imageAnalysisUseCase);
            }

            // A single-thread executor delivers frames to analyzeImage one at a time, off the main
            // thread. It is made once and reused by every later bind.
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
            // The analysis rotation decides the rotation degrees reported in each frame's
            // ImageInfo, which analyzeImage passes on to the scanner.
            builder.setTargetRotation(getDisplayRotation());
            imageAnalysisUseCase = builder.build();
            imageAnalysisUseCase.setAnalyzer(executor, imageProxy -> analyzeImage(imageProxy));
            try {
                // Binding can throw, for example when no camera matches the selector. The scanner
                // then closes as cancelled.
                cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysisUseCase);
            } catch (Exception e) {
                UiHelper.showToast(this, "Error when bind analysis", true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                onBackPressed();
            }
        }
    }

    private void bindPreview() {
        if (cameraProvider != null) {
            if (previewUseCase != null) {
                cameraProvider.unbind(previewUseCase);
            }
            Preview.Builder builder = new Preview.Builder();
            builder.setTargetRotation(getDisplayRotation());
            previewUseCase = builder.build();
            // The preview view's surface provider receives the camera output for display.
            previewUseCase.setSurfaceProvider(binding.preview.getSurfaceProvider());
            try {
                cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase);
            } catch (Exception e) {
                UiHelper.showToast(this, "Error when bind preview", true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                onBackPressed();
            }
        }
    }

    private void requestCameraPermission() {
        // 1001 is the same request code that onRequestPermissionsResult checks before it starts
        // the camera.
        ActivityCompat.requestPermissions(
                this, new String[]{Manifest.permission.CAMERA}, 1001);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any denied entry cancels the scan and returns before super, so startCamera is never
        // reached. An empty grantResults array passes this loop and, with code 1001, starts the
        // camera.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                UiHelper.showToast(this, "Permission Denied", true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                onBackPressed();
                return;
            }
        }
        if (requestCode == 1001) {
            startCamera();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void analyzeImage(ImageProxy imageProxy) {
        // Frames without a backing media image are skipped, and closed so the next frame comes.
        if (imageProxy.getImage() == null) {
            imageProxy.close();
            return;
        }
        // The rotation from ImageInfo tells ML Kit how to turn the frame upright before decoding
        // it.
        InputImage inputImage = InputImage.fromMediaImage(imageProxy.getImage(), imageProxy.getImageInfo().getRotationDegrees());
        // getClient with no options looks for every barcode format ML Kit supports.
        BarcodeScanner scanner = BarcodeScanning.getClient();
        // process is asynchronous, so the frame is closed in the complete listener, after either
        // success or failure. Closing it earlier would release the image while the scanner still
        // reads it, and never closing it would stop further frames from arriving.
        scanner.process(inputImage)
                .addOnSuccessListener(this::handleBarcodes)
                .addOnFailureListener(exception -> UiHelper.showToast(this, "Scan Barcode failure", true, Thread.currentThread().getStackTrace()[2].getLineNumber()))
                .addOnCompleteListener(task -> imageProxy.close());
    }

    private void handleBarcodes(List<Barcode> barcodes) {
        // An empty list means this frame held no code. The analyzer keeps running and tries the
        // next frame.
        if (!barcodes.isEmpty()) {
            Intent intent = new Intent();
            // Only the first barcode found in the frame is returned to the caller.
            intent.putExtra("result", barcodes.get(0).getDisplayValue());
            setResult(RESULT_OK, intent);
            // finish ends the lifecycle that the use cases were bound to, so the camera is
            // released with it.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
