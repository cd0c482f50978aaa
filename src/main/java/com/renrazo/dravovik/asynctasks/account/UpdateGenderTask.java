/*
 * Updates the account's gender from the first task parameter and reports the response to an
 * AsyncListener. Missing login and I/O or JSON failures become error responses. Unless the task
 * was cancelled, onPostExecute calls exactly one of onSuccess, onUserNotLogin or onError, then
 * onFinish. onCleanup is called in a finally block for every result.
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

public class UpdateGenderTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    /**
     * Log tag built from the runtime class name, for example "Dravovik-UpdateGenderTask".
     */
    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    private Context mContext;
    private AsyncListener mListener;

    public UpdateGenderTask(@NonNull Context context, @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        KaiApi.ResponseV14 v = null;

        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            // Only the first parameter is forwarded; callers must pass at least one string.
            v = kaiApi.updateGender(params[0]);
        } catch (UserNotLoginException exp) {
            // onPostExecute compares against this exact text to choose onUserNotLogin.
            v = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException exp) {
            // The exception is handed to generateError, which builds the error response from it.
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

        try {
            // After cancellation, only the cleanup in the finally block runs.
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
                mListener.onFinish();
            }
        } finally {
            // Runs even when a callback throws, so the listener's cleanup always happens.
            mListener.onCleanup();
        }
    }
}
