/*
 * Models one expansion entry of a lesson, filed under a named category, and converts it between
 * JSON, the expansions table with its words in the word table, and a Parcel. The JSON input is an
 * object whose keys are category names. processExpansionList turns each array element into an
 * instance whose name is that key. insertExpansionListIntoDatabase writes each row and then its
 * words keyed by expansion_id, and the Cursor constructor reads a row back and queries those
 * words. The header flag lives only in memory.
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

public class Expansion extends LanguageItem implements Parcelable {

    /**
     * The Cursor constructor indexes into this order: audio at 1, pinyin at 2, name at 3, source
     * at 4 and target at 5. lesson_id at 6 is never read.
     */
    public static final String[] SELECT = new String[]{
        "_id",
        "audio",
        "pinyin",
        "name",
        "source",
        "target",
        "lesson_id"
    };

    public int id;
    public String audio;
    public String source;
    public String target;
    public String pinyin;
    /**
     * Holds the category key from the JSON object and is stored in its own column.
     */
    public String name;
    
    /**
     * Not copied, stored or parceled; it is false after any of those round trips.
     */
    public boolean isHeaderItem;

    public ArrayList<Word> words;

    /**
     * Copies the scalar fields only. With copyLists true the new list shares the original's Word
     * objects; with false, or a null source list, words stays null. isHeaderItem starts false.
     */
    public Expansion(Expansion otherExp, boolean copyLists) {
        this.id = otherExp.id;
        this.audio = otherExp.audio;
        this.source = otherExp.source;
        this.target = otherExp.target;
        this.pinyin = otherExp.pinyin;
        this.name = otherExp.name;
        // the word list is only copied when requested
        if (otherExp.words != null && copyLists) {
            this.words = new ArrayList<>();
            if (otherExp.words.size() > 0) this.words.addAll(otherExp.words);
        }
    }

    public Expansion setHeaderItem(boolean isHeaderItem) {
        this.isHeaderItem = isHeaderItem;
        return this;
    }

    /**
     * expName is not read from data; processExpansionList passes the category key that held this
     * element.
     */
    public Expansion(String expName, JSONObject data) throws JSONException {
        try {
            // The id is tried as a string first. If parseInt rejects it, getInt is used instead,
            // and any JSONException it throws leaves the constructor. If the key is missing,
            // getString's JSONException is caught and printed, id stays 0, and parsing goes on
            // with the other fields.
            this.id = Integer.parseInt(data.getString("id"));
        } catch(NumberFormatException ne) {
            this.id = data.getInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.audio = data.getString("audio");
        this.source = data.getString("source");
        this.target = data.getString("target");
        this.name = expName;
        this.pinyin = data.getString("pinyin");

        // every expansion contains array of words
        this.words = Word.processWordList(data.getJSONArray("words"));
    }

    public static ArrayList<Expansion> processExpansionList(JSONObject data) throws JSONException {
        ArrayList<Expansion> out = new ArrayList<>();

        // each key names a category holding an array of expansions
        JSONArray fieldNames = data.names();
        // names() returns null for an empty object, so {} yields an empty list.
        if (fieldNames == null) return out;
        for (int i = 0; i < fieldNames.length(); ++i) {
            // Every value must be an array or getJSONArray throws. Example: {"a":[x,y],"b":[z]}
            // gives three expansions, two named a and one named b.
            JSONArray catExpList = data.getJSONArray(fieldNames.getString(i));
            String catName = fieldNames.getString(i);
            for (int j = 0; j < catExpList.length(); ++j)
                out.add((new Expansion(catName, catExpList.getJSONObject(j))));
        }
        return out;
    }

    /**
     * Expects a cursor on a row queried with SELECT. Each call runs a separate word query on
     * expansion_id and closes that cursor before returning.
     */
    public Expansion(SQLiteDatabase database, Cursor data) {
        this.id = data.getInt(0);
        this.audio = data.getString(1);
        this.pinyin = data.getString(2);
        this.name = data.getString(3);
        this.source = data.getString(4);
        this.target = data.getString(5);

        Cursor cur = database.query("word", Word.SELECT, "expansion_id = ?", new String[]{Integer.toString(this.id)}, null, null, null);

        this.words = new ArrayList<>();
        // With no matching words, moveToFirst is false and words is left empty, not null.
        if (cur.moveToFirst()) {
            this.words.add(new Word(cur));
            while (cur.moveToNext()) this.words.add(new Word(cur));
        }
        cur.close();
    }

    /**
     * lesson_id comes from the caller because the object does not keep it; words are written
     * separately.
     */
    public ContentValues getContentValues(int lesson_id) {
        ContentValues cv = new ContentValues();
        cv.put("_id", id);
        cv.put("audio", this.audio);
        cv.put("pinyin", this.pinyin);
        cv.put("name", this.name);
        cv.put("source", this.source);
        cv.put("target", this.target);
        cv.put("lesson_id", lesson_id);
        return cv;
    }

    public static void insertExpansionListIntoDatabase(SQLiteDatabase database, ArrayList<Expansion> resList, int lesson_id) {
        for (Expansion item : resList) {
            String TABLE = "expansions";
            String nullColumnHack = null;
            // CONFLICT_REPLACE makes reinsertion of an existing _id replace that row rather than
            // fail.
            database.insertWithOnConflict(
                TABLE,
                nullColumnHack,
                item.getContentValues(lesson_id),
                SQLiteDatabase.CONFLICT_REPLACE
            );
            // Words follow their expansion row and are tagged with item.id, the key the Cursor
            // constructor searches by.
            Word.insertExpansionWordListIntoDatabase(database, item.words, item.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor, or every field after
        // a mismatch is misread.
        dest.writeInt(this.id);
        dest.writeString(this.audio);
        dest.writeString(this.source);
        dest.writeString(this.target);
        dest.writeString(this.pinyin);
        dest.writeString(this.name);
        dest.writeTypedList(this.words);
    }

    private Expansion(Parcel in) {
        this.id = in.readInt();
        this.audio = in.readString();
        this.source = in.readString();
        this.target = in.readString();
        this.pinyin = in.readString();
        this.name = in.readString();
        // readTypedList appends into an existing list, so it is created here first.
        this.words = new ArrayList<>();
        in.readTypedList(this.words, Word.CREATOR);
    }

    public static final Parcelable.Creator<Expansion> CREATOR = new Parcelable.Creator<Expansion>() {
        @Override
        public Expansion createFromParcel(Parcel source) {
            return new Expansion(source);
        }

        @Override
        public Expansion[] newArray(int size) {
            return new Expansion[size];
        }
    };

}
