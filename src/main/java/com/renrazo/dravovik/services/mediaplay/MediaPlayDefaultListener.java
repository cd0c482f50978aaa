package com.renrazo.dravovik.services.mediaplay;

import android.media.MediaPlayer;

/**
 * The listener the media play manager holds while no player view listens: it ignores every event,
 * so a closed player is no longer called.
 */
public class MediaPlayDefaultListener implements MediaPlayListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onPause() {
    }
}
