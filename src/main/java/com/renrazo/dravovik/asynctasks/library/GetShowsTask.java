/*
 * Fetches shows through KaiApi.getShows with the first two parameters and delivers the outcome to
 * an AsyncListener. For I/O and JSON failures it prints the stack trace before building the error
 * response. While routing the response, onPostExecute catches a NullPointerException and prints it
 * rather than letting it propagate. The finally block then runs onCleanup.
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

public class GetShowsTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private Context mContext;
    private AsyncListener mListener;

    public GetShowsTask(Context context, @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... parameters) {
        // Set to an error response if the request fails with IOException or JSONException.
        KaiApi.ResponseV14 response = null;
        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // Both parameters are required in order. Fewer than two throws
            // ArrayIndexOutOfBoundsException, which these catches do not cover.
            response = api.getShows(parameters[0], parameters[1]);
        } catch (UserNotLoginException e) {
            // This literal must match the one checked in onPostExecute so that login failures
            // reach onUserNotLogin.
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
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
        } catch (NullPointerException npe) {
            // A NullPointerException raised from the response fields or from a listener callback
            // is printed and swallowed here. Any callbacks after the failing one are skipped.
            npe.printStackTrace();
        } finally {
            // Runs after delivery completes, after isCancelled() skips it, or after the catch
            // above handles an exception.
            mListener.onCleanup();
        }
    }
}
