/*
 * Sends a course status change for the stored account in the background and reports the result to
 * an AsyncListener. doInBackground turns failures into error responses. onPostExecute dispatches
 * to onSuccess, onUserNotLogin or onError unless the mIsCancelled flag set in onCancelled is true,
 * and calls onFinish either way. No onCleanup call is made.
 */
package com.renrazo.dravovik.asynctasks.course;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class ChangeCourseStatusTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private Context mContext;
    private AsyncListener mListener;
    /**
     * Starts false, is set only by onCancelled and is read only by onPostExecute.
     */
    private boolean mIsCancelled;

    public ChangeCourseStatusTask(@NonNull Context context, @NonNull AsyncListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 result;

        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // params[0] and params[1] are passed to changeCourseStatus in that order, so both must
            // be supplied.
            result = api.changeCourseStatus(params[0], params[1]);
        } catch (UserNotLoginException e) {
            result = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            result = KaiApi.generateError(e);
        }

        return result;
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
            } else if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }

        // This call sits outside the mIsCancelled check, so onFinish follows every onPostExecute
        // run, whatever the response.
        mListener.onFinish();
    }
}
