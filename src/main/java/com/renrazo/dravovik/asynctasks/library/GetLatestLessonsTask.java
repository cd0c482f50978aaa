/*
 * Loads the latest lessons in the background and delivers the response to an AsyncListener. The
 * getOpenList flag, fixed at construction, chooses between two KaiApi queries. Failures become
 * error responses in doInBackground, and onPostExecute routes them by success flag and message.
 * Cancellation is tracked in mIsCancelled, which onCancelled sets and onPostExecute reads. That
 * flag only suppresses the outcome callbacks; onFinish is still called.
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

public class GetLatestLessonsTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private Context mContext;
    private AsyncListener mListener;
    /**
     * mIsCancelled starts false and only onCancelled sets it to true. mOpenList picks which query
     * doInBackground runs.
     */
    private boolean mIsCancelled, mOpenList;

    public GetLatestLessonsTask(@NonNull Context context, boolean getOpenList, @NonNull AsyncListener listener) {
        mContext = context;
        mOpenList = getOpenList;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response;
        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // params[2] must be a decimal integer string; for example "3" gives a difficulty of 3.
            // A NumberFormatException is not among the caught types and escapes doInBackground.
            int difficulty = Integer.parseInt(params[2]);
            // When mOpenList is true, the open variant gets two fixed leading arguments before the
            // caller's three values. Otherwise params[0], params[1] and the difficulty go straight
            // to getLatestLessons.
            response = mOpenList ? api.getOpenLatestLessons("2147483647", "YOUR_OPEN_API_KEY", params[0], params[1], difficulty) :
                    api.getLatestLessons(params[0], params[1], difficulty);
        } catch (UserNotLoginException e) {
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            response = KaiApi.generateError(e);
        }
        return response;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        mIsCancelled = true;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);
        if (!mIsCancelled) {
            if (response.successful) {
                mListener.onSuccess(response);
            } else {
                // This literal must match the one set in doInBackground for a login failure to
                // reach onUserNotLogin.
                if ("You must login first!".equals(response.message)) {
                    mListener.onUserNotLogin();
                } else {
                    mListener.onError(response);
                }
            }
        }
        // This call sits outside the cancellation check, so onFinish fires whenever onPostExecute
        // runs, including after an error or a login failure.
        mListener.onFinish();

    }
}
