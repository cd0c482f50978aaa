/*
 * Holds one lesson record and moves it between four forms: a JSON object, a row of the lesson_list
 * table, ContentValues for the content resolver, and a Parcel. Reads go straight to the SQLite
 * database from OlDbHelper through raw queries. Bulk inserts and studied-status updates go through
 * the content resolver at the lesson list URI. The cursor constructor depends on the column order
 * of DB_SELECT_ALL, and writeToParcel and the Parcel constructor depend on each other's field
 * order, so each pair must change together. Two lessons are equal when their lessonId values
 * match, whatever their other fields hold.
 */
package com.renrazo.dravovik.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrazo.dravovik.db.OlContract;
import com.renrazo.dravovik.db.OlDbHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lesson item identified by its ID.
 *
 * @see Parcelable
 */
public class LessonItem implements Parcelable
{
    /**
     * Key names used both as JSON keys and as lesson_list column names; in the table the lesson id
     * is stored under _id rather than lesson_id.
     */
    public static final String LESSON = "lesson";
    public static final String LESSONS = "lessons";
    public static final String LESSON_ID = "lesson_id";
    public static final String LEVEL_ID = "level_id";
    public static final String TEST_ID = "test_id";
    public static final String CHANNEL_ID = "channel_id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String IMAGE = "image";
    public static final String PUBSTATUS = "pubstatus";
    public static final String PUBLISH_DATE = "publish_date";
    public static final String LAST_MODIFIED = "last_modified";
    public static final String HAS_ACCESS = "has_access";
    public static final String LEVEL_NAME = "level_name";
    public static final String SOURCE = "source";
    public static final String TARGET = "target";
    public static final String SAVED = "saved";
    public static final String STUDIED = "studied";
    public static final String TOTAL = "total";

    /**
     * Sole identity of a lesson: equals and hashCode compare only this value, and it is stored in
     * the _id column.
     */
    public int lessonId;
    public String levelId;
    public String testId;
    public String channelId;
    public String title;
    public String description;
    public String pubstatus;
    public String publishDate;
    public String lastModified;
    /**
     * Read back from the table as integers, where only a stored 1 counts as true.
     */
    public boolean hasAccess;
    public String levelName;
    public String source;
    public String target;
    public boolean saved;
    public boolean studied;
    public String image;

    /**
     * Projection in the exact order that the cursor constructor reads by index. Reordering, adding
     * or removing a column here must be matched there, or fields receive the wrong column's value.
     */
    static public final String[] DB_SELECT_ALL = {
        "_id",
        LEVEL_ID,
        TEST_ID,
        CHANNEL_ID,
        TITLE,
        DESCRIPTION,
        IMAGE,
        PUBSTATUS,
        PUBLISH_DATE,
        LAST_MODIFIED,
        HAS_ACCESS,
        LEVEL_NAME,
        SOURCE,
        TARGET,
        SAVED,
        STUDIED
    };

    /**
     *
     * @param json JSON object as String
     * @return LessonItem based on JSON object in input
     * @throws JSONException
     */
    static public LessonItem from(String json) throws JSONException
    {
        // Parses the whole string as one JSON object and passes it to the single-object
        // constructor, so malformed text and an unusable lesson_id both surface as JSONException.
        return new LessonItem(new JSONObject(json));
    }

    /**
     * Creates a Lesson from a cursor row whose columns are laid out as in {@link #DB_SELECT_ALL}.
     *
     * @param c A Cursor object that is pointed at a lesson
     */
    public LessonItem(Cursor c)
    {
        // Reads columns by position, not by name, starting at 0 for _id. The cursor must come from
        // a DB_SELECT_ALL projection and already be moved onto a row.
        int i = 0;
        lessonId = c.getInt(i++);
        levelId = c.getString(i++);
        testId = c.getString(i++);
        channelId = c.getString(i++);
        title = c.getString(i++);
        description = c.getString(i++);
        image = c.getString(i++);
        pubstatus = c.getString(i++);
        publishDate = c.getString(i++);
        lastModified = c.getString(i++);
        // Any stored value other than 1 becomes false.
        hasAccess = c.getInt(i++) == 1;
        levelName = c.getString(i++);
        source = c.getString(i++);
        target = c.getString(i++);
        saved = c.getInt(i++) == 1;
        studied = c.getInt(i++) == 1;
    }

