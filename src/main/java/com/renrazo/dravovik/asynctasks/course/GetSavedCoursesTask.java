/*
 * Requests the account's saved courses in the background, using two params, and passes the
 * ResponseV14 to an AsyncListener. Login, IO and JSON failures become error responses, which
 * onPostExecute routes like any other unsuccessful response. onFinish is called after the
 * isCancelled check whether or not that check passes, and no onCleanup call is made.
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

/**
 * 异步获取用户收藏的课程
 */
public class GetSavedCoursesTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private Context mContext;
    private AsyncListener mListener;

    public GetSavedCoursesTask(@NonNull Context context, @NonNull AsyncListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 result;

        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // params[0] and params[1] go to getSavedCourses in order. Missing either one throws on
            // the worker thread.
            result = api.getSavedCourses(params[0], params[1]);
        } catch (UserNotLoginException e) {
            result = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            result = KaiApi.generateError(e);
        }

        return result;
    }

    @Override
    protected void onCancelled() {
        // Only delegates to the superclass, so the listener receives no call when the task is
        // cancelled.
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);
        if (!isCancelled()) {
            if (response.successful) {
                mListener.onSuccess(response);
            } else if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }

        // This call is outside the isCancelled check, so onFinish follows every onPostExecute run,
        // even one whose result callbacks were skipped.
        mListener.onFinish();
    }
}
