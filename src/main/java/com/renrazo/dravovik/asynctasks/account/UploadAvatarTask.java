/*
 * Uploads an avatar for the stored account in the background and passes the resulting ResponseV14
 * to an AsyncListener on the main thread. Login, IO and JSON failures are turned into error
 * responses in doInBackground. onPostExecute calls one of onSuccess, onUserNotLogin or onError,
 * followed by onFinish. onCleanup is called from onPostExecute, or from onCancelled when the task
 * was cancelled.
 */
package com.renrazo.dravovik.asynctasks.account;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class UploadAvatarTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private Context mContext;
    private AsyncListener mListener;

    public UploadAvatarTask(@NonNull Context context, @NonNull AsyncListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 result;

        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // Only params[0] is read and passed to uploadAvatar. Starting the task with no params
            // throws on the worker thread.
            result = api.uploadAvatar(params[0]);
        } catch (UserNotLoginException e) {
            // This text is the only signal onPostExecute uses to call onUserNotLogin instead of
            // onError.
            result = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            result = KaiApi.generateError(e);
        }

        return result;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        mListener.onCleanup();
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        // Cleanup sits in finally, so it runs even if a callback throws; a cancelled task runs it
        // in onCancelled.
        try {
            if (!isCancelled()) {
                if (response.successful) {
                    mListener.onSuccess(response);
                } else if ("You must login first!".equals(response.message)) {
                    mListener.onUserNotLogin();
                } else {
                    mListener.onError(response);
                }
                mListener.onFinish();
            }
        } finally {
            mListener.onCleanup();
        }
    }
}
