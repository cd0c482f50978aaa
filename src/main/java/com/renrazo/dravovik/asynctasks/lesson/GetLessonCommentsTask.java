/*
 * Loads lesson comments by passing three caller-supplied strings plus the fixed value "desc" to
 * getLessonComments. Failures are caught in the background step and returned as error responses.
 * In onPostExecute, onSuccess, onUserNotLogin or onError is called without a cancel check.
 * onFinish is called only when the task is not cancelled.
 */
package com.renrazo.dravovik.asynctasks.lesson;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class GetLessonCommentsTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private Context mContext;

    private AsyncListener mListener;

    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    public GetLessonCommentsTask(@NonNull Context context,
                                 @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response = null;
        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            String desc = "desc";
            // Needs at least three execute parameters; fewer throws
            // ArrayIndexOutOfBoundsException, which none of the catches below handle.
            response = kaiApi.getLessonComments(params[0], params[1], params[2], desc);
        } catch (UserNotLoginException e) {
            // This text is matched in onPostExecute to route to onUserNotLogin.
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            response = KaiApi.generateError(e);
        }
        return response;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);
        // No cancel check guards the result callbacks here, unlike the onFinish call below.
        if (response.successful) {
            mListener.onSuccess(response);
        } else {
            if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }

        // onFinish is the only call gated on the cancel state in this method.
        if (!isCancelled()) {
            mListener.onFinish();
        }
    }
}
