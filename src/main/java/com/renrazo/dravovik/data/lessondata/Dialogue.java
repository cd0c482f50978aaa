/*
 * Models one spoken line of a lesson and moves it between three forms: a JSON object, a row in the
 * dialogues table with its words in the word table, and a Parcel. processDialogueList builds
 * instances from a JSON array. insertDialogueListIntoDatabase writes each row and then its words,
 * keyed by the dialogue id. The protected Cursor constructor reads one row back and runs its own
 * word query. The header flag is set only through setHeaderItem, and none of these forms or the
 * copy constructor carries it.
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

public class Dialogue extends LanguageItem implements Parcelable {
    public static final String SPEAKER = "speaker";

    /**
     * The Cursor constructor reads columns by position, so this order matters: index 4 (lesson_id)
     * is skipped, and target and source sit at 5 and 6. Reordering this array breaks that
     * constructor.
     */
    public static final String[] SELECT = new String[]{
        "_id",
        "speaker",
        "display_order",
        "audio",
        "lesson_id",
        "target",
        "source"
    };

    public int id;
    public String speaker;
    public int displayOrder;
    public String audio;
    public String source;
    public String target;
    /**
     * Display-only flag; it is not copied, stored or parceled, so it is false again after any of
     * those round trips.
     */
    public boolean isHeaderItem;

    /**
     * Stays null when built by the copy constructor with copyLists false or from a null list;
     * every other constructor fills it.
     */
    public ArrayList<Word> words;

    /**
     * Copies the scalar fields only; with copyLists true the new list holds the same Word objects
     * as the original, so a change to a Word shows through both. isHeaderItem starts false rather
     * than being copied.
     */
    public Dialogue(Dialogue copy, boolean copyLists) {
        this.id = copy.id;
        this.speaker = copy.speaker;
        this.displayOrder = copy.displayOrder;
        this.audio = copy.audio;
        this.source = copy.source;
        this.target = copy.target;
        // the word list is only copied when requested
        if (copy.words != null && copyLists) {
            this.words = new ArrayList<>();
            if (copy.words.size() > 0) this.words.addAll(copy.words);
        }
    }

    /**
     * Returns this so it can be chained onto a constructor, e.g. new Dialogue(d,
     * true).setHeaderItem(true).
     */
    public Dialogue setHeaderItem(boolean isHeaderItem) {
        this.isHeaderItem = isHeaderItem;
        return this;
    }

    /**
     * id and display_order are read as JSON strings and then parsed. A missing key throws
     * JSONException and a non-numeric value throws NumberFormatException, so one bad field aborts
     * the whole object.
     */
    public Dialogue(JSONObject data) throws JSONException {
        this.id = Integer.parseInt(data.getString("id"));
        this.speaker = data.getString(SPEAKER);
        this.displayOrder = Integer.parseInt(data.getString("display_order"));
        this.audio = data.getString("audio");
        this.source = data.getString("source");
        this.target = data.getString("target");
        // every dialogue contains array of words
        this.words = Word.processWordList(data.getJSONArray("words"));
    }

    /**
     * Expects a cursor positioned on a row queried with SELECT. Each call runs one extra query on
     * the word table for rows whose dialogue_id equals this id, and closes that cursor before
     * returning.
     */
    protected Dialogue(SQLiteDatabase database, Cursor data) {
        this.id = data.getInt(0);
        this.speaker = data.getString(1);
        this.displayOrder = data.getInt(2);
        this.audio = data.getString(3);
        this.target = data.getString(5);
        this.source = data.getString(6);

        Cursor words = database.query("word", Word.SELECT, "dialogue_id = ?", new String[]{Integer.toString(this.id)}, null, null, null);

        this.words = new ArrayList<>();
        // moveToFirst is false when there are no words, which leaves an empty list rather than
        // null.
        if (words.moveToFirst()) {
            this.words.add(new Word(words));
            while (words.moveToNext()) this.words.add(new Word(words));
        }
        words.close();
    }

    /**
     * lesson_id is not a field of this object, so the caller must pass the owning lesson's id;
     * words and isHeaderItem are not part of this row.
     */
    public ContentValues getContentValues(int lesson_id) {
        ContentValues cv = new ContentValues();
        cv.put("_id", this.id);
        cv.put("speaker", this.speaker);
        cv.put("display_order", this.displayOrder);
        cv.put("audio", this.audio);
        cv.put("source", this.source);
        cv.put("target", this.target);
        cv.put("lesson_id", lesson_id);
        return cv;
    }

    public static void insertDialogueListIntoDatabase(SQLiteDatabase database, ArrayList<Dialogue> resList, int lesson_id) {
        for (Dialogue item: resList) {
            String TABLE = "dialogues";
            // CONFLICT_REPLACE turns this into an upsert on _id: inserting a dialogue whose id
            // already exists replaces that row instead of failing.
            database.insertWithOnConflict(
                TABLE,
                null,
                item.getContentValues(lesson_id),
                SQLiteDatabase.CONFLICT_REPLACE
            );
            // Words are written after their dialogue row and tagged with item.id, which the Cursor
            // constructor later matches against dialogue_id.
            Word.insertDialogueWordListIntoDatabase(database, item.words, item.id);
        }
    }

    /**
     * Keeps JSON array order; an exception from any element ends the call without returning a
     * partial list.
     */
    public static ArrayList<Dialogue> processDialogueList(JSONArray data) throws JSONException {
        ArrayList<Dialogue> out = new ArrayList<>();
        for (int i = 0; i < data.length(); ++i)
            out.add(new Dialogue(data.getJSONObject(i)));
        return out;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; adding or
        // swapping a field on one side only corrupts every later read.
        dest.writeInt(this.id);
        dest.writeString(this.speaker);
        dest.writeInt(this.displayOrder);
        dest.writeString(this.audio);
        dest.writeString(this.source);
        dest.writeString(this.target);
        dest.writeTypedList(this.words);
    }

    private Dialogue(Parcel in) {
        this.id = in.readInt();
        this.speaker = in.readString();
        this.displayOrder = in.readInt();
        this.audio = in.readString();
        this.source = in.readString();
        this.target = in.readString();
        // readTypedList fills an existing list, so the list is created first.
        this.words = new ArrayList<>();
        in.readTypedList(this.words, Word.CREATOR);
    }

    public static final Parcelable.Creator<Dialogue> CREATOR = new Parcelable.Creator<Dialogue>() {
        @Override
        public Dialogue createFromParcel(Parcel source) {
            return new Dialogue(source);
        }

        @Override
        public Dialogue[] newArray(int size) {
            return new Dialogue[size];
        }
    };

}
