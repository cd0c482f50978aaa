/*
 * Changes a lesson's status on the server off the UI thread and reports back to an AsyncListener.
 * doInBackground turns a missing login, network failure or JSON failure into an error ResponseV14,
 * so onPostExecute gets a response object rather than an exception in those cases. onPostExecute
 * calls exactly one of onSuccess, onUserNotLogin or onError, clears the shared flag and then calls
 * onFinish.
 */
package com.renrazo.dravovik.asynctasks.lesson;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class ChangeLessonStatusTask
        extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    /**
     * Four fixed status words exposed as public constants.
     */
    public static final String SAVED = "saved";
    public static final String UNSAVED = "unsaved";
    public static final String STUDIED = "studied";
    public static final String UNSTUDIED = "unstudied";
    /**
     * Static, so one value is shared by every instance of this task; onPostExecute resets it to
     * false.
     */
    private static boolean working = false;
    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private AsyncListener mListener;
    private Context mContext;

    /**
     * Constructor.
     *
     * @param context  to fetch account info
     * @param listener coming back after task done
     */
    public ChangeLessonStatusTask(@NonNull Context context,
                                  @NonNull AsyncListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response;
        try {
            KaiApi kaiApi = new KaiApi(mContext);
            // The first parameter is passed as its own argument and again as element 0 of the full
            // array handed on.
            response = kaiApi.changeLessonStatus(params[0], params);
        } catch (UserNotLoginException e) {
            // onPostExecute matches this exact text to choose onUserNotLogin, so both literals
            // must stay identical.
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
        // Cleared before onFinish, so code running in onFinish already sees it false.
        working = false;
        mListener.onFinish();
    }
}
