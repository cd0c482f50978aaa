/*
 * Callbacks that MediaPlayService forwards from its MediaPlayer to one registered receiver, plus
 * onPause, which fires from the service's pause().
 */
package com.renrazo.dravovik.services.mediaplay;

import android.media.MediaPlayer;

public interface MediaPlayListener {

    void onCompletion(MediaPlayer mediaPlayer);

    void onPrepared(MediaPlayer mediaPlayer);

    void onBufferingUpdate(MediaPlayer mediaPlayer, int percent);

    boolean onError(MediaPlayer mediaPlayer, int what, int extra);

    void onPause();

}
