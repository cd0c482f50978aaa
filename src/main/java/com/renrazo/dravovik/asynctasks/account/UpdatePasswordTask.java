/*
 * Sends a password reset for the stored account off the main thread and reports the outcome to an
 * AsyncListener on the main thread. doInBackground builds a KaiApi from OlAccount.get and turns a
 * missing login or an IO or JSON failure into an error ResponseV14 instead of letting it
 * propagate. onPostExecute hands that response to one of onSuccess, onUserNotLogin or onError,
 * telling the login case apart only by its message text, then calls onFinish.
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

public class UpdatePasswordTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private Context mContext;
    private AsyncListener mListener;

    public UpdatePasswordTask(@NonNull Context context, @NonNull AsyncListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 result;

        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // Reads four params and passes them to resetPassword in the same order. Fewer than
            // four throws ArrayIndexOutOfBoundsException on the worker thread, which neither catch
            // handles.
            result = api.resetPassword(params[0], params[1], params[2], params[3]);
        } catch (UserNotLoginException e) {
            // onPostExecute compares against this exact text to choose onUserNotLogin, so the two
            // strings must stay identical.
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

        // onCleanup is in the finally block, so it runs even when a listener callback throws; a
        // cancelled task runs it in onCancelled. onFinish runs only when the task is not cancelled.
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
