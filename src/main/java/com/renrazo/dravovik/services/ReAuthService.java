/*
 * Refreshes the user's session by logging out and then logging back in with the stored
 * credentials. The login task starts only after logout succeeds. The outcome goes out as a local
 * ACTION_REAUTH_FINISHED broadcast with SUCCESS or FAILURE under RESULT, inside a bundle stored in
 * the "bundle" extra. The service cannot be bound; it only works through startService.
 */
package com.renrazo.dravovik.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.account.LoginTask;
import com.renrazo.dravovik.asynctasks.account.LogoutTask;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.S;

public class ReAuthService extends Service {

    public static final String RESULT = "result";
    public static final int SUCCESS = 0;
    /**
     * Result codes are 0 for success and 1 for failure.
     */
    public static final int FAILURE = SUCCESS + 1;
    public static final String ACTION_REAUTH_FINISHED
            = "dravovik.broadcasts.REAUTH_FINISHED";
    /**
     * Set in onStartCommand before any task starts, because both task callbacks broadcast through
     * it.
     */
    LocalBroadcastManager mBroadcaster;


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command runs its own logout and login chain; START_NOT_STICKY means the
        // system does not restart it with a null intent after a kill.
        mBroadcaster = LocalBroadcastManager.getInstance(getApplicationContext());
        startReauth();
        return START_NOT_STICKY;
    }

    private void startReauth() {
        // Credentials are read before logout runs, and these captured values are what login later
        // sends.
        final OlAccount acct = OlAccount.get(getApplicationContext());
        final String id = acct.loginId();
        final String pw = acct.password();
        LogoutTask logoutTask = new LogoutTask(getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                login(id, pw);
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                // A failed logout skips login altogether.
                broadcastResult(FAILURE);
            }
        });
        logoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void login(String id, String password) {
        LoginTask loginTask = new LoginTask(getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                broadcastResult(SUCCESS);
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                broadcastResult(FAILURE);
            }
        });
        // Login parameters in order: login id, password, the platform label "Android", and the app
        // version name.
        loginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id, password, "Android", S
                .getAppVersionName(getApplicationContext()));
    }

    private void broadcastResult(int resultCode) {
        Bundle b = new Bundle();
        b.putInt(RESULT, resultCode);
        Intent intent = new Intent(ACTION_REAUTH_FINISHED);
        // Receivers must read the bundle extra "bundle" and then RESULT within it.
        intent.putExtra("bundle", b);
        mBroadcaster.sendBroadcast(intent);
    }
}