    /**
     * Returns a ContentValues object containing the columns necessary to insert or update a lesson
     *
     * @return ContentValues object
     */
    public ContentValues getContentValues()
    {
        // Uses the same column names as DB_SELECT_ALL, so a row written from these values can be
        // read back by the cursor constructor.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", lessonId);
        contentValues.put(LEVEL_ID, levelId);
        contentValues.put(TEST_ID, testId);
        contentValues.put(CHANNEL_ID, channelId);
        contentValues.put(TITLE, title);
        contentValues.put(DESCRIPTION, description);
        contentValues.put(IMAGE, image);
        contentValues.put(PUBSTATUS, pubstatus);
        contentValues.put(PUBLISH_DATE, publishDate);
        contentValues.put(LAST_MODIFIED, lastModified);
        contentValues.put(HAS_ACCESS, hasAccess);
        contentValues.put(LEVEL_NAME, levelName);
        contentValues.put(SOURCE, source);
        contentValues.put(TARGET, target);
        contentValues.put(SAVED, saved);
        contentValues.put(STUDIED, studied ? 1 : 0);

        return contentValues;
    }

    /**
     * Converts every lesson to ContentValues in list order and sends them all in one bulkInsert
     * call through the content resolver; the returned count is the provider's result, and an empty
     * list sends an empty array.
     */
    static public int dbInsertBulk(Context context, ArrayList<LessonItem> list)
    {
        ContentValues[] cvArray = new ContentValues[list.size()];
        for(int i = 0; i < list.size(); ++i)
        {
            LessonItem lesson = list.get(i);
            cvArray[i] = lesson.getContentValues();
        }
        return context.getContentResolver().bulkInsert(OlContract.LessonItemEntry.buildLessonListUri(0), cvArray);
    }

