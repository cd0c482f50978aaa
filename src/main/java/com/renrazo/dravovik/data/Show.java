/*
 * Holds one show with its audio location and sharing details, and moves it between JSON, cursor
 * rows, ContentValues and Parcels. Single-show reads, inserts, deletes and media-path updates work
 * directly on the shows table. Counts and paged lists read show_items filtered by show_type, and
 * bulk inserts go through the content resolver. downloadMedia names the downloaded file
 * show_<id>_<title>_.mp3, and updateMp3OnDisk recovers the id from that name, so both must keep
 * the same pattern. The cursor constructor reads columns by position in SELECT order, and the
 * Parcel writer and reader rely on one shared field order.
 */
package com.renrazo.dravovik.data;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrazo.dravovik.db.OlContract;
import com.renrazo.dravovik.db.OlDbHelper;
import com.renrazo.dravovik.utility.DownloadReceiver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a show with its audio, sharing details and show type.
 *
 */
public class Show implements Parcelable
{
    /**
     * SHOWS also serves as the table name for the single-show database methods; the other keys
     * name JSON fields and columns.
     */
    public static final String SHOW = "show";
    public static final String SHOWS = "shows";
    public static final String SHOW_ID = "show_id";
    public static final String TITLE = "title";
    public static final String SUMMARY = "summary";
    public static final String MP3 = "mp3";
    public static final String PUBLISH_DATE = "publish_date";
    public static final String SHARE_TITLE = "share_title";
    public static final String SHARE_URL = "share_url";
    public static final String DESCRIPTION = "description";
    public static final String TYPE = "type";
    public static final String SHOW_TYPE = "show_type";

    /**
     * Projection in the order the cursor constructor reads, with show_type last at index 8.
     */
    public static final String[] SELECT = {
        "_id",
        TITLE,
        SUMMARY,
        MP3,
        PUBLISH_DATE,
        SHARE_TITLE,
        SHARE_URL,
        DESCRIPTION,
        SHOW_TYPE,
    };

    public static final String ITEM_TABLE_NAME = "show_items";
    /**
     * Values stored in showType and in the show_type column, which the count and list queries
     * filter on.
     */
    public static final int TYPE_OL = 1;
    public static final int TYPE_DRAVOVIK = 2;

    public int showId;
    public String title;
    public String summary;
    public String mp3;
    public String pubDate;
    public String shareTitle;
    public String shareUrl;
    public String description;
    public int showType;

    /**
     * Creates a Show object from a JSON object holding the show fields; the show type is left unset.
     *
     * @param json A {@link JSONObject} with the show fields
     */
    public Show(JSONObject json) throws JSONException
    {
        // Every field is required: getString throws JSONException on a missing key, and a
        // non-numeric show_id throws NumberFormatException. showType stays 0, which is neither
        // TYPE_OL nor TYPE_DRAVOVIK.
        showId = Integer.parseInt(json.getString(SHOW_ID));
        title = json.getString(TITLE);
        summary = json.getString(SUMMARY);
        mp3 = json.getString(MP3);
        pubDate = json.getString(PUBLISH_DATE);
        shareTitle = json.getString(SHARE_TITLE);
        shareUrl = json.getString(SHARE_URL);
        description = json.getString(DESCRIPTION);
    }

    /**
     * Does the same as the single-argument constructor, then sets the show type, which that
     * constructor leaves at 0.
     */
    public Show(JSONObject json, int type) throws JSONException
    {
        this(json);
        showType = type;
    }

    /**
     * Reads by position from index 0, so the cursor must have SELECT's column order and already be
     * on a row.
     */
    public Show(Cursor c)
    {
        int i = 0;
        showId = c.getInt(i++);
        title = c.getString(i++);
        summary = c.getString(i++);
        mp3 = c.getString(i++);
        pubDate = c.getString(i++);
        shareTitle = c.getString(i++);
        shareUrl = c.getString(i++);
        description = c.getString(i++);
        showType = c.getInt(i++);
    }

