/*
 * Holds two independent parts. Its static members are a client of the audio service's media
 * session: connect builds a browser, and onConnected creates the controller, registers the
 * callback that mirrors metadata and playback state into live data, and runs a play request made
 * before connection. Each getter that returns the controller or live data first connects if no
 * browser exists, and a suspended or failed connection clears the browser so the next getter
 * reconnects. The instance methods of INSTANCE drive a local AudioPlayer that init must create
 * first, and buildPlayList turns list cells into the session queue.
 */
package com.renrazo.dravovik.audio2;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 功能： 音频播放的管理类
// 包括： 播放、停止、释放等
public class AudioPlayerManager {

    /**
     * The app-wide client of the media session: a media browser connected to audio.AudioService,
     * its controller, and the session's ready flag, metadata and playback state as live data. It
     * connects on first use.
     */
    public static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    /**
     * Class name of the service the browser binds to, resolved in the application's own package.
     */
    static final String AUDIO_SERVICE = "com.renrazo.dravovik.audio.AudioService";
    /**
     * Metadata key that currentLessonId reads for the lesson of the current item.
     */
    static final String EXTRA_LESSON_ID = "com.renrazo.dravovik.lessonId";

    /**
     * All three are set with setValue, which LiveData allows only on the main thread, so the
     * connection and controller callbacks are expected there.
     */
    private static final MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();
    private static final MutableLiveData<MediaMetadataCompat> metadataLiveData = new MutableLiveData<>();
    private static final MutableLiveData<PlaybackStateCompat> playbackStateLiveData = new MutableLiveData<>();
    /**
     * Non-null from connect until a suspension or failure; its presence alone stops connect from
     * running twice.
     */
    private static MediaBrowserCompat mediaBrowser;
    /**
     * Null until onConnected; transport calls check it and do nothing while it is null.
     */
    private static MediaControllerCompat mediaController;
    private static boolean inBackground;
    /**
     * Holds only the latest playFromMediaId made before connection; a second such call replaces
     * the first.
     */
    private static Runnable pendingPlay;
    /** The lessons of the queue last handed to the session ("play_list"; null for a lone item): the session publishes no queue. */
    private static java.util.ArrayList<com.renrazo.dravovik.audio.LessonCellPlayItem> playList;

