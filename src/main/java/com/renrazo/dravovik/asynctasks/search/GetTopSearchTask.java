/*
 * Fetches the list from KaiApi.getTopSearchList on the worker thread and reports the response to
 * an AsyncListener. The varargs are ignored. Login, I/O and JSON failures turn into error
 * responses. onPostExecute delivers the outcome callback unconditionally and gates only onFinish
 * on isCancelled().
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

public class GetTopSearchTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private Context mContext;
    private AsyncListener mListener;

    public GetTopSearchTask(Context context, AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response;
        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            response = api.getTopSearchList();
        } catch (UserNotLoginException e) {
            // This text is the signal onPostExecute matches to call onUserNotLogin; changing one
            // copy sends login failures to onError.
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            response = KaiApi.generateError(e);
        }
        return response;
    }


    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        // This branch runs even for a cancelled task, because the cancellation check comes later.
        if (response.successful) {
            mListener.onSuccess(response);
        } else {
            if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }
        // A cancelled task still gets its outcome callback above but skips onFinish.
        if (!isCancelled()) {
            mListener.onFinish();
        }
    }
}
