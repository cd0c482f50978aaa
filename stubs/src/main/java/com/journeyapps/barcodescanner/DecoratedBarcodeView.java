// Stand-in for zxing-android-embedded's DecoratedBarcodeView: the scanner's view. There is no
// camera here: the view shows no preview; a barcode read (onBarcodeRead, what the camera's
// decoder would report) goes to the callback decodeSingle set, once.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {
    private BarcodeCallback callback;
    private boolean running;

    public DecoratedBarcodeView(Context context) {
        super(context);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void decodeSingle(BarcodeCallback callback) {
        this.callback = callback;
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Volume keys turn the torch on and off in the library; there is no torch here. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP;
    }

    public void onBarcodeRead(BarcodeResult result) {
        BarcodeCallback pending = callback;
        if (pending != null && running) {
            callback = null;
            pending.barcodeResult(result);
        }
    }
}
