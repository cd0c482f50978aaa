/*
 * Creates and opens the app's SQLite database through one shared SQLiteOpenHelper instance
 * obtained from get. onCreate builds twelve CREATE TABLE statements by joining contract names with
 * the column fragments below. Where a column list ends a table, it trims the trailing comma. It
 * then executes the statements, with each parent table created before the tables that reference
 * it. onOpen turns on foreign key enforcement for each connection so the ON DELETE CASCADE clauses
 * take effect. onUpgrade rebuilds only the vocabulary table when moving from version 1.
 */
package com.renrazo.dravovik.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renrazo.dravovik.db.OlContract.DialogueEntry;
import com.renrazo.dravovik.db.OlContract.ExpansionEntry;
import com.renrazo.dravovik.db.OlContract.FlashCardEntry;
import com.renrazo.dravovik.db.OlContract.GrammarEntry;
import com.renrazo.dravovik.db.OlContract.LessonEntry;
import com.renrazo.dravovik.db.OlContract.LessonItemEntry;
import com.renrazo.dravovik.db.OlContract.SentenceEntry;
import com.renrazo.dravovik.db.OlContract.ShowEntry;
import com.renrazo.dravovik.db.OlContract.VocabEntry;
import com.renrazo.dravovik.db.OlContract.WordEntry;

/**
 * Database helper.
 */
public class OlDbHelper extends SQLiteOpenHelper {
    /**
     * Created lazily by get and then reused for every later call.
     */
    private static OlDbHelper mOurInstance = null;
    public static final String DATABASE_NAME = "open_language.db";
    /**
     * Every column fragment from PRIMARY_KEY down ends with a comma so columns can be chained. A
     * table's last column must therefore either have that comma trimmed before END_CREATE_TABLE or
     * be followed by a FOREIGN KEY clause, because SQLite rejects a comma right before the closing
     * parenthesis.
     */
    public static final String CREATE_TABLE = "CREATE TABLE ";
    public static final String END_CREATE_TABLE = ");";
    /**
     * Starts with a space and relies on the comma of the preceding column fragment. For example:
     * "lesson_id INTEGER NOT NULL, FOREIGN KEY (lesson_id) REFERENCES lessons".
     */
    public static final String FOREIGN_KEY = " FOREIGN KEY (";
    public static final String FOREIGN_REFERENCES = ") REFERENCES ";
    /**
     * An INTEGER PRIMARY KEY column aliases SQLite's rowid, so an insert without _id is given the
     * next free id.
     */
    public static final String PRIMARY_KEY = " INTEGER PRIMARY KEY,";
    public static final String INTEGER = " INTEGER,";
    public static final String TEXT_NOT_NULL = " TEXT NOT NULL,";
    public static final String INTEGER_NOT_NULL = " INTEGER NOT NULL,";
    /**
     * On open, SQLiteOpenHelper compares this with the stored version. It calls onUpgrade(old, 2)
     * for an older file, while a new file goes straight to onCreate at this version.
     */
    public static final int DATABASE_VERSION = 2;

    /**
     * The first call fixes the instance. Later calls return it and ignore their context argument.
     * Storing the application context keeps the helper from holding on to an Activity.
     */
    public static OlDbHelper get(Context context) {
        if (null == mOurInstance) {
            mOurInstance = new OlDbHelper(context.getApplicationContext());
        }
        return mOurInstance;
    }

