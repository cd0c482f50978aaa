/*
 * Holds one lesson and moves it between four forms: the lesson detail JSON, the lessons table with
 * its child tables keyed by lesson_id, a Parcel, and DownloadManager requests for its three audio
 * tracks. insertIntoDatabase writes the lesson row and every child list in one transaction, and
 * the private cursor constructor reads them back by lesson_id, so both must agree on the child
 * tables. writeToParcel and the Parcel constructor must keep exactly the same field order.
 */
package com.renrazo.dravovik.data.lessondata;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrazo.dravovik.db.OlContract.LessonEntry;
import com.renrazo.dravovik.db.OlDbHelper;
import com.renrazo.dravovik.utility.DownloadReceiver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One lesson of the older screens with all its parts (dialogue, vocabulary, expansions, grammar,
 * culture notes and the three audio tracks), read from the lesson detail JSON, from the local
 * "lessons" table and its child tables, or from a Parcel.
 */
public class Lesson implements Parcelable {

    /**
     * The primary key of the lessons row, and the lesson_id under which every child row is stored
     * and queried.
     */
    public int id;
    public String title;
    public String description;
    public String culture;
    public String lessonPlan;
    public String task;
    public String lang;
    public String levelName;
    public String channelId;
    public String channelName;
    public String image;
    /**
     * This can be a remote URL or a downloaded file value; enqueue only queues values that start
     * with "http".
     */
    public String lessonMp3;
    public String dialogueMp3;
    public String reviewMp3;
    public String shareTitle;
    public String shareUrl;
    /**
     * Stored as 1 or 0 in both the database and the Parcel, and read back as true for any nonzero
     * value.
     */
    public boolean accessRight;
    public boolean saved;
    public boolean studied;

    /**
     * These lists start empty, so a JSON object without a part, or a lesson with no child rows,
     * gives an empty list rather than null. The cursor and Parcel constructors fill these same
     * instances.
     */
    public ArrayList<Dialogue> dialogue = new ArrayList<>();
    public ArrayList<Vocabulary> keyVocab = new ArrayList<>();
    public ArrayList<Vocabulary> supVocab = new ArrayList<>();
    public ArrayList<Expansion> expansions = new ArrayList<>();
    public ArrayList<Grammar> grammar = new ArrayList<>();

    /** The key and supplementary vocabulary of one lesson, as stored together. */
    public static class VocabGetterHelper {
        public ArrayList<Vocabulary> key = new ArrayList<>();
        public ArrayList<Vocabulary> sup = new ArrayList<>();
    }

    /** A lesson from the "lesson" object of the lesson detail response. */
    public Lesson(JSONObject json) throws JSONException {
        // Accepts either "id" or "lesson_id"; when both are missing the id is 0.
        id = json.optInt("id", json.optInt("lesson_id"));
        // optString turns a missing key into an empty string rather than null.
        title = json.optString("title");
        description = json.optString("description");
        culture = json.optString("culture");
        lessonPlan = json.optString("lesson_plan");
        task = json.optString("task");
        lang = json.optString("lang");
        levelName = json.optString("level_name");
        channelId = json.optString("channel_id");
        channelName = json.optString("channel_name");
        image = json.optString("image");
        lessonMp3 = json.optString("lesson_mp3");
        dialogueMp3 = json.optString("dialogue_mp3");
        reviewMp3 = json.optString("review_mp3");
        shareTitle = json.optString("share_title");
        shareUrl = json.optString("share_url");
        accessRight = flag(json, "access_right");
        // isNull is checked first because flag would read a JSON null as true, since its text
        // "null" is none of "0", "false" or empty. A missing key also counts as isNull, so it
        // gives false.
        saved = !json.isNull("saved") && flag(json, "saved");
        studied = !json.isNull("studied") && flag(json, "studied");
        JSONArray dialogues = json.optJSONArray("dialogue");
        if (dialogues != null) {
            dialogue = Dialogue.processDialogueList(dialogues);
        }
        // processVocabList is given the whole lesson object and the class key rather than an
        // array. It runs only when that key is present; otherwise the list stays empty.
        if (json.has(Vocabulary.VOCAB_CLASS_KEY)) {
            keyVocab = Vocabulary.processVocabList(json, Vocabulary.VOCAB_CLASS_KEY);
        }
        if (json.has(Vocabulary.VOCAB_CLASS_SUP)) {
            supVocab = Vocabulary.processVocabList(json, Vocabulary.VOCAB_CLASS_SUP);
        }
        JSONObject expansion = json.optJSONObject("expansion");
        // An empty expansion object is treated like a missing one and leaves the list empty.
        if (expansion != null && expansion.length() > 0) {
            expansions = Expansion.processExpansionList(expansion);
        }
        JSONArray grammars = json.optJSONArray("grammar");
        if (grammars != null) {
            grammar = Grammar.processGrammarList(grammars);
        }
    }

