package com.renrazo.dravovik.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.renrazo.base.arch.LoginDialogHelper;
import com.renrazo.base.event.AccountRefreshEvent;
import com.renrazo.base.event.LoginEvent;
import com.renrazo.base.event.LoginSuccessEvent;
import com.renrazo.base.event.LogoutEvent;
import com.renrazo.base.event.UserEvent;
import com.renrazo.base.event.UserLoginEvent;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.doraemon.CommonApplication;
import com.renrazo.dravovik.entities.UserDetailConvert;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.dravovik.utility.OlAccount;
import com.ss.android.messagebus.BusProvider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in user of the app. The user id, session token, name, phone, avatar and gender are
 * kept in OlAccount (so they outlive the process); the full user (levels, VIP states) is the last
 * one the backend's user detail gave. Login, logout and profile updates are told to the
 * LoginStateListeners and posted on the message bus (LoginSuccessEvent and the other login events,
 * LogoutEvent, AccountRefreshEvent).
 */
public class LoginManager {

    /** Told of every login, logout and profile update. */
    public interface LoginStateListener {
        void onUserLogin(UserEntity entity);

        void onUserLogout(UserEntity entity);

        void onUserUpdate(UserEntity entity);
    }

    public static final String LOGOUT_USER = "user_logout";

    private static volatile LoginManager instance;

    private final CopyOnWriteArrayList<LoginStateListener> listeners = new CopyOnWriteArrayList<>();

    /** Callbacks waiting for the next login (loginWithCallback). */
    private final CopyOnWriteArrayList<Runnable> pendingLoginCallbacks = new CopyOnWriteArrayList<>();

    private UserEntity currentUser;

    private String loginPlatform = "";

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    private OlAccount account() {
        return OlAccount.get(CommonApplication.getAppContext());
    }

    public void addListener(LoginStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addLoginStateListener(LoginStateListener listener) {
        addListener(listener);
    }

    public void removeLoginStateListener(LoginStateListener listener) {
        listeners.remove(listener);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(account().userId());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public String getUserId() {
        return account().userId();
    }

    public String getToken() {
        return account().token();
    }

    public String getLoginPlatform() {
        return loginPlatform;
    }

    public void setLoginPlatform(String platform) {
        loginPlatform = platform == null ? "" : platform;
    }

    /** The phone number bound to the signed-in user, or "" when none. */
    public String getPhoneNumber() {
        return isLogin() ? account().phone() : "";
    }

    /**
     * The carrier of the SIM that one-click login goes through: "mobile", "unicom" or "telecom",
     * read off the SIM operator code (MCC+MNC); "" for none or another carrier.
     */
    public String getCarrierType() {
        android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager)
                CommonApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "mobile";
            case "46001": case "46006": case "46009":
                return "unicom";
            case "46003": case "46005": case "46011":
                return "telecom";
            default:
                return "";
        }
    }

    public boolean isMobileBound() {
        return isLogin() && !TextUtils.isEmpty(account().phone());
    }

    /** The signed-in user: the one the backend last described, else one made of the stored fields. */
    public UserEntity getCurrentUser() {
        if (!isLogin()) {
            return null;
        }
        if (currentUser == null || !TextUtils.equals(currentUser.userId, account().userId())) {
            UserEntity user = new UserEntity();
            user.userId = account().userId();
            user.nickName = account().fullname();
            user.avatarUrl = account().avatarUrl();
            user.phone = account().phone();
            try {
                user.gender = TextUtils.isEmpty(account().gender()) ? 0 : Integer.parseInt(account().gender());
            } catch (NumberFormatException e) {
                user.gender = 0;
            }
            currentUser = user;
        }
        return currentUser;
    }

    public String getUserName() {
        UserEntity user = getCurrentUser();
        return user == null ? "" : user.nickName;
    }

    /** A paid VIP (course or audio membership) that the backend reported for the user. */
    public boolean isVip() {
        UserEntity user = getCurrentUser();
        if (user == null) {
            return false;
        }
        return (user.fusionVipInfo != null && user.fusionVipInfo.getIsVip())
                || (user.vipInfo != null && user.vipInfo.getIsVip());
    }

