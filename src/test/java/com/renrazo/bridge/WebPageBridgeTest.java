package com.renrazo.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.renrazo.base.BaseApplication;
import com.renrazo.bridge.gallery.GalleryShowActivity;
import com.renrazo.doraemon.activity.PermissionActivity;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.share.ShareDialog;
import com.renrazo.share.content.ShareContent;
import com.renrazo.share.content.ShareContentFactory;
import com.renrazo.share.listener.DefaultShareListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.backend.BackendServer;

/**
 * The web container: the link //webview?url=... opens the web page (a page the backend
 * stand-in serves); its script calls the app through the JS bridge of its WebView: app.toast shows
 * the text, app.getAppInfo answers the app's and device's details, view.close closes the page, and each answer reaches the page's script. A function no
 * module offers is answered with code -2.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgeTest {

    private static final String PAGE = "/h5/word_card";

    private BackendServer backend;
    private Activity page;
    private WebView webView;

    @Before
    public void openPage() throws Exception {
        // What the app's boot does once the privacy agreement is accepted (DravovikApplication.runAsyncInit):
        // the web module sets the bridge up and registers the app's global modules.
        ModuleManager.INSTANCE.getWebViewModule().init();
        backend = BackendServer.start();
        backend.put(PAGE, ("<html><body><script>window.JS2NativeBridge.call(JSON.stringify("
                + "{func:'app.toast', params:{text:'Word saved'}, __callback_id:'1'}))</script></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        String url = backend.url() + PAGE;
        page = ProgramPages.openLink(ProgramPages.openMain(null),
                "//webview?title=" + URLEncoder.encode("Word card", "UTF-8") + "&url=" + URLEncoder.encode(url, "UTF-8"));
        webView = ProgramPages.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("the page shows a web view", webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @After
    public void stopBackend() {
        ProgramPages.signOut();
        backend.stop();
    }

    /** What the page's script does: window.JS2NativeBridge.call(message); returns the answer handed to its JSBridge. */
    private JSONObject call(String function, JSONObject params, String callbackId) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge");
        assertNotNull("the page's WebView carries the JS bridge", bridge);
        JSONObject message = new JSONObject().put("func", function).put("params", params).put("__callback_id", callbackId);
        Method call = bridge.getClass().getMethod("call", String.class);
        call.invoke(bridge, message.toString());
        ShadowLooper.idleMainLooper();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "JSBridge._handleMessageFromApp(";
        int at = script == null ? -1 : script.indexOf(prefix);
        assertTrue("an answer reaches the page: " + script, at >= 0);
        JSONObject answer = new JSONObject(script.substring(at + prefix.length(), script.length() - 1));
        assertEquals(callbackId, answer.getString("__callback_id"));
        return answer.getJSONObject("__params");
    }

    @Test
    public void pageShowsAToastAndClosesItself() throws Exception {
        JSONObject toast = call("app.toast", new JSONObject().put("text", "Word saved"), "1");
        assertEquals(1, toast.getInt("code"));
        assertEquals("Word saved", ProgramPages.latestToast());
        assertFalse(page.isFinishing());

        JSONObject info = call("app.getAppInfo", new JSONObject(), "4");
        assertEquals(info.toString(), "Android", info.getJSONObject("data").getString("os"));

        JSONObject close = call("view.close", new JSONObject(), "2");
        assertEquals(1, close.getInt("code"));
        assertTrue("the page is closed", page.isFinishing());
    }

    @Test
    public void unknownFunctionIsAnsweredWithNoHandler() throws Exception {
        JSONObject answer = call("app.noSuchFunction", new JSONObject(), "3");

        assertEquals(-2, answer.getInt("code"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void appInfoCarriesTheSignedInUsersToken() throws Exception {
        LoginManager.getInstance().onLoginSuccess("mobile", "1001", "session-1001");

        JSONObject info = call("app.getAppInfo", new JSONObject(), "5");
        assertEquals("session-1001", info.getJSONObject("data").getString("access_token"));
    }

    @Test
    public void appInfoVersionIsTheAppsNotTheUsersName() throws Exception {
        ProgramPages.signIn("1002", "Anna", 1);

        JSONObject info = call("app.getAppInfo", new JSONObject(), "6");
        assertEquals(String.valueOf(BaseApplication.getApp().getUpdateVersionCode()),
                info.getJSONObject("data").getString("x_tt_version"));
    }

    @Test
    public void aGallerySaveTheUserDeniedCanBeTriedAgain() throws Exception {
        webView.loadUrl("https://m.demo-school.example/word_card"); // the school's pages may open the gallery
        call("app.gallery", new JSONObject().put("images", new JSONArray().put(backend.url() + "/a.jpg")).put("index", 0), "7");
        Activity gallery = Robolectric.buildActivity(GalleryShowActivity.class, ProgramPages.nextStarted(page)).setup().get();
        gallery.findViewById(R.id.save_tv).performClick();
        PermissionActivity ask = Robolectric.buildActivity(PermissionActivity.class, ProgramPages.nextStarted(gallery)).setup().get();
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});

        gallery.findViewById(R.id.save_tv).performClick();
        assertEquals("the save asks for the permission again", PermissionActivity.class.getName(),
                ProgramPages.nextStarted(gallery).getComponent().getClassName());
    }

    /**
     * A share of a lesson card: the lesson's exercise result page (//exercise/result, opened from
     * this page) tells the app, through view.pageStateChange, to share its card; the share panel
     * opens with the card's text and link (for WeChat), and its Moments button shares the card to Moments.
     */
    @Test
    public void lessonCardShareOpensTheSharePanel() throws Exception {
        page = ProgramPages.openLink(page, "//exercise/result?url=" + URLEncoder.encode(backend.url() + PAGE, "UTF-8"));
        webView = ProgramPages.find(page.getWindow().getDecorView(), WebView.class);
        JSONObject card = new JSONObject().put("qr_code_url", "https://m.demo-school.example/lesson/42")
                .put("record_id", "7").put("share_content", "I scored 90 in Ordering coffee");
        JSONObject answer = call("view.pageStateChange", new JSONObject().put("type", "noticeExerciseShare").put("share_info", card), "4");
        ShadowLooper.idleMainLooper();

        assertEquals(1, answer.getInt("code"));
        assertTrue("the share panel opens", ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareContent shared = ((ShareDialog) ShadowDialog.getLatestDialog()).getShareContent();
        assertEquals("https://m.demo-school.example/lesson/42", shared.url);
        assertEquals("I scored 90 in Ordering coffee", shared.title);

        // Tapping Moments hands the card to WeChat's SDK for Moments; the SDK answers as a device without WeChat.
        ShareDialog panel = (ShareDialog) ShadowDialog.getLatestDialog();
        String[] error = new String[1];
        panel.setShareListener(new DefaultShareListener() {
            @Override
            public void onShareError(int position, String msg) {
                error[0] = position + " " + msg;
            }
        });
        panel.findViewById(com.renrazo.dravovik.R.id.share_channel_moments).performClick();
        assertEquals("the share reaches WeChat's SDK, for Moments",
                ShareContentFactory.CHANNEL_MOMENTS + " WeChat is not installed", error[0]);
    }
}