    public ContentValues getContentValues()
    {
        ContentValues values = new ContentValues();
        // The show id is written as _id, so inserting an id that already exists conflicts with
        // that row.
        values.put("_id", showId);
        values.put(TITLE, title);
        values.put(SUMMARY, summary);
        values.put(MP3, mp3);
        values.put(PUBLISH_DATE, pubDate);
        values.put(SHARE_TITLE, shareTitle);
        values.put(SHARE_URL, shareUrl);
        values.put(DESCRIPTION, description);
        values.put(SHOW_TYPE, showType);
        return values;
    }

    /**
     * Returns null when no row of shows has this _id; otherwise it builds the show from the first
     * matching row.
     */
    public static Show dbGet(Context context, int showId)
    {
        Show show = null;

        SQLiteDatabase db = OlDbHelper.get(context).getReadableDatabase();
        Cursor c = db.query(SHOWS, new String[]{}, "_id = ?", new String[]{"" + showId}, null, null, null);

        if(c.moveToFirst())
        {
            show = new Show(c);
        }
        c.close();

        return show;
    }

    /**
     * CONFLICT_REPLACE replaces an existing row with the same _id instead of failing. Any
     * SQLiteConstraintException that still arises is caught and dropped, and the method returns
     * nothing either way.
     */
    static public void dbInsert(Context context, Show show)
    {
        SQLiteDatabase db = OlDbHelper.get(context).getWritableDatabase();

        try
        {
            db.insertWithOnConflict(SHOWS, null, show.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
        }
        catch(SQLiteConstraintException e)
        {

        }
    }

    public static void dbDelete(Context context, Show show)
    {
        dbDelete(context, show.showId);
    }

    /**
     * Loads the row first to learn the stored mp3 path, deletes the file at that path, then
     * deletes the row. Nothing happens when the id is absent.
     */
    public static void dbDelete(Context context, int showId)
    {
        SQLiteDatabase db = OlDbHelper.get(context).getWritableDatabase();

        Cursor c = db.query(SHOWS, new String[]{}, "_id = ?", new String[]{"" + showId}, null, null, null);

        boolean found = c.moveToFirst();
        Show show = found ? new Show(c) : null;
        c.close();

        if(found)
        {
            File showFile = new File(show.mp3);
            // The boolean result is ignored, so a path that is still a remote URL, or a file that
            // is already gone, does not prevent the row from being deleted.
            showFile.delete();

            db.delete(SHOWS, "_id = ?", new String[]{"" + showId});
        }
    }

    /**
     * Updates the Show table with path of the media on disk
     */
    static public void updateMp3OnDisk(Context context, String absolutePath)
    {
        // Splits on the path separator and keeps the last segment, the bare file name.
        final String[] tokens = absolutePath.split(File.separator);
        // For a file named show_42_Morning_News_.mp3, splitting on underscores gives show, 42,
        // Morning, News and .mp3, so index 1 is the id 42 even when the title contains
        // underscores.
        final String filename = tokens[tokens.length - 1];

        // file names are "show_<id>_<title>_.mp3"
        final String showId = filename.split("_")[1];

        SQLiteDatabase db = OlDbHelper.get(context).getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MP3, absolutePath);
        // Replaces the remote URL in mp3 with the full local path; dbDelete later deletes the file
        // at this path.
        db.update(SHOWS, values, "_id = ?", new String[]{showId});
    }

