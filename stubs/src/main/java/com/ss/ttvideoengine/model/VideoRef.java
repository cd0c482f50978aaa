// Stand-in for the maker's video engine: the play info of a video (its id, duration and streams),
// read from the model JSON the backend sends ({"video_id", "video_duration", "video_list": [...]}).
package com.ss.ttvideoengine.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoRef {
    /** Keys of getValueStr/getValueInt/setValue. */
    public static final int VALUE_VIDEO_REF_STATUS = 1;
    public static final int VALUE_VIDEO_REF_VIDEO_ID = 2;
    public static final int VALUE_VIDEO_REF_VIDEO_DURATION = 3;

    public String mVideoId;
    public int mStatus;
    public double mVideoDuration;
    public final List<VideoInfo> mVideoList = new ArrayList<>();
    JSONObject json;

    public void extractFields(JSONObject json) {
        if (json == null) return;
        this.json = json;
        mVideoId = json.optString("video_id", null);
        mStatus = json.optInt("status");
        mVideoDuration = json.optDouble("video_duration", 0);
        mVideoList.clear();
        JSONArray list = json.optJSONArray("video_list");
        if (list == null) {
            // The list may also come as an object keyed video_1, video_2, ...
            JSONObject map = json.optJSONObject("video_list");
            if (map != null) {
                list = new JSONArray();
                for (int i = 1; map.has("video_" + i); i++) list.put(map.optJSONObject("video_" + i));
            }
        }
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                VideoInfo info = new VideoInfo();
                info.extractFields(list.optJSONObject(i));
                mVideoList.add(info);
            }
        }
    }

    public String getValueStr(int key) {
        return key == VALUE_VIDEO_REF_VIDEO_ID ? mVideoId : null;
    }

    public int getValueInt(int key) {
        if (key == VALUE_VIDEO_REF_STATUS) return mStatus;
        if (key == VALUE_VIDEO_REF_VIDEO_DURATION) return (int) mVideoDuration;
        return 0;
    }

    public void setValue(int key, String value) {
        if (key == VALUE_VIDEO_REF_VIDEO_ID) mVideoId = value;
    }

    public List<VideoInfo> getVideoInfoList() {
        return mVideoList;
    }

    @Override
    public String toString() {
        return "VideoRef(" + mVideoId + ", " + mVideoList + ")";
    }
}
