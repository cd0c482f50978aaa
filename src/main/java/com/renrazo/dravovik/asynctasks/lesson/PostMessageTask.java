/*
 * Posts a comment by passing the first three execute parameters to postComment, using a client
 * built from the stored account. A missing login, I/O failure or JSON failure becomes an error
 * response in the background. onPostExecute routes the response to onSuccess, onUserNotLogin or
 * onError unless isCancelled is true. After that it calls onFinish in either case.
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

public class PostMessageTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private Context mContext;
    private AsyncListener mListener;
    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    /**
     * Constructor.
     * @param context which ui context your running
     * @param listener response call back
     */
    public PostMessageTask(@NonNull Context context,
                           @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response = null;
        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            // The three parameters go to postComment in the order given; fewer than three throws
            // ArrayIndexOutOfBoundsException, which is not caught.
            response = kaiApi.postComment(params[0], params[1], params[2]);
        } catch (UserNotLoginException e) {
            // The same literal is tested in onPostExecute, so changing one requires changing the
            // other.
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
        // Only the result routing is guarded by isCancelled.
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
        // onFinish is outside the guard and follows the routing step.
        mListener.onFinish();
    }
}