    /**
     * Changes only the studied column of the row whose _id equals id, storing 1 for complete and 0
     * otherwise, and returns the number of rows the resolver reports as updated.
     */
    static public int dbUpdateStudiedStatus(Context context, long id, boolean complete)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STUDIED, complete ? 1 : 0);

        // The id is bound as an argument rather than concatenated into the clause.
        String where = "_id = ?";

        return context.getContentResolver().update(OlContract.LessonItemEntry.buildLessonListUri(0), contentValues, where, new String[] {Long.toString(id)});
    }

    /**
     * Counts rows of lesson_list, limited to one level when the argument is positive; zero or a
     * negative value counts the whole table. The argument is compared with the level_id column.
     * Returns -1 only if the query yields no row.
     */
    static public int dbCountItems(Context context, int lessonId)
    {
        SQLiteDatabase db = OlDbHelper.get(context).getReadableDatabase();

        String query = "SELECT COUNT(_id) FROM lesson_list";
        String[] whereArgs = null;
        if(lessonId > 0)
        {
            query += " WHERE " + LEVEL_ID + " = ?";
            whereArgs = new String[1];
            // Bound as text: for an argument of 5 the query becomes SELECT COUNT(_id) FROM
            // lesson_list WHERE level_id = ? with the argument "5".
            whereArgs[0] = "" + lessonId;
        }

        // execute query
        Cursor c = db.rawQuery(query, whereArgs);

        int result = -1;

        if(c.moveToFirst())
        {
            result = c.getInt(0);
        }

        c.close();

        return result;
    }

    /**
     * Converts a zero-based page number to a row offset. The multiplication is done in long so
     * that large pages cannot overflow int. For page 2 with 20 items per page the offset is 40,
     * which selects rows 41 to 60.
     */
    static public ArrayList<LessonItem> dbGetList(Context context, int levelId, int page, int itemsPerPage)
    {
        long offset = (long) page * itemsPerPage;

        return dbGetList(context, levelId, offset, itemsPerPage);
    }

    /**
     * Returns up to itemsPerPage lessons, newest publish_date first, after skipping offset rows; a
     * levelId above 0 limits the result to that level. Returns null, not an empty list, when no
     * row matches, so callers must check for null.
     */
    static public ArrayList<LessonItem> dbGetList(Context context, int levelId, long offset, int itemsPerPage)
    {
        SQLiteDatabase db = OlDbHelper.get(context).getReadableDatabase();

        String columnList = "";
        {
            // Joins the projection with commas and drops the trailing comma, giving
            // _id,level_id,test_id,... in DB_SELECT_ALL order so that the cursor constructor's
            // indexes line up.
            final String[] cols = DB_SELECT_ALL;
            for(String c : cols)
                columnList = columnList + c + ",";
            columnList = columnList.substring(0, columnList.length() - 1);
        }

        String query = "SELECT " + columnList + " FROM lesson_list";
        String[] whereArgs = null;
        if(levelId > 0)
        {
            query += " WHERE " + LEVEL_ID + " = ?";
            // Bound arguments follow the order of the ? markers in the final query: level first,
            // then LIMIT, then OFFSET; the else branch has no level.
            whereArgs = new String[3];
            whereArgs[0] = "" + levelId;
            whereArgs[1] = "" + itemsPerPage;
            whereArgs[2] = "" + offset;
        }
        else
        {
            whereArgs = new String[2];
            whereArgs[0] = "" + itemsPerPage;
            whereArgs[1] = "" + offset;
        }
        // Appended after any WHERE clause so that the LIMIT and OFFSET markers are always the last
        // two arguments.
        query += " ORDER BY " + PUBLISH_DATE + " DESC LIMIT ? OFFSET ?";

        // execute query
        Cursor c = db.rawQuery(query, whereArgs);

        ArrayList<LessonItem> result = null;

        if(c.moveToFirst())
        {
            result = new ArrayList<>();

            do
            {
                // Each row becomes one LessonItem in cursor order, which keeps the query's
                // descending publish_date order.
                result.add(new LessonItem(c));
            } while(c.moveToNext());
        }

        c.close();

        return result;
    }

    /**
     * Creates a Lesson object from a JSON object holding the lesson fields.
     *
     * @param json A {@link JSONObject} with the lesson fields.
     * @throws JSONException If {@code json} did not contain a valid lesson id
     */
    public LessonItem(JSONObject json) throws JSONException
    {
        // Accepts lesson_id either as a string of digits or as a JSON number, since optString
        // yields text for both. If the text is not a plain integer, such as the empty string when
        // the key is absent, getInt retries on the raw value and throws JSONException when it
        // cannot be read as a number.
        try
        {
            lessonId = Integer.parseInt(json.optString(LESSON_ID));
        }
        catch(NumberFormatException e)
        {
            lessonId = json.getInt(LESSON_ID);
        }

        // Every other field is optional: optString gives an empty string and optBoolean gives
        // false when a key is missing.
        levelId = json.optString(LEVEL_ID);
        testId = json.optString(TEST_ID);
        channelId = json.optString(CHANNEL_ID);
        title = json.optString(TITLE);
        description = json.optString(DESCRIPTION);
        pubstatus = json.optString(PUBSTATUS);
        publishDate = json.optString(PUBLISH_DATE);
        lastModified = json.optString(LAST_MODIFIED);
        hasAccess = json.optBoolean(HAS_ACCESS);
        levelName = json.optString(LEVEL_NAME);
        source = json.optString(SOURCE);
        target = json.optString(TARGET);
        saved = json.optBoolean(SAVED);
        studied = json.optBoolean(STUDIED);
        image = json.optString(IMAGE);
    }

    /**
     * Creates a Lesson object from two JSON objects holding different parts of the lesson.
     *
     * @param j A {@link JSONObject} with the lesson's id, level, channel, title, description and dates
     * @param jj A {@link JSONObject} with the lesson's access, level name, source, target, status flags and image
     * @throws JSONException
     */
    public LessonItem(JSONObject j, JSONObject jj) throws JSONException
    {
        JSONObject json = j;
        JSONObject jsonLesson = jj;

        // Unlike the single-object constructor, this has no getInt fallback: a missing or
        // non-integer lesson_id in j throws NumberFormatException, which is not a JSONException.
        lessonId = Integer.parseInt(json.optString(LESSON_ID));
        levelId = json.optString(LEVEL_ID);
        testId = json.optString(TEST_ID);
        channelId = json.optString(CHANNEL_ID);
        title = json.optString(TITLE);
        description = json.optString(DESCRIPTION);
        pubstatus = json.optString(PUBSTATUS);
        publishDate = json.optString(PUBLISH_DATE);
        lastModified = json.optString(LAST_MODIFIED);
        // From here on, every field comes from the second object, so these keys are ignored if
        // they appear only in j.
        hasAccess = jsonLesson.optBoolean(HAS_ACCESS);
        levelName = jsonLesson.optString(LEVEL_NAME);
        source = jsonLesson.optString(SOURCE);
        target = jsonLesson.optString(TARGET);
        saved = jsonLesson.optBoolean(SAVED);
        studied = jsonLesson.optBoolean(STUDIED);
        image = jsonLesson.optString(IMAGE);
    }

    /**
     * Writes every field under the same keys that the single-object constructor reads, so passing
     * the result back to it rebuilds an equal lesson. lessonId is written as a number, which that
     * constructor accepts.
     */
    public JSONObject toJsonObject() throws JSONException
    {
        JSONObject jsonLesson = new JSONObject();

        jsonLesson.put(LESSON_ID, lessonId);
        jsonLesson.put(LEVEL_ID, levelId);
        jsonLesson.put(TEST_ID, testId);
        jsonLesson.put(CHANNEL_ID, channelId);
        jsonLesson.put(TITLE, title);
        jsonLesson.put(DESCRIPTION, description);
        jsonLesson.put(PUBSTATUS, pubstatus);
        jsonLesson.put(PUBLISH_DATE, publishDate);
        jsonLesson.put(LAST_MODIFIED, lastModified);
        jsonLesson.put(HAS_ACCESS, hasAccess);
        jsonLesson.put(LEVEL_NAME, levelName);
        jsonLesson.put(SOURCE, source);
        jsonLesson.put(TARGET, target);
        jsonLesson.put(SAVED, saved);
        jsonLesson.put(STUDIED, studied);
        jsonLesson.put(IMAGE, image);

        return jsonLesson;
    }

    /**
     * Returns the lesson as a JSON string, or the class name if it cannot be serialized.
     *
     * @return
     */
    @Override
    public String toString()
    {
        // Starts with the class description so that a serialization failure still returns text;
        // the empty catch keeps that fallback.
        String result = getClass().toString();
        try
        {
            JSONObject jsonLesson = toJsonObject();
            result = jsonLesson.toString();
        }
        catch(JSONException e)
        {
        }
        return result;
    }

    /**
     *
     * @param o An Object to be compared with this object
     * @return true if: {@code o} is a Lesson instance and both {@code o} and this object have same {@code lessonId}
     */
    @Override
    public boolean equals(Object o) {
        // Compares only lessonId, matching hashCode, so lessons with the same id but different
        // titles or flags are equal and collapse to one entry in sets and map keys.
        return ((o instanceof LessonItem) && (lessonId == ((LessonItem) o).lessonId));
    }

    @Override
    public int hashCode()
    {
        // The id itself is the hash, which keeps hashCode consistent with equals.
        return lessonId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Field order here must match the Parcel constructor exactly, and it differs from the
        // cursor order because image comes last. Booleans travel as single bytes, 1 for true and 0
        // for false.
        out.writeInt(lessonId);
        out.writeString(levelId);
        out.writeString(testId);
        out.writeString(channelId);
        out.writeString(title);
        out.writeString(description);
        out.writeString(pubstatus);
        out.writeString(publishDate);
        out.writeString(lastModified);
        out.writeByte((byte)(hasAccess ? 1 : 0));
        out.writeString(levelName);
        out.writeString(source);
        out.writeString(target);
        out.writeByte((byte)(saved ? 1 : 0));
        out.writeByte((byte)(studied ? 1 : 0));
        out.writeString(image);
    }

    private LessonItem(Parcel in)
    {
        lessonId = in.readInt();
        levelId = in.readString();
        testId = in.readString();
        channelId = in.readString();
        title = in.readString();
        description = in.readString();
        pubstatus = in.readString();
        publishDate = in.readString();
        lastModified = in.readString();
        // Any non-zero byte reads as true, the counterpart of the 1 written by writeToParcel.
        hasAccess = in.readByte() != 0;
        levelName = in.readString();
        source = in.readString();
        target = in.readString();
        saved = in.readByte() != 0;
        studied = in.readByte() != 0;
        image = in.readString();
    }

    /**
     * Lets Android rebuild LessonItem instances and arrays from a Parcel through the private
     * constructor.
     */
    public static final Creator<LessonItem> CREATOR = new Creator<LessonItem>()
    {
        @Override
        public LessonItem createFromParcel(Parcel in)
        {
            return new LessonItem(in);
        }

        @Override
        public LessonItem[] newArray(int size)
        {
            return new LessonItem[size];
        }
    };
};
