package com.renrazo.dravovik.account

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.renrazo.base.SchemaHandler
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.dravovik.main.MainTabLauncher
import com.renrazo.dravovik.utility.OlAccount
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.xspace.utils.SplashNavigator
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The account module (IAccountModule) the app reaches through ModuleManager.getAccountModule():
 * the signed-in user of LoginManager (stored in OlAccount), the login page, and the passport
 * session of PassportSync. Several members are called under names that say something else; each
 * does what its callers use it for (noted at the member).
 */
class AccountModuleImpl : IAccountModule {

    /** Handler.Callback listeners told of account changes (notifyListeners). */
    private val listeners = CopyOnWriteArrayList<Any>()

    private var loginCallback: Handler.Callback? = null

    private val manager: LoginManager
        get() = LoginManager.getInstance()

    override fun init(context: Context) {
        OlAccount.get(context.applicationContext ?: context)
        // Created here so that it listens for logins from the start.
        PassportSync.getPassportCallback()
    }

    override fun isLoggedIn(): Boolean = manager.isLogin

    override fun isLogin(): Boolean = manager.isLogin

    override fun getUserInfo(): Any? = manager.currentUser

    override fun getCurrentUser(): Any? = manager.currentUser

    /** The enterprise-account flag that EnterpriseAccountManager keeps ("app_setting"/"enterprise_user"). */
    override fun isRestricted(): Boolean =
        SPUtils.getInstance(BaseApplication.getAppContext(), "app_setting").getBoolean("enterprise_user")

    override fun getAvatarUrl(): String = manager.currentUser?.avatarUrl ?: ""

    override fun getUserName(): String = manager.userName ?: ""

    override fun getNickname(): String = manager.currentUser?.nickName ?: ""

    override fun getLoginUserId(): String = if (manager.isLogin) manager.userId else ""

    override fun getUserId(): String? = getLoginUserId()

    override fun getSessionToken(): String = manager.token ?: ""

    override fun getSessionId(): String = manager.token ?: ""

    override fun getAccessToken(): String = manager.token ?: ""

    /** Its one caller signs out with it: the value is the logout reason ("user_logout"). */
    override fun setAccessToken(token: String) {
        manager.logout(token)
    }

    override fun getDeviceId(): String = AppLog.getServerDeviceId() ?: ""

    override fun getUserGender(): Int? = manager.currentUser?.gender

    /** The region's icon; the user detail carries none. */
    override fun getRegion(): String = ""

    /** The area code of the phone number the user signed in with. */
    override fun getCountryCode(): String = AccountManager2.getInstance().mobileAreaCode

    override fun getAccountStatus(): Int? = if (manager.isLogin) 1 else 0

    /** The paid membership has run out (or was never bought). */
    override fun isExpired(): Boolean = !manager.isVip

    override fun isVip(): Boolean = manager.isVip

    override fun isNewUser(): Boolean = manager.currentUser?.newUser ?: false

    override fun isRealNameVerified(): Boolean = manager.isMobileBound

    /** Its callers let a signed-in user (who signs in with a phone) go on, and else open the login. */
    override fun isBoundPhone(): Boolean = manager.isMobileBound

    override fun showLoginDialog(context: Context) {
        manager.openLogin(context, "")
    }

    /**
     * Starts the verification: the phone binding (//my/bind_phone), told where it comes from
     * (method, its enter_from) and why (requestCode, its type). The binding page finishes once
     * bound, so the main screen is opened beneath it when it is not running yet.
     */
    override fun startAuth(context: Context, method: String, requestCode: Int) {
        if (!SplashNavigator.isMainActivityRunning()) KYViewUtils.getActivity(context)?.let { MainTabLauncher.launchStudyPlanTab(it) }
        SchemaHandler.openSchema(context, "//my/bind_phone", Bundle().apply {
            putString("enter_from", method)
            putInt("type", requestCode)
        })
    }

    /** Its callers open the login with it: the second argument is where the login comes from. */
    override fun sendVerifyCode(context: Context, phone: String) {
        manager.login(context, phone)
    }

    override fun setLoginCallback(callback: Handler.Callback) {
        loginCallback = callback
    }

    /** Its callers show the login prompt with it: opens the login when no one is signed in. */
    override fun validateCode(context: Context, code: String): Boolean {
        return manager.showLoginDialogIfNeeded(context, code)
    }

    override fun loginWithThirdParty(activity: Activity, platform: String, token: String) {
        manager.openLogin(activity, platform)
    }

    /** Opens the login (from: phone); callback runs once the user has signed in. */
    override fun loginWithCallback(context: Context, phone: String, code: String?, callback: Runnable?) {
        if (manager.isLogin) {
            callback?.run()
            return
        }
        manager.loginWithCallback(context, phone, callback)
    }

    override fun login(context: Context, enterFrom: String) {
        manager.login(context, enterFrom)
    }

    override fun login(context: Context, enterFrom: String, extra: Bundle?, callback: Runnable?) {
        loginWithCallback(context, enterFrom, null, callback)
    }

    override fun refreshSession() {
        PassportSync.switchTicketIfNeeded()
    }

    override fun requestRefresh() {
        manager.refreshAccount(null, "")
    }

    override fun getRefreshToken(): String = manager.token ?: ""

    override fun logout() {
        manager.logout(IAccountModule.getDefaultTag())
    }

    override fun logout(reason: String) {
        manager.logout(reason)
    }

    /** Called once the app has started: the passport session is switched to the app's once. */
    override fun onLogout() {
        PassportSync.switchTicketIfNeeded()
    }

    override fun clearCache() {
        manager.clearLoginInfo()
    }

    override fun isSessionValid(): Boolean = manager.isLogin

    /** Fetches the signed-in user's profile again. */
    override fun syncProfile() {
        manager.refreshAccount(null, "")
    }

    /** The interceptor that watches the passport answers for an ended session. */
    override fun getHttpHeaders(): com.bytedance.retrofit2.c.a_2 = AccountInterceptor()

    override fun getSignatureHeaders(): com.bytedance.retrofit2.c.a_2 = AccountInterceptor()

    override fun reportEvents(eventName: String, events: List<com.bytedance.retrofit2.b.b_2>) {
        val params = JSONObject()
        for (header in events) {
            params.put(header.name, header.value)
        }
        AppLogNewUtils.onEventV3(eventName, params)
    }

    /**
     * Called once at boot, after the privacy agreement. The app has no account centre apart from
     * its profile page, which the mine tab opens: nothing is opened over the start.
     */
    override fun showAccountCenter() {
    }

    override fun registerListener(listener: Any) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /** Its one caller hands it the user the profile update sent back: that user is kept. */
    override fun unregisterListener(listener: Any) {
        listeners.remove(listener)
        if (listener is com.renrazo.dravovik.entities.UserEntity) {
            manager.updateUser(listener)
        }
    }

    /** Tells every Handler.Callback listener, with the event as the message's obj. */
    override fun notifyListeners(event: Any) {
        for (listener in listeners) {
            if (listener is Handler.Callback) {
                val message = Message.obtain()
                message.obj = event
                listener.handleMessage(message)
            }
        }
        loginCallback?.let {
            val message = Message.obtain()
            message.obj = event
            it.handleMessage(message)
        }
    }
}
