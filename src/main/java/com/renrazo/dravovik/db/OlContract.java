/*
 * Names every URI, MIME type, table and column that the content provider and database helper
 * share, so both sides agree on the same strings. Each nested entry class describes one table. Its
 * CONTENT_URI is BASE_CONTENT_URI plus one path constant. Its builders append an id, giving either
 * an item URI such as .../dialogues/7 or, for child tables, a URI nested under the parent such as
 * .../lessons/42/dialogues. The getIdFromUri helpers read back path segment 1, which is the
 * leading id in both shapes. Entries that extend OlColumnsBase share its source and target column
 * names.
 */
package com.renrazo.dravovik.db;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the app's content provider and database.
 */
public class OlContract {

    /**
     * Every URI in this class is built on this authority, so a provider must be registered under
     * the same string for these URIs to resolve to it.
     */
    public static final String CONTENT_AUTHORITY = "com.renrazo.dravovik";
    /**
     * Foreign key column name shared by the dialogue, vocabulary, expansion and grammar entries.
     * The database helper declares each of those columns as referencing lessons._id.
     */
    public static final String LESSON_KEY = "lesson_id";

    // Paths
    public static final String PATH_LESSON = "lessons";
    /**
     * CONTENT_URI fields pass these values to appendEncodedPath without escaping. That only works
     * because each holds nothing but lowercase letters and underscores.
     */
    public static final String PATH_LESSON_ITEM = "lesson_items";
    public static final String PATH_SHOW = "shows";
    public static final String PATH_DIALOGUE = "dialogues";
    public static final String PATH_VOCAB = "vocabularies";
    public static final String PATH_EXPANSION = "expansions";
    public static final String PATH_GRAMMAR = "grammars";
    public static final String PATH_SENTENCE = "sentences";
    public static final String PATH_WORD = "words";
    /**
     * Also serves as FlashCardEntry's table name, so changing this path renames that table too.
     */
    public static final String PATH_FLASHCARD = "flash_cards";

    /**
     * Root content URI holding only the authority. Each CONTENT_URI below adds exactly one path
     * segment to it.
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Adds the shared source, target and target_pos names to BaseColumns' _ID and _COUNT for the
     * dialogue, vocabulary, expansion, sentence and word entries. Among the tables the helper
     * creates, only vocabularies actually has a target_pos column.
     */
    public static class OlColumnsBase implements BaseColumns {
        public static final String COLUMN_SOURCE = "source";
        public static final String COLUMN_TARGET = "target";
        public static final String COLUMN_TARGET_POS = "target_pos";
    }

    /**
     * Top-level lessons table. The dialogue, vocabulary, expansion and grammar URIs nest under its
     * CONTENT_URI by lesson id.
     */
    public static class LessonEntry implements BaseColumns {
        /**
         * Directory and single-row MIME types for a provider's getType, for example
         * "vnd.android.cursor.dir/com.renrazo.dravovik/lessons".
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_LESSON;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_LESSON;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_LESSON).build();

        // Columns
        public static final String COLUMN_IMAGE = "image";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_CHANNEL_ID = "channel_id";
        public static final String COLUMN_CHANNEL_NAME = "channel_name";
        public static final String COLUMN_LESSON_MP3 = "lesson_mp3";
        public static final String COLUMN_DIALOGUE_MP3 = "dialogue_mp3";
        public static final String COLUMN_REVIEW_MP3 = "review_mp3";
        public static final String COLUMN_SHARE_TITLE = "share_title";
        public static final String COLUMN_SHARE_URL = "share_url";
        public static final String COLUMN_DESCRIPTION = "description";
        public static final String COLUMN_ACCESS_RIGHT = "access_right";
        public static final String COLUMN_CULTURE = "culture";
        public static final String COLUMN_TASK = "task";
        public static final String COLUMN_LESSON_PLAN = "lesson_plan";
        public static final String COLUMN_LEVEL_NAME = "level_name";

        /**
         * Unlike its neighbours this name has no COLUMN_ prefix. The same string is the query
         * parameter key used by LessonItemEntry.buildLessonListUri.
         */
        public static final String LEVEL = "level";
        public static final String COLUMN_SAVED = "saved";
        public static final String COLUMN_STUDIED = "studied";
        public static final String COLUMN_LANG = "lang";

