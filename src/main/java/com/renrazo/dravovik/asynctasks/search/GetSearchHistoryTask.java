/*
 * Fetches the list from KaiApi.getSearchHistoryList on the worker thread and hands the response to
 * an AsyncListener on the main thread. No request parameters are read, and failures become error
 * responses. onPostExecute calls the outcome callback before it looks at isCancelled(), which only
 * decides whether onFinish follows.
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

public class GetSearchHistoryTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private Context mContext;
    private AsyncListener mListener;

    public GetSearchHistoryTask(Context context, AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response;
        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            response = api.getSearchHistoryList();
        } catch (UserNotLoginException e) {
            // onPostExecute compares the message with this exact text to choose onUserNotLogin, so
            // the two literals must stay identical.
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            response = KaiApi.generateError(e);
        }
        return response;
    }


    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        // Exactly one of onSuccess, onUserNotLogin or onError runs here, whether or not the task
        // was cancelled.
        if (response.successful) {
            mListener.onSuccess(response);
        } else {
            if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }
        // Only onFinish depends on cancellation.
        if (!isCancelled()) {
            mListener.onFinish();
        }
    }
}
