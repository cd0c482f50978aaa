// Stand-in for the maker's video engine: a video model, the play info a player plays without asking
// the video server.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

import java.util.List;

public class VideoModel {
    private VideoRef videoRef;

    public void setVideoRef(VideoRef ref) {
        this.videoRef = ref;
    }

    public VideoRef getVideoRef() {
        return videoRef;
    }

    public String getVideoRefStr(int key) {
        return videoRef == null ? null : videoRef.getValueStr(key);
    }

    public int getVideoRefInt(int key) {
        return videoRef == null ? 0 : videoRef.getValueInt(key);
    }

    public JSONObject getJsonInfo() {
        return videoRef == null ? null : videoRef.json;
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoRef == null ? java.util.Collections.<VideoInfo>emptyList() : videoRef.getVideoInfoList();
    }

    /** The stream of that definition; with none, null (the engine then takes the nearest). */
    public VideoInfo getVideoInfo(Resolution resolution, boolean fallback) {
        List<VideoInfo> list = getVideoInfoList();
        for (VideoInfo info : list) {
            if (info.getResolutionType() == resolution) return info;
        }
        if (fallback && !list.isEmpty()) return list.get(0);
        return null;
    }

    @Override
    public String toString() {
        return "VideoModel(" + videoRef + ")";
    }
}
