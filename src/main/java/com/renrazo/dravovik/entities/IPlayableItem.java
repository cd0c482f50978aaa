package com.renrazo.dravovik.entities;

/**
 * Something the audio player can play: the id it is played by (a video id), a direct URL with its
 * expiry time, and the key the stream is encoded with.
 */
public interface IPlayableItem {
    String getPlayId();

    String getPlayUrl();

    long getPlayExpireTime();

    String getAccessToken();
}
