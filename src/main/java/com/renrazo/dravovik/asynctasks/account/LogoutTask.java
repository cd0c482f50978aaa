/*
 * Logs the current account out in the background and reports the response to an AsyncListener.
 * Task parameters are ignored. Failures become error responses that go to onUserNotLogin or
 * onError, and onFinish follows every outcome.
 */
package com.renrazo.dravovik.asynctasks.account;

import android.content.Context;
import android.os.AsyncTask;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class LogoutTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private Context mContext;
    private AsyncListener mListener;

    public LogoutTask(Context context, AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        KaiApi.ResponseV14 v = null;

        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            // Uses only the stored account, so execute needs no parameters.
            v = kaiApi.logoutSync();
        } catch (UserNotLoginException exp) {
            v = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException exp) {
            // The exception is passed to generateError to build the error response.
            v = KaiApi.generateError(exp);
        }

        return v;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);
        if (response.successful) {
            mListener.onSuccess(response);
        } else {
            // This routes by the exact text set in the UserNotLoginException branch.
            if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }
        // Runs after success and after both error paths alike.
        mListener.onFinish();
    }

}
