/*
 * Shows the web-based second verification as a bottom-anchored window. onCreate reads the pending
 * verifyType, handler and config from the TwiceVerifyManager singleton, loads the type's URL into
 * a VerifyWebView with a JS bridge attached, and tints the background when a config is present.
 * Web results are only reported as events here, while a back press finishes the activity and
 * reports failure code 2 to the manager's callback. onDestroy resets the manager, and onStop is
 * routed through EnterTransitionFix.
 */
package com.bytedance.bdturing.twiceverify;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bytedance.bdturing.EventReport;
import com.bytedance.bdturing.VerifyWebCallback;
import com.bytedance.bdturing.VerifyWebView;
import com.bytedance.bdturing.strategy.type.VerifyType;
import com.bytedance.bdturing.strategy.type.VerifyTypeMedium;
import com.bytedance.bdturing.strategy.type.VerifyTypeSmall;
import com.bytedance.bdturing.strategy.type.VerifyTypeWithHeight;
import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.dravovik.R;

import java.util.HashMap;

public class TwiceVerifyWebActivity extends AppCompatActivity{
    public static ChangeQuickRedirect changeQuickRedirect;
    private VerifyType verifyType;
    /**
     * Receives results from the web view and only reports them through EventReport; it does not
     * call the manager's callback.
     */
    private VerifyWebCallback webCallback = new VerifyWebCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onVerifySuccess() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3598).isSupported) {
                return;
            }

            EventReport.reportTwiceVerifyResult(0,"success");
        }

        @Override
        public void onVerifyFailure(int errorCode, String message) {
            if (PatchProxy.proxy(new Object[]{new Integer(errorCode), message}, this, changeQuickRedirect, false, 3599).isSupported) {
                return;
            }

            EventReport.reportTwiceVerifyResult(errorCode, message);
        }
    };
    private VerifyWebView webView;
    private View background;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3601).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.vz);

        // onCreate requires a registered handler, which TwiceVerifyStrategy checks with hasHandler
        // before starting; the bridge is told about the activity before the web view loads.
        TwiceVerifyManager.getInstance().handler.onVerifyActivityCreated(this,"");

        // Must be read before initWebView, which takes the URL from it.
        verifyType = TwiceVerifyManager.getInstance().verifyType;

        initWebView();

        background = findViewById(R.id.bhp);

        // Without a config, the layout's own background is left as it is.
        if (TwiceVerifyManager.getInstance().config != null) {
            Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.q2));
            DrawableCompat.setTint(drawable, TwiceVerifyManager.getInstance().config.backgroundColor);
            background.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3602).isSupported) {
            return;
        }

        finish();

        // The callback is read from the manager before onDestroy's reset clears it, because finish
        // only schedules destruction.
        TwiceVerifyManager.VerifyCallback callback = TwiceVerifyManager.getInstance().callback;
        if (callback != null) {
            callback.onFailure(2, "user close");
        }
    }


    @Override
    public void onAttachedToWindow() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3600).isSupported) {
            return;
        }

        super.onAttachedToWindow();
        View decorView = getWindow().getDecorView();

        // Touches outside the window do not close it, leaving the back press as the dismissal
        // handled in this class.
        setFinishOnTouchOutside(false);

        WindowManager.LayoutParams lp = ((WindowManager.LayoutParams) decorView.getLayoutParams());
        lp.gravity = Gravity.BOTTOM;

        lp.width = DimensionUtils.getScreenWidth(this);

        // A positive config height wins. Otherwise the type picks the height in dp: for example, a
        // VerifyTypeSmall with no config gets 272 dp converted to pixels, and any unlisted type
        // keeps the 304 dp default.
        if (TwiceVerifyManager.getInstance().config != null && TwiceVerifyManager.getInstance().config.height > 0) {
            lp.height = TwiceVerifyManager.getInstance().config.height;
        } else {
            lp.height = (int) DimensionUtils.dip2Px(this, 304);
            if (verifyType instanceof VerifyTypeWithHeight) {
                lp.height = (int) DimensionUtils.dip2Px(this, 290);
            } else if (verifyType instanceof VerifyTypeMedium) {
                lp.height = (int) DimensionUtils.dip2Px(this, 304);
            } else if (verifyType instanceof VerifyTypeSmall) {
                lp.height = (int) DimensionUtils.dip2Px(this, 272);
            }
        }

        // Applies the new gravity and size to the already attached decor view.
        getWindowManager().updateViewLayout(decorView, lp);
    }

    void initWebView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3603).isSupported) {
            return;
        }

        // The web view and its callback are looked up only once, while the settings, bridge
        // registration and load run on every call.
        if (webView == null) {
            webView = (VerifyWebView) findViewById(R.id.bvj);
            webView.setVerifyCallback(webCallback);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        JsBridgeManager.INSTANCE.registerBridge(new TwiceVerifyJsBridge(), webView);
        JsBridgeManager.INSTANCE.attachWebView(webView);

        HashMap<String, String> params = new HashMap<>();
        // The load passes an empty params map, and verifyType must be non-null here.
        webView.loadUrl(verifyType.getVerifyUrl(), params);
    }


    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3604).isSupported) {
            return;
        }

        super.onDestroy();
        webView = null;
        // Dropping the manager's callback and verifyType ends the request, so a later startVerify
        // starts without stale state.
        TwiceVerifyManager.getInstance().reset();
    }

    // super.onStop() is reached through EnterTransitionFix
    @Override
    public void onStop() {
        EnterTransitionFix.fixEnterTransition(this);
    }

    /**
     * Gives EnterTransitionFix, which is outside this class, a way to reach
     * AppCompatActivity.onStop.
     */
    public void callSuperOnStop() {
        super.onStop();
    }

}