        /**
         * Holds the same value as PATH_LESSON but is declared separately, so the table and the
         * path can be renamed independently.
         */
        public static final String TABLE_NAME = "lessons";

        /**
         * appendPath percent-encodes the segment, but decimal digits and the leading minus of a
         * negative id pass through unchanged. For example, id 42 yields .../lessons/42.
         */
        public static Uri buildLessonWithIdUri(long id){
            return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
        }

        /**
         * Returns the shared constant itself rather than a new builder result.
         */
        public static Uri buildLessonsUri() {
            return CONTENT_URI;
        }

        /**
         * Segment 0 is "lessons" and segment 1 the id, so both .../lessons/42 and the nested
         * .../lessons/42/dialogues give 42. A URI with fewer than two segments throws
         * IndexOutOfBoundsException, and a non-numeric segment throws NumberFormatException.
         */
        public static long getIdFromUri(Uri uri) {
            return Long.parseLong(uri.getPathSegments().get(1));
        }
    }

    /**
     * Backs the lesson_list table, whose name differs from its URI path lesson_items, so the path
     * string cannot be used as the table name here.
     */
    public static class LessonItemEntry implements BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_LESSON;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_LESSON;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_LESSON_ITEM).build();

        public static final String TABLE_NAME = "lesson_list";
        public static final String LEVEL_ID = "level_id";

        /**
         * Filters by query parameter rather than by path segment. For example, level 3 gives
         * .../lesson_items?level=3. The key is "level" while the table column is level_id.
         */
        public static Uri buildLessonListUri(int level_id){
            return CONTENT_URI.buildUpon().appendQueryParameter("level", Integer.toString(level_id)).build();
        }
    }

    /**
     * Shows table. It offers only the directory URI and no id builders or getIdFromUri.
     */
    public static class ShowEntry implements BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_LESSON;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_LESSON;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_SHOW).build();

        // Columns
        public static final String TABLE_NAME = "shows";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_SUMMARY = "summary";
        public static final String COLUMN_MP3 = "mp3";
        public static final String COLUMN_PUBLISH_DATE = "publish_date";
        public static final String COLUMN_SHARE_TITLE = "share_title";
        public static final String COLUMN_SHARE_URL = "share_url";
        public static final String COLUMN_DESCRIPTION = "description";
        public static final String COLUMN_SHOW_TYPE = "show_type";

        public static Uri buildShowsUri() {
            return CONTENT_URI;
        }
    }

    /**
     * Dialogue lines of a lesson, linked to it through lesson_id and carrying a speaker and
     * display_order. Word rows can point back here through dialogue_id.
     */
    public static class DialogueEntry extends OlColumnsBase {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_DIALOGUE;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_DIALOGUE;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_DIALOGUE).build();

        public static final String COLUMN_LESSON_KEY = LESSON_KEY;
        public static final String COLUMN_SPEAKER = "speaker";
        public static final String COLUMN_DISPLAY_ORDER = "display_order";
        public static final String COLUMN_AUDIO = "audio";

        public static final String TABLE_NAME = "dialogues";

        /**
         * Same segment-1 rule as LessonEntry.getIdFromUri. For example, .../dialogues/7 gives 7,
         * and .../dialogues/7/words also gives 7.
         */
        public static long getIdFromUri(Uri uri) {
            return Long.parseLong(uri.getPathSegments().get(1));
        }

        /**
         * ContentUris.withAppendedId appends the id as a path segment. This gives the same
         * .../dialogues/7 as buildDialogueWithIdUri(long).
         */
        public static Uri buildDialogueUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        /**
         * Takes whatever id sits at segment 1 of the given URI and rebuilds it under the dialogue
         * path. For .../dialogues/7 the result equals the input.
         */
        public static Uri buildDialogueWithIdUri(Uri uri) {
            return buildDialogueWithIdUri(getIdFromUri(uri));
        }

        public static Uri buildDialogueWithIdUri(long id) {
            return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
        }

        /**
         * Nests under the lesson path rather than the dialogue path. For example, lesson 42 gives
         * .../lessons/42/dialogues, whose segment 1 is the lesson id, not a dialogue id.
         */
        public static Uri buildDialogueByLessonIdUri(long id){
            return LessonEntry.CONTENT_URI.buildUpon().appendPath(Long.toString(id)).appendPath(PATH_DIALOGUE).build();
        }
    }

    /**
     * Same URI shapes as DialogueEntry: item URIs .../vocabularies/N and lesson-nested URIs
     * .../lessons/N/vocabularies.
     */
    public static class VocabEntry extends OlColumnsBase {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_VOCAB;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_VOCAB;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_VOCAB).build();

        public static final String COLUMN_VOCAB_CLASS = "vocabulary_class";
        public static final String COLUMN_DISPLAY_ORDER = "display_order";
        public static final String COLUMN_LESSON_KEY = LESSON_KEY;
        public static final String COLUMN_AUDIO = "audio";
        public static final String COLUMN_PINYIN = "pinyin";

        public static final String TABLE_NAME = "vocabularies";

        public static long getIdFromUri(Uri uri) {
            return Long.parseLong(uri.getPathSegments().get(1));
        }

        public static Uri buildVocabUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        public static Uri buildVocabWithIdUri(Uri uri) {
            return buildVocabWithIdUri(getIdFromUri(uri));
        }

        public static Uri buildVocabWithIdUri(long id) {
            return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
        }

        /**
         * For example, lesson 42 gives .../lessons/42/vocabularies. Reading its id with
         * getIdFromUri returns 42, the lesson id.
         */
        public static Uri buildVocabByLessonIdUri(long id){
            return LessonEntry.CONTENT_URI.buildUpon().appendPath(Long.toString(id)).appendPath(PATH_VOCAB).build();
        }
    }

    /**
     * Expansion rows of a lesson, with the same item and lesson-nested URI builders as
     * DialogueEntry. Word rows can reference them through expansion_id.
     */
    public static class ExpansionEntry extends OlColumnsBase {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_EXPANSION;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_EXPANSION;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_EXPANSION).build();

        public static final String COLUMN_LESSON_KEY = LESSON_KEY;
        public static final String COLUMN_AUDIO = "audio";
        public static final String COLUMN_PINYIN = "pinyin";
        public static final String COLUMN_NAME = "name";

        public static final String TABLE_NAME = "expansions";

        public static long getIdFromUri(Uri uri) {
            return Long.parseLong(uri.getPathSegments().get(1));
        }

        public static Uri buildExpansionUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        public static Uri buildExpansionWithIdUri(Uri uri) {
            return buildExpansionWithIdUri(getIdFromUri(uri));
        }

        public static Uri buildExpansionWithIdUri(long id) {
            return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
        }

        public static Uri buildExpansionByLessonIdUri(long id){
            return LessonEntry.CONTENT_URI.buildUpon().appendPath(Long.toString(id)).appendPath(PATH_EXPANSION).build();
        }
    }

    /**
     * Implements BaseColumns directly, so it has no source or target names. It is both a child of
     * lessons and the parent of sentences.
     */
    public static class GrammarEntry implements BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_GRAMMAR;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_GRAMMAR;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_GRAMMAR).build();

        public static final String COLUMN_LESSON_KEY = LESSON_KEY;
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_DESCRIPTION = "description";

        public static final String TABLE_NAME = "grammars";

        public static long getIdFromUri(Uri uri) {
            return Long.parseLong(uri.getPathSegments().get(1));
        }

        public static Uri buildGrammarUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        public static Uri buildGrammarWithIdUri(Uri uri) {
            return buildGrammarWithIdUri(getIdFromUri(uri));
        }

        public static Uri buildGrammarWithIdUri(long id) {
            return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
        }

        /**
         * For example, lesson 42 gives .../lessons/42/grammars.
         */
        public static Uri buildGrammarByLessonIdUri(long id){
            return LessonEntry.CONTENT_URI.buildUpon().appendPath(Long.toString(id)).appendPath(PATH_GRAMMAR).build();
        }
    }

    /**
     * Child of grammars rather than lessons. Its foreign key is grammar_id, and its nested URI
     * hangs under the grammar path.
     */
    public static class SentenceEntry extends OlColumnsBase {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_SENTENCE;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_SENTENCE;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_SENTENCE).build();

        public static final String COLUMN_GRAMMAR_KEY = "grammar_id";
        public static final String COLUMN_SOURCE_AUDIO = "source_audio";
        public static final String COLUMN_PINYIN = "pinyin";

        /**
         * The table name is singular while PATH_SENTENCE is plural, so the two strings are not
         * interchangeable.
         */
        public static final String TABLE_NAME = "sentence";

        public static long getIdFromUri(Uri uri) {
            return Long.parseLong(uri.getPathSegments().get(1));
        }

        public static Uri buildSentenceUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        public static Uri buildSentenceWithIdUri(Uri uri) {
            return buildSentenceWithIdUri(getIdFromUri(uri));
        }

        public static Uri buildSentenceWithIdUri(long id) {
            return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
        }

        /**
         * For example, grammar 5 gives .../grammars/5/sentences. getIdFromUri on that URI returns
         * the grammar id 5, not a sentence id.
         */
        public static Uri buildSentenceByGrammarIdUri(long id){
            return GrammarEntry.CONTENT_URI.buildUpon().appendPath(Long.toString(id)).appendPath(PATH_SENTENCE).build();
        }
    }

    /**
     * A word can belong to a dialogue, an expansion or a sentence, each through its own key
     * column. There is one nested URI builder per parent.
     */
    public static class WordEntry extends OlColumnsBase {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_WORD;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_WORD;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_WORD).build();

        public static final String COLUMN_AUDIO = "audio";
        public static final String COLUMN_PINYIN = "pinyin";
        public static final String COLUMN_DIALOGUE_KEY = "dialogue_id";
        public static final String COLUMN_EXPANSION_KEY = "expansion_id";
        public static final String COLUMN_SENTENCE_KEY = "sentence_id";

        /**
         * Singular table name, while PATH_WORD is "words".
         */
        public static final String TABLE_NAME = "word";

        public static long getIdFromUri(Uri uri) {
            return Long.parseLong(uri.getPathSegments().get(1));
        }

        public static Uri buildWordUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        public static Uri buildWordWithIdUri(Uri uri) {
            return buildWordWithIdUri(getIdFromUri(uri));
        }

        public static Uri buildWordWithIdUri(long id) {
            return CONTENT_URI.buildUpon().appendPath(Long.toString(id)).build();
        }

        /**
         * For example, dialogue 7 gives .../dialogues/7/words. Segment 1 of the result is the
         * dialogue id.
         */
        public static Uri buildWordByDialogueId(long id) {
            return DialogueEntry.CONTENT_URI.buildUpon().appendPath(Long.toString(id)).appendPath(PATH_WORD).build();
        }

        /**
         * For example, expansion 3 gives .../expansions/3/words.
         */
        public static Uri buildWordByExpansionId(long id) {
            return ExpansionEntry.CONTENT_URI.buildUpon().appendPath(Long.toString(id)).appendPath(PATH_WORD).build();
        }

        /**
         * For example, sentence 9 gives .../sentences/9/words.
         */
        public static Uri buildWordBySentenceId(long id) {
            return SentenceEntry.CONTENT_URI.buildUpon().appendPath(Long.toString(id)).appendPath(PATH_WORD).build();
        }
    }

    /**
     * Has no foreign keys and no URI builders beyond CONTENT_URI.
     */
    public static class FlashCardEntry implements BaseColumns {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY
                + "/" + PATH_FLASHCARD;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/"
                + CONTENT_AUTHORITY + "/" + PATH_FLASHCARD;

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendEncodedPath(PATH_FLASHCARD).build();

        public static final String TABLE_NAME = PATH_FLASHCARD;
        public static final String COLUMN_USER_GLOSSARY_ID = "user_glossary_id";
        public static final String COLUMN_TRANSLATION = "translation";
        public static final String COLUMN_ORIGIN = "origin";
        public static final String COLUMN_PHONETICS = "phonetics";
        public static final String COLUMN_AUDIO = "audio";
        public static final String COLUMN_POS = "pos";
    }
}
