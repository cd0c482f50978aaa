/*
 * Turns vocabulary entries from a lesson's JSON response into objects, stores them in the
 * "vocabularies" SQLite table and reads them back from cursors. processVocabList builds a list
 * from one JSON array and tags each entry as key or supplementary vocabulary by the array's name.
 * insertVocabListIntoDatabase writes a helper's key and sup lists under a lesson id through
 * getContentValues. SELECT fixes the column order that the cursor constructor and getContentValues
 * both index by position. The Parcelable members let an entry be passed in an Android Parcel.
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

public class Vocabulary extends LanguageItem implements Parcelable {
    /**
     * Positions here are load-bearing: the cursor constructor reads indexes 0 to 7 and
     * getContentValues writes 0 to 8, so reordering entries changes which column each field maps
     * to.
     */
    public static final String[] SELECT = new String[]{"_id", "vocabulary_class",
            "display_order", "audio", "pinyin", "source",
            "target", "target_pos", "lesson_id"};

    public static final String VOCABULARY_CLASS = "vocabulary_class";
    /**
     * These JSON array names pick the class code in processVocabList: "key_vocab" gives VOCAB_KEY
     * (1), and any other name gives VOCAB_SUP (2).
     */
    public static final String VOCAB_CLASS_KEY = "key_vocab";
    public static final String VOCAB_CLASS_SUP = "sup_vocab";
    public static final int VOCAB_KEY = 1;
    public static final int VOCAB_SUP = 2;

    public int id;
    public int vocabularyClass;

    public String displayOrder;
    public String audio;
    public String pinyin;
    public String source;
    public String target;
    public String targetPos;

    public Vocabulary(JSONObject data, int vocabularyClass) throws JSONException {
        // The id may arrive as a numeric string or as a number. If the string does not parse,
        // getInt is tried instead, and a JSONException from that fallback leaves the constructor.
        // If "id" is missing, getString's exception is only printed, id stays 0 and the other
        // fields are still read.
        try {
            id = Integer.parseInt(data.getString("id"));
        } catch (NumberFormatException x) {
            id = data.getInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.vocabularyClass = vocabularyClass;

        audio = data.getString("audio");
        displayOrder = data.getString("display_order");
        source = data.getString("source");
        pinyin = data.getString("pinyin");
        target = data.getString("target");
        targetPos = data.getString("target_pos");
    }

    /**
     * Throws JSONException if the key is absent. Calling it with "sup_vocab" tags every entry with
     * class 2.
     */
    public static ArrayList<Vocabulary> processVocabList(JSONObject objResponse, String key) throws JSONException {
        JSONArray items = objResponse.getJSONArray(key);
        ArrayList<Vocabulary> vocabs = new ArrayList<>();
        for (int item = 0; item < items.length(); item++) {
            Vocabulary vocab = new Vocabulary(items.getJSONObject(item), key.equals
                    (VOCAB_CLASS_KEY) ? VOCAB_KEY : VOCAB_SUP);
            vocabs.add(vocab);
        }
        return vocabs;
    }

    /**
     * Expects a cursor already positioned on a row and projected in SELECT order. lesson_id at
     * index 8 is not read back.
     */
    public Vocabulary(Cursor cursor) {
        this.id = cursor.getInt(0);
        this.vocabularyClass = cursor.getInt(1);
        this.displayOrder = cursor.getString(2);
        this.audio = cursor.getString(3);
        this.pinyin = cursor.getString(4);
        this.source = cursor.getString(5);
        this.target = cursor.getString(6);
        this.targetPos = cursor.getString(7);
    }

    /**
     * The lesson id is not stored on the object, so the caller supplies it for the lesson_id
     * column.
     */
    public ContentValues getContentValues(int lessonId) {
        ContentValues values = new ContentValues();
        values.put(Vocabulary.SELECT[0], id);
        values.put(Vocabulary.SELECT[1], vocabularyClass);
        values.put(Vocabulary.SELECT[2], displayOrder);
        values.put(Vocabulary.SELECT[3], audio);
        values.put(Vocabulary.SELECT[4], pinyin);
        values.put(Vocabulary.SELECT[5], source);
        values.put(Vocabulary.SELECT[6], target);
        values.put(Vocabulary.SELECT[7], targetPos);
        values.put(Vocabulary.SELECT[8], lessonId);
        return values;
    }

    /**
     * Key entries are written before supplementary ones. With CONFLICT_REPLACE, an insert that
     * hits a uniqueness conflict replaces the existing row instead of failing.
     */
    public static void insertVocabListIntoDatabase(SQLiteDatabase database,
                                                   Lesson.VocabGetterHelper helper, int lessonId) {
        for (int i = 0; i < helper.key.size(); i++) {
            Vocabulary vocabulary = helper.key.get(i);
            database.insertWithOnConflict("vocabularies",
                    null, vocabulary.getContentValues(lessonId),
                    SQLiteDatabase.CONFLICT_REPLACE);
        }

        for (int i = 0; i < helper.sup.size(); i++) {
            Vocabulary vocabulary = helper.sup.get(i);
            database.insertWithOnConflict("vocabularies",
                    null, vocabulary.getContentValues(lessonId),
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order here is not SELECT's order, but the Parcel constructor below reads in
        // exactly this order, and the two must stay in step.
        parcel.writeInt(this.id);
        parcel.writeInt(this.vocabularyClass);
        parcel.writeString(this.audio);
        parcel.writeString(this.displayOrder);
        parcel.writeString(this.source);
        parcel.writeString(this.pinyin);
        parcel.writeString(this.target);
        parcel.writeString(this.targetPos);
    }

    private Vocabulary(Parcel parcel) {
        this.id = parcel.readInt();
        this.vocabularyClass = parcel.readInt();
        this.audio = parcel.readString();
        this.displayOrder = parcel.readString();
        this.source = parcel.readString();
        this.pinyin = parcel.readString();
        this.target = parcel.readString();
        this.targetPos = parcel.readString();
    }

    public static final Creator<Vocabulary> CREATOR = new Creator<Vocabulary>() {
        @Override
        public Vocabulary createFromParcel(Parcel parcel) {
            return new Vocabulary(parcel);
        }

        @Override
        public Vocabulary[] newArray(int size) {
            return new Vocabulary[size];
        }
    };
}
