/*
 * Checks a voucher code in the background and reports the outcome to an AsyncListener on the main
 * thread. doInBackground turns a missing login and any I/O or JSON failure into an error response,
 * so onPostExecute always gets a response object. onPostExecute routes that response to onSuccess,
 * onUserNotLogin or onError, then calls onFinish. onCleanup runs in every case, including after
 * cancellation.
 */
package com.renrazo.dravovik.asynctasks.account;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.S;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class CheckVoucherTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    /**
     * Log tag built from the runtime class name, for example "Dravovik-CheckVoucherTask".
     */
    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    private Context mContext;
    private AsyncListener mListener;

    public CheckVoucherTask(@NonNull Context context, @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        KaiApi.ResponseV14 v = null;
        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            // The first task parameter is the voucher code, so callers must pass at least one
            // string.
            v = kaiApi.checkVoucher(mContext, params[0]);
        } catch (UserNotLoginException exp) {
            // This message text is what onPostExecute matches to call onUserNotLogin, so both
            // copies must stay identical.
            v = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException exp) {
            // When the device reports no network, the user sees the localized "network
            // unavailable" text instead of the raw exception message.
            v = KaiApi.generateError(
                    S.isNetworkAvailable(mContext)
                            ? exp.getMessage()
                            : mContext.getString(R.string.error_network_unavailable));
        }
        return v;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        try {
            // A cancelled task skips every result callback and onFinish, but the finally block
            // still calls onCleanup.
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
            mListener.onCleanup();
        }
    }
}
