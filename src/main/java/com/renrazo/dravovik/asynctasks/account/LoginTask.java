/*
 * Logs a user in from four string parameters and reports the result to an AsyncListener. onPre
 * runs on the main thread before the background work starts. After the request, exactly one of
 * onSuccess, onUserNotLogin or onError is called, and then onFinish. I/O and JSON failures are
 * shown as an incorrect-credentials error, not as the underlying exception.
 */
package com.renrazo.dravovik.asynctasks.account;

import android.content.Context;
import android.os.AsyncTask;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class LoginTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private Context mContext;
    private AsyncListener mListener;

    public LoginTask(Context context, AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Lets the caller show progress before doInBackground starts.
        mListener.onPre();
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        KaiApi.ResponseV14 v = null;

        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            // Requires at least four strings, which are passed with the context to login in their
            // given order.
            v = kaiApi.login(mContext, params[0], params[1], params[2], params[3]);
        } catch (UserNotLoginException exp) {
            v = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException exp) {
            // Every I/O or JSON failure, network errors included, is reported with the incorrect
            // username or password text. The stack trace is only printed.
            exp.printStackTrace();
            v = KaiApi.generateError(
                    mContext.getString(R.string.incorrect_username_or_password));
        }

        return v;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);
        if (response.successful) {
            mListener.onSuccess(response);
        } else {
            // This matches the text set in the UserNotLoginException branch.
            if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }
        // Runs after whichever branch was taken. There is no cancellation check here.
        mListener.onFinish();
    }

}
