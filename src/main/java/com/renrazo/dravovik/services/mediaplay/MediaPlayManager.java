/*
 * Process-wide front end over a bound MediaPlayService that also remembers whether a lesson or a
 * show was last loaded. bindService starts the binding, and the service reference arrives later in
 * onServiceConnected. Until it arrives, most playback calls do nothing and queries return false,
 * null or 0. setAudioPath passes the path to the service. Only when the service accepts it does it
 * record the lesson or show id, which openCurrentPlaying later uses to reopen the matching screen.
 */
package com.renrazo.dravovik.services.mediaplay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.renrazo.dravovik.data.Show;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.screens.lesson.LessonActivity;
import com.renrazo.dravovik.screens.show.ShowActivity;

import java.io.IOException;

public class MediaPlayManager {

    private static MediaPlayManager mInstance;
    private Context mContext;
    private MediaPlayService mMediaPlayService;
    private ServiceConnection mMediaPlayConnection;
    /**
     * Both ids start at -1, and at most one is positive at a time, because setAudioPath sets the
     * other to -1 whenever it sets one.
     */
    private int mCurrentLessonId = -1;
    private int mCurrentShowId = -1;

    private MediaPlayManager() {
    }

    /**
     * Created on the first call; every later call returns the same object.
     */
    public static MediaPlayManager getInstance() {
        if (mInstance == null) {
            mInstance = new MediaPlayManager();
        }
        return mInstance;
    }

    /**
     * The context is kept for unbindService and openCurrentPlaying. mMediaPlayService stays null
     * until the system calls onServiceConnected.
     */
    public void bindService(Context context) {
        mContext = context;
        mMediaPlayConnection = new ServiceConnection() {
            public void onServiceDisconnected(ComponentName componentName) {
            }

            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Any other binder type is skipped, leaving mMediaPlayService unset.
                if (iBinder instanceof MediaPlayBinder) {
                    mMediaPlayService = ((MediaPlayBinder) iBinder).getService();
                }
            }
        };
        mContext.bindService(new Intent(mContext, MediaPlayService.class), mMediaPlayConnection, 8);
    }

    /**
     * Must follow bindService, since it reuses the context and connection stored there.
     */
    public void unbindService() {
        mContext.unbindService(mMediaPlayConnection);
    }

    /**
     * This call has no null check, so it must wait until the service has connected.
     */
    public void setListener(MediaPlayListener listener) {
        mMediaPlayService.setListener(listener);
    }

    /**
     * Lesson data wins when both are given. When both are null, the service still loads the path
     * but the stored ids keep their old values. A rejected load or an IOException, which is
     * printed, returns false and leaves the ids unchanged.
     */
    public boolean setAudioPath(String audioPath, boolean forcePlay, Lesson lessonData, Show showData) {
        if (mMediaPlayService != null) {
            try {
                boolean result = mMediaPlayService.setAudioPath(audioPath, forcePlay);
                if (result) {
                    if (lessonData != null) {
                        mCurrentLessonId = lessonData.id;
                        mCurrentShowId = -1;
                    } else if (showData != null) {
                        mCurrentLessonId = -1;
                        mCurrentShowId = showData.showId;
                    }
                }
                return result;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public String getAudioPath() {
        return mMediaPlayService != null ? mMediaPlayService.getAudioPath() : null;
    }

    public void start() {
        if (mMediaPlayService != null) {
            mMediaPlayService.start();
        }
    }

    public void pause() {
        if (mMediaPlayService != null) {
            mMediaPlayService.pause();
        }
    }

    public boolean hasPlayed() {
        // Uses > 0, so an id of 0 and the initial -1 both count as nothing played.
        return mCurrentLessonId > 0 || mCurrentShowId > 0;
    }

    public boolean isPlaying() {
        return mMediaPlayService != null ? mMediaPlayService.isPlaying() : false;
    }

    public int getMediaCurrentPosition() {
        return mMediaPlayService != null ? mMediaPlayService.getMediaCurrentPosition() : 0;
    }

    public int getMediaDuration() {
        return mMediaPlayService != null ? mMediaPlayService.getMediaDuration() : 0;
    }

    public void mediaSeekTo(int msec) {
        if (mMediaPlayService != null) {
            mMediaPlayService.mediaSeekTo(msec);
        }
    }

    public void openCurrentPlaying() {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity. Lesson
        // extras are nested in a Bundle under "lesson", holding the id and whether
        // Lesson.existsInDatabase finds it. The show id goes straight into "show_id".
        if (mCurrentLessonId > 0) {
            Bundle args = new Bundle();
            args.putInt("id", mCurrentLessonId);
            args.putBoolean("lesson_on_disk'", Lesson.existsInDatabase(mContext.getApplicationContext(), mCurrentLessonId));
            Intent intent_lesson = new Intent(mContext, LessonActivity.class);
            intent_lesson.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_lesson.putExtra("lesson", args);
            mContext.startActivity(intent_lesson);
        } else if (mCurrentShowId > 0) {
            Intent intent_show = new Intent(mContext, ShowActivity.class);
            intent_show.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent_show.putExtra("show_id", mCurrentShowId);
            mContext.startActivity(intent_show);
        }
    }
}
