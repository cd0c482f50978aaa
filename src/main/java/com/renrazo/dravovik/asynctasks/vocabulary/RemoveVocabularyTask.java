/*
 * Asks the API to remove one vocabulary entry, named by its glossary id, on a background thread
 * and reports back through an AsyncListener. Login, I/O and JSON failures become error responses,
 * which onPostExecute routes to onUserNotLogin or onError before the final onFinish.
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

public class RemoveVocabularyTask extends AsyncTask<String, Void, KaiApi.ResponseV14> {

    private final String TAG = "Dravovik-" + getClass().getSimpleName();

    private Context mContext;
    private AsyncListener mListener;

    /** CONSTRUCTOR */

    public RemoveVocabularyTask(@NonNull Context context, @NonNull AsyncListener listener) {

        mContext = context;
        mListener = listener;
    }

    @Override
    protected KaiApi.ResponseV14 doInBackground(String... params) {

        // Only the first execute argument is read, as the glossary id; calling execute with no
        // arguments throws ArrayIndexOutOfBoundsException.
        String glossaryId = params[0];
        KaiApi.ResponseV14 v;

        try {
            KaiApi api = new KaiApi(OlAccount.get(mContext));
            v = api.removeVocabulary(glossaryId);

        } catch (UserNotLoginException e) {
            // onPostExecute picks onUserNotLogin by matching this exact message text, so the two
            // strings must stay identical.
            v = KaiApi.generateError("You must login first!");

        } catch (IOException | JSONException e) {
            v = KaiApi.generateError(e);
        }

        return v;
    }

    @Override
    protected void onPostExecute(KaiApi.ResponseV14 response) {
        super.onPostExecute(response);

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
