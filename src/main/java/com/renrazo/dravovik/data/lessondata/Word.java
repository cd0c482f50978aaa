/*
 * Models the words of dialogues, expansions and sentences, parsed from JSON arrays and stored in
 * the "word" table. processWordList builds Word objects from a JSON array. getContentValues
 * supplies the five own columns, and each insert method adds one parent column (dialogue_id,
 * expansion_id or sentence_id) before replacing or inserting the row. The cursor constructor reads
 * the first five SELECT columns back, and the Parcelable members let a word be passed in an
 * Android Parcel.
 */
package com.renrazo.dravovik.data.lessondata;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Word extends LanguageItem implements Parcelable {
    /**
     * Indexes 0 to 4 are the word's own fields. Indexes 5 to 7 are the parent columns that only
     * the insert methods fill in.
     */
    public static final String[] SELECT = new String[]{"_id", "source",
            "audio", "target", "pinyin", "dialogue_id",
            "expansion_id", "sentence_id"};

    public int id;
    public String source;
    public String audio;
    public String target;
    public String pinyin;

    public Word(JSONObject data) throws JSONException {
        // The id must come as a string holding an integer. A non-numeric value throws
        // NumberFormatException, which is not a JSONException.
        id = Integer.parseInt(data.getString("id"));
        source = data.getString("source");
        audio = data.getString("audio");
        target = data.getString("target");
        pinyin = data.getString("pinyin");
    }

    /**
     * Reads only positions 0 to 4, so the parent id columns are not loaded onto the object.
     */
    public Word(Cursor cursor) {
        this.id = cursor.getInt(0);
        this.source = cursor.getString(1);
        this.audio = cursor.getString(2);
        this.target = cursor.getString(3);
        this.pinyin = cursor.getString(4);
    }

    /**
     * Leaves the parent columns out so that each insert method can attach a different one to the
     * same base values.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(Word.SELECT[0], this.id);
        values.put(Word.SELECT[1], this.source);
        values.put(Word.SELECT[2], this.audio);
        values.put(Word.SELECT[3], this.target);
        values.put(Word.SELECT[4], this.pinyin);

        return values;
    }

    /**
     * Only dialogue_id is set, so the row's expansion_id and sentence_id are left to the table's
     * defaults. A conflicting row is replaced.
     */
    public static void insertDialogueWordListIntoDatabase(SQLiteDatabase database,
                                                          ArrayList<Word> wordList, int dialogueId) {
        for (Word w : wordList) {
            ContentValues values = w.getContentValues();

            values.put(Word.SELECT[5], dialogueId);
            database.insertWithOnConflict("word", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Same pattern as the dialogue insert, but it sets expansion_id (SELECT index 6).
     */
    public static void insertExpansionWordListIntoDatabase(SQLiteDatabase database,
                                                           ArrayList<Word> wordList, int expId) {
        for (Word w : wordList) {
            ContentValues values = w.getContentValues();

            values.put(Word.SELECT[6], expId);
            database.insertWithOnConflict("word", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Same pattern, but it sets sentence_id (SELECT index 7).
     */
    public static void insertSentenceWordListIntoDatabase(SQLiteDatabase database,
                                                          ArrayList<Word> wordList, int sentenceId) {
        for (Word w : wordList) {
            ContentValues values = w.getContentValues();

            values.put(Word.SELECT[7], sentenceId);
            database.insertWithOnConflict("word", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * An empty array gives an empty list. A malformed element throws and discards the words
     * already parsed.
     */
    public static ArrayList<Word> processWordList(JSONArray objResponse) throws JSONException {
        ArrayList<Word> words = new ArrayList<>();
        for (int i = 0; i < objResponse.length(); i++) {
            Word word = new Word(objResponse.getJSONObject(i));
            words.add(word);
        }
        return words;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor below must read the fields in this same order.
        parcel.writeInt(this.id);
        parcel.writeString(this.source);
        parcel.writeString(this.audio);
        parcel.writeString(this.target);
        parcel.writeString(this.pinyin);
    }

    private Word(Parcel parcel) {
        this.id = parcel.readInt();
        this.source = parcel.readString();
        this.audio = parcel.readString();
        this.target = parcel.readString();
        this.pinyin = parcel.readString();
    }

    public static final Creator<Word> CREATOR = new Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel parcel) {
            return new Word(parcel);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
