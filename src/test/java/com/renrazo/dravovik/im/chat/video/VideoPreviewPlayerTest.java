package com.renrazo.dravovik.im.chat.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renrazo.common.widget.seekbar.OLSeekBar;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;

/**
 * The video player through its layers (the chat's video preview, on the app's videoshop player with its
 * default layers): //im/video/preview?url= plays the chat's video once the traffic tip's Play is
 * tapped (the device is off Wi-Fi); the toolbar layer's play button pauses it and plays it on. The
 * chat preview turns seeking off, so a drag of the toolbar's seek bar to the middle leaves the video
 * playing where it was.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewPlayerTest {

    private static final String VIDEO = "http://127.0.0.1/chat/clip.mp4";

    @Test
    public void previewPlaysPausesAndKeepsItsPlaceOnASeek() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"),
                "//im/video/preview?url=" + URLEncoder.encode(VIDEO, "UTF-8"));
        SimpleMediaView player = page.findViewById(R.id.aa_);
        // Off Wi-Fi the traffic-tip layer holds the video until its Play button is tapped.
        ProgramPages.waitFor(() -> page.findViewById(R.id.bsx).isShown());
        page.findViewById(R.id.bsx).performClick();
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().e());
        assertTrue("the video plays", player.getVideoStateInquirer().e());

        View playButton = page.findViewById(R.id.bsr);
        playButton.performClick();
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().f());
        assertTrue("the play button pauses it", player.getVideoStateInquirer().f());
        playButton.performClick();
        ProgramPages.waitFor(() -> player.getVideoStateInquirer().e());
        assertTrue("and plays it on", player.getVideoStateInquirer().e());

        // A drag to the middle of the toolbar's seek bar (laid out 0 px wide here: x 0.5 is its middle).
        OLSeekBar bar = page.findViewById(R.id.bst);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0.5f, 0f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0.5f, 0f, 0));
        ProgramPages.settle();
        assertTrue("the video plays on", player.getVideoStateInquirer().e());
        assertTrue("no seek to 0:30 in a chat preview", player.getVideoStateInquirer().d() < 30000);
        assertFalse(page.isFinishing());
    }
}
