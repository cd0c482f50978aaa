package com.renrazo.dravovik.account.alive;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

/**
 * The sync adapter of the app's account (AccountSyncHelper sets its period). A periodic sync only
 * wakes the app's process; there is no data to move.
 */
public class SyncAdapterHolder extends AbstractThreadedSyncAdapter {

    public SyncAdapterHolder(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
                              SyncResult syncResult) {
    }
}
