/*
 * Confirms a mobile number with five string parameters and passes the server response to an
 * AsyncListener. A missing login and any I/O or JSON failure become error responses. The routing
 * calls exactly one of onSuccess, onUserNotLogin or onError; it makes no cancellation check and
 * never calls onFinish or onCleanup.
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

public class ConfirmMobileTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private Context mContext;
    private AsyncListener mListener;

    public ConfirmMobileTask(Context context, AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        KaiApi.ResponseV14 v = null;

        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            // The task must be executed with at least five strings, passed to confirmMobile in
            // their given order.
            v = kaiApi.confirmMobile(params[0], params[1], params[2], params[3], params[4]);
        } catch (UserNotLoginException exp) {
            v = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException exp) {
            // The exception itself is handed to generateError, so the error text comes from that
            // method rather than from a fixed message.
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
            // This matches the exact text set for UserNotLoginException above; any other failure
            // goes to onError.
            if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }
    }

}
