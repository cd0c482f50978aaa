/*
 * Fetches a comment count for the value given as the first execute parameter, using a client built
 * from the account stored for the context. Usage is shown in the class comment. A missing login,
 * I/O failure or JSON failure becomes an error response in the background step. On the UI thread
 * onPostExecute routes the response to onSuccess, onUserNotLogin or onError while the task is not
 * cancelled, and calls onFinish after that.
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

/**
 * GetCommentsCountTask.
 * <p>
 * it is the task to get comment count.
 * <p>
 * To create: <code>new GetCommentsCountTask(context, listener).execute(param1);</code>.
 */
public class GetCommentsCountTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private AsyncListener mListener;
    private Context mContext;
    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    /**
     * Constructor.
     *
     * @param context  current context, see {@link Context} for detail
     * @param listener comment listener
     */
    public GetCommentsCountTask(@NonNull Context context, @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response = null;
        try {
            // A UserNotLoginException thrown while building the client or making the call lands in
            // the first catch below.
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            response = kaiApi.getCommentsCount(params[0]);
        } catch (UserNotLoginException e) {
            // The same literal is compared in onPostExecute to pick onUserNotLogin, so the two
            // must match exactly.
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
        // Only the result callbacks sit inside this cancel check.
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
        // onFinish is outside the cancel check, so whenever this method runs it comes after
        // whichever result callback fired.
        mListener.onFinish();
    }
}
