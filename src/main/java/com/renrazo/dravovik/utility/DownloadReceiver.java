/*
 * Receives DownloadManager completion broadcasts and matches them against a queue stored as a JSON
 * array string under "ids" in the "download_ids_prefs" preferences. Each entry is an object with
 * the DownloadManager id, a type code and an item id, appended by addIdToQueue. onReceive looks up
 * the entry's type and queries DownloadManager for the finished file's local path. It hands that
 * path to Show or Lesson to update their records, then removes the entry. Broadcasts whose id has
 * no entry are ignored.
 */
package com.renrazo.dravovik.utility;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.renrazo.dravovik.data.Show;
import com.renrazo.dravovik.data.lessondata.Lesson;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles finished downloads and keeps the queue of pending download ids in Shared Preferences.
 */

public class DownloadReceiver extends BroadcastReceiver {

    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String ITEM_ID = "itemId";
    public static final String IDS = "ids";

    /**
     * Type codes stored in each queue entry. The three lesson codes choose which lesson column
     * receives the file path.
     */
    public static final int DOWNLOAD_TYPE_SHOW = 1;
    public static final int DOWNLOAD_TYPE_LESSON_LESSON = 2;
    public static final int DOWNLOAD_TYPE_LESSON_DIALOGUE = 3;
    public static final int DOWNLOAD_TYPE_LESSON_REVIEW = 4;

    static final String DEFAULT_JSON_ARRAY = "[]";
    static final String PREFS = "download_ids_prefs";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra gives id 0. Unless an entry has id 0, downloadType then
        // returns -1 and neither switch case runs.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(id);
        int type = downloadType(context, id);

        switch (type) {

            case DOWNLOAD_TYPE_SHOW: {
                handleShowDownload(dm, q, context, id);
                break;
            }
            case DOWNLOAD_TYPE_LESSON_LESSON:
            case DOWNLOAD_TYPE_LESSON_DIALOGUE:
            case DOWNLOAD_TYPE_LESSON_REVIEW:
                handleLessonDownload(dm, q, context, id, type);
                break;
        }
    }

    /**
     * Removes the entry with the given DownloadManager id from the queue stored in the
     * Shared Preferences.
     *
     * @param context Application context to reference Shared Preferences
     * @param id      the id of the DownloadManager query to remove
     */
    public static void removeIdFromQueue(Context context, long id) {
        // Rebuilds the array without every entry whose id matches, so duplicates go too. For
        // [{id:5},{id:7}] and id 7, the stored array becomes [{id:5}]. On a JSONException the
        // stored queue is left unchanged.
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            JSONArray ids = new JSONArray(sp.getString(IDS, DEFAULT_JSON_ARRAY));
            JSONArray idsNew = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                JSONObject idJson = ids.getJSONObject(i);
                if (idJson.getLong(ID) != id) {
                    idsNew.put(idJson);
                }
            }
            SharedPreferences.Editor e = sp.edit();
            e.putString(IDS, idsNew.toString());
            e.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a JSONArray of the current ids.
     *
     * @param context the Application context to reference shared preferences
     * @return a JSONArray for the currently queued ids.
     */
    public static JSONArray getDownloadingItemIds(Context context) {
        // Returns the full entry objects (id, type, itemId), not bare ids. Stored text that fails
        // to parse yields an empty array.
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        JSONArray out;
        try {
            out = new JSONArray(sp.getString(IDS, DEFAULT_JSON_ARRAY));
        } catch (JSONException e) {
            e.printStackTrace();
            out = new JSONArray();
        }
        return out;
    }

    /**
     * Queries through SharedPreferences and determines the type of file being downloaded.
     *
     * @param context Application instance to get SharedPreferences
     * @param id      the ID of the DownloadManager query
     * @return integer ID to indicate which type of operation should be handled, or -1 if unknown
     */
    public static int downloadType(Context context, long id) {
        // The first entry with a matching id decides the type. A missing id or any parse error
        // gives -1.
        int out = -1;
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            JSONArray ids = new JSONArray(sp.getString(IDS, DEFAULT_JSON_ARRAY));
            for (int i = 0; i < ids.length(); i++) {
                JSONObject data = ids.getJSONObject(i);
                if (data.getLong(ID) == id) {
                    return data.getInt(TYPE);
                }
            }
        } catch (JSONException e) {
        }
        return out;
    }

    /**
     * Takes the last path segment and returns the text between its first and second underscore.
     * "/a/b/lesson_123_x.mp3" yields "123", while "lesson_123.mp3" yields "123.mp3". A file name
     * without an underscore throws ArrayIndexOutOfBoundsException.
     */
    public static String getItemIdFromMp3(String mp3) {
        String[] segments = mp3.split(File.separator);
        String out = segments[segments.length - 1];
        return out.split("_")[1];
    }

    /**
     * Appends without checking for an existing entry with the same id. apply() updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public static void addIdToQueue(Context context, long id, int type, int itemId) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            JSONObject dl = new JSONObject();
            dl.put(ID, id);
            dl.put(TYPE, type);
            dl.put(ITEM_ID, itemId);
            JSONArray ids = new JSONArray(sp.getString(IDS, DEFAULT_JSON_ARRAY));
            ids.put(dl);
            SharedPreferences.Editor e = sp.edit();
            e.putString(IDS, ids.toString());
            e.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The queue entry is removed only when DownloadManager returns a row for the id; otherwise it
     * stays queued. The cursor is closed in either case.
     */
    private void handleLessonDownload(DownloadManager dm, DownloadManager.Query q, Context context, long id, int type) {
        Cursor c = dm.query(q);
        if (c != null && c.moveToFirst()) {
            String column = null;
            switch (type) {
                case DOWNLOAD_TYPE_LESSON_LESSON: {
                    column = "lesson_mp3";
                    break;
                }
                case DOWNLOAD_TYPE_LESSON_DIALOGUE: {
                    column = "dialogue_mp3";
                    break;
                }
                case DOWNLOAD_TYPE_LESSON_REVIEW: {
                    column = "review_mp3";
                    break;
                }
            }
            // COLUMN_LOCAL_FILENAME gives the downloaded file's path on the device, stored into
            // the column picked above.
            String mp3 = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            Lesson.updateDatabaseLessonMp3(context, column, mp3);
            removeIdFromQueue(context, id);
        }
        if (c != null) {
            c.close();
        }
    }

    private void handleShowDownload(DownloadManager dm, DownloadManager.Query q, Context context, long id) {
        Cursor c = dm.query(q);
        // Same flow as handleLessonDownload, but the path goes to Show.updateMp3OnDisk and no
        // column is chosen.
        if (c.moveToFirst()) {
            String localPath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            Show.updateMp3OnDisk(context, localPath);
            removeIdFromQueue(context, id);
        }
        c.close();
    }
}
