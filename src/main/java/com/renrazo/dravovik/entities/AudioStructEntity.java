package com.renrazo.dravovik.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The audio or video of a lesson, sentence or exercise: its video id (vid), direct URL, the key
 * it is encoded with (token), poster image, length and a type tag ("lesson", ...). Two entities
 * are equal when all their fields are, so a set keeps one of each.
 */
public class AudioStructEntity implements IPlayableItem, Parcelable, Serializable {
    public String vid = "";
    public String audioUrl = "";
    public String token = "";
    public String poster = "";
    public long duration;
    public String type = "";
    public long playExpireTime;
    /** The media's size in bytes (what playing it over mobile data costs). */
    public long size;

    public AudioStructEntity() {
    }

    public AudioStructEntity(String vid, String audioUrl) {
        this.vid = vid;
        this.audioUrl = audioUrl;
    }

    public String getVid() {
        return vid;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getPlayId() {
        return vid;
    }

    @Override
    public String getPlayUrl() {
        return audioUrl;
    }

    @Override
    public long getPlayExpireTime() {
        return playExpireTime;
    }

    @Override
    public String getAccessToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioStructEntity)) {
            return false;
        }
        AudioStructEntity other = (AudioStructEntity) o;
        return duration == other.duration && playExpireTime == other.playExpireTime
                && equal(vid, other.vid) && equal(audioUrl, other.audioUrl) && equal(token, other.token)
                && equal(poster, other.poster) && equal(type, other.type);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{vid, audioUrl, token, poster, duration, type, playExpireTime});
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return "AudioStructEntity{vid=" + vid + ", audioUrl=" + audioUrl + ", duration=" + duration + ", type=" + type + "}";
    }

    protected AudioStructEntity(Parcel in) {
        vid = in.readString();
        audioUrl = in.readString();
        token = in.readString();
        poster = in.readString();
        duration = in.readLong();
        type = in.readString();
        playExpireTime = in.readLong();
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out in the order the Parcel constructor reads them.
        dest.writeString(vid);
        dest.writeString(audioUrl);
        dest.writeString(token);
        dest.writeString(poster);
        dest.writeLong(duration);
        dest.writeString(type);
        dest.writeLong(playExpireTime);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioStructEntity> CREATOR = new Creator<AudioStructEntity>() {
        @Override
        public AudioStructEntity createFromParcel(Parcel in) {
            return new AudioStructEntity(in);
        }

        @Override
        public AudioStructEntity[] newArray(int size) {
            return new AudioStructEntity[size];
        }
    };

    public long getSize() {
        return size;
    }
}
