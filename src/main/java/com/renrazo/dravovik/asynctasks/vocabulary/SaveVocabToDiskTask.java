/*
 * Writes a list of flash cards into the local database off the main thread, with no result or
 * callback.
 */
package com.renrazo.dravovik.asynctasks.vocabulary;

import android.content.Context;
import android.os.AsyncTask;

import com.renrazo.dravovik.data.FlashCard;

import java.util.ArrayList;

public class SaveVocabToDiskTask extends AsyncTask<Object, Void, Void> {

    @Override
    protected Void doInBackground(Object... params) {

        // Arguments are positional: a Context first, then an ArrayList<FlashCard>.
        Context appCon = (Context) params[0];
        ArrayList<FlashCard> cards = (ArrayList<FlashCard>) params[1];

        FlashCard.insertFlashCardListIntoDatabase(appCon, cards);

        return null;
    }

}
