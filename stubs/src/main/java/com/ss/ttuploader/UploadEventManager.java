// Stand-in for the maker's media uploader: the log of upload events, taken out as a JSON array.
package com.ss.ttuploader;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private JSONArray events = new JSONArray();
    private JSONArray imageEvents = new JSONArray();

    synchronized void add(boolean image, JSONObject event) {
        (image ? imageEvents : events).put(event);
    }

    public synchronized JSONArray popAllEvents() {
        JSONArray out = events;
        events = new JSONArray();
        return out;
    }

    public synchronized JSONArray popAllImageEvents() {
        JSONArray out = imageEvents;
        imageEvents = new JSONArray();
        return out;
    }
}
