/*
 * Receives an incoming link intent, works out the target Uri, and hands it either to AppRouter or
 * to a started activity, then finishes itself. onCreate asks ActivityCounter whether other
 * activities exist. If so, the intent is handled at once; if not, handling waits until the window
 * first gains focus and is then posted to the main looper once. handleIntent prefers an "open_url"
 * extra on actions with the SDK prefix, falls back to the intent data, and finishes without
 * routing when neither gives a Uri.
 */
package com.renrazo.dravovik.schema;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.StringUtils;
import com.renrazo.base.AppRouter;
import com.renrazo.base.common.ActivityCounter;
import com.renrazo.base.statusbar.StatusBarUtils;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.dravovik.DeepLinkHelper;
import com.ss.android.common.util.PackageUtils;

public class SchemaHandlerActivity extends AppCompatActivity {
  private boolean isSoleProcess = false;
  private boolean pendingFocusHandle = true;
  private Uri uri;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ActivityAgent.onTrace("com.renrazo.dravovik.schema.SchemaHandlerActivity", "onCreate", true);
    super.onCreate(savedInstanceState);
    // On API level 26 no orientation is requested; on every other level the screen is locked to
    // portrait.
    if (Build.VERSION.SDK_INT != 26) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    StatusBarUtils.setStatusBarLightMode(getWindow(), true);
    // True when the counter holds at most one activity: a length of 1 defers routing to the first
    // focus gain, while a length of 2 or more routes straight away below.
    isSoleProcess = ActivityCounter.getActivities().length > 1 ? false : true;
    if (!isSoleProcess) {
      handleIntent();
    }
    ActivityAgent.onTrace("com.renrazo.dravovik.schema.SchemaHandlerActivity", "onCreate", false);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    ActivityAgent.onTrace("com.renrazo.dravovik.schema.SchemaHandlerActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(hasFocus);
    // pendingFocusHandle is cleared right after posting, so later focus gains never route again;
    // posting runs handleIntent after this callback returns instead of inside it.
    if (pendingFocusHandle && hasFocus && isSoleProcess) {
      new Handler().post(new Runnable() {
        @Override
        public void run() {
          handleIntent();
        }
      });
      pendingFocusHandle = false;
    }
  }

  private void handleIntent() {
    Intent intent = getIntent();
    if (intent == null) {
      // The isFinishing check keeps finish() from being called a second time on an activity
      // already closing.
      if (!isFinishing()) {
        finish();
      }
      return;
    }
    String action = intent.getAction();
    boolean isFromSelf = intent.getBooleanExtra("is_from_self", false);
    // indexOf(...) == 0 means the action starts with the prefix: "com.renrazo.android.sdk.open"
    // with a non-empty open_url uses that string, while any other action ignores open_url.
    if (!StringUtils.isEmpty(action) && action.indexOf("com.renrazo.android.sdk.") == 0) {
      String openUrl = intent.getStringExtra("open_url");
      if (!StringUtils.isEmpty(openUrl)) {
        uri = Uri.parse(openUrl);
      }
    }
    // uri is a field and is filled here only when the open_url path left it null.
    if (uri == null) {
      uri = intent.getData();
    }
    if (uri == null) {
      if (!isFinishing()) {
        finish();
      }
      return;
    }
    // When AppRouter accepts the Uri, no activity is started here and control goes straight to
    // finish().
    if (!AppRouter.handle(this, uri)) {
      Intent targetIntent = IntentRouter.buildIntent(this, uri.toString());
      if (targetIntent == null) {
        // If IntentRouter builds no intent for the Uri, the app's own launch intent is used
        // instead.
        targetIntent = PackageUtils.getLaunchIntent(this, getPackageName());
      }
      if (DeepLinkHelper.Companion.shouldForwardUri(this, intent)) {
        DeepLinkHelper.Companion.attachUri(targetIntent, uri);
      }
      try {
        // is_from_self defaults to false when the extra is absent, so an outside link gets
        // FLAG_ACTIVITY_NEW_TASK and only an intent marked true skips it.
        if (!isFromSelf) {
          targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        targetIntent.putExtra("stay_ky", 1);
        // If startActivity throws, the exception is dropped and the method still goes on to
        // finish().
        startActivity(targetIntent);
      } catch (Exception e) {
      }
    }
    // Reached on every path that has a Uri, whether it was routed or started, so this activity
    // never stays open after handling a link.
    finish();
  }

  @Override
  public void onResume() {
    ActivityAgent.onTrace("com.renrazo.dravovik.schema.SchemaHandlerActivity", "onResume", true);
    super.onResume();
    ActivityAgent.onTrace("com.renrazo.dravovik.schema.SchemaHandlerActivity", "onResume", false);
  }
}
