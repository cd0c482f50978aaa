package com.renrazo.masterclass.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.renrazo.common.widget.seekbar.OLSeekBar;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.LessonMedia;
import com.renrazo.dravovik.model.nano.MasterClassLessonDetail;
import com.renrazo.dravovik.model.nano.MasterClassRecordingLesson;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetLessonDetail;
import com.renrazo.masterclass.lessondetail.recorded.MasterClassRecordedLessonActivity;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.ttvideoengine.TTVideoEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * The video player through its layers, where seeking is on: the master class recorded lesson
 * (J32) plays its lesson video (its id, whose stream the video server stand-in names); the control
 * bar layer's play button pauses it and plays it on, and a drag of its seek bar to the middle takes
 * the video there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RecordedLessonPlayerTest {

    private static final String DETAIL_PATH = "/ez/app/v16/masterClass/getLessonDetail";
    private static final String VIDEO = "http://127.0.0.1/masterclass/coffee.mp4";

    private BackendServer backend;
    private ActivityController<MasterClassRecordedLessonActivity> controller;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TTVideoEngine.clearPlayInfo();
        backend.stop();
    }

    @Test
    public void lessonVideoPlaysPausesAndSeeksThroughTheControlBar() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(90000, 0));
        TTVideoEngine.putPlayInfo("v_coffee", VIDEO);
        MasterClassRecordingLesson lesson = new MasterClassRecordingLesson();
        lesson.setTitle("Ordering coffee");
        lesson.lessonMedia = new LessonMedia().setVid("v_coffee").setToken("t1").setDuration(90);
        RespOfMasterClassGetLessonDetail resp = new RespOfMasterClassGetLessonDetail();
        resp.data = new MasterClassLessonDetail();
        resp.data.recordingLesson = lesson;
        backend.put(DETAIL_PATH, resp);

        // No route opens the page: it is started with the extras a recorded lesson's link gives it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterClassRecordedLessonActivity.class)
                .putExtra("course_id", "c1").putExtra("lesson_id", "l2");
        controller = Robolectric.buildActivity(MasterClassRecordedLessonActivity.class, intent).setup();
        Activity page = controller.get();
        ProgramPages.waitFor(() -> page.<SimpleMediaView>findViewById(R.id.aym).getVideoStateInquirer().e());
        SimpleMediaView player = page.findViewById(R.id.aym);
        assertTrue("the lesson video plays", player.getVideoStateInquirer().e());

        page.findViewById(R.id.bt_).performClick();
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().f());
        assertTrue("the control bar's play button pauses it", player.getVideoStateInquirer().f());
        page.findViewById(R.id.bt_).performClick();
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().e());
        assertTrue("and plays it on", player.getVideoStateInquirer().e());

        // A drag to the middle of the seek bar (its track lies between two half-height ends).
        OLSeekBar bar = page.findViewById(R.id.btb);
        float end = bar.getHeight() / 2f;
        float middle = end + Math.max(bar.getWidth() - 2 * end, 1f) / 2;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle, 0f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, middle, 0f, 0));
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().d() >= 45000);
        int position = player.getVideoStateInquirer().d();
        assertTrue("the video is at 0:45: " + position, position >= 45000 && position < 47000);
        assertTrue("and plays on", player.getVideoStateInquirer().e());
    }
}
