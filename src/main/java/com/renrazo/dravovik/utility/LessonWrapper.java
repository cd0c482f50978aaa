/*
 * Singleton implementing FileWrapper, built lazily by get(), with fields for a context, a
 * JSONArray of items and an int cursor.
 */
package com.renrazo.dravovik.utility;

import android.content.Context;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LessonWrapper implements FileWrapper {

    private static final String LESSONS_FILEPATH = "dravovik_lessons.json";
    private static LessonWrapper ourInstance;

    private Context mContext;
    private JSONArray mItems;
    private int mCursor;

    private LessonWrapper() {
    }

    /**
     * The first caller's context is kept for the instance's lifetime, and later calls ignore their
     * argument. Unlike CourseWrapper.get, this does not call init, so any setup is left to the
     * caller.
     */
    public static LessonWrapper get(Context context) {
        if (ourInstance == null) {
            ourInstance = new LessonWrapper();
            ourInstance.mContext = context;
        }
        return ourInstance;
    }

    @Override
    public void init() throws IOException, JSONException {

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
