/*
 * Attaches ReadingGradeBridge to a WebView, then plays a page's script by calling, through
 * reflection, call(String) on the object registered under the JS2NativeBridge interface name. The
 * helper call builds the message, idles the main looper so the reply gets evaluated, and parses
 * the JSON argument out of the last evaluated JavaScript. The tests read the reply's code: 1 with
 * msg success for the module's function, -2 for an unknown function, and 0 with permission denied
 * once the WebView's URL fails the predicate set in setUp.
 */
package com.renrazo.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.auth.c;
import com.bytedance.sdk.bridge.js.auth.g;
import com.bytedance.sdk.bridge.js.b_2;
import com.renrazo.bridge.reading.ReadingGradeBridge;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/**
 * A page's script calls a bridge function through the interface the bridge puts on its WebView;
 * the module the app attached answers, and the answer reaches the page's script.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsBridgeCallTest {

    private WebView webView;
    private Object pageInterface;

    @Before
    public void setUp() {
        // The pages' domain whitelist, as WebBridgeModule.init sets it.
        c.b.a(new g() {
            @Override
            public boolean a(String url) {
                return url != null && url.matches("https://m\\.demo-school\\.example.*");
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        webView.loadUrl("https://m.demo-school.example/reading/grade_test");
        // What WebViewModule.attachBridgeModule does for each module of a page.
        b_2.b.a(new ReadingGradeBridge(), webView);
        pageInterface = shadowOf(webView).getJavascriptInterface("JS2NativeBridge");
        // Fails setup early if nothing was registered under that name, since every test calls
        // through this object.
        assertNotNull(pageInterface);
    }

    private JSONObject call(String function, String callbackId) throws Exception {
        JSONObject msg = new JSONObject()
                .put("func", function)
                .put("__callback_id", callbackId)
                .put("params", new JSONObject().put("score", 86));
        // Reflection is used because the interface object's class is only known at runtime;
        // passing one JSON string mirrors what the page's script sends.
        Method call = pageInterface.getClass().getMethod("call", String.class);
        call.invoke(pageInterface, msg.toString());
        // The reply is delivered through the main looper, so it must be idled before the evaluated
        // script is read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        String prefix = "JSBridge._handleMessageFromApp(";
        int at = script.indexOf(prefix);
        assertTrue(script, at >= 0);
        // Drops the prefix and the one closing character, so JSBridge._handleMessageFromApp({...})
        // yields {...}.
        return new JSONObject(script.substring(at + prefix.length(), script.length() - 1));
    }

    @Test
    public void callReachesTheModuleAndItsAnswerReachesThePage() throws Exception {
        JSONObject answer = call("app.finishReadingGradeTest", "cb_7");

        assertEquals("callback", answer.getString("__msg_type"));
        assertEquals("cb_7", answer.getString("__callback_id"));
        assertEquals(1, answer.getJSONObject("__params").getInt("code"));
        assertEquals("success", answer.getJSONObject("__params").getString("msg"));
    }

    @Test
    public void unknownFunctionIsAnsweredAsHavingNoHandler() throws Exception {
        JSONObject answer = call("app.noSuchFunction", "cb_8");

        assertEquals("cb_8", answer.getString("__callback_id"));
        assertEquals(-2, answer.getJSONObject("__params").getInt("code"));
    }

    @Test
    public void protectedFunctionIsRefusedToAPageOffTheWhitelist() throws Exception {
        // Moves the WebView to a URL the predicate rejects, so the same function that answered
        // code 1 in the first test is now refused.
        webView.loadUrl("http://127.0.0.1/other_page");

        JSONObject answer = call("app.finishReadingGradeTest", "cb_9");

        assertEquals(0, answer.getJSONObject("__params").getInt("code"));
        assertEquals("permission denied", answer.getJSONObject("__params").getString("msg"));
    }
}