    /**
     * The SDK signed a user in: the user id and session are kept, the listeners and the message bus
     * are told, and the callbacks waiting for a login run.
     */
    public void onLoginSuccess(String platform, String userId, String token) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        setLoginPlatform(platform);
        if (!TextUtils.equals(account().userId(), userId)) {
            account().clearUserInfo();
            currentUser = null;
        }
        account().userId(userId);
        account().token(token == null ? "" : token);
        notifyLogin(getCurrentUser());
    }

    /** A user the backend described has signed in. */
    public void login(UserEntity user) {
        if (user == null || TextUtils.isEmpty(user.userId)) {
            return;
        }
        boolean wasLoggedIn = isLogin() && TextUtils.equals(account().userId(), user.userId);
        if (isLogin() && !wasLoggedIn) {
            account().clearUserInfo();
            currentUser = null;
        }
        store(user);
        if (wasLoggedIn) {
            notifyUpdate(user);
        } else {
            notifyLogin(user);
        }
    }

    /** Keeps the login name (the phone number) last used on a platform, for the login page. */
    public void saveLoginInfo(String platform, String name, String extra) {
        AccountManager2.getInstance().saveUserInfo(platform, name);
        if ("mobile".equals(platform) && isLogin() && TextUtils.isEmpty(account().phone())) {
            account().phone(name == null ? "" : name);
        }
    }

    public void savePlatformAccount(String platform, String name, String extra) {
        AccountManager2.getInstance().saveUserInfo(platform, name);
    }

    /**
     * Whether the user last signed in with WeChat: when not, the WeChat name kept for the login
     * page's "last used" hint is forgotten.
     */
    public void setWechatLogin(boolean wechatLogin) {
        if (!wechatLogin) {
            AccountManager2.getInstance().saveUserInfo("weixin", "");
        }
    }

    /** The backend sent the user again: kept and told as a profile update. Null is ignored. */
    public void updateUser(UserEntity user) {
        if (keepUser(user)) {
            notifyUpdate(user);
        }
    }

    /**
     * The backend sent the user again for a page that shows it itself: kept, nobody told (a told
     * update has the pages load the user again). False when it is not the signed-in user.
     */
    public boolean keepUser(UserEntity user) {
        if (user == null || !isLogin()) {
            return false;
        }
        if (!TextUtils.isEmpty(user.userId) && !TextUtils.equals(user.userId, account().userId())) {
            return false;
        }
        if (TextUtils.isEmpty(user.userId)) {
            user.userId = account().userId();
        }
        store(user);
        return true;
    }

    /** The user detail could not be fetched: the stored user stays. */
    public void onFetchUserFailed() {
    }

    /** Fetches the signed-in user's detail from the backend and keeps it. */
    public void refreshAccount(Context context, String from) {
        if (!isLogin()) {
            return;
        }
        ApiFactory.getEzClientApi().getUserDetail(UserDetailConvert.loginTypeDefault).enqueue(new Callback<RespOfUserDetail>() {
            @Override
            public void onResponse(Call<RespOfUserDetail> call, SsResponse<RespOfUserDetail> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    updateUser(UserDetailConvert.toUserEntity(response.body()));
                }
            }

            @Override
            public void onFailure(Call<RespOfUserDetail> call, Throwable t) {
                onFetchUserFailed();
            }
        });
    }

    private void store(UserEntity user) {
        OlAccount acc = account();
        acc.userId(user.userId);
        acc.fullname(user.nickName == null ? "" : user.nickName);
        acc.avatarUrl(user.avatarUrl == null ? "" : user.avatarUrl);
        acc.gender(String.valueOf(user.gender));
        if (!TextUtils.isEmpty(user.phone)) {
            acc.phone(user.phone);
        } else {
            user.phone = acc.phone();
        }
        currentUser = user;
    }

    private void notifyLogin(UserEntity user) {
        for (LoginStateListener listener : listeners) {
            listener.onUserLogin(user);
        }
        BusProvider.post(new LoginSuccessEvent(user));
        BusProvider.post(new LoginEvent(user));
        BusProvider.post(new UserLoginEvent(user, true));
        BusProvider.post(new UserEvent(user));
        for (Runnable callback : pendingLoginCallbacks) {
            pendingLoginCallbacks.remove(callback);
            callback.run();
        }
    }

    private void notifyUpdate(UserEntity user) {
        for (LoginStateListener listener : listeners) {
            listener.onUserUpdate(user);
        }
        BusProvider.post(new AccountRefreshEvent(user));
    }

    public void logout() {
        logout(LOGOUT_USER);
    }

    /** Signs the user out for the given reason ("user_logout", "sdk_expired_logout", ...). */
    public void logout(String reason) {
        if (!isLogin()) {
            return;
        }
        UserEntity lastUser = getCurrentUser();
        clearLoginInfo();
        for (LoginStateListener listener : listeners) {
            listener.onUserLogout(lastUser);
        }
        BusProvider.post(new LogoutEvent(lastUser));
    }

    /** Forgets the signed-in user without telling anyone. */
    public void clearLoginInfo() {
        account().clearUserInfo();
        currentUser = null;
        loginPlatform = "";
    }

    /** Opens the login page; enterFrom says where from (for the page and its events). */
    public void login(Context context, String enterFrom) {
        openLogin(context, enterFrom);
    }

    /** Opens the login page; callback runs once the user has signed in. */
    public void loginWithCallback(Context context, String enterFrom, Runnable callback) {
        if (callback != null) {
            pendingLoginCallbacks.add(callback);
        }
        openLogin(context, enterFrom);
    }

    public void openLogin(Context context, String enterFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("enter_from", enterFrom == null ? "" : enterFrom);
        openLogin(context, bundle);
    }

    /** Opens the login page with the given arguments (enter_from, login_phone_num, ...). */
    public void openLogin(Context context, Bundle extras) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, "com.renrazo.dravovik.account.ui.LoginActivity");
        intent.setData(Uri.parse("ollocal://account/login"));
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the login page as the prompt when no one is signed in and it has not been shown in this run; true when it was opened. */
    public boolean showLoginDialogIfNeeded(Context context, String enterFrom) {
        if (isLogin() || context == null || LoginDialogHelper.hasShown()) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("enter_from", enterFrom == null ? "" : enterFrom);
        // Opened as the login prompt: the page posts LoginDialogCloseEvent when it closes.
        bundle.putBoolean("login_dialog", true);
        openLogin(context, bundle);
        return true;
    }

    /** Opens the page that binds a phone number to the signed-in user (type: why it is asked). */
    public void startBindMobile(Context context, String platform, int type) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("platform", platform);
        Intent intent = com.renrazo.base.utility.IntentRouter.buildIntent(context, "//my/bind_phone", bundle);
        if (intent != null) {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
