/*
 * Keeps a list of show JSON objects in memory, loaded from a JSON array file in the app's files
 * directory and written back on commit. One shared instance is created on the first get call,
 * which stores the context and loads the file. moveTo sets a cursor that getAtCursor and addUpdate
 * then use. addUpdate replaces any entry with the same show_id and puts the new one first, so the
 * newest item always leads the list.
 */
package com.renrazo.dravovik.utility;

import android.content.Context;

import com.renrazo.dravovik.data.Show;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowsWrapper implements  FileWrapper{
    private static final String SHOWS_FILEPATH = "dravovik_shows.json";
    private static ShowsWrapper ourInstance = null;
    private JSONArray mItems;
    private int mCursor;
    private Context mContext;

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static ShowsWrapper get(Context context) throws IOException, JSONException {
        if (ourInstance == null) {
            ourInstance = new ShowsWrapper();
            ourInstance.mContext = context;
            ourInstance.init();
        }
        return ourInstance;
    }

    private ShowsWrapper() {

    }

    private String filepath(){
        return mContext.getFilesDir() + "/" + SHOWS_FILEPATH;
    }

    @Override
    public void init() throws IOException, JSONException {
        File showsFile = new File(filepath());
        // A missing file starts an empty list rather than failing.
        if (showsFile.exists()) {
            mItems = new JSONArray(S.readFile(showsFile));
        }
        else {
            mItems = new JSONArray();
        }
    }

    @Override
    public void commitToDisk(boolean init) throws IOException, JSONException {
        File showsFile = new File(filepath());
        S.writeFile(showsFile, mItems.toString());
        // Passing true re-reads the file just written, replacing the in-memory array with a
        // freshly parsed copy.
        if (init == true) {
            init();
        }
    }

    @Override
    public boolean moveTo(String itemId) throws JSONException {
        // Checks the current cursor before scanning. On an empty list no lookup is made, and a
        // miss leaves the cursor where it was.
        if ((mItems.length() > 0) && (mItems.getJSONObject(mCursor).getString("show_id").equals(itemId))){
            return true;
        }
        else{
            for (int i = 0; i < mItems.length(); i++) {
                if (mItems.getJSONObject(i).getString("show_id").equals(itemId)) {
                    mCursor = i;
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public JSONObject getAtCursor() throws JSONException {
        return this.mItems.getJSONObject(this.mCursor);
    }

    public List<Show> getDravovikShows() throws JSONException {
        List<Show> shows = new ArrayList<>();
        for (int i = 0; i < this.mItems.length(); i++) {
            shows.add(new Show(mItems.getJSONObject(i)));
        }
        return shows;
    }

    @Override
    public void addUpdate(JSONObject itemJson) throws JSONException {
        String id = itemJson.getString("show_id");
        if (moveTo(id) == true) {
            // moveTo has just set mCursor to the matching index. For example, updating the entry
            // at index 2 drops it and re-adds it at index 0.
            remove(mCursor);
        }
        addFirst(itemJson);
    }

    @Override
    public void remove(int pos) throws JSONException {
        if ((pos < 0) && (pos >= mItems.length())) {
            throw new JSONException("Position supplied out of bounds");
        }
        // Copies every element except index pos into a new array, so later items shift down by
        // one.
        JSONArray temp = new JSONArray();
        for (int i = 0; i < mItems.length(); i++){
            if (i != pos) {
                temp.put(mItems.getJSONObject(i));
            }
        }
        mItems = temp;
    }

    @Override
    public void addFirst(JSONObject itemJson) throws JSONException {
        JSONArray temp = new JSONArray();
        temp.put(itemJson);
        for (int i = 0; i < mItems.length(); i++){
            temp.put(mItems.getJSONObject(i));
        }
        mItems = temp;
    }
}
