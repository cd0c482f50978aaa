/*
 * Holds a listener, an account, index constants for the username, gender and mobile params, and
 * one success flag per field.
 */
package com.renrazo.dravovik.asynctasks.account;

import android.os.AsyncTask;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.S;

import java.io.IOException;

public class UpdateProfileTask extends AsyncTask<String, Void, String> {
    public static final int PARAM_USERNAME = 2;
    public static final int PARAM_GENDER = 3;
    public static final int PARAM_MOBILE = 4;

    private AsyncListener mListener;
    private OlAccount mAcct;
    private boolean mNameSuccess;
    private boolean mGenderSuccess;
    private boolean mMobileSuccess;

    public UpdateProfileTask(AsyncListener listener, OlAccount account) {
        mListener = listener;
        mAcct = account;
    }

    @Override
    protected String doInBackground(String... params) {
        return null;
    }

    /**
     * Issues a GET through S.connectGet and returns KaiApi.notUnsuccessful's verdict on the raw
     * reply text. An IOException from the request is not caught here and reaches the caller.
     */
    private boolean connectWasSuccessful(String url) throws IOException {
        String response = S.connectGet(url);
        return KaiApi.notUnsuccessful(response);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }
}
