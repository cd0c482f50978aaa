package com.renrazo.base.web;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.frameworks.base.mvp.AbsMvpPresenter;
import com.bytedance.frameworks.base.mvp.MvpView;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * The presenter of a CommonWebFragment page: what the page was opened with (its route's query:
 * "url", "title", "html" for inline HTML, and the look of its bars: "immersive", "transparent",
 * "hide_nav_bar", "light_status_bar", "nav_icon_type" arrow/close, "nav_icon_color" white/black,
 * "disable_error_view"), and its load reports (status 1 loaded, 2 error page, 3 no host or
 * connection, 4 timeout).
 */
public class CommonPresenter extends AbsMvpPresenter<MvpView> {

    private Bundle extras = new Bundle();

    public CommonPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle extras, Bundle savedInstanceState) {
        super.onCreate(extras, savedInstanceState);
        if (extras != null) {
            this.extras = extras;
        }
    }

    protected String param(String key) {
        Object value = extras.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    protected boolean flag(String key) {
        String value = param(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public String getUrl() {
        return isHtmlContent() ? param("html") : param("url");
    }

    public String getTitle() {
        return param("title");
    }

    public boolean isHtmlContent() {
        return !TextUtils.isEmpty(param("html"));
    }

    /** The page's name in the load reports: the url's path. */
    public String getPageId() {
        String path = Uri.parse(getUrl()).getPath();
        return path == null ? "" : path;
    }

    public boolean isLightStatusBar() {
        return flag("light_status_bar");
    }

    public boolean isImmersive() {
        return flag("immersive");
    }

    public boolean isTransparent() {
        return flag("transparent");
    }

    public String getNavIconType() {
        return param("nav_icon_type");
    }

    public String getNavIconColor() {
        return param("nav_icon_color");
    }

    public boolean isNavBarHidden() {
        return flag("hide_nav_bar");
    }

    public boolean isErrorViewDisabled() {
        return flag("disable_error_view");
    }

    public void reportStatus(int status) {
        reportStatus(status, 0L);
    }

    public void reportStatus(int status, long duration) {
        JSONObject params = new JSONObject();
        try {
            params.put("status", status);
            params.put("url", getUrl());
            params.put("page_id", getPageId());
            params.put("duration", duration);
        } catch (Exception ignored) {
        }
        AppLogNewUtils.onEventV3("webview_load_status", params);
    }
}
