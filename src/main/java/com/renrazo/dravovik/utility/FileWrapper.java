/*
 * Operations that CourseWrapper and LessonWrapper implement over JSONObject items, addressed by
 * String id or int index. init and commitToDisk may also throw IOException.
 */
package com.renrazo.dravovik.utility;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public interface FileWrapper {

    void init() throws IOException, JSONException;

    void commitToDisk(boolean delete) throws IOException, JSONException;

    boolean moveTo(String id) throws JSONException;

    Object getAtCursor() throws JSONException;

    void addUpdate(JSONObject updateItem) throws JSONException;

    void remove(int index) throws JSONException;

    void addFirst(JSONObject item) throws JSONException;
}
