/*
 * Models a grammar point of a lesson, with a title, a description and ordered example sentences
 * that each own their words, and converts the whole tree between JSON, SQLite and a Parcel.
 * Writing goes three levels deep: a grammars row, then its sentence rows keyed by grammar_id, then
 * each sentence's word rows keyed by sentence_id. Reading reverses this: the Cursor constructor
 * queries the sentence table, and each Sentence it builds queries the word table. The nested
 * Sentence follows the same copy, header-flag and parcel pattern as the other lesson items.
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

public class Grammar extends LanguageItem implements Parcelable {
    public static final String GRAMMAR_ID = "grammar_id";
    public static final String SENTENCES = "sentences";

    /**
     * The Cursor constructor reads _id, title and description at indexes 0 to 2 and never reads
     * lesson_id.
     */
    public static final String[] SELECT = new String[]{
        "_id",
        "title",
        "description",
        "lesson_id",
    };

    /**
     * Filled from the JSON grammar_id key and stored as the row's _id, which is also the
     * grammar_id value the sentence rows point back to.
     */
    public int grammarId;
    public String title;
    public String description;
    public ArrayList<Sentence> sentences;

    /**
     * One example sentence of a grammar point, with its own words, stored in the sentence table
     * keyed by grammar_id.
     */
    public static class Sentence extends LanguageItem implements Parcelable {
        public static final String SOURCE_AUDIO = "source_audio";

        /**
         * In-memory display flag; the copy constructor, the row and the parcel all leave it false.
         */
        public boolean isHeaderItem;

        /**
         * Read by position in the Cursor constructor: source_audio at 1, pinyin at 2, source at 3,
         * target at 4. grammar_id at 5 is not read back.
         */
        public static final String[] SELECT = new String[]{
            "_id",
            "source_audio",
            "pinyin",
            "source",
            "target",
            "grammar_id"
        };

        /**
         * Copies the scalar fields only. With copyLists true the new list shares the same Word
         * objects; otherwise words stays null.
         */
        public Sentence(Sentence otherSentence, boolean copyLists) {
            this.id = otherSentence.id;
            this.sourceAudio = otherSentence.sourceAudio;
            this.source = otherSentence.source;
            this.target = otherSentence.target;
            this.pinyin = otherSentence.pinyin;
            // the word list is only copied when requested
            if (otherSentence.words != null && copyLists) {
                this.words = new ArrayList<>();
                if (otherSentence.words.size() > 0) this.words.addAll(otherSentence.words);
            }
        }

        public Sentence setHeaderItem(boolean isHeaderItem) {
            this.isHeaderItem = isHeaderItem;
            return this;
        }

        public int id;
        public String sourceAudio;
        public String source;
        public String target;
        public String pinyin;

        public ArrayList<Word> words;

        /**
         * The id is tried as a string, falls back to getInt if parseInt rejects it, and stays 0
         * with a printed stack trace if the key is missing. Any other missing field, or a words
         * value that is not an array, throws.
         */
        public Sentence(JSONObject data) throws JSONException {
            try {
                this.id = Integer.parseInt(data.getString("id"));
            } catch(NumberFormatException ne) {
                this.id = data.getInt("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.sourceAudio = data.getString(SOURCE_AUDIO);
            this.source = data.getString("source");
            this.target = data.getString("target");
            this.pinyin = data.getString("pinyin");
            this.words = Word.processWordList(data.getJSONArray("words"));
        }

        /**
         * Keeps JSON order; one failing element aborts the whole list.
         */
        public static ArrayList<Sentence> processSentenceList(JSONArray data) throws JSONException {
            ArrayList<Sentence> out = new ArrayList<>();
            for (int i = 0; i < data.length(); ++i)
                out.add(new Sentence(data.getJSONObject(i)));
            return out;
        }

        /**
         * Expects a cursor on a sentence row selected with SELECT. It runs one word query on
         * sentence_id and closes it before returning.
         */
        public Sentence(SQLiteDatabase database, Cursor data) {
            this.id = data.getInt(0);
            this.sourceAudio = data.getString(1);
            this.pinyin = data.getString(2);
            this.source = data.getString(3);
            this.target = data.getString(4);

            Cursor cur = database.query("word", Word.SELECT, "sentence_id = ?", new String[]{Integer.toString(this.id)}, null, null, null);

            this.words = new ArrayList<>();
            // No matching words leaves an empty list, not null.
            if (cur.moveToFirst()) {
                this.words.add(new Word(cur));
                while (cur.moveToNext()) this.words.add(new Word(cur));
            }
            cur.close();
        }

        /**
         * grammar_id is supplied by the caller because a Sentence does not keep its parent's id.
         */
        public ContentValues getContentValues(int grammar_id) {
            ContentValues cv = new ContentValues();
            cv.put("_id", id);
            cv.put("source_audio", this.sourceAudio);
            cv.put("pinyin", this.pinyin);
            cv.put("source", this.source);
            cv.put("target", this.target);
            cv.put("grammar_id", grammar_id);
            return cv;
        }

        public static void insertSentenceListIntoDatabase(SQLiteDatabase database, ArrayList<Sentence> resList, int grammar_id) {
            for (Sentence item : resList) {
                String TABLE = "sentence";
                String nullColumnHack = null;
                // CONFLICT_REPLACE replaces any existing row with the same _id instead of failing.
                database.insertWithOnConflict(
                    TABLE,
                    nullColumnHack,
                    item.getContentValues(grammar_id),
                    SQLiteDatabase.CONFLICT_REPLACE
                );
                // Words are inserted after their sentence and tagged with item.id, matching the
                // sentence_id the Cursor constructor queries.
                Word.insertSentenceWordListIntoDatabase(database, item.words, item.id);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Kept in the same order as the reads in the Parcel constructor; a mismatch misreads
            // every later field.
            dest.writeInt(this.id);
            dest.writeString(this.sourceAudio);
            dest.writeString(this.source);
            dest.writeString(this.target);
            dest.writeString(this.pinyin);
            dest.writeTypedList(this.words);
        }

        private Sentence(Parcel in) {
            this.id = in.readInt();
            this.sourceAudio = in.readString();
            this.source = in.readString();
            this.target = in.readString();
            this.pinyin = in.readString();
            // Created first because readTypedList fills an existing list.
            this.words = new ArrayList<>();
            in.readTypedList(this.words, Word.CREATOR);
        }

        public static final Parcelable.Creator<Sentence> CREATOR = new Parcelable.Creator<Sentence>() {
            @Override
            public Sentence createFromParcel(Parcel source) {
                return new Sentence(source);
            }

            @Override
            public Sentence[] newArray(int size) {
                return new Sentence[size];
            }
        };
    }

    /**
     * The id is read from the grammar_id key, not id, with the same string-then-int fallback; a
     * missing key leaves grammarId at 0. A missing sentences array throws, and so does any
     * sentence that fails to parse.
     */
    public Grammar(JSONObject data) throws JSONException {
        try {
            this.grammarId = Integer.parseInt(data.getString(GRAMMAR_ID));
        } catch(NumberFormatException ne) {
            this.grammarId = data.getInt(GRAMMAR_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.title = data.getString("title");
        this.description = data.getString("description");
        this.sentences = Sentence.processSentenceList(data.getJSONArray(SENTENCES));
    }

    /**
     * Keeps array order; the first failing element aborts the call.
     */
    public static ArrayList<Grammar> processGrammarList(JSONArray data) throws JSONException {
        ArrayList<Grammar> out = new ArrayList<>();
        for (int i = 0; i < data.length(); ++i)
            out.add(new Grammar(data.getJSONObject(i)));
        return out;
    }

    /**
     * Loading one grammar costs 1 + N queries, one for its sentences and one word query per
     * sentence. For example, 4 sentences means 5 queries, all finished before this returns.
     */
    public Grammar(SQLiteDatabase database, Cursor data) {
        this.grammarId = data.getInt(0);
        this.title = data.getString(1);
        this.description = data.getString(2);

        // Each sentence row is passed to Sentence together with database, so that Sentence can
        // query its own words while this cursor is still open.
        Cursor cur = database.query("sentence", Sentence.SELECT, "grammar_id = ?", new String[]{Integer.toString(this.grammarId)}, null, null, null);

        this.sentences = new ArrayList<>();
        if (cur.moveToFirst()) {
            this.sentences.add(new Sentence(database, cur));
            while (cur.moveToNext()) this.sentences.add(new Sentence(database, cur));
        }
        cur.close();
    }

    /**
     * grammarId becomes _id here, the same value that insertGrammarListIntoDatabase hands down as
     * the sentences' grammar_id.
     */
    public ContentValues getContentValues(int lesson_id) {
        ContentValues cv = new ContentValues();
        cv.put("_id", this.grammarId);
        cv.put("title", this.title);
        cv.put("description", this.description);
        cv.put("lesson_id", lesson_id);
        return cv;
    }

    public static void insertGrammarListIntoDatabase(SQLiteDatabase database, ArrayList<Grammar> resList, int lesson_id) {
        for (Grammar item: resList) {
            String TABLE = "grammars";
            String nullColumnHack = null;
            // CONFLICT_REPLACE makes reinserting a grammar with the same id replace its row.
            database.insertWithOnConflict(
                TABLE,
                nullColumnHack,
                item.getContentValues(lesson_id),
                SQLiteDatabase.CONFLICT_REPLACE
            );
            // The sentences are written after their grammar row, and this call in turn inserts
            // each sentence's words, which completes the three-level write.
            Sentence.insertSentenceListIntoDatabase(database, item.sentences, item.grammarId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's reads; the sentences go last as a
        // typed list that uses Sentence.CREATOR.
        dest.writeInt(this.grammarId);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeTypedList(this.sentences);
    }

    private Grammar(Parcel in) {
        this.grammarId = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        // readTypedList fills an existing list, so it is allocated before the read.
        this.sentences = new ArrayList<>();
        in.readTypedList(this.sentences, Sentence.CREATOR);
    }

    public static final Parcelable.Creator<Grammar> CREATOR = new Parcelable.Creator<Grammar>() {
        @Override
        public Grammar createFromParcel(Parcel source) {
            return new Grammar(source);
        }

        @Override
        public Grammar[] newArray(int size) {
            return new Grammar[size];
        }
    };

}
