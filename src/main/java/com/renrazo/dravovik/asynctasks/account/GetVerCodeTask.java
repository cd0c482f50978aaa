/*
 * Requests a verification code with two string parameters and reports the server response to an
 * AsyncListener. A missing login and any I/O or JSON failure are turned into error responses. The
 * result is routed to onSuccess, onUserNotLogin or onError only when the task was not cancelled.
 * onFinish and onCleanup are never called.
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

public class GetVerCodeTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    /**
     * String operation codes defined for callers of this task; none of them is read inside this
     * class.
     */
    public static final String OP_REGISTER = "1";
    public static final String OP_RESET_PASSWORD = "2";
    public static final String OP_MOD_PHONE_NUMBER = "3";

    private Context mContext;
    private AsyncListener mListener;

    public GetVerCodeTask(Context context, AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 verifyCode;
        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            // The task needs at least two parameters, passed to getVerifyCode in their given
            // order.
            verifyCode = kaiApi.getVerifyCode(params[0], params[1]);
        } catch (UserNotLoginException exp) {
            // This text must match the string checked in onPostExecute to reach onUserNotLogin.
            verifyCode = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException exp) {
            // The exception goes to generateError, which builds the error response from it.
            verifyCode = KaiApi.generateError(exp);
        }
        return verifyCode;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        // When the task is cancelled, no listener method runs at all.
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
        }
    }
}