    /**
     * Enqueues mp3 download for this show
     */
    public void downloadMedia(Context context)
    {
        // Only values starting with http are downloaded, so once updateMp3OnDisk has stored a
        // local path this call does nothing.
        if(mp3.startsWith("http"))
        {
            DownloadManager.Request showMedia = new DownloadManager.Request(Uri.parse(mp3));
            showMedia.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            showMedia.setTitle(title + " show");
            // Separators in the title become underscores so that the name stays a single path
            // segment inside the app's external podcasts folder; the name follows the pattern that
            // updateMp3OnDisk parses.
            showMedia.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_PODCASTS, "show_" + showId + "_" + title.replace(File.separator, "_") + "_.mp3");
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = dm.enqueue(showMedia);
            DownloadReceiver.addIdToQueue(context, downloadId, 1, showId);
        }
    }

    /**
     * Counts rows of show_items with the given show type; returns -1 only if the query yields no
     * row.
     */
    public static int dbItemsCount(Context context, int showType)
    {
        SQLiteDatabase db = OlDbHelper.get(context).getReadableDatabase();

        String query = "SELECT COUNT(_id) FROM " + ITEM_TABLE_NAME + " WHERE " + SHOW_TYPE + " = ?";
        String[] whereArgs = new String[1];
        whereArgs[0] = "" + showType;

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
     * Every show is stored with the given type, overriding its own showType. Its publish date is
     * cut at the first space, so a date-and-time value keeps only the date part, and a value with
     * no space stays unchanged.
     */
    public static int dbBulkInsert(Context context, ArrayList<Show> shows, int showType)
    {
        ContentValues[] cvArray = new ContentValues[shows.size()];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for(int i = 0; i < shows.size(); ++i)
        {
            cvArray[i] = shows.get(i).getContentValues();
            cvArray[i].put(SHOW_TYPE, showType);
            String date = cvArray[i].getAsString(PUBLISH_DATE).split(" ")[0];
            cvArray[i].put(PUBLISH_DATE, date);
        }
        return context.getContentResolver().bulkInsert(OlContract.ShowEntry.buildShowsUri(), cvArray);
    }

    /**
     * Pages start at 0 and the offset is computed in long: page 3 at 10 items per page skips 30
     * rows.
     */
    public static ArrayList<Show> dbItemsGetList(Context context, int showType, int page, int itemsPerPage)
    {
        long offset = (long) page * itemsPerPage;

        return dbItemsGetList(context, showType, offset, itemsPerPage);
    }

    /**
     * Returns up to itemsPerPage shows of one type from show_items, newest publish date first, or
     * null when none match.
     */
    public static ArrayList<Show> dbItemsGetList(Context context, int showType, long offset, int itemsPerPage)
    {
        SQLiteDatabase db = OlDbHelper.get(context).getReadableDatabase();

        String columnList = "";
        {
            // Builds the comma-separated column list from SELECT so that the result columns line
            // up with the cursor constructor's indexes.
            final String[] cols = SELECT;
            for(String c : cols)
                columnList = columnList + c + ",";
            columnList = columnList.substring(0, columnList.length() - 1);
        }

        String query = "SELECT " + columnList + " FROM " + ITEM_TABLE_NAME + " WHERE " + SHOW_TYPE + " = ?" + " ORDER BY " + PUBLISH_DATE + " DESC LIMIT ? OFFSET ?";
        // Arguments follow the order of the ? markers: type, then LIMIT, then OFFSET.
        String[] whereArgs = new String[3];
        whereArgs[0] = "" + showType;
        whereArgs[1] = "" + itemsPerPage;
        whereArgs[2] = "" + offset;

        // execute query
        Cursor c = db.rawQuery(query, whereArgs);

        ArrayList<Show> result = null;

        if(c.moveToFirst())
        {
            result = new ArrayList<>();

            do
            {
                result.add(new Show(c));
            } while(c.moveToNext());
        }

        c.close();

        return result;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Order must match the Parcel constructor field for field.
        out.writeInt(showId);
        out.writeString(title);
        out.writeString(summary);
        out.writeString(mp3);
        out.writeString(pubDate);
        out.writeString(shareTitle);
        out.writeString(shareUrl);
        out.writeString(description);
        out.writeInt(showType);
    }

    private Show(Parcel in)
    {
        showId = in.readInt();
        title = in.readString();
        summary = in.readString();
        mp3 = in.readString();
        pubDate = in.readString();
        shareTitle = in.readString();
        shareUrl = in.readString();
        description = in.readString();
        showType = in.readInt();
    }

    /**
     * Lets Android rebuild shows and show arrays from a Parcel through the private constructor.
     */
    public static final Creator<Show> CREATOR = new Creator<Show>() {
        @Override
        public Show createFromParcel(Parcel in) {
            return new Show(in);
        }

        @Override
        public Show[] newArray(int size) {
            return new Show[size];
        }
    };
}
