/*
 * An IntentService whose work handler does nothing, so only binding has behaviour, and that is
 * first offered to the Robust patch proxy before the IntentService default runs.
 */
package com.ss.android.push;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DefaultService extends IntentService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultService() {
        super("DefaultService");
    }

    @Override
    public void onHandleIntent(Intent intent) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { intent }, this, changeQuickRedirect, false, 70263);
        // When a loaded patch handles the call, its result becomes the returned binder and the
        // superclass is skipped.
        if (result.isSupported) {
            return (IBinder) result.result;
        }
        return super.onBind(intent);
    }
}
