/*
 * Bound service owning one MediaPlayer, created in onCreate with this service registered for its
 * prepared, error, completion and buffering events. Each event is relayed to an optional
 * MediaPlayListener. setAudioPath resets the player and starts asynchronous preparation.
 * onPrepared only notifies the listener, so playback begins only when a caller invokes start().
 * Unbinding clears the listener and resets the player; onDestroy releases it.
 */
package com.renrazo.dravovik.services.mediaplay;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.renrazo.dravovik.utility.S;

import java.io.IOException;

public class MediaPlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Built with the service instance itself, which is what getService() hands to clients.
     */
    private MediaPlayBinder mBinder = new MediaPlayBinder(this);
    private MediaPlayer mMedia;
    private String mAudioPath;
    private MediaPlayListener mMediaPlayListener;

    public void setListener(MediaPlayListener listener) {
        mMediaPlayListener = listener;
    }

    public MediaPlayer getMedia() {
        return this.mMedia;
    }

    /**
     * A true result means preparation has started, not that audio is ready. A path that S.strchk
     * rejects returns false. While playing, the switch happens only if playChange is true;
     * otherwise it returns false and the current track continues. mAudioPath is set before
     * setDataSource, so if that call throws IOException the new path is still recorded.
     */
    public boolean setAudioPath(String audioPath, boolean playChange) throws IOException {
        if (S.strchk(audioPath)) {
            if (mMedia.isPlaying()) {
                if (playChange) {
                    mAudioPath = audioPath;
                    // pause() also sends the listener's onPause before the reset.
                    pause();
                    // reset returns the player to the idle state that setDataSource requires.
                    mMedia.reset();
                    mMedia.setDataSource(audioPath);
                    mMedia.prepareAsync();
                    return true;
                }
            } else {
                mAudioPath = audioPath;
                mMedia.reset();
                mMedia.setDataSource(audioPath);
                mMedia.prepareAsync();
                return true;
            }
        }
        return false;
    }

    public void start() {
        if (mMedia != null) {
            mMedia.start();
        }
    }

    public void pause() {
        if (mMedia != null) {
            mMedia.pause();
            if (mMediaPlayListener != null) {
                mMediaPlayListener.onPause();
            }
        }
    }

    public boolean isPlaying() {
        return mMedia == null ? false : mMedia.isPlaying();
    }

    public String getAudioPath() {
        return mAudioPath;
    }

    public int getMediaCurrentPosition() {
        // There is no null check here; it relies on onCreate having created mMedia, which runs
        // before any client can bind.
        return mMedia.getCurrentPosition();
    }

    public int getMediaDuration() {
        return mMedia.getDuration();
    }

    public void mediaSeekTo(int msec) {
        mMedia.seekTo(msec);
    }

    @Nullable
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Calls mMedia.pause directly, so no onPause is sent. Clearing the listener sends later player
     * callbacks nowhere.
     */
    public boolean onUnbind(Intent intent) {
        mMediaPlayListener = null;
        mMedia.pause();
        mMedia.reset();
        return super.onUnbind(intent);
    }

    public void onCreate() {
        super.onCreate();
        if (mMedia == null) {
            mMedia = new MediaPlayer();
        }
        mMedia.setScreenOnWhilePlaying(true);
        mMedia.setOnPreparedListener(this);
        mMedia.setOnErrorListener(this);
        mMedia.setOnCompletionListener(this);
        mMedia.setOnBufferingUpdateListener(this);
    }

    public void onDestroy() {
        super.onDestroy();
        if (mMedia != null) {
            mMedia.pause();
            mMedia.reset();
            mMedia.release();
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mMediaPlayListener != null) {
            mMediaPlayListener.onPrepared(mediaPlayer);
        }
    }

    /**
     * The player is reset before the listener is told. The listener's return value is ignored and
     * false is returned, after which MediaPlayer follows up with onCompletion.
     */
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        mMedia.reset();
        if (mMediaPlayListener != null) {
            mMediaPlayListener.onError(mediaPlayer, what, extra);
        }
        return false;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        // Rewinding to 0 makes the next start() play the track from the beginning.
        mMedia.seekTo(0);
        if (mMediaPlayListener != null) {
            mMediaPlayListener.onCompletion(mediaPlayer);
        }
    }

    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (mMediaPlayListener != null) {
            mMediaPlayListener.onBufferingUpdate(mediaPlayer, percent);
        }
    }

}