    /**
     * Reads loosely typed flags. A JSON boolean is taken as it is; any other value is true unless
     * it is missing or its text is "0", "false" or empty. For example, 1, "1" and "true" give
     * true, while 0 and "0" give false.
     */
    private static boolean flag(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && !"0".equals(value.toString()) && !"false".equals(value.toString())
                && !value.toString().isEmpty();
    }

    /**
     * Builds the lesson from the cursor's current row, then loads each child table by lesson_id.
     * The caller owns c; the child cursors are opened and closed here.
     */
    private Lesson(SQLiteDatabase db, Cursor c) {
        id = c.getInt(c.getColumnIndexOrThrow(LessonEntry._ID));
        title = string(c, LessonEntry.COLUMN_TITLE);
        description = string(c, LessonEntry.COLUMN_DESCRIPTION);
        culture = string(c, LessonEntry.COLUMN_CULTURE);
        lessonPlan = string(c, LessonEntry.COLUMN_LESSON_PLAN);
        task = string(c, LessonEntry.COLUMN_TASK);
        lang = string(c, LessonEntry.COLUMN_LANG);
        levelName = string(c, LessonEntry.COLUMN_LEVEL_NAME);
        channelId = string(c, LessonEntry.COLUMN_CHANNEL_ID);
        channelName = string(c, LessonEntry.COLUMN_CHANNEL_NAME);
        image = string(c, LessonEntry.COLUMN_IMAGE);
        lessonMp3 = string(c, LessonEntry.COLUMN_LESSON_MP3);
        dialogueMp3 = string(c, LessonEntry.COLUMN_DIALOGUE_MP3);
        reviewMp3 = string(c, LessonEntry.COLUMN_REVIEW_MP3);
        shareTitle = string(c, LessonEntry.COLUMN_SHARE_TITLE);
        shareUrl = string(c, LessonEntry.COLUMN_SHARE_URL);
        // Any nonzero integer reads as true, matching the 1 or 0 that getContentValues writes.
        accessRight = c.getInt(c.getColumnIndexOrThrow(LessonEntry.COLUMN_ACCESS_RIGHT)) != 0;
        saved = c.getInt(c.getColumnIndexOrThrow(LessonEntry.COLUMN_SAVED)) != 0;
        studied = c.getInt(c.getColumnIndexOrThrow(LessonEntry.COLUMN_STUDIED)) != 0;

        String[] byLesson = {Integer.toString(id)};
        // Dialogue lines are ordered by display_order; the other child queries pass no ordering.
        Cursor rows = db.query("dialogues", Dialogue.SELECT, "lesson_id = ?", byLesson, null, null, "display_order");
        while (rows.moveToNext()) {
            dialogue.add(new Dialogue(db, rows));
        }
        rows.close();
        rows = db.query("vocabularies", Vocabulary.SELECT, "lesson_id = ?", byLesson, null, null, null);
        while (rows.moveToNext()) {
            // A row goes to keyVocab when its class is VOCAB_KEY and to supVocab otherwise, which
            // rebuilds the split that the JSON gives by key.
            Vocabulary vocabulary = new Vocabulary(rows);
            (vocabulary.vocabularyClass == Vocabulary.VOCAB_KEY ? keyVocab : supVocab).add(vocabulary);
        }
        rows.close();
        rows = db.query("expansions", Expansion.SELECT, "lesson_id = ?", byLesson, null, null, null);
        while (rows.moveToNext()) {
            expansions.add(new Expansion(db, rows));
        }
        rows.close();
        rows = db.query("grammars", Grammar.SELECT, "lesson_id = ?", byLesson, null, null, null);
        while (rows.moveToNext()) {
            grammar.add(new Grammar(db, rows));
        }
        rows.close();
    }

