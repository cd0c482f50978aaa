/*
 * Singleton implementing FileWrapper. get() builds it once, storing the first context and the
 * OlAccount singleton, then calls init, which forms a file name from the stored user id.
 */
package com.renrazo.dravovik.utility;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseWrapper implements FileWrapper{

    private static CourseWrapper ourInstance;
    private static final String SHOWS_FILEPATH = "_shows.json";

    private Context mContext;
    private OlAccount mAcct;
    private JSONArray mItems;

    public static CourseWrapper get(Context context) {
        if (ourInstance == null) {
            ourInstance = new CourseWrapper();
            ourInstance.mContext = context;
            ourInstance.mAcct = OlAccount.get(context);
            // init runs last because it reads mAcct. Later calls return this instance and ignore
            // their context argument.
            ourInstance.init();
        }
        return ourInstance;
    }

    private CourseWrapper() {
    }

    @Override
    public void init() {
        // With user id "42" the name is "42_shows.json", a path relative to the process's working
        // directory.
        new File(mAcct.userId() + SHOWS_FILEPATH);
    }

    @Override
    public void commitToDisk(boolean delete) throws IOException, JSONException {

    }

    @Override
    public boolean moveTo(String id) throws JSONException {
        return false;
    }

    @Override
    public Object getAtCursor() throws JSONException {
        return null;
    }

    @Override
    public void addUpdate(JSONObject updateItem) throws JSONException {

    }

    @Override
    public void remove(int index) throws JSONException {

    }

    @Override
    public void addFirst(JSONObject item) throws JSONException {

    }
}
