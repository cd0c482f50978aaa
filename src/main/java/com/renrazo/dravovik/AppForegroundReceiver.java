/*
 * Tracks the app moving between foreground and background, as an Observer that is notified with a
 * Boolean flag. Going to the foreground saves the audio player's play state and replaces it with
 * "out_app_play". Going to the background puts the saved state back, logs an "invoke" event, tells
 * WsChannelManager and clears the badge.
 */
package com.renrazo.dravovik;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.frontier.WsChannelManager;
import com.renrazo.dravovik.audio.AudioPlayerController;
import com.ss.android.agilelogger.ALog;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class AppForegroundReceiver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Play state saved on the last foreground switch and restored on the next background switch;
     * it stays "" until the first foreground call.
     */
    private String lastPlayState = "";

    @Override // java.util.Observer
    public void update(Observable observable, Object obj) {
        // When PatchProxy reports the call as supported, the patch handles it and the body is
        // skipped; every guarded method here follows this pattern.
        if (PatchProxy.proxy(new Object[]{observable, obj}, this, changeQuickRedirect, false, 29759).isSupported) {
            return;
        }
        try {
            // A null or non-Boolean notification throws at this cast, and the catch below logs it,
            // so neither handler runs.
            if (((Boolean) obj).booleanValue()) {
                onAppForeground();
            } else {
                onAppBackground();
            }
        } catch (Throwable th) {
            ALog.b("AppForeOrBackgroundReceiver", th);
        }
    }

    private void onAppForeground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29758).isSupported) {
            return;
        }
        // The previous state must be read before it is overwritten on the next line, or the
        // background switch would restore "out_app_play".
        this.lastPlayState = AudioPlayerController.INSTANCE.getPlayState();
        AudioPlayerController.INSTANCE.setPlayState("out_app_play");
        WsChannelManager.INSTANCE.onAppForeground();
    }

    private void onAppBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29757).isSupported) {
            return;
        }
        AudioPlayerController.INSTANCE.setPlayState(this.lastPlayState);
        JSONObject jsonObject = new JSONObject();
        try {
            // put only fails on an invalid value, so a JSONException simply skips the analytics
            // event and the rest of the background handling still runs.
            jsonObject.put("growth_deepevent", 1);
            AppLogNewUtils.onEventV3("invoke", jsonObject);
        } catch (JSONException unused) {
        }
        WsChannelManager.INSTANCE.onAppBackground();
        AppInitHelper.INSTANCE.clearBadge();
    }
}
