/*
 * Serves the app's lesson content from a SQLite database to other components through Android
 * content URIs under the authority "com.renrazo.dravovik". A static UriMatcher turns each incoming
 * URI into an integer code, and query, insert, update, delete, bulkInsert and getType each switch
 * on that code to pick a table and an operation. Whole-table URIs pass the caller's projection,
 * selection and sort order straight to SQLite, while id and parent URIs go to helper methods that
 * build a fixed "_id = ?" or "parent_id = ?" filter. Every operation reads or writes through the
 * OlDbHelper obtained in onCreate, and each write notifies the URI it was given so that cursors
 * registered on that URI by query can refresh.
 */
package com.renrazo.dravovik.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.renrazo.dravovik.data.LessonItem;

/**
 * Only the lessons, lesson_items, shows and the plain collection URIs accept writes; the id and
 * parent URIs are read-only here because insert, update, delete and bulkInsert throw
 * UnsupportedOperationException for their codes.
 */
public class OlContentProvider extends ContentProvider {

    /**
     * Assigned once in onCreate and shared by every query and write method, so none of them may
     * run before onCreate has returned.
     */
    private OlDbHelper mHelper;

    /**
     * current URI matcher for this provider
     */
    public static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Codes that the matcher hands back for each registered path; the values only need to be
     * distinct from one another and from UriMatcher.NO_MATCH, because every switch below compares
     * them by equality.
     */
    public static final int LESSONS = 100;
    public static final int DIALOGUES = 101;
    public static final int VOCABS = 102;
    public static final int EXPANSIONS = 103;
    public static final int GRAMMARS = 104;
    public static final int SENTENCES = 105;
    public static final int WORDS = 106;
    public static final int LESSON_ITEMS = 107;
    public static final int SHOWS = 108;
    public static final int DIALOGUE_BY_ID = 200;
    public static final int VOCAB_BY_ID = 201;
    public static final int EXPANSION_BY_ID = 202;
    public static final int GRAMMAR_BY_ID = 203;
    public static final int SENTENCE_BY_ID = 204;
    public static final int WORD_BY_ID = 205;
    public static final int LESSON_BY_ID = 300;
    public static final int DIALOGUE_BY_LESSON_ID = 301;
    public static final int VOCAB_BY_LESSON_ID = 302;
    public static final int EXPANSION_BY_LESSON_ID = 303;
    public static final int GRAMMAR_BY_LESSON_ID = 304;
    public static final int WORD_BY_DIALOGUE_ID = 305;
    public static final int WORD_BY_EXPANSION_ID = 400;
    public static final int WORD_BY_SENTENCE_ID = 401;
    public static final int SENTENCE_BY_GRAMMAR_ID = 402;

    static {
        // Runs once when the class loads, so all patterns are registered before any provider
        // method calls match; a path not listed here matches NO_MATCH and falls through to each
        // switch's default branch.
        sUriMatcher.addURI("com.renrazo.dravovik", "lessons", LESSONS);
        sUriMatcher.addURI("com.renrazo.dravovik", "lesson_items", LESSON_ITEMS);
        sUriMatcher.addURI("com.renrazo.dravovik", "dialogues", DIALOGUES);
        sUriMatcher.addURI("com.renrazo.dravovik", "vocabularies", VOCABS);
        sUriMatcher.addURI("com.renrazo.dravovik", "expansions", EXPANSIONS);
        sUriMatcher.addURI("com.renrazo.dravovik", "grammars", GRAMMARS);
        sUriMatcher.addURI("com.renrazo.dravovik", "sentences", SENTENCES);
        sUriMatcher.addURI("com.renrazo.dravovik", "words", WORDS);
        sUriMatcher.addURI("com.renrazo.dravovik", "shows", SHOWS);
        // The "#" wildcard matches one path segment made only of digits, so "lessons/7" yields
        // LESSON_BY_ID while "lessons/abc" yields NO_MATCH.
        sUriMatcher.addURI("com.renrazo.dravovik", "lessons/#", LESSON_BY_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "dialogues/#", DIALOGUE_BY_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "vocabularies/#", VOCAB_BY_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "expansions/#", EXPANSION_BY_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "grammars/#", GRAMMAR_BY_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "sentences/#", SENTENCE_BY_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "words/#", WORD_BY_ID);
        // Nested patterns carry the parent's numeric id in the middle segment, for example
        // "lessons/7/dialogues" gives DIALOGUE_BY_LESSON_ID with parent id 7.
        sUriMatcher.addURI("com.renrazo.dravovik", "lessons/#/dialogues", DIALOGUE_BY_LESSON_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "lessons/#/vocabularies", VOCAB_BY_LESSON_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "lessons/#/expansions", EXPANSION_BY_LESSON_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "lessons/#/grammars", GRAMMAR_BY_LESSON_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "grammars/#/sentences", SENTENCE_BY_GRAMMAR_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "dialogues/#/words", WORD_BY_DIALOGUE_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "expansions/#/words", WORD_BY_EXPANSION_ID);
        sUriMatcher.addURI("com.renrazo.dravovik", "sentences/#/words", WORD_BY_SENTENCE_ID);
    }

