/*
 * Requests the details of one show, identified by params[0], through KaiApi on the worker thread
 * and reports the outcome to an AsyncListener. Login, I/O and JSON failures become error
 * responses. onPostExecute routes these to onUserNotLogin or onError by comparing the message
 * text. onCleanup is reached on both exit paths: from onCancelled when the task is cancelled, and
 * from the finally block after delivery.
 */
package com.renrazo.dravovik.asynctasks.library;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class GetShowDetailTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private Context mContext;
    private AsyncListener mListener;

    public GetShowDetailTask(@NonNull Context context, @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response;
        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // Only params[0] is read. An empty array throws ArrayIndexOutOfBoundsException, which
            // is not caught here.
            response = api.getShowDetails(params[0]);
        } catch (UserNotLoginException e) {
            // onPostExecute matches this exact text to call onUserNotLogin, so both literals have
            // to change together.
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            response = KaiApi.generateError(e);
        }
        return response;
    }

    @Override
    protected void onCancelled() {
        // onPostExecute is not called after cancellation, so onCleanup runs here.
        super.onCancelled();
        mListener.onCleanup();
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);
        try {
            // The outcome callbacks and onFinish run only when isCancelled() is false; onCleanup
            // in the finally block runs either way.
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
            // Reached even when a callback above throws, so teardown belongs here (and in
            // onCancelled).
            mListener.onCleanup();
        }
    }
}
