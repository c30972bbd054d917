// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle is not
// on the class path). The camera is a device: this stand-in camera opens at once and, while use
// cases are bound, delivers frames read from the image file named by the system property
// "camera.stub.image" (no property or an unreadable file: a camera that shows nothing), about ten a
// second, to each bound Preview and ImageAnalysis. Use cases bound to a lifecycle are unbound when it
// is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    /** The system property that names the image file the stand-in camera sees. */
    public static final String FRAME_IMAGE_PROPERTY = "camera.stub.image";
    private static final long FRAME_INTERVAL_MS = 100;
    private static ProcessCameraProvider instance;

    private final List<UseCase> bound = new CopyOnWriteArrayList<>();
    private Thread frameThread;

    private ProcessCameraProvider() {
    }

    /** Completes on the main thread, as the camera opens asynchronously on a phone. */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        SettableFuture<ProcessCameraProvider> future = SettableFuture.create();
        new Handler(Looper.getMainLooper()).post(() -> future.set(instance));
        return future;
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        List<UseCase> cases = Arrays.asList(useCases);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                bound.removeAll(cases);
            }
        });
        bound.addAll(cases);
        startFrames();
    }

    public void unbind(UseCase... useCases) {
        bound.removeAll(Arrays.asList(useCases));
    }

    public void unbindAll() {
        bound.clear();
    }

    private synchronized void startFrames() {
        if (frameThread == null) {
            frameThread = new Thread(this::runFrames, "stand-in camera");
            frameThread.setDaemon(true);
            frameThread.start();
        }
    }

    private synchronized boolean keepRunning() {
        if (bound.isEmpty()) {
            frameThread = null;
            return false;
        }
        return true;
    }

    private void runFrames() {
        String path = System.getProperty(FRAME_IMAGE_PROPERTY);
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        try {
            while (keepRunning()) {
                if (frame != null) {
                    for (UseCase useCase : bound) {
                        CountDownLatch done = new CountDownLatch(1);
                        useCase.onFrame(frame, done::countDown);
                        // Like CameraX, no new frame until the current one is released
                        while (!done.await(FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS) && bound.contains(useCase)) {
                            // wait
                        }
                    }
                }
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (InterruptedException e) {
            synchronized (this) {
                frameThread = null;
            }
        }
    }
}
