/*
 * Redeems a voucher code in the background and reports the result to an AsyncListener on the main
 * thread. Login and I/O or JSON failures become error responses. When the device is offline, a
 * localized network message replaces the raw exception text. If the task was not cancelled,
 * onPostExecute routes the response to onSuccess, onUserNotLogin or onError and then calls
 * onFinish. onCleanup always runs last.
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

public class RedeemVoucherTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    /**
     * Log tag built from the runtime class name, for example "Dravovik-RedeemVoucherTask".
     */
    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    private Context mContext;
    private AsyncListener mListener;

    public RedeemVoucherTask(@NonNull Context context, @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        KaiApi.ResponseV14 v = null;
        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            // The first task parameter is the only value passed to redeemVoucher; at least one
            // string is required.
            v = kaiApi.redeemVoucher(params[0]);
        } catch (UserNotLoginException exp) {
            // onPostExecute compares response.message with this exact text to choose
            // onUserNotLogin.
            v = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException exp) {
            // The network check runs on the background thread, right after the failure. Online
            // failures keep the exception message.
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
            // After cancellation none of the result callbacks or onFinish run, though onCleanup
            // still does.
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
            // Runs even if a listener callback throws, so the caller's cleanup is never skipped.
            mListener.onCleanup();
        }
    }
}