    /**
     * Constructor for constructing a DB.
     * @param context The application context.
     */
    protected OlDbHelper(Context context) {
        // A null CursorFactory selects the default cursors. The database file is only opened or
        // created when a database is first requested from the helper.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not yet exist. Every statement is built first, then
     * all are executed in the order at the end of this method.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Create Lesson Table.
        String CREATE_TABLE_LESSON = CREATE_TABLE + LessonEntry.TABLE_NAME + " (" +
                LessonEntry._ID + PRIMARY_KEY +
                LessonEntry.COLUMN_TITLE + TEXT_NOT_NULL +
                LessonEntry.COLUMN_ACCESS_RIGHT + INTEGER_NOT_NULL +
                LessonEntry.COLUMN_DESCRIPTION + TEXT_NOT_NULL +
                LessonEntry.COLUMN_CULTURE + TEXT_NOT_NULL +
                LessonEntry.COLUMN_LESSON_PLAN + TEXT_NOT_NULL +
                LessonEntry.COLUMN_TASK + TEXT_NOT_NULL +
                LessonEntry.COLUMN_LANG + TEXT_NOT_NULL +
                LessonEntry.COLUMN_SAVED + INTEGER_NOT_NULL +
                LessonEntry.COLUMN_STUDIED + INTEGER_NOT_NULL +
                LessonEntry.COLUMN_LEVEL_NAME + TEXT_NOT_NULL +
                LessonEntry.COLUMN_CHANNEL_ID + TEXT_NOT_NULL +
                LessonEntry.COLUMN_CHANNEL_NAME + TEXT_NOT_NULL +
                LessonEntry.COLUMN_IMAGE + TEXT_NOT_NULL +
                LessonEntry.COLUMN_LESSON_MP3 + TEXT_NOT_NULL +
                LessonEntry.COLUMN_DIALOGUE_MP3 + TEXT_NOT_NULL +
                LessonEntry.COLUMN_REVIEW_MP3 + TEXT_NOT_NULL +
                LessonEntry.COLUMN_SHARE_TITLE + TEXT_NOT_NULL +
                LessonEntry.COLUMN_SHARE_URL + TEXT_NOT_NULL;

        // Drop the trailing comma of the last column and close the statement.
        CREATE_TABLE_LESSON = CREATE_TABLE_LESSON.substring(0, CREATE_TABLE_LESSON.length() - 1) +
                END_CREATE_TABLE;

        // Trims only the comma of the last fragment. " TEXT NOT NULL," becomes " TEXT NOT NULL",
        // so the statement ends in "pos TEXT NOT NULL);".
        final String CREATE_TABLE_FLASH_CARDS = CREATE_TABLE + FlashCardEntry.TABLE_NAME + " (" +
                FlashCardEntry._ID + PRIMARY_KEY +
                FlashCardEntry.COLUMN_USER_GLOSSARY_ID + INTEGER_NOT_NULL +
                FlashCardEntry.COLUMN_PHONETICS + TEXT_NOT_NULL +
                FlashCardEntry.COLUMN_TRANSLATION + TEXT_NOT_NULL +
                FlashCardEntry.COLUMN_ORIGIN + TEXT_NOT_NULL +
                FlashCardEntry.COLUMN_AUDIO + TEXT_NOT_NULL +
                FlashCardEntry.COLUMN_POS + TEXT_NOT_NULL.substring(0, TEXT_NOT_NULL.length() - 1) +
                END_CREATE_TABLE;
        // show_type uses INTEGER without NOT NULL here, so a show can be stored without a type.
        // The show_items table below requires one.
        final String CREATE_TABLE_SHOWS = CREATE_TABLE + ShowEntry.TABLE_NAME +
                " (" +
                ShowEntry._ID + PRIMARY_KEY +
                ShowEntry.COLUMN_TITLE + TEXT_NOT_NULL +
                ShowEntry.COLUMN_SUMMARY + TEXT_NOT_NULL +
                ShowEntry.COLUMN_MP3 + TEXT_NOT_NULL +
                ShowEntry.COLUMN_PUBLISH_DATE + TEXT_NOT_NULL +
                ShowEntry.COLUMN_SHARE_TITLE + TEXT_NOT_NULL +
                ShowEntry.COLUMN_SHARE_URL + TEXT_NOT_NULL +
                ShowEntry.COLUMN_DESCRIPTION + TEXT_NOT_NULL +
                ShowEntry.COLUMN_SHOW_TYPE + INTEGER.substring(0, INTEGER.length() - 1) +
                END_CREATE_TABLE;

        // Reuses LessonEntry column names, so renaming one of those constants also renames the
        // column here. The literal "source" and "target" hold the same strings as OlColumnsBase's
        // names but do not reference them.
        final String CREATE_TABLE_LESSON_LIST = CREATE_TABLE + LessonItemEntry.TABLE_NAME + " (" +
                LessonItemEntry._ID + PRIMARY_KEY +
                LessonItemEntry.LEVEL_ID + TEXT_NOT_NULL +
                "test_id" + INTEGER +
                LessonEntry.COLUMN_CHANNEL_ID + INTEGER_NOT_NULL +
                LessonEntry.COLUMN_TITLE + TEXT_NOT_NULL +
                LessonEntry.COLUMN_DESCRIPTION + TEXT_NOT_NULL +
                LessonEntry.COLUMN_IMAGE + TEXT_NOT_NULL +
                "pubstatus" + INTEGER_NOT_NULL +
                "publish_date" + TEXT_NOT_NULL +
                "last_modified" + TEXT_NOT_NULL +
                "has_access" + INTEGER_NOT_NULL +
                LessonEntry.COLUMN_LEVEL_NAME + TEXT_NOT_NULL +
                "source" + TEXT_NOT_NULL +
                "target" + TEXT_NOT_NULL +
                LessonEntry.COLUMN_SAVED + INTEGER_NOT_NULL +
                LessonEntry.COLUMN_STUDIED + INTEGER_NOT_NULL.substring(0, INTEGER_NOT_NULL.length() - 1) +
                END_CREATE_TABLE;

        // Same columns as shows under a literal table name that has no contract entry.
        final String CREATE_TABLE_SHOW_LIST = CREATE_TABLE + "show_items" +
                " (" +
                ShowEntry._ID + PRIMARY_KEY +
                ShowEntry.COLUMN_TITLE + TEXT_NOT_NULL +
                ShowEntry.COLUMN_SUMMARY + TEXT_NOT_NULL +
                ShowEntry.COLUMN_MP3 + TEXT_NOT_NULL +
                ShowEntry.COLUMN_PUBLISH_DATE + TEXT_NOT_NULL +
                ShowEntry.COLUMN_SHARE_TITLE + TEXT_NOT_NULL +
                ShowEntry.COLUMN_SHARE_URL + TEXT_NOT_NULL +
                ShowEntry.COLUMN_DESCRIPTION + TEXT_NOT_NULL +
                ShowEntry.COLUMN_SHOW_TYPE + INTEGER_NOT_NULL.substring(0, INTEGER_NOT_NULL.length() - 1) +
                END_CREATE_TABLE;

        // All names here are literals with no contract class, so code reading this table has to
        // repeat the same strings.
        final String CREATE_TABLE_HOME_COURSES = CREATE_TABLE + "course_items" +
                " (" +
                "_id" + PRIMARY_KEY +
                "title" + TEXT_NOT_NULL +
                "level_id" + INTEGER_NOT_NULL +
                "level_name" + TEXT_NOT_NULL +
                "save" + INTEGER_NOT_NULL +
                "channel_id" + INTEGER_NOT_NULL +
                "channel_name" + TEXT_NOT_NULL +
                "image" + TEXT_NOT_NULL +
                "image_big" + TEXT_NOT_NULL +
                "description" + TEXT_NOT_NULL +
                "orgImage" + TEXT_NOT_NULL +
                "androidPad" + TEXT_NOT_NULL +
                "androidPhone" + TEXT_NOT_NULL +
                "webSite" + TEXT_NOT_NULL.substring(0, TEXT_NOT_NULL.length() - 1) +
                END_CREATE_TABLE;

        // The comma from the lesson_id fragment separates it from the table constraint. Once
        // foreign keys are on, deleting a lesson also deletes its dialogues, and through word's
        // constraint, their words.
        final String CREATE_TABLE_DIALOGUE = CREATE_TABLE + DialogueEntry.TABLE_NAME + " (" +
                DialogueEntry._ID + PRIMARY_KEY +
                DialogueEntry.COLUMN_SPEAKER + TEXT_NOT_NULL +
                DialogueEntry.COLUMN_DISPLAY_ORDER + INTEGER_NOT_NULL +
                DialogueEntry.COLUMN_AUDIO + TEXT_NOT_NULL +
                DialogueEntry.COLUMN_SOURCE + TEXT_NOT_NULL +
                DialogueEntry.COLUMN_TARGET + TEXT_NOT_NULL +
                DialogueEntry.COLUMN_LESSON_KEY + INTEGER_NOT_NULL + FOREIGN_KEY +
                DialogueEntry.COLUMN_LESSON_KEY + FOREIGN_REFERENCES + LessonEntry.TABLE_NAME +
                " (" + LessonEntry._ID + ") ON DELETE CASCADE );";

        // Must stay identical to the definition in onUpgrade, which recreates this table for
        // version-1 databases.
        final String CREATE_TABLE_VOCABULARY = CREATE_TABLE + VocabEntry.TABLE_NAME + " (" +
                VocabEntry._ID + PRIMARY_KEY +
                VocabEntry.COLUMN_VOCAB_CLASS + INTEGER_NOT_NULL +
                VocabEntry.COLUMN_DISPLAY_ORDER + TEXT_NOT_NULL +
                VocabEntry.COLUMN_AUDIO + TEXT_NOT_NULL +
                VocabEntry.COLUMN_PINYIN + TEXT_NOT_NULL +
                VocabEntry.COLUMN_SOURCE + TEXT_NOT_NULL +
                VocabEntry.COLUMN_TARGET + TEXT_NOT_NULL +
                VocabEntry.COLUMN_TARGET_POS + TEXT_NOT_NULL +
                VocabEntry.COLUMN_LESSON_KEY + INTEGER_NOT_NULL + FOREIGN_KEY +
                VocabEntry.COLUMN_LESSON_KEY + FOREIGN_REFERENCES + LessonEntry.TABLE_NAME +
                " (" + LessonEntry._ID + ") ON DELETE CASCADE );";

        final String CREATE_TABLE_EXPANSION = CREATE_TABLE + ExpansionEntry.TABLE_NAME + " (" +
                ExpansionEntry._ID + PRIMARY_KEY +
                ExpansionEntry.COLUMN_AUDIO + TEXT_NOT_NULL +
                ExpansionEntry.COLUMN_PINYIN + TEXT_NOT_NULL +
                ExpansionEntry.COLUMN_NAME + TEXT_NOT_NULL +
                ExpansionEntry.COLUMN_SOURCE + TEXT_NOT_NULL +
                ExpansionEntry.COLUMN_TARGET + TEXT_NOT_NULL +
                ExpansionEntry.COLUMN_LESSON_KEY + INTEGER_NOT_NULL + FOREIGN_KEY +
                ExpansionEntry.COLUMN_LESSON_KEY + FOREIGN_REFERENCES + LessonEntry.TABLE_NAME +
                " (" + LessonEntry._ID + ") ON DELETE CASCADE );";

        // Grammars cascade from lessons, sentences cascade from grammars and words from sentences.
        // Deleting one lesson can therefore remove rows three tables down.
        final String CREATE_TABLE_GRAMMAR = CREATE_TABLE + GrammarEntry.TABLE_NAME + " (" +
                GrammarEntry._ID + PRIMARY_KEY +
                GrammarEntry.COLUMN_TITLE + TEXT_NOT_NULL +
                GrammarEntry.COLUMN_DESCRIPTION + TEXT_NOT_NULL +
                GrammarEntry.COLUMN_LESSON_KEY + INTEGER_NOT_NULL + FOREIGN_KEY +
                GrammarEntry.COLUMN_LESSON_KEY + FOREIGN_REFERENCES + LessonEntry.TABLE_NAME +
                " (" + LessonEntry._ID + ") ON DELETE CASCADE );";

        final String CREATE_TABLE_SENTENCE = CREATE_TABLE + SentenceEntry.TABLE_NAME + " (" +
                SentenceEntry._ID + PRIMARY_KEY +
                SentenceEntry.COLUMN_SOURCE_AUDIO + TEXT_NOT_NULL +
                SentenceEntry.COLUMN_PINYIN + TEXT_NOT_NULL +
                SentenceEntry.COLUMN_SOURCE + TEXT_NOT_NULL +
                SentenceEntry.COLUMN_TARGET + TEXT_NOT_NULL +
                SentenceEntry.COLUMN_GRAMMAR_KEY + INTEGER_NOT_NULL + FOREIGN_KEY +
                SentenceEntry.COLUMN_GRAMMAR_KEY + FOREIGN_REFERENCES + GrammarEntry.TABLE_NAME +
                " (" + GrammarEntry._ID + ") ON DELETE CASCADE );";

        // The three parent keys are nullable. SQLite does not check a foreign key whose value is
        // NULL, so a word may set just one parent key and leave the others NULL. Deleting any
        // referenced parent row deletes the word.
        final String CREATE_TABLE_WORD = CREATE_TABLE + WordEntry.TABLE_NAME + " (" +
                WordEntry._ID + PRIMARY_KEY +
                WordEntry.COLUMN_PINYIN + TEXT_NOT_NULL +
                WordEntry.COLUMN_AUDIO + TEXT_NOT_NULL +
                WordEntry.COLUMN_SOURCE + TEXT_NOT_NULL +
                WordEntry.COLUMN_TARGET + TEXT_NOT_NULL +
                WordEntry.COLUMN_DIALOGUE_KEY + INTEGER +
                WordEntry.COLUMN_EXPANSION_KEY + INTEGER +
                WordEntry.COLUMN_SENTENCE_KEY + INTEGER + FOREIGN_KEY +
                WordEntry.COLUMN_DIALOGUE_KEY + FOREIGN_REFERENCES + DialogueEntry.TABLE_NAME +
                " (" + DialogueEntry._ID + ") ON DELETE CASCADE, " +
                FOREIGN_KEY + WordEntry.COLUMN_EXPANSION_KEY + FOREIGN_REFERENCES +
                ExpansionEntry.TABLE_NAME + " (" + ExpansionEntry._ID + ") ON DELETE CASCADE, " +
                FOREIGN_KEY + WordEntry.COLUMN_SENTENCE_KEY + FOREIGN_REFERENCES +
                SentenceEntry.TABLE_NAME + " (" + SentenceEntry._ID + ") ON DELETE CASCADE );";

        // Now, execute the statements.
        sqLiteDatabase.execSQL(CREATE_TABLE_LESSON);
        // The execution order creates each referenced table before its children: lessons before
        // dialogues, vocabularies, expansions and grammars; grammars before sentence; and
        // dialogues, expansions and sentence before word.
        sqLiteDatabase.execSQL(CREATE_TABLE_DIALOGUE);
        sqLiteDatabase.execSQL(CREATE_TABLE_VOCABULARY);
        sqLiteDatabase.execSQL(CREATE_TABLE_EXPANSION);
        sqLiteDatabase.execSQL(CREATE_TABLE_GRAMMAR);
        sqLiteDatabase.execSQL(CREATE_TABLE_SENTENCE);
        sqLiteDatabase.execSQL(CREATE_TABLE_WORD);
        sqLiteDatabase.execSQL(CREATE_TABLE_FLASH_CARDS);
        sqLiteDatabase.execSQL(CREATE_TABLE_SHOWS);
        sqLiteDatabase.execSQL(CREATE_TABLE_LESSON_LIST);
        sqLiteDatabase.execSQL(CREATE_TABLE_SHOW_LIST);
        sqLiteDatabase.execSQL(CREATE_TABLE_HOME_COURSES);
    }

