package com.renrazo.dravovik.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renrazo.doraemon.CommonApplication;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.utility.OlAccount;

/**
 * The login pages' view of the account: the name last used on each login platform (the phone
 * number for "mobile"), kept for the next login, and the signed-in user's state, which
 * LoginManager holds.
 */
public class AccountManager2 {

    private static final String PREFS = "account_login_info";
    private static final String KEY_AREA_CODE = "mobile_area_code";

    private static volatile AccountManager2 instance;

    public static AccountManager2 getInstance() {
        if (instance == null) {
            synchronized (AccountManager2.class) {
                if (instance == null) {
                    instance = new AccountManager2();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return CommonApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The name last used to log in on platform ("mobile", "weixin", ...), or "". */
    public String getUserInfo(String platform) {
        return prefs().getString("name_" + platform, "");
    }

    public String getPlatformUserName(String platform) {
        return getUserInfo(platform);
    }

    public void saveUserInfo(String platform, String name) {
        prefs().edit().putString("name_" + platform, name == null ? "" : name).apply();
    }

    /** The area code of the phone number last used, or "" when none was kept. */
    public String getMobileAreaCode() {
        return prefs().getString(KEY_AREA_CODE, "");
    }

    public void saveMobileAreaCode(String areaCode) {
        prefs().edit().putString(KEY_AREA_CODE, areaCode == null ? "" : areaCode).apply();
    }

    /** The phone number now bound to the signed-in user. */
    public void setMobile(String mobile) {
        if (!LoginManager.getInstance().isLogin() || TextUtils.isEmpty(mobile)) {
            return;
        }
        OlAccount.get(CommonApplication.getAppContext()).phone(mobile);
        UserEntity user = LoginManager.getInstance().getCurrentUser();
        if (user != null) {
            user.phone = mobile;
        }
        saveUserInfo("mobile", mobile);
    }

    public void setUserEntity(UserEntity user) {
        LoginManager.getInstance().updateUser(user);
    }

    public void logout(String reason) {
        LoginManager.getInstance().logout(reason);
    }

    public void logout(Context context, String reason) {
        LoginManager.getInstance().logout(TextUtils.isEmpty(reason) ? LoginManager.LOGOUT_USER : reason);
    }

    /** Huawei ID sign-in needs the Huawei services on the device, which this one lacks. */
    public boolean isHuaweiLoginEnabled() {
        return false;
    }
}
