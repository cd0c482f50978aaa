/*
 * Fetches slides through a static KaiApi call that does not load the account, and reports the
 * response to an AsyncListener. Errors become error responses. Result callbacks are skipped after
 * cancellation, but onFinish is called in every case.
 */
package com.renrazo.dravovik.asynctasks.account;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class SlidesTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    /**
     * Log tag built from the runtime class name, for example "Dravovik-SlidesTask".
     */
    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    private Context mContext;
    private AsyncListener mListener;

    public SlidesTask(@NonNull Context context, @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        KaiApi.ResponseV14 v = null;

        try {
            // Needs no account and ignores the task parameters. The login error is still caught
            // because slides declares UserNotLoginException.
            v = KaiApi.slides();
        } catch (UserNotLoginException exp) {
            // onPostExecute matches this exact text to choose onUserNotLogin.
            v = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException exp) {
            v = KaiApi.generateError(exp);
        }
        return v;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        // Cancellation suppresses only the result callbacks.
        if (!isCancelled()) {
            if (response.successful) {
                mListener.onSuccess(response);
            } else {
                if ("You must login first!".equals(response.message)) {
                    mListener.onUserNotLogin();
                } else {
                    mListener.onError(response);
                }
            }
        }
        // Outside the cancellation check, so onFinish runs even when the task was cancelled.
        // onCleanup is never called.
        mListener.onFinish();
    }
}
