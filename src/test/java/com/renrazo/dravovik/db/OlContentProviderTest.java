/*
 * Exercises the app's content provider through the application's ContentResolver. Rows are
 * inserted on the contract's CONTENT_URIs and read back with query: as a whole table, by appending
 * an id to the lesson URI, or through the vocab-by-lesson URI. The lesson helper fills every
 * lesson column, giving each text column an empty string, so no lesson column is left unset. The
 * last test expects a query on a path the provider does not match to throw
 * UnsupportedOperationException.
 */
package com.renrazo.dravovik.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.renrazo.dravovik.db.OlContract.DialogueEntry;
import com.renrazo.dravovik.db.OlContract.LessonEntry;
import com.renrazo.dravovik.db.OlContract.VocabEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The content provider (authority com.renrazo.dravovik, from the manifest) stores lessons in
 * the older screens' SQLite database and answers queries for them, all lessons and one by id.
 */
@RunWith(RobolectricTestRunner.class)
public class OlContentProviderTest {

    /**
     * Builds a complete lesson row for the given id. Access right is fixed at 1, saved and studied
     * at 0, and each text column named in the loop gets an empty string.
     */
    private static ContentValues lesson(int id, String title) {
        ContentValues values = new ContentValues();
        values.put(LessonEntry._ID, id);
        values.put(LessonEntry.COLUMN_TITLE, title);
        values.put(LessonEntry.COLUMN_ACCESS_RIGHT, 1);
        values.put(LessonEntry.COLUMN_SAVED, 0);
        values.put(LessonEntry.COLUMN_STUDIED, 0);
        for (String column : new String[]{LessonEntry.COLUMN_DESCRIPTION, LessonEntry.COLUMN_CULTURE,
                LessonEntry.COLUMN_LESSON_PLAN, LessonEntry.COLUMN_TASK, LessonEntry.COLUMN_LANG,
                LessonEntry.COLUMN_LEVEL_NAME, LessonEntry.COLUMN_CHANNEL_ID, LessonEntry.COLUMN_CHANNEL_NAME,
                LessonEntry.COLUMN_IMAGE, LessonEntry.COLUMN_LESSON_MP3, LessonEntry.COLUMN_DIALOGUE_MP3,
                LessonEntry.COLUMN_REVIEW_MP3, LessonEntry.COLUMN_SHARE_TITLE, LessonEntry.COLUMN_SHARE_URL}) {
            values.put(column, "");
        }
        return values;
    }

    @Test
    public void insertedLessonsComeBackFromQueries() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.insert(LessonEntry.CONTENT_URI, lesson(7, "Greetings"));
        resolver.insert(LessonEntry.CONTENT_URI, lesson(8, "At the market"));

        // Sorting by _ID fixes the order: id 7 comes before id 8, so "Greetings" is read first and
        // "At the market" second.
        try (Cursor all = resolver.query(LessonEntry.CONTENT_URI, new String[]{LessonEntry.COLUMN_TITLE},
                null, null, LessonEntry._ID)) {
            assertEquals(2, all.getCount());
            all.moveToFirst();
            assertEquals("Greetings", all.getString(0));
            all.moveToNext();
            assertEquals("At the market", all.getString(0));
        }

        // Appending "8" to the lesson URI selects one lesson by id, so only the second inserted
        // row should come back.
        Uri one = Uri.withAppendedPath(LessonEntry.CONTENT_URI, "8");
        try (Cursor byId = resolver.query(one, null, null, null, null)) {
            // Asserting moveToFirst before reading makes an empty cursor fail here, rather than in
            // getString on a cursor that has no row.
            assertTrue(byId.moveToFirst());
            assertEquals("At the market", byId.getString(byId.getColumnIndexOrThrow(LessonEntry.COLUMN_TITLE)));
            assertEquals(1, byId.getCount());
        }
    }

    @Test
    public void aLessonsVocabulariesComeBackByItsUri() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.insert(LessonEntry.CONTENT_URI, lesson(7, "Greetings"));
        ContentValues line = new ContentValues();
        line.put(DialogueEntry.COLUMN_SPEAKER, "Ann");
        line.put(DialogueEntry.COLUMN_DISPLAY_ORDER, 1);
        line.put(DialogueEntry.COLUMN_AUDIO, "");
        line.put(DialogueEntry.COLUMN_SOURCE, "Hello!");
        line.put(DialogueEntry.COLUMN_TARGET, "Hello!");
        // Both the dialogue line and the word point to lesson 7 through their lesson key column.
        // Because the lesson also has a dialogue line, a count of 1 shows that the vocab URI
        // returns vocabulary rows only.
        line.put(DialogueEntry.COLUMN_LESSON_KEY, 7);
        ContentValues word = new ContentValues();
        word.put(VocabEntry.COLUMN_VOCAB_CLASS, 1);
        word.put(VocabEntry.COLUMN_DISPLAY_ORDER, "1");
        word.put(VocabEntry.COLUMN_AUDIO, "");
        word.put(VocabEntry.COLUMN_PINYIN, "");
        word.put(VocabEntry.COLUMN_SOURCE, "greeting");
        word.put(VocabEntry.COLUMN_TARGET, "greeting");
        word.put(VocabEntry.COLUMN_TARGET_POS, "n.");
        word.put(VocabEntry.COLUMN_LESSON_KEY, 7);
        resolver.insert(DialogueEntry.CONTENT_URI, line);
        resolver.insert(VocabEntry.CONTENT_URI, word);

        try (Cursor vocab = resolver.query(VocabEntry.buildVocabByLessonIdUri(7), null, null, null, null)) {
            assertEquals(1, vocab.getCount());
            vocab.moveToFirst();
            assertEquals("greeting", vocab.getString(vocab.getColumnIndexOrThrow(VocabEntry.COLUMN_TARGET)));
        }
    }

    @Test(expected = UnsupportedOperationException.class)
    public void unknownPathIsRefused() {
        // The URI uses the provider's authority but matches none of its paths.
        RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.renrazo.dravovik/unknown"), null, null, null, null);
    }
}
