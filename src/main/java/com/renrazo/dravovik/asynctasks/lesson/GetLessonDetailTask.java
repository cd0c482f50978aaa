/*
 * Loads one lesson's detail for the id given as the first execute parameter. The constructor flag
 * chooses between getOpenLessonDetail and getLessonDetail. onPreExecute calls onPre on the UI
 * thread before the request starts. After the request, onPostExecute sends the response to
 * onSuccess, onUserNotLogin or onError and then calls onFinish, but only while the task's own
 * cancel flag is unset. Every caught failure becomes an error response, so the same routing
 * handles it.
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

public class GetLessonDetailTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private Context mContext;
    private AsyncListener mListener;
    /**
     * Fixed at construction; true sends the request through getOpenLessonDetail.
     */
    private boolean mPublicAccess;
    /**
     * Set in onCancelled and read in onPostExecute.
     */
    private boolean mIsCancelled;

    /**
     * {@link GetLessonDetailTask} constructor.
     *
     * @param publicMode true: use public APIs
     */
    public GetLessonDetailTask(@NonNull Context context,
                               boolean publicMode,
                               @NonNull AsyncListener listener) {
        mContext = context;
        mPublicAccess = publicMode;
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so onPre comes before every other listener
        // call.
        mListener.onPre();
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 response;
        try {
            // The client is built from the stored account in both modes.
            KaiApi kaiApi = new KaiApi(OlAccount.get(mContext));
            if (mPublicAccess) {
                // Two fixed strings go before the lesson id in this call.
                response = kaiApi.getOpenLessonDetail("2147483647", "YOUR_API_KEY", params[0]);
            } else {
                response = kaiApi.getLessonDetail(params[0]);
            }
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
        // AsyncTask calls onCancelled on the UI thread.
        mIsCancelled = true;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        // While the flag is set, no listener call is made, not even onFinish.
        if (!mIsCancelled) {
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
    }
}
