/*
 * Models a flash card that moves between server JSON, the local SQLite table flash_cards and
 * Parcels. glossaryId is stored as the _id column, so it is the key for deleting one card.
 * position exists only in memory and in the parcel; setCardPosAscending fills it from list order.
 */
package com.renrazo.dravovik.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.renrazo.dravovik.db.OlDbHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FlashCard implements Parcelable {
    
    public static final String USER_GLOSSARY_ID = "user_glossary_id";
    public static final String GLOSSARY_ID = "glossary_id";
    public static final String PHONETICS = "phonetics";
    public static final String TRANSLATION = "translation";
    public static final String ORIGIN = "origin";
    public static final String POS = "pos";
    public static final String AUDIO = "audio";
    public static final String GLOSSARY = "glossary";

    /**
     * Column order matches the index reads in FlashCard(Cursor); index 0 is _id, which holds
     * glossaryId.
     */
    public static final String[] SELECT = new String[] {
        BaseColumns._ID, 
        USER_GLOSSARY_ID, 
        PHONETICS, 
        TRANSLATION, 
        ORIGIN, 
        POS, 
        AUDIO
    };

    public int glossaryId;
    public int userGlossaryId;
    public String phonetics;
    public String audio;
    public String translation;
    public String origin;
    public String pos;
    /**
     * Not read from JSON or the database, so cards loaded from either start at 0 until
     * setCardPosAscending runs.
     */
    public int position;

    public FlashCard() {}

    public FlashCard(JSONObject o) throws JSONException {
        // Every key is required; both ids arrive as strings and are parsed, so a non-numeric value
        // throws NumberFormatException.
        userGlossaryId = Integer.parseInt(o.getString(USER_GLOSSARY_ID));
        glossaryId = Integer.parseInt(o.getString(GLOSSARY_ID));
        phonetics = o.getString(PHONETICS);
        audio = o.getString(AUDIO);
        translation = o.getString(TRANSLATION);
        origin = o.getString(ORIGIN);
        pos = o.getString(POS);
    }

    /**
     * Reads by index in SELECT order, with audio last, unlike the JSON and parcel order.
     */
    public FlashCard(Cursor c) {
        glossaryId = c.getInt(0);
        userGlossaryId = c.getInt(1);
        phonetics = c.getString(2);
        translation = c.getString(3);
        origin = c.getString(4);
        pos = c.getString(5);
        audio = c.getString(6);
    }

    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(BaseColumns._ID, glossaryId);
        cv.put(USER_GLOSSARY_ID, userGlossaryId);
        cv.put(PHONETICS, phonetics);
        cv.put(AUDIO, audio);
        cv.put(TRANSLATION, translation);
        cv.put(ORIGIN, origin);
        cv.put(POS, pos);
        return cv;
    }

    /**
     * Unlike Course's list query, this returns an empty list, not null, when the table has no
     * rows.
     */
    public static ArrayList<FlashCard> getFlashCardsFromDatabase(Context context) {

        // query database
        OlDbHelper helper = OlDbHelper.get(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.query("flash_cards", FlashCard.SELECT, null, null, null, null, null, null);


        // grab results
        ArrayList<FlashCard> cards = new ArrayList<>();
        if (c.moveToFirst()) {
            cards.add(new FlashCard(c));
            while (c.moveToNext()) {
                cards.add(new FlashCard(c));
            }
        }

        c.close();
        return cards;
    }


    /**
     * Each card is inserted separately, without a transaction, so a card that breaks a table
     * constraint is skipped while the others are still written.
     */
    public static void insertFlashCardListIntoDatabase(Context context, ArrayList<FlashCard> cards) {
        SQLiteDatabase db = OlDbHelper.get(context).getWritableDatabase();
        for (FlashCard card : cards) {
            try {
                db.insert("flash_cards", null, card.getContentValues());
            } catch (SQLiteConstraintException e) {

            }
        }
    }

    public static void removeFromDatabase(Context context, int glossaryId) {
        SQLiteDatabase db = OlDbHelper.get(context).getWritableDatabase();
        // Matches on _id, which holds glossaryId rather than userGlossaryId.
        db.delete("flash_cards", "_id = ?", new String[]{""+glossaryId});
    }

    public static void deleteAllFromDatabase(Context context) {
        SQLiteDatabase db = OlDbHelper.get(context).getWritableDatabase();
        // Removes every row but keeps the table itself.
        String query = "delete from flash_cards";
        db.execSQL(query);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match FlashCard(Parcel), which reads userGlossaryId first and position last.
        dest.writeInt(userGlossaryId);
        dest.writeInt(glossaryId);
        dest.writeString(phonetics);
        dest.writeString(audio);
        dest.writeString(translation);
        dest.writeString(origin);
        dest.writeString(pos);
        dest.writeInt(position);
    }

    private FlashCard(Parcel in) {
        userGlossaryId = in.readInt();
        glossaryId = in.readInt();
        phonetics = in.readString();
        audio = in.readString();
        translation = in.readString();
        origin = in.readString();
        pos = in.readString();
        position = in.readInt();
    }

    public static final Creator<FlashCard> CREATOR = new Creator<FlashCard>() {
        @Override
        public FlashCard createFromParcel(Parcel in) {
            return new FlashCard(in);
        }

        @Override
        public FlashCard[] newArray(int size) {
            return new FlashCard[size];
        }
    };

    /**
     * Sets each card's position to its list index, changing the cards in place, so the third card
     * in the list gets position 2.
     */
    public static void setCardPosAscending(ArrayList<FlashCard> flashCards) {
        for (int i = 0; i < flashCards.size(); i++) {
            flashCards.get(i).position = i;
        }
    }
}
