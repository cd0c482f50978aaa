// Stand-in for the maker's video engine: one stream of a video model (its definition, URLs, size and
// file hash), read from the model JSON.
package com.ss.ttvideoengine.model;

import android.util.Base64;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VideoInfo {
    /** Keys of getValueStr/getValueInt. */
    public static final int VALUE_VIDEO_INFO_MAIN_URL = 0;
    public static final int VALUE_VIDEO_INFO_BACKUP_URL_1 = 1;
    public static final int VALUE_VIDEO_INFO_DEFINITION = 7;
    public static final int VALUE_VIDEO_INFO_VWIDTH = 8;
    public static final int VALUE_VIDEO_INFO_VHEIGHT = 9;
    public static final int VALUE_VIDEO_INFO_SIZE = 12;
    public static final int VALUE_VIDEO_INFO_FILE_HASH = 15;

    public String mMainUrl;
    public String mBackupUrl1;
    public String mDefinition;
    public String mFileHash;
    public int mVWidth;
    public int mVHeight;
    public long mSize;
    private Resolution resolution = Resolution.Undefine;

    public void extractFields(JSONObject json) {
        if (json == null) return;
        mMainUrl = url(json.optString("main_url"));
        mBackupUrl1 = url(json.optString("backup_url_1"));
        mDefinition = json.optString("definition");
        mFileHash = json.optString("file_hash", null);
        mVWidth = json.optInt("vwidth");
        mVHeight = json.optInt("vheight");
        mSize = json.optLong("size");
        resolution = Resolution.fromDefinition(mDefinition);
    }

    /** A URL as the model carries it: plain, or Base64 as the play-info API sends it. */
    private static String url(String value) {
        if (value == null || value.isEmpty() || value.contains("://") || value.startsWith("/")) {
            return value;
        }
        try {
            return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /** The definition as the index callers pass to the preloaders (Resolution ordinal). */
    public int getResolution() {
        return resolution.ordinal();
    }

    public Resolution getResolutionType() {
        return resolution;
    }

    public String getValueStr(int key) {
        switch (key) {
            case VALUE_VIDEO_INFO_MAIN_URL: return mMainUrl;
            case VALUE_VIDEO_INFO_BACKUP_URL_1: return mBackupUrl1;
            case VALUE_VIDEO_INFO_DEFINITION: return mDefinition;
            case VALUE_VIDEO_INFO_FILE_HASH: return mFileHash;
            default: return null;
        }
    }

    public int getValueInt(int key) {
        switch (key) {
            case VALUE_VIDEO_INFO_VWIDTH: return mVWidth;
            case VALUE_VIDEO_INFO_VHEIGHT: return mVHeight;
            default: return 0;
        }
    }

    public long getValueLong(int key) {
        return key == VALUE_VIDEO_INFO_SIZE ? mSize : 0L;
    }

    /** The URLs to try, main first. */
    public List<String> getUrls() {
        List<String> urls = new ArrayList<>();
        if (mMainUrl != null && !mMainUrl.isEmpty()) urls.add(mMainUrl);
        if (mBackupUrl1 != null && !mBackupUrl1.isEmpty()) urls.add(mBackupUrl1);
        return urls;
    }

    @Override
    public String toString() {
        return "VideoInfo(" + mDefinition + ", " + mMainUrl + ")";
    }
}
