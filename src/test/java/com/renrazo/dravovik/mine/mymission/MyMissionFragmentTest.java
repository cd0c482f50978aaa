package com.renrazo.dravovik.mine.mymission;

import static com.renrazo.dravovik.account.ProgramPages.find;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.boottasks.ShareReportListener;
import com.renrazo.dravovik.model.nano.ReqOfReportShareImgMsg;
import com.renrazo.share.ShareDialog;
import com.renrazo.share.ShareManager;
import com.renrazo.share.content.ShareContentFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * My missions: //my/mission?url=... opens the mission page; its script's "share" call with the
 * challenge template goes through the share module to the app's share (ShareManager), which reports
 * the challenge image share to the backend; its "showSharePanel" call opens the share panel, whose
 * Moments button shares the image the same way, to Moments though the page asked for WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMissionFragmentTest {

    private static final String REPORT_PATH = "/ez/studentapp/v15/reportShareImgMsg";

    private BackendServer backend;

    @Before
    public void setUp() throws IOException {
        backend = BackendServer.start();
        // What the app's boot does once the privacy agreement is accepted (AsyncInitTask).
        ShareManager.getInstance().setReportListener(new ShareReportListener());
    }

    @After
    public void tearDown() {
        ShareManager.getInstance().setReportListener(null);
        ShareManager.getInstance().withExtJson(null);
        backend.stop();
    }

    @Test
    public void challengeShareReachesTheAppsShare() throws Exception {
        Activity page = openLink("//my/mission?url=" + Uri.encode("https://m.learning.example/m/mission/my_mission/"));
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("the mission page has its web view", web);

        // What the page's script does: a call through the interface the page's bridge puts on the web view.
        Object bridge = shadowOf(web).getJavascriptInterface("KYJsBridge");
        assertNotNull("the page's bridge is on the page", bridge);
        JSONObject params = new JSONObject().put("templateType", "challenging").put("platform", "weixin_moments")
                .put("gd_ext_json", "{\"content\":\"my_task\"}");
        bridge.getClass().getMethod("call", String.class)
                .invoke(bridge, new JSONObject().put("func", "share").put("params", params).toString());
        ShadowLooper.idleMainLooper();
        waitFor(() -> backend.received(REPORT_PATH) != null);

        assertNotNull("the share is reported", backend.received(REPORT_PATH));
        ReqOfReportShareImgMsg report = ReqOfReportShareImgMsg.parseFrom(backend.received(REPORT_PATH));
        assertEquals(3, report.getImageType());
        assertEquals(1, report.getTargetType());
        assertEquals("my_task", ShareManager.getInstance().getExtJson().optString("content"));
    }

    /** The script's "showSharePanel" call (for WeChat) opens the share panel; tapping Moments shares to Moments and reports it. */
    @Test
    public void sharePanelChannelSharesAndReports() throws Exception {
        Activity page = openLink("//my/mission?url=" + Uri.encode("https://m.learning.example/m/mission/my_mission/"));
        Object bridge = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("KYJsBridge");
        JSONObject params = new JSONObject().put("templateType", "challenging").put("platform", "weixin")
                .put("gd_ext_json", "{\"content\":\"my_task\"}");
        bridge.getClass().getMethod("call", String.class)
                .invoke(bridge, new JSONObject().put("func", "showSharePanel").put("params", params).toString());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog panel = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue("the share panel shows", panel.isShowing());

        panel.findViewById(R.id.share_channel_moments).performClick();
        waitFor(() -> backend.received(REPORT_PATH) != null);

        assertNotNull("the share is reported", backend.received(REPORT_PATH));
        ReqOfReportShareImgMsg report = ReqOfReportShareImgMsg.parseFrom(backend.received(REPORT_PATH));
        assertEquals(3, report.getImageType());
        assertEquals(ShareContentFactory.CHANNEL_MOMENTS, report.getTargetType());
        assertFalse("the panel closes when the share is over", panel.isShowing());
    }
}
