package com.renrazo.dravovik.audio2.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;
import androidx.media.MediaBrowserServiceCompat;

import com.renrazo.dravovik.DravovikApplication;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.audio.AudioBaseActivity;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.audio2.AudioPlayerManager;
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.entities.LessonEntity;
import com.renrazo.dravovik.entities.LessonInfo;
import com.renrazo.dravovik.model.nano.LessonCommonInfo;
import com.renrazo.dravovik.model.nano.LessonDetailV2Response;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.MediaPlayResponse;
import com.renrazo.dravovik.model.nano.RespOfLessonDetailV2;
import com.renrazo.dravovik.model.nano.RespOfMediaPlay;
import com.renrazo.dravovik.splash.ui.PrivacySettings;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.IMediaPlayerModule;
import com.renrazo.modulemanager.modules.IStorageModule;
import com.renrazo.uikit.widget.DonutProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * An audio course's lessons played in the media session of audio.AudioService (its
 * PlaybackManager) through the media player module the program binds (AudioPlayerModule): the
 * first lesson, opened from a course list of three and played from its page, plays with the audio
 * the backend's play request names and shows its notification; the notification's next button,
 * pressed while it plays, plays the second lesson of the list, and the second, played to its end,
 * is followed by the third with its notification; its pause button pauses, and past the last
 * lesson the session stops with an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AudioPlayerModuleTest.SessionTransportControls.class, AudioPlayerModuleTest.SessionController.class,
        AudioPlayerModuleTest.SessionMetadata.class})
public class AudioPlayerModuleTest {

