/*
 * Hosts a barcode scanner screen. Its decorated view and CaptureManager are built in onCreate and
 * then driven by the activity's lifecycle callbacks, state saving, permission results and key
 * presses. Stopping goes through CaptureActivityHook, which calls back into performStop. Several
 * callbacks wrap their work in ActivityAgent begin and end traces, and most return early when the
 * patch proxy reports the call as handled.
 */
package com.renrazo.qrcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.dravovik.R;

public class CaptureActivity extends Activity {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in onCreate. The callbacks that use it assume onCreate has already run.
     */
    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.renrazo.qrcode.CaptureActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 65100).isSupported) {
            // The early-return path also closes the trace, so begin and end calls stay paired.
            ActivityAgent.onTrace("com.renrazo.qrcode.CaptureActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // The view must exist before the manager is built, because the manager is constructed
        // around it.
        barcodeView = initBarcodeView();
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.b();
        ActivityAgent.onTrace("com.renrazo.qrcode.CaptureActivity", "onCreate", false);
    }

    /**
     * Sets the content layout, then looks up the scanner view in it. findViewById finds nothing
     * before setContentView, so these two steps must stay in this order.
     */
    public DecoratedBarcodeView initBarcodeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 65103);
        if (result.isSupported) {
            return (DecoratedBarcodeView) result.result;
        }
        setContentView(R.layout.sd);
        return (DecoratedBarcodeView) findViewById(R.id.c18);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.renrazo.qrcode.CaptureActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 65102).isSupported) {
            ActivityAgent.onTrace("com.renrazo.qrcode.CaptureActivity", "onResume", false);
            return;
        }
        super.onResume();
        captureManager.c();
        ActivityAgent.onTrace("com.renrazo.qrcode.CaptureActivity", "onResume", false);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 65106).isSupported) {
            return;
        }
        super.onPause();
        captureManager.d();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 65104).isSupported) {
            return;
        }
        super.onDestroy();
        captureManager.e();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, patchRedirect, false, 65107).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // The manager adds its own entries to the same bundle after the framework has saved its
        // state.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, patchRedirect, false, 65105).isSupported) {
            return;
        }
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, patchRedirect, false, 65101);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The scanner view gets the key first. The default Activity handling runs only if the view
        // returns false, so keys the view consumes never reach super.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Calls Activity.onStop directly, bypassing the override below. This lets the hook in another
     * class complete the stop without recursing back into onStop.
     */
    public void performStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.renrazo.qrcode.CaptureActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.renrazo.qrcode.CaptureActivity", "onStart", false);
    }

    @Override
    public void onStop() {
        // Hands the stop entirely to the hook. super.onStop, which Android requires, is reached
        // only through performStop inside the hook.
        CaptureActivityHook.onStopHook(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.renrazo.qrcode.CaptureActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
