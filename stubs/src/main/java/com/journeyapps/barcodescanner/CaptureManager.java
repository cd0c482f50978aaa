// Stand-in for zxing-android-embedded's CaptureManager (renamed members: b decode, c onResume,
// d onPause, e onDestroy): runs the scan of a capture page. A decoded barcode is handed back to
// the page's caller as the result (SCAN_RESULT, SCAN_RESULT_FORMAT) and the page finishes.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public class CaptureManager {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private boolean destroyed;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
    }

    /** Starts decoding: the first barcode read ends the scan. */
    public void b() {
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                returnResult(result);
            }

            @Override
            public void possibleResultPoints(List<?> resultPoints) {
            }
        });
    }

    public void c() {
        barcodeView.resume();
    }

    public void d() {
        barcodeView.pause();
    }

    public void e() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private void returnResult(BarcodeResult result) {
        if (destroyed) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(SCAN_RESULT, result.getText());
        data.putExtra(SCAN_RESULT_FORMAT, result.getBarcodeFormat());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
