/*
 * Fetches the media file for one sentence and glossary entry from the API off the main thread,
 * then routes the ResponseV14 to the AsyncListener. Caught failures become error responses, so the
 * listener gets onSuccess, onUserNotLogin or onError, followed by onFinish.
 */
package com.renrazo.dravovik.asynctasks.vocabulary;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.UserNotLoginException;

import java.io.IOException;

import org.json.JSONException;

public class GetVocabularyMediaFileTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    private Context mContext;
    private AsyncListener mListener;

    public GetVocabularyMediaFileTask(@NonNull Context context, @NonNull AsyncListener listener) {

        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        // Expects execute(sentenceId, glossaryId) in that order; passing fewer than two strings
        // throws ArrayIndexOutOfBoundsException on the background thread.
        String sentenceId = params[0];
        String glossaryId = params[1];

        KaiApi.ResponseV14 v;

        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            v = api.getVocabularyMediaFile(sentenceId, glossaryId);

        } catch (UserNotLoginException e) {
            v = KaiApi.generateError("You must login first!");

        } catch (IOException | JSONException e) {
            v = KaiApi.generateError(e);
        }

        return v;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

        // The login branch relies on the exact message written in the UserNotLoginException catch
        // above; any other failure text falls through to onError.
        if (response.successful) {
            mListener.onSuccess(response);

        } else if ("You must login first!".equals(response.message)) {
            mListener.onUserNotLogin();

        } else {
            mListener.onError(response);
        }

        // Runs after every branch, so cleanup placed in onFinish happens whether or not the
        // request succeeded.
        mListener.onFinish();
    }

}
