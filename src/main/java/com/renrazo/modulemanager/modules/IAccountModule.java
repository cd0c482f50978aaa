package com.renrazo.modulemanager.modules;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.renrazo.annotation.base.IModule;

import java.util.List;

/**
 * Account and session contract, reached through ModuleManager.getAccountModule, which may return
 * null. The Java form of IAccountModule.kt: its callers use both the getter and the property form
 * (getLoginUserId() and loginUserId), which only a Java interface serves in Kotlin.
 */
public interface IAccountModule extends IModule {
    void init(Context context);

    boolean isLoggedIn();

    Object getUserInfo();

    String getAvatarUrl();

    String getUserName();

    String getNickname();

    String getLoginUserId();

    String getSessionToken();

    String getAccessToken();

    void setAccessToken(String token);

    String getDeviceId();

    Integer getUserGender();

    String getRegion();

    String getCountryCode();

    Integer getAccountStatus();

    boolean isExpired();

    boolean isNewUser();

    boolean isRealNameVerified();

    boolean isBoundPhone();

    void showLoginDialog(Context context);

    void startAuth(Context context, String method, int requestCode);

    void sendVerifyCode(Context context, String phone);

    void setLoginCallback(Handler.Callback callback);

    boolean validateCode(Context context, String code);

    void loginWithThirdParty(Activity activity, String platform, String token);

    void loginWithCallback(Context context, String phone, String code, Runnable callback);

    void refreshSession();

    void requestRefresh();

    String getRefreshToken();

    void logout();

    void onLogout();

    void clearCache();

    boolean isSessionValid();

    void syncProfile();

    com.bytedance.retrofit2.c.a_2 getHttpHeaders();

    com.bytedance.retrofit2.c.a_2 getSignatureHeaders();

    void reportEvents(String eventName, List<com.bytedance.retrofit2.b.b_2> events);

    void showAccountCenter();

    void registerListener(Object listener);

    void unregisterListener(Object listener);

    void notifyListeners(Object event);

    void login(Context context, String enterFrom);

    void login(Context context, String enterFrom, Bundle extra, Runnable callback);

    boolean isLogin();

    String getUserId();

    boolean isVip();

    void logout(String reason);

    String getSessionId();

    /** The logout reasons. */
    final class LogoutScene {
        public static String getDefault() {
            return getDefaultTag();
        }
    }

    /** The signed-in user (a UserEntity), or null. */
    Object getCurrentUser();

    /** A restricted (enterprise) account: its phone, third-party and password settings are hidden. */
    boolean isRestricted();

    /** The default logout reason, "user_logout". */
    static String getDefaultTag() {
        return "user_logout";
    }
}
