/*
 * Sends barcode scan results out to a list of BarcodeCallback listeners through one shared, lazily
 * created instance. getInstance uses double-checked locking on the class. The two notify methods
 * pass either the full result or the candidate points to each listener in list order.
 */
package com.renrazo.qrcode;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码结果发放
 */
public final class ScanResultDispatcher {

    public static ChangeQuickRedirect patchRedirect;

    private static final String TAG = ScanResultDispatcher.class.getSimpleName();
    // 使用volatile是为了避免线程不安全的问题
    private static volatile ScanResultDispatcher instance = null;

    /**
     * Starts empty in the constructor, and the notify methods do nothing while it is empty.
     */
    private List<BarcodeCallback> listeners;

    private ScanResultDispatcher() {
        listeners = new ArrayList<>();
    }

    public static ScanResultDispatcher getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 65112);
        if (result.isSupported) {
            return (ScanResultDispatcher) result.result;
        }
        // The unlocked first check lets calls after creation skip the lock. The second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ScanResultDispatcher.class) {
                if (instance == null) {
                    // 只需要在第一次创建实例的时候同步
                    instance = new ScanResultDispatcher();
                }
            }
        }
        return instance;
    }

    public void notifyBarcodeResult(BarcodeResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 65114).isSupported) {
            return;
        }
        if (listeners != null && listeners.size() > 0) {
            // Listeners run synchronously on the caller's thread, and an exception from one stops
            // the rest from being notified.
            for (BarcodeCallback listener : listeners) {
                listener.barcodeResult(result);
            }
        }
    }

    public void notifyResultPoints(List<ResultPoint> resultPoints) {
        if (PatchProxy.proxy(new Object[]{resultPoints}, this, patchRedirect, false, 65113).isSupported) {
            return;
        }
        if (listeners != null && listeners.size() > 0) {
            for (BarcodeCallback listener : listeners) {
                listener.possibleResultPoints(resultPoints);
            }
        }
    }

}
