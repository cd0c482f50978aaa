/*
 * Loads the signed-in account's vocabulary list on a background thread and reports the result to
 * an AsyncListener on the main thread. doInBackground turns login, I/O and JSON failures into an
 * error ResponseV14. onPostExecute then passes the response to exactly one of onSuccess,
 * onUserNotLogin or onError, and calls onFinish afterwards.
 */
package com.renrazo.dravovik.asynctasks.vocabulary;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class GetVocabulariesTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    private Context mContext;
    private AsyncListener mListener;
    /**
     * Set by onCancelled; while it is true, onPostExecute makes no listener calls at all, onFinish
     * included.
     */
    private boolean mIsCancelled;

    public GetVocabulariesTask(@NonNull Context context, @NonNull AsyncListener listener) {

        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        KaiApi.ResponseV14 v;

        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            v = api.getVocabularies();

        } catch (UserNotLoginException e) {
            // onPostExecute compares against this exact text to choose onUserNotLogin, so both
            // copies must change together or login failures land in onError.
            v = KaiApi.generateError("You must login first!");

        } catch (IOException | JSONException e) {
            v = KaiApi.generateError(e);
        }

        return v;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        mIsCancelled = true;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        if (!mIsCancelled) {

            if (response.successful) {
                mListener.onSuccess(response);

            } else if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();

            } else {
                mListener.onError(response);
            }

            mListener.onFinish();
        }

    }

}
