/*
 * Fetches the current user's saved lessons, one page at a time, using a client built from the
 * stored account. Page and count come in as the first two execute parameters. Background failures
 * become error responses. onPostExecute calls onSuccess, onUserNotLogin or onError and then
 * onFinish, but only when this task's own cancel flag is unset.
 */
package com.renrazo.dravovik.asynctasks.lesson;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class GetSavedLessonsTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private Context mContext;
    private AsyncListener mListener;
    /**
     * Set to true in onCancelled and checked in onPostExecute to suppress every listener call.
     */
    private boolean mCancelled = false;
    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    /**
     * Constructor.
     *
     * @param context  to fetch account info
     * @param listener coming back after task done
     */
    public GetSavedLessonsTask(@NonNull Context context,
                               @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response = null;
        // Page and count stay strings and are not parsed or range-checked here; getSavedLessons
        // receives them unchanged.
        String page = params[0];
        String count = params[1];
        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            response = kaiApi.getSavedLessons(page, count);
        } catch (UserNotLoginException e) {
            // onPostExecute matches this text to call onUserNotLogin instead of onError.
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            response = KaiApi.generateError(e);
        }
        return response;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Runs on the UI thread after cancel, so onPostExecute reads the flag on the same thread.
        mCancelled = true;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);
        // When the flag is set, onFinish is skipped too, along with the result callbacks.
        if (!mCancelled) {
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

    }
}
