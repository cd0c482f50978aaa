/*
 * Models a course that moves between server JSON, the local SQLite table course_items reached
 * through OlDbHelper, and Parcels. getContentValues stores courseId as the _id column, and the
 * Cursor constructor reads the row back by column index, so both depend on the column order given
 * in SELECT_ALL. The static helpers page through, count, look up, insert and update those rows.
 * Inserts use CONFLICT_REPLACE, so saving a course whose id is already stored overwrites the old
 * row instead of failing.
 */
package com.renrazo.dravovik.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.renrazo.dravovik.db.OlDbHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Course implements Parcelable {

    public static final String STATUS_UNSAVED = "unsaved";
    public static final String STATUS_SAVED = "saved";
    /**
     * Order matters: Course(Cursor) reads columns by position 0 to 13, and the raw query in
     * dbHomeItemsGet lists the same columns in the same order.
     */
    public static final String[] SELECT_ALL =
            new String[]{"_id", "title", "level_id", "level_name", "save", "channel_id", "channel_name", "image", "image_big", "description", "orgImage", "androidPad","androidPhone", "webSite"};
    public static final String COURSES = "courses";
    public static final String COURSE = "course";
    public static final String ITEM_TABLE_NAME = "course_items";

    public static final String COURSE_ID = "course_id";
    public static final String TITLE = "title";
    public static final String LEVEL_ID = "level_id";
    public static final String LEVEL_NAME = "level_name";
    public static final String SAVE = "save";
    public static final String CHANNEL_ID = "channel_id";
    public static final String CHANNEL_NAME = "channel_name";
    public static final String IMAGE = "image";
    public static final String IMAGE_BIG = "image_big";
    public static final String DESCRIPTION = "description";
    public static final String ORG_IMAGE = "orgImage";
    public static final String ANDROID_PAD = "androidPad";
    public static final String ANDROID_PHONE = "androidPhone";
    public static final String WEBSITE = "webSite";

    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    public int courseId;
    public String title;

    public int levelId;
    public String levelName;

    /**
     * These are instance fields, not static, so each Course holds its own copy; none of them is
     * written to the database, the parcel or read from JSON.
     */
    public int LEVEL_A1 = 0;
    public int LEVEL_A2 = 1;
    public int LEVEL_B1 = 2;
    public int LEVEL_B2 = 3;
    public int LEVEL_C1 = 4;
    public int LEVEL_C2 = 5;
    //possible values: level_id 0-5

    public boolean save;

    public int channelId;
    public String channelName;
    public String image;
    public String imageBig;
    public String description;
    public String orgImage;
    public String androidPad;
    public String androidPhone;
    public String website;

    /**
     * Reads by index, so the cursor must come from a query with SELECT_ALL column order; save is
     * true only when the stored integer is exactly 1.
     */
    public Course(Cursor c) {
        this.courseId = c.getInt(0);
        this.title = c.getString(1);
        this.levelId = c.getInt(2);
        this.levelName = c.getString(3);
        this.save = (c.getInt(4) == 1) ? true : false;
        this.channelId = c.getInt(5);
        this.channelName = c.getString(6);
        this.image =  c.getString(7);
        this.imageBig = c.getString(8);
        this.description =c.getString(9);
        this.orgImage =c.getString(10);
        this.androidPad =c.getString(11);
        this.androidPhone =  c.getString(12);
        this.website = c.getString(13);
    }

    /**
     * Only course_id is required: getString throws when it is missing. The other fields use opt
     * methods, which default to an empty string, 0 or false; channelId stays 0 when channel_id is
     * absent.
     */
    public Course(JSONObject object) throws JSONException {
        this.courseId = Integer.parseInt(object.getString(COURSE_ID));
        this.title = object.optString(TITLE);

        this.levelId = object.optInt(LEVEL_ID);
        this.levelName = object.optString(LEVEL_NAME);

        this.save = object.optBoolean(SAVE);

        if (object.has(CHANNEL_ID))
            this.channelId = Integer.parseInt(object.getString(CHANNEL_ID));
        this.channelName = object.optString(CHANNEL_NAME);

        this.description = object.optString(DESCRIPTION);

        this.image = object.optString(IMAGE);
        this.imageBig = object.optString(IMAGE_BIG);
        this.orgImage = object.optString(ORG_IMAGE);

        this.androidPad = object.optString(ANDROID_PAD);
        this.androidPhone =object.optString(ANDROID_PHONE);
        this.website = object.optString(WEBSITE);
    }

    private Course(Parcel in) {
        courseId = in.readInt();
        title = in.readString();
        levelId = in.readInt();
        levelName = in.readString();
        save = in.readByte() != 0;
        channelId = in.readInt();
        channelName = in.readString();
        image = in.readString();
        imageBig = in.readString();
        description = in.readString();

        orgImage = in.readString();
        androidPad = in.readString();
        androidPhone = in.readString();
        website = in.readString();
    }

    /**
     * The Boolean save is stored by SQLite as integer 1 or 0, which is what Course(Cursor) tests
     * for.
     */
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(BaseColumns._ID, courseId);
        cv.put(TITLE, title);
        cv.put(LEVEL_ID, levelId);
        cv.put(LEVEL_NAME, levelName);
        cv.put(SAVE, save);
        cv.put(CHANNEL_ID, channelId);
        cv.put(CHANNEL_NAME, channelName);
        cv.put(IMAGE,image);
        cv.put(IMAGE_BIG,imageBig);
        cv.put(DESCRIPTION,description);
        cv.put(ORG_IMAGE,orgImage);

        cv.put(ANDROID_PAD,androidPad);
        cv.put(ANDROID_PHONE,androidPhone);
        cv.put(WEBSITE,website);
        return cv;
    }

    public static ArrayList<Course> dbHomeItemsGet(Context context, int pageNumber, int limit) {
        // Pages are zero-based: page 2 with limit 20 gives offset 40, so rows 41 to 60 are read.
        // The cast to long keeps pageNumber * limit from overflowing int.
        return dbHomeItemsGet(context, (long) pageNumber * limit, limit);
    }

    public static Course dbHomeGet(Context context, int courseId) {

        SQLiteDatabase helper = OlDbHelper.get(context).getReadableDatabase();

        // Returns null when no row has this id.
        Cursor c = helper.query(ITEM_TABLE_NAME, Course.SELECT_ALL, "_id = ?", new String[]{"" + courseId}, null, null, null);

        Course item = null;
        if (c.moveToFirst()) {
            item = new Course(c);
        }
        c.close();
        return item;
    }

    /**
     * Returns null rather than an empty list when the offset is past the last row or the table is
     * empty, so callers must check for null. With no ORDER BY the row order is whatever SQLite
     * returns.
     */
    public static ArrayList<Course> dbHomeItemsGet(Context context, long offset, int limit) {

        ArrayList<Course> courses = null;
        SQLiteDatabase helper = OlDbHelper.get(context).getReadableDatabase();
        String query = "SELECT _id,title,level_id,level_name,save,channel_id,channel_name,image,image_big,description,orgImage,androidPad,androidPhone,webSite FROM course_items LIMIT ? OFFSET ?";
        // LIMIT and OFFSET are bound as string arguments, which SQLite converts to numbers.
        Cursor c = helper.rawQuery(query, new String[]{"" + limit, "" + offset});
        if (c.moveToFirst()) {
            courses = new ArrayList<>();
            do {
                courses.add(new Course(c));
            } while (c.moveToNext());
        }
        c.close();
        return courses;
    }

    public static int dbHomeItemsCount(Context context) {
        SQLiteDatabase helper = OlDbHelper.get(context).getReadableDatabase();
        String query = "SELECT COUNT(" + BaseColumns._ID + ") FROM " + ITEM_TABLE_NAME;
        Cursor c = helper.rawQuery(query, null);
        // Stays -1 only if the cursor has no row; a COUNT query normally returns one row, so an
        // empty table gives 0.
        int count = -1;
        if (c.moveToFirst()) {
            count = c.getInt(0);
        }
        c.close();
        return count;
    }

    public static void dbHomeItemsInsert(Context context, Course item) {
        SQLiteDatabase helper = OlDbHelper.get(context).getWritableDatabase();
        try {
            helper.beginTransaction();
            // Replaces any existing row with the same _id, so re-saving a course updates it.
            helper.insertWithOnConflict(ITEM_TABLE_NAME, null, item.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            helper.setTransactionSuccessful();
        } finally {
            helper.endTransaction();
        }
    }

    /**
     * All rows go in one transaction: if any insert throws, endTransaction runs without
     * setTransactionSuccessful and none of the items are kept.
     */
    public static void dbHomeItemsBulkInsert(Context context, ArrayList<Course> items) {
        SQLiteDatabase helper = OlDbHelper.get(context).getWritableDatabase();
        try {
            helper.beginTransaction();
            for (Course item : items) {
                helper.insertWithOnConflict(ITEM_TABLE_NAME, null, item.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            }
            helper.setTransactionSuccessful();
        } finally {
            helper.endTransaction();
        }
    }

    /**
     * Changes only the save column; the return value is the number of rows updated, 0 when no
     * course has this id.
     */
    public static int dbHomeUpdateStatus(Context context, int courseId, boolean newStatus) {
        SQLiteDatabase helper = OlDbHelper.get(context).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(SAVE, newStatus);
        return helper.update(ITEM_TABLE_NAME, cv, "_id = ?", new String[]{"" + courseId});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in Course(Parcel); save is written as a byte 1 or 0.
        dest.writeInt(courseId);
        dest.writeString(title);
        dest.writeInt(levelId);
        dest.writeString(levelName);
        dest.writeByte((byte) (save ? 1 : 0));
        dest.writeInt(channelId);
        dest.writeString(channelName);
        dest.writeString(image);
        dest.writeString(imageBig);
        dest.writeString(description);

        dest.writeString(orgImage);
        dest.writeString(androidPad);
        dest.writeString(androidPhone);
        dest.writeString(website);
    }

}