    /**
     * SQLiteOpenHelper calls this after any onCreate or onUpgrade, so foreign keys are not
     * enforced while those run.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite leaves foreign key enforcement off for each new connection. Without this
        // statement the REFERENCES clauses are not checked and ON DELETE CASCADE never fires.
        db.execSQL("PRAGMA foreign_keys=ON");
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction. With DATABASE_VERSION at 2, the only
     * upgrade reaching it is from 1 to 2; any other oldVersion leaves the schema unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion == 1) {
            // Dropping discards every stored vocabulary row. Only this table is rebuilt, and all
            // other tables keep their data.
            final String DROP_TABLE_VOCABULARY = "DROP TABLE IF EXISTS " + VocabEntry.TABLE_NAME;
            sqLiteDatabase.execSQL(DROP_TABLE_VOCABULARY);
            final String CREATE_TABLE_VOCABULARY = CREATE_TABLE + VocabEntry.TABLE_NAME + " (" +
                    VocabEntry._ID + PRIMARY_KEY +
                    VocabEntry.COLUMN_VOCAB_CLASS + INTEGER_NOT_NULL +
                    VocabEntry.COLUMN_DISPLAY_ORDER + TEXT_NOT_NULL +
                    VocabEntry.COLUMN_AUDIO + TEXT_NOT_NULL +
                    VocabEntry.COLUMN_PINYIN + TEXT_NOT_NULL +
                    VocabEntry.COLUMN_SOURCE + TEXT_NOT_NULL +
                    VocabEntry.COLUMN_TARGET + TEXT_NOT_NULL +
                    VocabEntry.COLUMN_TARGET_POS + TEXT_NOT_NULL +
                    VocabEntry.COLUMN_LESSON_KEY + INTEGER_NOT_NULL + FOREIGN_KEY +
                    VocabEntry.COLUMN_LESSON_KEY + FOREIGN_REFERENCES + LessonEntry.TABLE_NAME +
                    " (" + LessonEntry._ID + ") ON DELETE CASCADE );";
            // Recreates the table with the same columns and lesson foreign key as onCreate,
            // including target_pos.
            sqLiteDatabase.execSQL(CREATE_TABLE_VOCABULARY);
        }
    }
}
