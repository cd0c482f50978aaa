/*
 * Fetches a list through KaiApi.getDravovikShows on the AsyncTask worker thread and reports the
 * result to an AsyncListener on the main thread. doInBackground turns login, I/O and JSON failures
 * into error responses instead of throwing. onPostExecute routes the response to onSuccess,
 * onUserNotLogin or onError, then calls onFinish, and ends with onCleanup.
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

public class GetDravovikShowsTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private Context mContext;
    private AsyncListener mListener;

    public GetDravovikShowsTask(Context context, @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... parameters) {
        KaiApi.ResponseV14 response;
        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // Expects at least two strings and passes them through in order. A shorter array
            // throws ArrayIndexOutOfBoundsException, which none of the catches below handle.
            response = api.getDravovikShows(parameters[0], parameters[1]);
        } catch (UserNotLoginException e) {
            // onPostExecute compares the message against this exact text to choose onUserNotLogin.
            // The two literals must stay identical, or login failures fall through to onError.
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            response = KaiApi.generateError(e);
        }
        return response;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);
        try {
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
            // Because it sits in finally, onCleanup runs when a listener callback throws and also
            // when isCancelled() skips delivery.
            mListener.onCleanup();
        }
    }
}
