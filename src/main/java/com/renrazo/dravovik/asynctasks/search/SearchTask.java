/*
 * Runs a keyword search through KaiApi.getSearchResult on the worker thread and reports the
 * response to an AsyncListener. Only the first vararg is used as the keyword, and the second
 * argument is always null. Failures become error responses. onPostExecute picks the outcome
 * callback from the success flag and message before gating only onFinish on isCancelled().
 */
package com.renrazo.dravovik.asynctasks.search;

import android.content.Context;
import android.os.AsyncTask;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class SearchTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private Context mContext;
    private AsyncListener mListener;

    public SearchTask(Context context, AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... keywords) {
        KaiApi.ResponseV14 response;
        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // Callers must pass at least one keyword and any extra values are ignored. An empty
            // call throws ArrayIndexOutOfBoundsException, which is not caught.
            response = api.getSearchResult(keywords[0], null);
        } catch (UserNotLoginException e) {
            // onPostExecute matches this exact text to choose onUserNotLogin.
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            response = KaiApi.generateError(e);
        }
        return response;
    }


    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        if (response.successful) {
            mListener.onSuccess(response);
        } else {
            if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }
        // onFinish is skipped for a cancelled task, while the outcome callback above has already
        // run.
        if (!isCancelled()) {
            mListener.onFinish();
        }
    }
}
