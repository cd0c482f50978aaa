/*
 * Bound service that gives the system an authenticator binder. onCreate builds one
 * AuthenticatorHelper per service instance, and onBind returns that helper's binder; the Service
 * lifecycle runs onCreate before onBind, so the helper exists by then.
 */
package com.renrazo.dravovik.account.alive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthenticatorService extends Service {
    public static ChangeQuickRedirect quickRedirect;

    private AuthenticatorHelper authenticatorHelper;

    @Override
    public void onCreate() {
        // If PatchProxy reports a redirect in quickRedirect for this method, the redirected code
        // runs instead and the helper is not created here.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 13421, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 13421, new Class[0], Void.TYPE);
            return;
        }
        authenticatorHelper = new AuthenticatorHelper(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, quickRedirect, false, 13422, new Class[]{Intent.class}, IBinder.class)) {
            return (IBinder) PatchProxy.accessDispatch(new Object[]{intent}, this, quickRedirect, false, 13422, new Class[]{Intent.class}, IBinder.class);
        }
        return authenticatorHelper.getIBinder();
    }
}
