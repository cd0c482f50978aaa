/*
 * Fetches one course's details in the background for an AsyncListener. The login state is captured
 * in the constructor, so logging in or out after construction does not change which endpoint
 * doInBackground calls. onPostExecute routes the response to onSuccess, onUserNotLogin or onError
 * and then calls onFinish. onCleanup runs either in onPostExecute's finally block or in
 * onCancelled.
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

public class GetLessonsInOneCourseTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private Context mContext;
    private AsyncListener mListener;
    private boolean mIsCancelled;
    /**
     * Set once at construction and never updated, so it can differ from the account state at the
     * moment the request runs.
     */
    private boolean mLoggedIn;

    public GetLessonsInOneCourseTask(@NonNull Context context, @NonNull AsyncListener listener) {
        this.mContext = context;
        // OlAccount.get is called here and again in doInBackground. The endpoint choice and the
        // account used for the request therefore come from two separate lookups.
        this.mLoggedIn = OlAccount.get(context).isLoggedIn();
        this.mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 result;

        try {
            // Both branches take three params in the same order. The open variant prepends two
            // fixed arguments.
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            // 未登录时使用公开接口
            result = mLoggedIn
                    ? api.getCourseDetail(params[0], params[1], params[2])
                    : api.getOpenCourseDetail("2147483647", "OPEN_API_TOKEN_PLACEHOLDER", params[0], params[1], params[2]);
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
        // Read by onPostExecute to skip the result callbacks and onFinish. onPostExecute is not
        // called after cancellation, so onCleanup runs here.
        mIsCancelled = true;
        mListener.onCleanup();
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        // onCleanup sits in finally, so it runs even if a callback throws.
        try {
            if (!mIsCancelled) {
                if (response.successful) {
                    mListener.onSuccess(response);
                } else if ("You must login first!".equals(response.message)){
                    mListener.onUserNotLogin();
                } else {
                    mListener.onError(response);
                }
                mListener.onFinish();
            }
        } finally {
            mListener.onCleanup();
        }
    }
}