    @Override
    public boolean onCreate() {
        // Returning true tells the framework the provider started; the database itself is opened
        // lazily by the getReadableDatabase and getWritableDatabase calls made later.
        mHelper = OlDbHelper.get(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Collection and parent-filtered codes return a "vnd.android.cursor.dir" type, while the
        // single-record codes return "vnd.android.cursor.item", so a parent URI such as
        // "grammars/3/sentences" reports the same dir type as "sentences".
        switch (sUriMatcher.match(uri)) {
            case LESSONS:
            case LESSON_ITEMS:
                return "vnd.android.cursor.dir/com.renrazo.dravovik/lessons";
            case DIALOGUES:
            case DIALOGUE_BY_LESSON_ID:
                return "vnd.android.cursor.dir/com.renrazo.dravovik/dialogues";
            case VOCABS:
            case VOCAB_BY_LESSON_ID:
                return "vnd.android.cursor.dir/com.renrazo.dravovik/vocabularies";
            case EXPANSIONS:
            case EXPANSION_BY_LESSON_ID:
                return "vnd.android.cursor.dir/com.renrazo.dravovik/expansions";
            case GRAMMARS:
            case GRAMMAR_BY_LESSON_ID:
                return "vnd.android.cursor.dir/com.renrazo.dravovik/grammars";
            case SENTENCES:
            case SENTENCE_BY_GRAMMAR_ID:
                return "vnd.android.cursor.dir/com.renrazo.dravovik/sentences";
            case WORDS:
            case WORD_BY_DIALOGUE_ID:
            case WORD_BY_EXPANSION_ID:
            case WORD_BY_SENTENCE_ID:
                return "vnd.android.cursor.dir/com.renrazo.dravovik/words";
            // Each BY_ID code reports the item form of the same table name used by its collection
            // code above.
            case LESSON_BY_ID:
                return "vnd.android.cursor.item/com.renrazo.dravovik/lessons";
            case DIALOGUE_BY_ID:
                return "vnd.android.cursor.item/com.renrazo.dravovik/dialogues";
            case VOCAB_BY_ID:
                return "vnd.android.cursor.item/com.renrazo.dravovik/vocabularies";
            case EXPANSION_BY_ID:
                return "vnd.android.cursor.item/com.renrazo.dravovik/expansions";
            case GRAMMAR_BY_ID:
                return "vnd.android.cursor.item/com.renrazo.dravovik/grammars";
            case SENTENCE_BY_ID:
                return "vnd.android.cursor.item/com.renrazo.dravovik/sentences";
            case WORD_BY_ID:
                return "vnd.android.cursor.item/com.renrazo.dravovik/words";
            // The shows code reports the same dir type string as the lessons collection.
            case SHOWS:
                return "vnd.android.cursor.dir/com.renrazo.dravovik/lessons";
            default:
                // Thrown for NO_MATCH and for any code not listed, so an unregistered URI never
                // yields a null type here.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {
        Cursor retCursor;

        // Only the plain collection codes forward the caller's projection, selection,
        // selectionArgs and sortOrder; every code routed to a helper method ignores all four and
        // uses the helper's own columns and filter.
        switch (sUriMatcher.match(uri)) {
            //return all lessons
            case LESSONS:
                // Group-by and having are passed as null, so the cursor holds the raw rows of
                // "lessons" filtered and ordered only by the caller's arguments.
                retCursor = mHelper.getReadableDatabase().query(
                        "lessons",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;

            //filter lesson list by level
            case LESSON_ITEMS:
                // Unlike the other collection codes, this one reads the "level" query parameter
                // from the URI and queries the "lesson_list" table rather than "lessons".
                retCursor = getLessonByLevel(uri, sortOrder);
                break;

            //get one lesson by Id
            case LESSON_BY_ID:
                // Single-record lookup; the id comes from the last path segment matched by "#".
                retCursor = getLessonById(uri);
                break;
            // Parent-filtered lookups; each helper compares a parent id column in the child table
            // with the number carried in the URI.
            case DIALOGUE_BY_LESSON_ID:
                retCursor = getDialoguesByLessonId(uri);
                break;
            case VOCAB_BY_LESSON_ID:
                retCursor = getVocabsByLessonId(uri);
                break;
            case EXPANSION_BY_LESSON_ID:
                retCursor = getExpansionsByLessonId(uri);
                break;
            case GRAMMAR_BY_LESSON_ID:
                retCursor = getGrammarsByLessonId(uri);
                break;
            case SENTENCE_BY_GRAMMAR_ID:
                retCursor = getSentencesByGrammarId(uri);
                break;
            case WORD_BY_EXPANSION_ID:
                retCursor = getWordsByExpansionId(uri);
                break;
            case WORD_BY_DIALOGUE_ID:
                retCursor = getWordsByDialogueId(uri);
                break;
            case WORD_BY_SENTENCE_ID:
                retCursor = getWordsBySentenceId(uri);
                break;
            // Single-record lookups for the remaining tables, each matching the "_id" column
            // against the number in the URI.
            case DIALOGUE_BY_ID:
                retCursor = getDialogueById(uri);
                break;
            case VOCAB_BY_ID:
                retCursor = getVocabById(uri);
                break;
            case EXPANSION_BY_ID:
                retCursor = getExpansionById(uri);
                break;
            case SENTENCE_BY_ID:
                retCursor = getSentenceById(uri);
                break;
            case GRAMMAR_BY_ID:
                retCursor = getGrammarById(uri);
                break;
            case WORD_BY_ID:
                retCursor = getWordById(uri);
                break;
            //get all available pieces
            case DIALOGUES:
                // Whole-table queries: identical shape to the lessons case, differing only in the
                // table name.
                retCursor = mHelper.getReadableDatabase().query(
                        "dialogues",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case VOCABS:
                retCursor = mHelper.getReadableDatabase().query(
                        "vocabularies",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case EXPANSIONS:
                retCursor = mHelper.getReadableDatabase().query(
                        "expansions",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case SENTENCES:
                // The sentences collection is stored in the singular table "sentence", which
                // insert, update, delete and bulkInsert also use for this code.
                retCursor = mHelper.getReadableDatabase().query(
                        "sentence",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case WORDS:
                // The words collection is likewise stored in the singular table "word".
                retCursor = mHelper.getReadableDatabase().query(
                        "word",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case GRAMMARS:
                retCursor = mHelper.getReadableDatabase().query(
                        "grammars",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case SHOWS:
                // The shows table is only reachable through this collection code; it has no id or
                // parent routes.
                retCursor = mHelper.getReadableDatabase().query(
                        "shows",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            default:
                // Reached for NO_MATCH, so the notification line below never runs with an
                // unassigned cursor.
                throw new UnsupportedOperationException("Unknown URI: " + uri);
        }

        // Registering the request URI lets the cursor be told when insert, update, delete or
        // bulkInsert call notifyChange with that same URI, so a list backed by "dialogues"
        // refreshes after a write to "dialogues".
        retCursor.setNotificationUri(getContext().getContentResolver(), uri);
        return retCursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri returnUri;
        // Opening the writable database before matching means even an unknown URI triggers the
        // open before the default branch throws.
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        int match = sUriMatcher.match(uri);
        long _id;
        // Each branch inserts with CONFLICT_REPLACE, so a row whose primary or unique key already
        // exists is removed and replaced rather than causing an error.
        switch (match) {
            case LESSONS:
                // insertWithOnConflict returns the new row id, or -1 when the insert fails.
                _id = db.insertWithOnConflict("lessons", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // Any id of zero or below is treated as failure and raised as SQLException; on
                // success the lessons case returns the bare collection URI from buildLessonsUri,
                // not a URI carrying the new id.
                if (_id > 0)
                    returnUri = OlContract.LessonEntry.buildLessonsUri();
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;
            case DIALOGUES:
                _id = db.insertWithOnConflict("dialogues", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // The other table branches build an item URI from the new row id, for example id
                // 12 yields the dialogue URI for row 12.
                if (_id > 0)
                    returnUri = OlContract.DialogueEntry.buildDialogueUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;
            case VOCABS:
                _id = db.insertWithOnConflict("vocabularies", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                if (_id > 0)
                    returnUri = OlContract.VocabEntry.buildVocabUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;
            case EXPANSIONS:
                _id = db.insertWithOnConflict("expansions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                if (_id > 0)
                    returnUri = OlContract.ExpansionEntry.buildExpansionUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;
            case GRAMMARS:
                _id = db.insertWithOnConflict("grammars", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                if (_id > 0)
                    returnUri = OlContract.GrammarEntry.buildGrammarUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;
            case SENTENCES:
                _id = db.insertWithOnConflict("sentence", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                if (_id > 0)
                    returnUri = OlContract.SentenceEntry.buildSentenceUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;
            case WORDS:
                _id = db.insertWithOnConflict("word", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                if (_id > 0)
                    returnUri = OlContract.WordEntry.buildWordUri(_id);
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;
            case LESSON_ITEMS:
                // Writes to lesson_items go to the "lesson_list" table, the same table
                // getLessonByLevel reads.
                _id = db.insertWithOnConflict("lesson_list", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // For lesson_list and shows the incoming URI itself is returned, since neither has
                // an id route to point at.
                if (_id > 0)
                    returnUri = uri;
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;
            case SHOWS:
                _id = db.insertWithOnConflict("shows", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                if (_id > 0)
                    returnUri = uri;
                else
                    throw new SQLException("Failed to insert row into " + uri);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // Notification is sent for the request URI only after the switch, so it never fires when a
        // branch throws.
        getContext().getContentResolver().notifyChange(uri, null);
        return returnUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        int rowsDeleted;

        // A selection of "1" matches every row while still letting SQLite report how many rows
        // went, so a null selection clears the table and returns a real count for the check below.
        if (selection == null) selection = "1";
        // Only the plain collection codes are deletable; id and parent URIs throw, so deleting one
        // record means passing "_id = ?" as the selection against its collection URI.
        switch (match) {
            case LESSONS:
                rowsDeleted = db.delete(
                        "lessons", selection, selectionArgs);
                break;
            case DIALOGUES:
                rowsDeleted = db.delete(
                        "dialogues", selection, selectionArgs);
                break;
            case VOCABS:
                rowsDeleted = db.delete(
                        "vocabularies", selection, selectionArgs);
                break;
            case EXPANSIONS:
                rowsDeleted = db.delete(
                        "expansions", selection, selectionArgs);
                break;
            case GRAMMARS:
                rowsDeleted = db.delete(
                        "grammars", selection, selectionArgs);
                break;
            case SENTENCES:
                rowsDeleted = db.delete(
                        "sentence", selection, selectionArgs);
                break;
            case WORDS:
                rowsDeleted = db.delete(
                        "word", selection, selectionArgs);
                break;
            case LESSON_ITEMS:
                rowsDeleted = db.delete(
                        "lesson_list", selection, selectionArgs);
                break;
            case SHOWS:
                rowsDeleted = db.delete(
                        "shows", selection, selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Observers are woken only when at least one row was removed, so a delete that matches
        // nothing stays silent.
        if (rowsDeleted != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        int match = sUriMatcher.match(uri);
        int rowsUpdated;

        // As in delete, a null where clause becomes "1" so the update applies to every row of the
        // chosen table.
        if (where == null) where = "1";
        switch (match) {
            case LESSONS:
                // CONFLICT_REPLACE here means that if the new values collide with another row's
                // unique key, the conflicting row is deleted and the update proceeds instead of
                // failing.
                rowsUpdated = db.updateWithOnConflict(
                        "lessons", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case DIALOGUES:
                rowsUpdated = db.updateWithOnConflict(
                        "dialogues", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case VOCABS:
                rowsUpdated = db.updateWithOnConflict(
                        "vocabularies", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case EXPANSIONS:
                rowsUpdated = db.updateWithOnConflict(
                        "expansions", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case GRAMMARS:
                rowsUpdated = db.updateWithOnConflict(
                        "grammars", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case SENTENCES:
                rowsUpdated = db.updateWithOnConflict(
                        "sentence", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case WORDS:
                rowsUpdated = db.updateWithOnConflict(
                        "word", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case LESSON_ITEMS:
                rowsUpdated = db.updateWithOnConflict(
                        "lesson_list", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case SHOWS:
                rowsUpdated = db.updateWithOnConflict(
                        "shows", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Like delete, listeners are only notified when the update changed at least one row.
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsUpdated;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // All rows of one call go into a single transaction, which avoids a separate commit per
        // row for large batches.
        final SQLiteDatabase db = mHelper.getWritableDatabase();
        int match = sUriMatcher.match(uri);
        int returnCount = 0;
        switch (match) {
            case LESSONS:
                try {
                    // The transaction begins inside the try so the finally block always ends it;
                    // if any insert throws, setTransactionSuccessful is skipped and every row of
                    // the batch is rolled back.
                    db.beginTransaction();
                    for (ContentValues value : values) {
                        long _id = db.insertWithOnConflict("lessons", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                        // A row whose insert returns -1 is simply not counted and does not stop
                        // the loop, so the returned count can be smaller than values.length while
                        // the other rows still commit.
                        if (_id > 0) returnCount++;
                    }
                    // Marks the batch for commit; endTransaction in the finally block then commits
                    // it, and without this line it would roll back.
                    db.setTransactionSuccessful();
                } finally {
                    // Always closes the transaction, whether the loop finished or an exception is
                    // propagating to the caller.
                    db.endTransaction();
                }
                break;
            case DIALOGUES:
                try {
                    db.beginTransaction();
                    for (ContentValues value : values) {
                        long _id = db.insertWithOnConflict("dialogues", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                        if (_id > 0) returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case VOCABS:
                try {
                    db.beginTransaction();
                    for (ContentValues value : values) {
                        long _id = db.insertWithOnConflict("vocabularies", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                        if (_id > 0) returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case EXPANSIONS:
                try {
                    db.beginTransaction();
                    for (ContentValues value : values) {
                        long _id = db.insertWithOnConflict("expansions", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                        if (_id > 0) returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case GRAMMARS:
                try {
                    db.beginTransaction();
                    for (ContentValues value : values) {
                        long _id = db.insertWithOnConflict("grammars", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                        if (_id > 0) returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case SENTENCES:
                try {
                    db.beginTransaction();
                    for (ContentValues value : values) {
                        long _id = db.insertWithOnConflict("sentence", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                        if (_id > 0) returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case WORDS:
                try {
                    db.beginTransaction();
                    for (ContentValues value : values) {
                        long _id = db.insertWithOnConflict("word", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                        if (_id > 0) returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case LESSON_ITEMS:
                try {
                    db.beginTransaction();
                    for (ContentValues value : values) {
                        long _id = db.insertWithOnConflict("lesson_list", null, value, SQLiteDatabase.CONFLICT_REPLACE);
                        if (_id > 0) returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case SHOWS:
                try {
                    db.beginTransaction();
                    for (ContentValues value : values) {
                        // Shows use CONFLICT_IGNORE instead of REPLACE, so a row whose key already
                        // exists is kept as is, the insert returns -1 and the row is not counted;
                        // three new shows and two existing ones give a count of 3.
                        long _id = db.insertWithOnConflict("shows", null, value, SQLiteDatabase.CONFLICT_IGNORE);
                        if (_id > 0) returnCount++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        // Unlike delete and update, notification is sent even when nothing was inserted, including
        // for an empty values array, which returns 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return returnCount;
    }

    /**
     * URI specific query for a single record
     *
     * @param uri Provider Uri for a particular record
     * @return Cursor for provided URI
     */
    public Cursor getLessonById(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Uses the eight-argument query whose last argument is a limit, so at most one lessons row
        // with the URI's id is returned, with all columns because the projection is null.
        Cursor cur = db.query("lessons",
                null,
                "_id = ?",
                new String[]{Long.toString(OlContract.LessonEntry.getIdFromUri(uri))},
                null, null, null, "1");
        return cur;
    }

    /**
     * URI specific query for a single record
     *
     * @param uri Provider Uri for a particular record
     * @return Cursor for provided URI
     */
    public Cursor getDialogueById(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // In this seven-argument overload the trailing "1" is the orderBy value, which SQLite
        // reads as the first result column, so the matching rows come back sorted by that column.
        Cursor retCursor = db.query(
                "dialogues",
                null,
                "_id = ?",
                new String[]{Long.toString(OlContract.DialogueEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }

    /**
     * URI specific query for a single record
     *
     * @param uri Provider Uri for a particular record
     * @return Cursor for provided URI
     */
    public Cursor getVocabById(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Same shape as getDialogueById against the "vocabularies" table, with the id read through
        // OlContract.VocabEntry.getIdFromUri.
        Cursor retCursor = db.query(
                "vocabularies",
                null,
                "_id = ?",
                new String[]{Long.toString(OlContract.VocabEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }

    /**
     * Returns the expansions row whose _id equals the id taken from the URI by
     * OlContract.ExpansionEntry.getIdFromUri, all columns, ordered by the first result column.
     */
    public Cursor getExpansionById(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor retCursor = db.query(
                "expansions",
                null,
                "_id = ?",
                new String[]{Long.toString(OlContract.ExpansionEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }

    /**
     * Reads from the singular "sentence" table, matching the table name used by the SENTENCES
     * collection code.
     */
    public Cursor getSentenceById(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor retCursor = db.query(
                "sentence",
                null,
                "_id = ?",
                new String[]{Long.toString(OlContract.SentenceEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }

    /**
     * Returns the grammars row for the URI's id; an id with no row yields an empty cursor rather
     * than null.
     */
    public Cursor getGrammarById(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor retCursor = db.query(
                "grammars",
                null,
                "_id = ?",
                new String[]{Long.toString(OlContract.GrammarEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }

    /**
     * Reads from the singular "word" table, the same table the words collection writes into.
     */
    public Cursor getWordById(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        Cursor retCursor = db.query(
                "word",
                null,
                "_id = ?",
                new String[]{Long.toString(OlContract.WordEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }
    /**
     * URI specific query for the records of one parent
     *
     * @param uri Provider Uri for a particular parent record
     * @return Cursor for provided URI
     */
    public Cursor getDialoguesByLessonId(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Filters by the lesson_id column rather than _id, so the cursor can hold many dialogues;
        // "lessons/7/dialogues" returns every dialogue whose lesson_id is 7.
        Cursor retCursor = db.query(
                "dialogues",
                null,
                "lesson_id = ?",
                new String[]{Long.toString(OlContract.LessonEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }
    /**
     * URI specific query for the records of one parent
     *
     * @param uri Provider Uri for a particular parent record
     * @return Cursor for provided URI
     */
    public Cursor getVocabsByLessonId(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Same parent filter as getDialoguesByLessonId applied to vocabularies; a lesson with no
        // vocabularies gives an empty cursor.
        Cursor retCursor = db.query(
                "vocabularies",
                null,
                "lesson_id = ?",
                new String[]{Long.toString(OlContract.LessonEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }
    /**
     * URI specific query for the records of one parent
     *
     * @param uri Provider Uri for a particular parent record
     * @return Cursor for provided URI
     */
    public Cursor getExpansionsByLessonId(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Returns every expansion whose lesson_id matches the number from the URI, ordered by the
        // first result column.
        Cursor retCursor = db.query(
                "expansions",
                null,
                "lesson_id = ?",
                new String[]{Long.toString(OlContract.LessonEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }
    /**
     * URI specific query for the records of one parent
     *
     * @param uri Provider Uri for a particular parent record
     * @return Cursor for provided URI
     */
    public Cursor getGrammarsByLessonId(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Returns every grammar row whose lesson_id matches the number from the URI.
        Cursor retCursor = db.query(
                "grammars",
                null,
                "lesson_id = ?",
                new String[]{Long.toString(OlContract.LessonEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }
    /**
     * URI specific query for the records of one parent
     *
     * @param uri Provider Uri for a particular parent record
     * @return Cursor for provided URI
     */
    public Cursor getSentencesByGrammarId(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Matches sentence rows on grammar_id, so "grammars/3/sentences" yields every sentence
        // with grammar_id 3.
        Cursor retCursor = db.query(
                "sentence",
                null,
                "grammar_id = ?",
                new String[]{Long.toString(OlContract.LessonEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }
    /**
     * URI specific query for the records of one parent
     *
     * @param uri Provider Uri for a particular parent record
     * @return Cursor for provided URI
     */
    public Cursor getWordsByDialogueId(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Matches word rows whose dialogue_id equals the number in the URI, so "dialogues/4/words"
        // gives the words of dialogue 4.
        Cursor retCursor = db.query(
                "word",
                null,
                "dialogue_id = ?",
                new String[]{Long.toString(OlContract.LessonEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }
    /**
     * URI specific query for the records of one parent
     *
     * @param uri Provider Uri for a particular parent record
     * @return Cursor for provided URI
     */
    public Cursor getWordsByExpansionId(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Matches word rows on expansion_id, the same word table being shared by dialogues,
        // expansions and sentences through separate parent columns.
        Cursor retCursor = db.query(
                "word",
                null,
                "expansion_id = ?",
                new String[]{Long.toString(OlContract.LessonEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }
    /**
     * URI specific query for the records of one parent
     *
     * @param uri Provider Uri for a particular parent record
     * @return Cursor for provided URI
     */
    public Cursor getWordsBySentenceId(Uri uri) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // Matches word rows on sentence_id, for the "sentences/#/words" pattern.
        Cursor retCursor = db.query(
                "word",
                null,
                "sentence_id = ?",
                new String[]{Long.toString(OlContract.LessonEntry.getIdFromUri(uri))},
                null,
                null,
                "1"
        );
        return retCursor;
    }

    /**
     * The order argument comes from the query call's sortOrder; the caller's projection and
     * selection are not used, as the columns come from LessonItem.DB_SELECT_ALL and the filter is
     * built here.
     */
    public Cursor getLessonByLevel(Uri uri, String order) {
        String selection = null;
        String[] where = null;

        // The "level" parameter must be present and numeric: a missing one gives null and a
        // non-numeric one gives bad text, and in both cases Integer.parseInt throws
        // NumberFormatException out of query.
        int levelId = Integer.parseInt(uri.getQueryParameter("level"));
        // A level of zero or below leaves selection and where as null, so every lesson_list row is
        // returned; "level=3" instead gives the filter "level_id = ?" with argument "3".
        if (levelId > 0) {
            selection = "level_id = ?";
            where = new String[]{Long.toString(levelId)};
        }

        // Group-by and having stay null, so the cursor is the filtered lesson_list rows in the
        // caller's sort order, or SQLite's default order when order is null.
        return mHelper.getReadableDatabase().query(
                "lesson_list",
                LessonItem.DB_SELECT_ALL,
                selection,
                where,
                null,
                null,
                order
        );
    }
}