    private static final String MEDIA_PLAY = "/ez/studentapp/v15/mediaPlay";
    private static final String LESSON_DETAIL = "/ez/studentapp/v15/lessonDetailV2";

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // The pages an earlier test left open still hear the session (the dubbing works page
        // pauses whatever plays); they are left, as a new process has none.
        ProgramPages.closeOpened();
    }

    @After
    public void stopBackend() {
        // The lesson page, left now, stops its lesson through this test's session.
        ProgramPages.closeOpened();
        SessionTransportControls.session = null;
        SessionController.controllers.clear();
        backend.stop();
    }

    @Test
    public void lessonPlaysPausesAndAdvancesToTheNext() throws Exception {
        String audioUrl = backend.url() + "/audio/lesson.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        RespOfMediaPlay answer = new RespOfMediaPlay();
        answer.data = new MediaPlayResponse().setVid("v1").setAudioUrl(audioUrl);
        backend.put(MEDIA_PLAY, answer);
        RespOfLessonDetailV2 detail = new RespOfLessonDetailV2();
        detail.data = new LessonDetailV2Response();
        detail.data.lessonMeta = new LessonMeta().setLessonId("l1").setTitle("Ordering coffee").setLessonType(1).setPrivilegeStatus(1);
        detail.data.lessonCommonInfo = new LessonCommonInfo();
        backend.put(LESSON_DETAIL, detail);

        Activity main = ProgramPages.openMain("mine");
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        SessionTransportControls.session = audio.mediaSession;
        ProgramPages.forgetAudioConnection();
        // The privacy agreement runs the boot tasks, which register (in the background) the lesson store the player asks.
        PrivacySettings.markPrivacyAccepted();
        ((DravovikApplication) app).onPrivacyAgreed();
        ProgramPages.waitFor(() -> com.bytedance.frameworks.a.a.c.a(IStorageModule.class) != null);

        IMediaPlayerModule player = ModuleManager.INSTANCE.getMediaPlayerModule();
        // The first lesson of a course list of three, opened as the course lists open a lesson (the
        // list goes along as the player's queue), and played from its page.
        List<CellEntity> course = Arrays.asList(cell("l1", "Ordering coffee"), cell("l2", "Asking the way"), cell("l3", "Booking a room"));
        CoursePackageNavigator.openLesson(main, course, course.get(0), "course");
        Activity page = ProgramPages.openedFrom(main, "//lesson/detail?lesson_id=l1");
        ProgramPages.waitFor(() -> page.findViewById(R.id.atu) != null && page.findViewById(R.id.atu).hasOnClickListeners());
        page.findViewById(R.id.atu).performClick();
        ProgramPages.waitFor(() -> state() == PlaybackStateCompat.STATE_PLAYING);
        assertEquals(describe(), PlaybackStateCompat.STATE_PLAYING, state());
        assertTrue(player.isPlaying());
        // The page's player bar shows while it plays, its length the lesson's 540 s; its button
        // pauses, and the bar then shows the play icon.
        View bar = page.findViewById(R.id.yx);
        ProgramPages.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals("bar yx", View.VISIBLE, bar.getVisibility());
        // Dragged down while the bar shows, the page keeps the floating player off the bar.
        long now = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180f, 200f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 180f, 350f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 180f, 350f, 0));
        ProgramPages.settle();
        assertFalse("floating player over bar yx", ((AudioBaseActivity<?>) page).getAudioStateHolder().isShowing());
        assertEquals("09:00", ((TextView) bar.findViewById(R.id.player_duration)).getText().toString());
        bar.findViewById(R.id.player_play).performClick();
        ProgramPages.waitFor(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        Drawable icon = (Drawable) SessionController.field(DonutProgress.class, "innerDrawable").get(bar.findViewById(R.id.player_play));
        assertEquals("play icon after Pause", R.drawable.ic_player_play, shadowOf(icon).getCreatedFromResId());
        AudioPlayerManager.resume();
        ProgramPages.waitFor(() -> state() == PlaybackStateCompat.STATE_PLAYING);

        // The first play shows the notification; its buttons go, through the media button
        // receiver, to the service as the system hands them over. Next, pressed while the first
        // lesson plays, plays the second lesson of the list (with its own audio).
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(412);
        assertNotNull("notification shown", shown);
        assertEquals("Ordering coffee", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String secondUrl = backend.url() + "/audio/lesson2.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(secondUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        RespOfMediaPlay second = new RespOfMediaPlay();
        second.data = new MediaPlayResponse().setVid("v2").setAudioUrl(secondUrl);
        backend.put(MEDIA_PLAY, second);
        List<Integer> states = new ArrayList<>();
        Observer<PlaybackStateCompat> published = state -> states.add(state.getState());
        AudioPlayerManager.getPlaybackStateLiveData().observeForever(published);
        shown.actions[2].actionIntent.send();
        ProgramPages.waitFor(() -> states.contains(PlaybackStateCompat.STATE_ERROR)
                || states.contains(PlaybackStateCompat.STATE_CONNECTING) && state() == PlaybackStateCompat.STATE_PLAYING);
        assertEquals("the next lesson plays: " + describe() + ", states " + states, PlaybackStateCompat.STATE_PLAYING, state());
        assertFalse("states " + states, states.contains(PlaybackStateCompat.STATE_ERROR));
        Notification next = shadowOf(notifications).getNotification(412);
        assertEquals("Asking the way", next.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Played to its end, the second lesson is followed by the third (served the same audio),
        // whose notification shows while it plays.
        states.clear();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        ProgramPages.waitFor(() -> states.contains(PlaybackStateCompat.STATE_STOPPED) && state() == PlaybackStateCompat.STATE_PLAYING);
        next = shadowOf(notifications).getNotification(412);
        assertEquals(describe() + ", states " + states, "Booking a room", next == null ? null : next.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        next.actions[1].actionIntent.send();
        ProgramPages.waitFor(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(describe(), PlaybackStateCompat.STATE_PAUSED, state());
        assertFalse(player.isPlaying());

        // The third lesson was the last: there is no next one. The error is published, then the
        // stopped player reports STOPPED, so every state the session publishes is kept.
        states.clear();
        AudioPlayerManager.skipToNext();
        ProgramPages.waitFor(() -> states.contains(PlaybackStateCompat.STATE_ERROR));
        assertTrue("states " + states, states.contains(PlaybackStateCompat.STATE_ERROR));
        assertFalse(player.isPlaying());
        AudioPlayerManager.getPlaybackStateLiveData().removeObserver(published);
    }

    private static String describe() {
        return "state " + AudioPlayerManager.getPlaybackStateLiveData().getValue();
    }

    private static int state() {
        PlaybackStateCompat state = AudioPlayerManager.getPlaybackStateLiveData().getValue();
        return state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
    }

    /** A lesson row of a course list: its lesson and the link that opens it. */
    private static CellEntity cell(String id, String title) {
        CellEntity cell = new CellEntity();
        cell.lessonCell = new LessonInfo();
        cell.lessonCell.lesson = new LessonEntity();
        cell.lessonCell.lesson.lessonId = id;
        cell.lessonCell.lesson.title = title;
        cell.lessonCell.lesson.privilegeStatus = 1;
        cell.lessonCell.lesson.duration = 540;
        cell.lessonCell.schema = "//lesson/detail?lesson_id=" + id;
        return cell;
    }

    /**
     * Robolectric has no media session service either for what a controller reads or sends: the
     * session's metadata is read off it, and a media key goes to its callback as the framework's
     * session hands keys on.
     */
    @Implements(MediaController.class)
    public static class SessionController extends ShadowMediaController {
        public static final List<SessionController> controllers = new ArrayList<>();
        @RealObject MediaController controller;

        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            controllers.add(this);
        }

        @Implementation
        protected MediaMetadata getMetadata() {
            if (SessionTransportControls.session == null) {
                return null;
            }
            try {
                Object sessionImpl = field(MediaSessionCompat.class, "mImpl").get(SessionTransportControls.session);
                MediaMetadataCompat metadata = (MediaMetadataCompat) field(sessionImpl.getClass(), "mMetadata").get(sessionImpl);
                return metadata == null ? null : (MediaMetadata) metadata.getMediaMetadata();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent key) {
            Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, key);
            return SessionTransportControls.callback().onMediaButtonEvent(button);
        }

        private static java.lang.reflect.Field field(Class<?> type, String name) throws NoSuchFieldException {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    java.lang.reflect.Field found = c.getDeclaredField(name);
                    found.setAccessible(true);
                    return found;
                } catch (NoSuchFieldException e) {
                    // declared further up
                }
            }
            throw new NoSuchFieldException(name);
        }
    }

    /** The session's metadata goes to the callbacks of its controllers, as the session service sends it. */
    @Implements(MediaSession.class)
    public static class SessionMetadata extends ShadowMediaSession {
        @RealObject MediaSession session;

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            for (SessionController controller : SessionController.controllers) {
                if (controller.controller.getSessionToken().equals(session.getSessionToken())) {
                    controller.executeOnMetadataChanged(metadata);
                }
            }
        }
    }

    /**
     * Robolectric has no media session service, so a controller's transport controls reach no
     * session; this hands them to the audio service's session callback as that service would.
     */
    @Implements(MediaController.TransportControls.class)
    public static class SessionTransportControls {
        public static MediaSessionCompat session;

        private static MediaSession.Callback callback() {
            try {
                java.lang.reflect.Field impl = MediaSessionCompat.class.getDeclaredField("mImpl");
                impl.setAccessible(true);
                Object sessionImpl = impl.get(session);
                java.lang.reflect.Method getCallback = sessionImpl.getClass().getMethod("getCallback");
                getCallback.setAccessible(true);
                // The framework session's callback, which the session service calls.
                java.lang.reflect.Field framework = SessionController.field(MediaSessionCompat.Callback.class, "mCallbackFwk");
                return (MediaSession.Callback) framework.get(getCallback.invoke(sessionImpl));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        @Implementation
        protected void play() {
            callback().onPlay();
        }

        @Implementation
        protected void pause() {
            callback().onPause();
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            callback().onPlayFromMediaId(mediaId, extras);
        }

        @Implementation
        protected void skipToNext() {
            callback().onSkipToNext();
        }

        @Implementation
        protected void stop() {
            callback().onStop();
        }

        @Implementation
        protected void seekTo(long position) {
            callback().onSeekTo(position);
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle extras) {
            callback().onCustomAction(action, extras);
        }
    }
}
