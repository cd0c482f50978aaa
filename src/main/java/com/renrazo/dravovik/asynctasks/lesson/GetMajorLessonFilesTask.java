/*
 * Fetches the files for a lesson, given the lesson id and a type string as the first two execute
 * parameters. The request uses a client built from the stored account. A missing login, I/O
 * failure or JSON failure becomes an error response in the background. onPostExecute routes the
 * response to onSuccess, onUserNotLogin or onError with no cancel check, then calls onFinish.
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

public class GetMajorLessonFilesTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private Context mContext;
    private AsyncListener mListener;

    /**
     * GetMajorLessonFilesTask constructor.
     *
     * @param context context
     * @param listener lesson files listener
     */
    public GetMajorLessonFilesTask(@NonNull Context context,
                                   @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response;
        // Both parameters are read before the try, so fewer than two throws
        // ArrayIndexOutOfBoundsException that the catches do not cover.
        String lessonId = params[0];
        String type = params[1];
        try {
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            // The value returned by buildGetLessonMajorFiles becomes the task result as is.
            response = kaiApi.buildGetLessonMajorFiles(lessonId, type);
        } catch (UserNotLoginException e) {
            // The check in onPostExecute compares against this exact text.
            response = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            response = KaiApi.generateError(e);
        }
        return response;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);
        if (response.successful) {
            mListener.onSuccess(response);
        } else {
            if ("You must login first!".equals(response.message)) {
                mListener.onUserNotLogin();
            } else {
                mListener.onError(response);
            }
        }
        // Runs after every routed result, success or failure.
        mListener.onFinish();
    }
}
