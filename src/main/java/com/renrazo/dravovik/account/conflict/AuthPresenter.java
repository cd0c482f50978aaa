package com.renrazo.dravovik.account.conflict;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.renrazo.dravovik.account.presenter.AccountPresenter;
import com.renrazo.dravovik.account.view.AccountView;

/**
 * The presenter of a page that signs in or binds through the account SDK.
 */
public abstract class AuthPresenter<V extends AccountView> extends AccountPresenter<V> {

    /** Where the sign-in was asked for ("enter_from" of the page's arguments). */
    public String enterFrom = "";

    public AuthPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle extras, Bundle savedInstanceState) {
        super.onCreate(extras, savedInstanceState);
        if (extras != null && extras.getString("enter_from") != null) {
            enterFrom = extras.getString("enter_from");
        }
    }

    /** Logs the tap on a login way (platform) with where the login was asked for. */
    protected void reportLoginClick(String platform, String type) {
        JSONObject params = new JSONObject();
        try {
            params.put("platform", platform);
            params.put("type", type);
            params.put("enter_from", enterFrom);
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("login_click", params);
    }
}