    private static String string(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, rather
        // than reading a wrong index.
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    /**
     * Covers only the lesson row; insertIntoDatabase writes the child lists separately. Null
     * strings are stored as "", so this row never receives a null text value.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(LessonEntry._ID, id);
        values.put(LessonEntry.COLUMN_TITLE, orEmpty(title));
        values.put(LessonEntry.COLUMN_ACCESS_RIGHT, accessRight ? 1 : 0);
        values.put(LessonEntry.COLUMN_DESCRIPTION, orEmpty(description));
        values.put(LessonEntry.COLUMN_CULTURE, orEmpty(culture));
        values.put(LessonEntry.COLUMN_LESSON_PLAN, orEmpty(lessonPlan));
        values.put(LessonEntry.COLUMN_TASK, orEmpty(task));
        values.put(LessonEntry.COLUMN_LANG, orEmpty(lang));
        values.put(LessonEntry.COLUMN_SAVED, saved ? 1 : 0);
        values.put(LessonEntry.COLUMN_STUDIED, studied ? 1 : 0);
        values.put(LessonEntry.COLUMN_LEVEL_NAME, orEmpty(levelName));
        values.put(LessonEntry.COLUMN_CHANNEL_ID, orEmpty(channelId));
        values.put(LessonEntry.COLUMN_CHANNEL_NAME, orEmpty(channelName));
        values.put(LessonEntry.COLUMN_IMAGE, orEmpty(image));
        values.put(LessonEntry.COLUMN_LESSON_MP3, orEmpty(lessonMp3));
        values.put(LessonEntry.COLUMN_DIALOGUE_MP3, orEmpty(dialogueMp3));
        values.put(LessonEntry.COLUMN_REVIEW_MP3, orEmpty(reviewMp3));
        values.put(LessonEntry.COLUMN_SHARE_TITLE, orEmpty(shareTitle));
        values.put(LessonEntry.COLUMN_SHARE_URL, orEmpty(shareUrl));
        return values;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** The stored lesson with its parts, or null when it is not on the device. */
    public static Lesson getLessonFromDatabase(Context context, int lessonId) {
        SQLiteDatabase db = OlDbHelper.get(context).getReadableDatabase();
        Cursor c = db.query(LessonEntry.TABLE_NAME, null, LessonEntry._ID + " = ?",
                new String[]{Integer.toString(lessonId)}, null, null, null);
        try {
            // The constructor reads the row and all of its child tables before the finally block
            // closes c. Only the first matching row is used.
            return c.moveToFirst() ? new Lesson(db, c) : null;
        } finally {
            c.close();
        }
    }

    public static boolean existsInDatabase(Context context, int lessonId) {
        SQLiteDatabase db = OlDbHelper.get(context).getReadableDatabase();
        Cursor c = db.query(LessonEntry.TABLE_NAME, new String[]{LessonEntry._ID}, LessonEntry._ID + " = ?",
                new String[]{Integer.toString(lessonId)}, null, null, null);
        try {
            // Only the id column is selected, because the result depends only on whether some row
            // matches.
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /** The ids of the lessons stored on the device, as strings. */
    public static ArrayList<String> getDownloadedLessonIds(Context context) {
        SQLiteDatabase db = OlDbHelper.get(context).getReadableDatabase();
        Cursor c = db.query(LessonEntry.TABLE_NAME, new String[]{LessonEntry._ID}, null, null, null, null, null);
        ArrayList<String> ids = new ArrayList<>();
        while (c.moveToNext()) {
            // Index 0 is the only selected column, which is _ID.
            ids.add(Integer.toString(c.getInt(0)));
        }
        c.close();
        return ids;
    }

    /** Stores the lesson and its parts, replacing an earlier copy. */
    public static void insertIntoDatabase(Context context, Lesson lesson) {
        SQLiteDatabase db = OlDbHelper.get(context).getWritableDatabase();
        // The lesson row and all child lists go in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls everything back.
        db.beginTransaction();
        try {
            // CONFLICT_REPLACE makes a second insert with the same id replace the row instead of
            // failing.
            db.insertWithOnConflict(LessonEntry.TABLE_NAME, null, lesson.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            Dialogue.insertDialogueListIntoDatabase(db, lesson.dialogue, lesson.id);
            // The vocabulary insert takes both lists together through the helper, so key and
            // supplementary words are written in one call under the same lesson id.
            VocabGetterHelper vocab = new VocabGetterHelper();
            vocab.key = lesson.keyVocab;
            vocab.sup = lesson.supVocab;
            Vocabulary.insertVocabListIntoDatabase(db, vocab, lesson.id);
            Expansion.insertExpansionListIntoDatabase(db, lesson.expansions, lesson.id);
            Grammar.insertGrammarListIntoDatabase(db, lesson.grammar, lesson.id);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes the stored lesson (its parts go with it by the tables' ON DELETE CASCADE). */
    public static void deleteLessonFromDatabase(Context context, int lessonId, SQLiteDatabase database) {
        // A database passed in is used as it is, so the delete can run inside a transaction the
        // caller already has open; otherwise the helper's writable database is used.
        SQLiteDatabase db = database != null ? database : OlDbHelper.get(context).getWritableDatabase();
        db.delete(LessonEntry.TABLE_NAME, LessonEntry._ID + " = ?", new String[]{Integer.toString(lessonId)});
    }

    public static void dbUpdateStudiedStatus(Context context, int lessonId, boolean studied) {
        ContentValues values = new ContentValues();
        values.put(LessonEntry.COLUMN_STUDIED, studied ? 1 : 0);
        // Only the studied column changes; if the lesson is not stored, no row matches and nothing
        // happens.
        OlDbHelper.get(context).getWritableDatabase().update(LessonEntry.TABLE_NAME, values,
                LessonEntry._ID + " = ?", new String[]{Integer.toString(lessonId)});
    }

    /**
     * Points the column (lesson_mp3, dialogue_mp3 or review_mp3) of the lesson a finished download
     * belongs to at the downloaded file. The lesson id is read from the file name that
     * downloadMajorFiles gives: "lesson_<id>_<track>_.mp3".
     */
    public static void updateDatabaseLessonMp3(Context context, String column, String mp3) {
        ContentValues values = new ContentValues();
        values.put(column, mp3);
        // If the id taken from the file name matches no stored lesson, the update changes no row.
        OlDbHelper.get(context).getWritableDatabase().update(LessonEntry.TABLE_NAME, values,
                LessonEntry._ID + " = ?", new String[]{DownloadReceiver.getItemIdFromMp3(mp3)});
    }

    /** Queues the three audio tracks that are still remote with the DownloadManager. */
    public void downloadMajorFiles(Context context) {
        // Each track is checked and queued on its own, so a lesson whose tracks are only partly
        // remote queues just those tracks.
        enqueue(context, lessonMp3, "lesson", DownloadReceiver.DOWNLOAD_TYPE_LESSON_LESSON);
        enqueue(context, dialogueMp3, "dialogue", DownloadReceiver.DOWNLOAD_TYPE_LESSON_DIALOGUE);
        enqueue(context, reviewMp3, "review", DownloadReceiver.DOWNLOAD_TYPE_LESSON_REVIEW);
    }

    private void enqueue(Context context, String url, String track, int type) {
        // Only values starting with "http" are queued, which includes https URLs; null and any
        // other value are skipped without error.
        if (url == null || !url.startsWith("http")) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(title + " " + track);
        // The file goes to the app's external Podcasts directory. For example, lesson 42 and track
        // "review" give lesson_42_review_.mp3.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_PODCASTS,
                "lesson_" + id + "_" + track + "_.mp3");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = dm.enqueue(request);
        // DownloadReceiver is given the download id together with the track type and lesson id.
        // The notification shows the title set above, which is the lesson title plus the track
        // name.
        DownloadReceiver.addIdToQueue(context, downloadId, type, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the Parcel layout: the Parcel constructor reads the same fields in the
        // same order, so a field added here must be added at the same place there.
        out.writeInt(id);
        out.writeString(title);
        out.writeString(description);
        out.writeString(culture);
        out.writeString(lessonPlan);
        out.writeString(task);
        out.writeString(lang);
        out.writeString(levelName);
        out.writeString(channelId);
        out.writeString(channelName);
        out.writeString(image);
        out.writeString(lessonMp3);
        out.writeString(dialogueMp3);
        out.writeString(reviewMp3);
        out.writeString(shareTitle);
        out.writeString(shareUrl);
        out.writeInt(accessRight ? 1 : 0);
        out.writeInt(saved ? 1 : 0);
        out.writeInt(studied ? 1 : 0);
        // writeTypedList relies on each element's own writeToParcel; key and supplementary
        // vocabulary stay as two separate lists.
        out.writeTypedList(dialogue);
        out.writeTypedList(keyVocab);
        out.writeTypedList(supVocab);
        out.writeTypedList(expansions);
        out.writeTypedList(grammar);
    }

    private Lesson(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();
        culture = in.readString();
        lessonPlan = in.readString();
        task = in.readString();
        lang = in.readString();
        levelName = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        image = in.readString();
        lessonMp3 = in.readString();
        dialogueMp3 = in.readString();
        reviewMp3 = in.readString();
        shareTitle = in.readString();
        shareUrl = in.readString();
        accessRight = in.readInt() != 0;
        saved = in.readInt() != 0;
        studied = in.readInt() != 0;
        // readTypedList fills the list instances created by the field initialisers, each with its
        // matching CREATOR.
        in.readTypedList(dialogue, Dialogue.CREATOR);
        in.readTypedList(keyVocab, Vocabulary.CREATOR);
        in.readTypedList(supVocab, Vocabulary.CREATOR);
        in.readTypedList(expansions, Expansion.CREATOR);
        in.readTypedList(grammar, Grammar.CREATOR);
    }

    /**
     * Parcelable requires this field; it rebuilds a Lesson through the private Parcel constructor,
     * for example when the lesson is passed in a Bundle.
     */
    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };
}
