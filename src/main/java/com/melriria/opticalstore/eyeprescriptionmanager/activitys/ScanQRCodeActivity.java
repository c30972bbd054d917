package com.melriria.opticalstore.eyeprescriptionmanager.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a barcode and returns its text under the "result" extra. Back returns RESULT_CANCELED.
 */
public class ScanQRCodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);

        // Request camera permission at runtime

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA}, 1);
        // The scanner view replaces the inflated layout as content. The camera starts only when
        // request 1 comes back granted.
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        scannerView.setResultHandler(this);
        // Only CODE_128 is decoded, so QR codes are not recognised despite the class name.
        scannerView.setFormats(Collections.singletonList(BarcodeFormat.CODE_128));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        scannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // On denial, or an interrupted request with no results, the screen stays open without
            // a camera.
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Camera permission granted, start the scanner
                scannerView.startCamera();
            } else {
                Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void handleResult(Result result) {
        String resultStr = result.getText();
        AppUtils.log("QRCodeScanner", result.getText());
        AppUtils.log("QRCodeScanner", result.getBarcodeFormat().toString());
        Intent intentAdd = new Intent();
        intentAdd.putExtra("result", resultStr);
        setResult(RESULT_OK, intentAdd);
        finish();
    }

}
