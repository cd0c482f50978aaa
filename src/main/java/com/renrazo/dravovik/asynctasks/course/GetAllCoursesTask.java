/*
 * Loads the full course list in the background, calling the signed-in endpoint or the open one
 * depending on whether the stored account is logged in. The response, or an error built from a
 * caught exception, is sent in onPostExecute to one listener callback followed by onFinish. All of
 * these calls are skipped when isCancelled() is true. There is no onCancelled override, so a
 * cancelled task makes no listener call at all.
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

public class GetAllCoursesTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {
    private final String TAG = "Dravovik-" + getClass().getSimpleName();
    private Context mContext;
    private AsyncListener mListener;

    public GetAllCoursesTask(@NonNull Context context, @NonNull AsyncListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {
        KaiApi.ResponseV14 result;

        try {
            // The login state is read at run time here. Both branches pass params[0] and params[1]
            // in the same order, and the open branch adds two fixed leading arguments.
            OlAccount acct = OlAccount.get(mContext);
            KaiApi api = new KaiApi(acct);
            // 未登录时使用公开接口
            result = acct.isLoggedIn()
                    ? api.getAllCourses(params[0], params[1])
                    : api.getOpenAllCourses("2147483647", "OPEN_API_TOKEN_PLACEHOLDER", params[0], params[1]);
        } catch (UserNotLoginException e) {
            result = KaiApi.generateError("You must login first!");
        } catch (IOException | JSONException e) {
            // IO and JSON failures end up in onError, because only the login message text triggers
            // onUserNotLogin.
            result = KaiApi.generateError(e);
        }

        return result;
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
            mListener.onFinish();
        }
    }
}
