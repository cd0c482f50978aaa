// Stand-in for the maker's video player framework (VideoShop), renamed play entity: what a player
// plays (a video id, a video model, a play URL or a local file) with its settings and a Bundle of
// extras the layers read. Setters return the entity.
package com.ss.android.videoshop.c;

import android.os.Bundle;

import com.ss.android.videoshop.g.a_2;
import com.ss.ttvideoengine.model.VideoModel;

public class b_2 {
    /** the video id */
    public String b;
    /** the play token of the video id */
    public String d;
    /** the play URL */
    public String f;
    /** the extras */
    public Bundle k;
    /** the local file */
    public String o;
    /** the key the local file is encrypted with */
    public String p;
    public VideoModel videoModel;
    public a_2 settings;
    public int width;
    public int height;
    public long position;
    public long startPosition;
    public boolean autoPlay;
    public boolean muted;

    public b_2 a(Bundle bundle) {
        this.k = bundle;
        return this;
    }

    public Bundle getBundle() {
        return k;
    }

    /** the video id */
    public b_2 a(String videoId) {
        this.b = videoId;
        return this;
    }

    /** the play URL */
    public b_2 b(String playUrl) {
        this.f = playUrl;
        return this;
    }

    /** the local file to play */
    public b_2 c(String localUrl) {
        this.o = localUrl;
        return this;
    }

    /** the play token of the video id */
    public b_2 d(String token) {
        this.d = token;
        return this;
    }

    /** the key the local file is encrypted with */
    public b_2 e(String encryptKey) {
        this.p = encryptKey;
        return this;
    }

    /** the play URL (another form) */
    public b_2 f(String playUrl) {
        return b(playUrl);
    }

    public b_2 a(VideoModel model) {
        this.videoModel = model;
        return this;
    }

    public b_2 a(a_2 settings) {
        this.settings = settings;
        return this;
    }

    public a_2 getPlaySettings() {
        return settings;
    }

    /** the video width */
    public b_2 a(int width) {
        this.width = width;
        return this;
    }

    /** the video height */
    public b_2 b(int height) {
        this.height = height;
        return this;
    }

    /** play as soon as set on a player */
    public b_2 a(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** muted */
    public b_2 b(boolean muted) {
        this.muted = muted;
        return this;
    }

    /** the position the entity was last at */
    public b_2 a(long position) {
        this.position = position;
        return this;
    }

    /** the position to start playing from */
    public b_2 b(long startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public String getVideoId() {
        return b;
    }

    /** The local file the entity plays (the key pages tell a downloaded video by). */
    public String getVideoKey() {
        return o;
    }

    /** The key a player tells entities apart by: the video id, else the local file, else the URL. */
    public String playKey() {
        if (b != null && !b.isEmpty()) return b;
        if (o != null && !o.isEmpty()) return o;
        return f;
    }

    @Override
    public String toString() {
        return "PlayEntity(" + playKey() + ")";
    }
}
