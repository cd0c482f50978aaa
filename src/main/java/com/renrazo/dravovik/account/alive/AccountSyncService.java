package com.renrazo.dravovik.account.alive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A bound Service that instantiates the sync adapter
 * when created.
 */
public class AccountSyncService extends Service {
    public static ChangeQuickRedirect quickRedirect;

    // Storage for an instance of the sync adapter
    private static SyncAdapterHolder syncHelper = null;
    // Object to use as a thread-safe lock
    private static final Object syncLock = new Object();

    /*
     * Instantiate the sync adapter object.
     */
    @Override
    public void onCreate() {
        // If a patch is installed for onCreate, it replaces the whole body, so no sync adapter is
        // created here.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 13412, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 13412, new Class[0], Void.TYPE);
            return;
        }
        /*
         * Create the sync adapter as a singleton.
         */
        synchronized (syncLock) {
            if (syncHelper == null) {
                syncHelper = new SyncAdapterHolder(getApplicationContext(), true);
            }
        }
    }
    /**
     * Return an object that allows the system to invoke
     * the sync adapter.
     *
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, quickRedirect, false, 13413, new Class[]{Intent.class}, IBinder.class)) {
            return (IBinder) PatchProxy.accessDispatch(new Object[]{intent}, this, quickRedirect, false, 13413, new Class[]{Intent.class}, IBinder.class);
        }
        // This relies on onCreate having set syncHelper. The system calls onCreate before onBind,
        // unless a patch replaced onCreate.
        return syncHelper.getSyncAdapterBinder();
    }
}