    /**
     * Forwards each change the session reports into live data; registered in onConnected and
     * removed in disconnected.
     */
    private static final MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            playbackStateLiveData.setValue(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            metadataLiveData.setValue(metadata);
        }
    };

    /**
     * Connects the browser to the audio service once; later calls do nothing while it is connected
     * or connecting.
     */
    public static void connect(Context context) {
        if (mediaBrowser != null) {
            return;
        }
        // The static browser keeps the application context, not the caller's.
        final Context appContext = context.getApplicationContext();
        mediaBrowser = new MediaBrowserCompat(appContext, new ComponentName(appContext, AUDIO_SERVICE),
                new MediaBrowserCompat.ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        mediaController = new MediaControllerCompat(appContext, mediaBrowser.getSessionToken());
                        mediaController.registerCallback(controllerCallback);
                        // The callback reports only later changes, so the current values are
                        // copied in at connection.
                        metadataLiveData.setValue(mediaController.getMetadata());
                        playbackStateLiveData.setValue(mediaController.getPlaybackState());
                        readyLiveData.setValue(true);
                        if (pendingPlay != null) {
                            // Cleared before running so the request plays once.
                            Runnable play = pendingPlay;
                            pendingPlay = null;
                            play.run();
                        }
                    }

                    @Override
                    public void onConnectionSuspended() {
                        // Disconnecting and clearing the browser lets the next getter open a new
                        // connection.
                        mediaBrowser.disconnect();
                        disconnected();
                    }

                    @Override
                    public void onConnectionFailed() {
                        disconnected();
                    }
                }, null);
        mediaBrowser.connect();
    }

    private static void disconnected() {
        if (mediaController != null) {
            mediaController.unregisterCallback(controllerCallback);
        }
        mediaController = null;
        mediaBrowser = null;
        // Observers of readiness see false after a suspension or failure.
        readyLiveData.setValue(false);
    }

    private static void ensureConnected() {
        if (mediaBrowser == null) {
            connect(com.renrazo.doraemon.CommonApplication.getAppContext());
        }
    }

    public static MediaControllerCompat getMediaController() {
        ensureConnected();
        // Null on the first call, because the browser connects asynchronously.
        return mediaController;
    }

    public static LiveData<Boolean> getReadyLiveData() {
        ensureConnected();
        return readyLiveData;
    }

    public static LiveData<MediaMetadataCompat> getMetadataLiveData() {
        ensureConnected();
        return metadataLiveData;
    }

    public static LiveData<PlaybackStateCompat> getPlaybackStateLiveData() {
        ensureConnected();
        return playbackStateLiveData;
    }

    public static LiveData<MediaMetadataCompat> getMetadata() {
        return getMetadataLiveData();
    }

    public static LiveData<PlaybackStateCompat> getPlayState() {
        return getPlaybackStateLiveData();
    }

    /**
     * Plays the given media id in the session (its queue comes from the extras, if any).
     */
    public static void playFromMediaId(final String mediaId, final android.os.Bundle extras) {
        // As the session does, a request for its current item keeps the queue; any other sets it.
        if (!getCurrentMediaId().equals(mediaId)) {
            // Example: with "a" loaded, a request for "a" keeps playList; one for "b" whose extras
            // lack "play_list" sets it to null. The list is copied, so later changes to the
            // caller's list do not reach playList.
            java.util.ArrayList<com.renrazo.dravovik.audio.LessonCellPlayItem> list = extras == null ? null : extras.getParcelableArrayList("play_list");
            playList = list == null ? null : new java.util.ArrayList<>(list);
        }
        MediaControllerCompat controller = getMediaController();
        if (controller != null) {
            controller.getTransportControls().playFromMediaId(mediaId, extras);
        } else {
            // Not connected yet: played once the browser connects.
            pendingPlay = new Runnable() {
                @Override
                public void run() {
                    // Reads the field at run time; onConnected sets it just before running this.
                    mediaController.getTransportControls().playFromMediaId(mediaId, extras);
                }
            };
        }
    }

    /**
     * Unlike playFromMediaId, play, pause and skipToNext are dropped when not connected; each
     * still starts a connection.
     */
    public static void play() {
        MediaControllerCompat controller = getMediaController();
        if (controller != null) {
            controller.getTransportControls().play();
        }
    }

    public static void resume() {
        play();
    }

    public static void pause() {
        MediaControllerCompat controller = getMediaController();
        if (controller != null) {
            controller.getTransportControls().pause();
        }
    }

    public static void skipToNext() {
        MediaControllerCompat controller = getMediaController();
        if (controller != null) {
            controller.getTransportControls().skipToNext();
        }
    }

    public static java.util.ArrayList<com.renrazo.dravovik.audio.LessonCellPlayItem> getPlayList() {
        // Returns the held list itself; null before any queued play or after a lone item.
        return playList;
    }

    public static boolean isPlaying() {
        // Uses the last reported state without connecting. Buffering and connecting count as
        // playing, paused and stopped do not, and no state yet gives false.
        PlaybackStateCompat state = playbackStateLiveData.getValue();
        return state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_BUFFERING
                || state.getState() == PlaybackStateCompat.STATE_CONNECTING);
    }

    /**
     * The media id of the session's current item, or "" when nothing is loaded.
     */
    public static String getCurrentMediaId() {
        MediaMetadataCompat metadata = metadataLiveData.getValue();
        String mediaId = metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        return mediaId == null ? "" : mediaId;
    }

    public static String currentLessonId() {
        MediaMetadataCompat metadata = metadataLiveData.getValue();
        // Metadata without the lesson key, or no metadata at all, gives an empty string.
        String lessonId = metadata == null ? null : metadata.getString(EXTRA_LESSON_ID);
        return lessonId == null ? "" : lessonId;
    }

    public static boolean isCurrentLesson(String lessonId) {
        // A null or empty id never matches, so nothing matches while no lesson is loaded.
        return lessonId != null && !lessonId.isEmpty() && lessonId.equals(currentLessonId());
    }

    public static boolean isPlayingLesson(String lessonId) {
        // True for the current lesson whether it is playing, paused or stopped.
        return isCurrentLesson(lessonId);
    }

    public static void setInBackground(boolean background) {
        // Only stored; in this class only isInBackground reads it.
        inBackground = background;
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    /**
     * Set by init; play, stop and release do nothing until then.
     */
    private AudioPlayer audioPlayer;
    public static ChangeQuickRedirect patchRedirect;

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 63183).isSupported) return;
        audioPlayer = new AudioPlayer(context);
    }

    /**
     * 开始播放
     *
     * @param inPath
     */
    public void play(String inPath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (PatchProxy.proxy(new Object[]{inPath, onCompletionListener}, this, patchRedirect, false, 63186).isSupported) return;
        if (audioPlayer != null) {
            // The local player replaces any clip already playing.
            audioPlayer.play(inPath, onCompletionListener);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63184).isSupported) return;
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * 释放播放资源
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63185).isSupported) return;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    /**
     * The audio lessons of a list as the player's queue ("play_list"), starting at the tapped row:
     * the rows from position on, then those before it.
     */
    public static java.util.ArrayList<com.renrazo.dravovik.audio.LessonCellPlayItem> buildPlayList(
            java.util.List<com.renrazo.dravovik.entities.CellEntity> cells, int position) {
        // Example: four cells and position 2 give the order 2, 3, 0, 1; position 5 wraps to start
        // at 1, and a negative position starts at 0. Cells without a lesson or lesson id are
        // skipped, so the list can be shorter than cells; null or empty cells give an empty list.
        java.util.ArrayList<com.renrazo.dravovik.audio.LessonCellPlayItem> list = new java.util.ArrayList<>();
        int size = cells == null ? 0 : cells.size();
        for (int i = 0; i < size; i++) {
            com.renrazo.dravovik.entities.CellEntity cell = cells.get((Math.max(position, 0) + i) % size);
            com.renrazo.dravovik.entities.LessonEntity lesson = cell == null ? null : cell.getLesson();
            if (lesson == null || lesson.lessonId == null) {
                continue;
            }
            com.renrazo.dravovik.audio.LessonCellPlayItem item =
                    new com.renrazo.dravovik.audio.LessonCellPlayItem(lesson.lessonId, lesson.lessonId);
            // Missing title, course name and image become empty strings; openUrl is set only when
            // the cell has a schema.
            item.setTitle(lesson.title == null ? "" : lesson.title);
            item.setDescription(lesson.courseName == null ? "" : lesson.courseName);
            item.setImageUrl(lesson.imageUrl == null ? "" : lesson.imageUrl);
            item.setDuration(lesson.duration);
            if (cell.lessonCell != null && cell.lessonCell.schema != null) {
                item.setOpenUrl(cell.lessonCell.schema);
            }
            list.add(item);
        }
        return list;
    }
}
