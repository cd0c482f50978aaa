package com.renrazo.dravovik.review;

import static com.renrazo.dravovik.account.ProgramPages.find;
import static com.renrazo.dravovik.account.ProgramPages.leave;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.openedFrom;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renrazo.dravovik.audio.AudioPlayer;
import com.renrazo.dravovik.boottasks.ShareReportListener;
import com.renrazo.dravovik.dayreview.DayReviewFragment;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.share.ShareDialog;
import com.renrazo.share.ShareManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import standin.backend.BackendServer;

/**
 * The weekly review: //review/words opens the review page on the url it is given; when the
 * page's script reports the result (app.showWeekDialog), the score dialog shows the score and the
 * count of right answers. A page off the bridge's whitelist gets no dialog. The list of weeks
 * (//review/list) opens a week's review by the page's view.open call and by the app links it follows.
 * The week's result (//review/result) shares through its share panel (showSharePanel).
 */
@RunWith(RobolectricTestRunner.class)
public class WeekReviewFragmentTest {

    private static final String PAGE = "https://m.demo-school.example/week_review?week=3";

    @Before
    public void initBridge() {
        // What the app's boot does once the privacy agreement is accepted (DravovikApplication.runAsyncInit):
        // the web module sets the bridge up with the pages' domain whitelist.
        ModuleManager.INSTANCE.getWebViewModule().init();
    }

    @Test
    public void reviewPageShowsTheScoreItsScriptReports() throws Exception {
        WebView web = openReview(PAGE);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        callBridge(web, "app.showWeekDialog", new JSONObject().put("score", 90).put("rightCount", 9)
                .put("buttonText", "See the words").put("schema", ""));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the score dialog is shown: " + shadowOf(web).getLastEvaluatedJavascript(), dialog);
        assertEquals("90", ((TextView) dialog.findViewById(R.id.week_review_score)).getText().toString());
        assertEquals("答对题目 9道", ((TextView) dialog.findViewById(R.id.week_review_score_count)).getText().toString());
        assertEquals("See the words", ((TextView) dialog.findViewById(R.id.week_review_score_button)).getText().toString());
    }

    @Test
    public void pageOffTheWhitelistGetsNoDialog() throws Exception {
        WebView web = openReview("http://127.0.0.1/other_page");

        callBridge(web, "app.showWeekDialog", new JSONObject().put("score", 90).put("rightCount", 9));

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weekListOpensAWeekByViewOpenAndByItsAppLink() throws Exception {
        Activity list = openLink("//review/list?url=" + Uri.encode("https://m.demo-school.example/week_review_list"));
        WebView web = find(list.getWindow().getDecorView(), WebView.class);

        callBridge(web, "view.open", new JSONObject().put("url", "//review/words?url=" + Uri.encode(PAGE)));
        WebView week = find(openedFrom(list, "//review/words").getWindow().getDecorView(), WebView.class);
        assertEquals(PAGE, shadowOf(week).getLastLoadedUrl());

        String week2 = "https://m.demo-school.example/week_review?week=2";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "olschema1335://review/words?url=" + Uri.encode(week2)));
        week = find(openedFrom(list, "olschema1335://review/words").getWindow().getDecorView(), WebView.class);
        assertEquals(week2, shadowOf(week).getLastLoadedUrl());
    }

    /** The week's result page: its script's showSharePanel opens the share panel; a tap shares, reports the share and closes the panel. */
    @Test
    public void resultPageSharePanelSharesAndCloses() throws Exception {
        BackendServer backend = BackendServer.start();
        // What the app's boot does once the privacy agreement is accepted (AsyncInitTask).
        ShareManager.getInstance().setReportListener(new ShareReportListener());
        try {
            Activity page = openLink("//review/result?url=" + Uri.encode("https://m.demo-school.example/week_review_result?week=3"));
            Object bridge = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("KYJsBridge");
            bridge.getClass().getMethod("call", String.class).invoke(bridge, new JSONObject().put("func", "showSharePanel")
                    .put("params", new JSONObject().put("url", PAGE).put("title", "My week 3")).toString());
            ShadowLooper.idleMainLooper();
            ShareDialog panel = (ShareDialog) ShadowDialog.getLatestDialog();
            assertTrue("the share panel shows", panel.isShowing());

            panel.findViewById(R.id.share_channel_moments).performClick();
            waitFor(() -> backend.received("/ez/studentapp/v15/reportShareImgMsg") != null);

            assertNotNull("the share is reported", backend.received("/ez/studentapp/v15/reportShareImgMsg"));
            assertFalse("the panel closes when the share is over", panel.isShowing());
        } finally {
            ShareManager.getInstance().setReportListener(null);
            backend.stop();
        }
    }

    /** The day review (//day2review/info): a word's voice that its script plays stops, and its player is let go, when the user leaves. */
    @Test
    public void dayReviewVoiceIsReleasedWhenThePageIsLeft() throws Exception {
        String voice = "http://127.0.0.1/day_review/word.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity page = openLink("//day2review/info?url=" + Uri.encode("https://m.demo-school.example/day_review"));
        Object bridge = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("KYJsBridge");
        bridge.getClass().getMethod("call", String.class).invoke(bridge, new JSONObject().put("func", "speechSynthesisVoice")
                .put("params", new JSONObject().put("url", voice)).toString());
        ShadowLooper.idleMainLooper();
        DayReviewFragment review = (DayReviewFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(android.R.id.content);
        Field voicePlayer = DayReviewFragment.class.getDeclaredField("voicePlayer");
        voicePlayer.setAccessible(true);
        Field mediaPlayer = AudioPlayer.class.getDeclaredField("mediaPlayer");
        mediaPlayer.setAccessible(true);
        MediaPlayer playing = (MediaPlayer) mediaPlayer.get(voicePlayer.get(review));
        assertTrue("the word's voice plays", playing.isPlaying());

        leave(page);

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    /** Opens //review/words?url=... as the app's links do; returns the page's web view. */
    private static WebView openReview(String url) throws Exception {
        Activity page = openLink("//review/words?url=" + Uri.encode(url));
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("the review page has its web view", web);
        return web;
    }

    /** What the page's script does: a call through the interface the bridge puts on the web view. */
    private static void callBridge(WebView web, String function, JSONObject params) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("JS2NativeBridge");
        assertNotNull("the bridge is on the page", bridge);
        JSONObject msg = new JSONObject().put("func", function).put("__callback_id", "cb_1").put("params", params);
        Method call = bridge.getClass().getMethod("call", String.class);
        call.invoke(bridge, msg.toString());
        ShadowLooper.idleMainLooper();
    }
}
