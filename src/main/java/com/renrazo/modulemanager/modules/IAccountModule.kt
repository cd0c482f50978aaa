/*
 * Declares the account contract that ModuleManager returns from getAccountModule and its aliases.
 * It covers login state, profile fields, tokens, login and verification flows, logout and listener
 * hooks. Several operations appear twice: once in the main list and again as the overloads and
 * variants the callers use, so an implementer supplies both. The companion LogoutReason exposes
 * only getDefaultTag.
 */
package com.renrazo.modulemanager.modules

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.renrazo.annotation.base.IModule

interface IAccountModule : IModule {
    fun init(context: Context)
    fun isLoggedIn(): Boolean
    fun getUserInfo(): Any?
    fun getAvatarUrl(): String
    fun getUserName(): String
    fun getNickname(): String
    fun getLoginUserId(): String
    fun getSessionToken(): String
    fun getAccessToken(): String
    fun setAccessToken(token: String)
    fun getDeviceId(): String
    fun getUserGender(): Int?
    fun getRegion(): String
    fun getCountryCode(): String
    fun getAccountStatus(): Int?
    fun isExpired(): Boolean
    fun isNewUser(): Boolean
    fun isRealNameVerified(): Boolean
    fun isBoundPhone(): Boolean
    fun showLoginDialog(context: Context)
    fun startAuth(context: Context, method: String, requestCode: Int)
    fun sendVerifyCode(context: Context, phone: String)
    fun setLoginCallback(callback: Handler.Callback)
    fun validateCode(context: Context, code: String): Boolean
    fun loginWithThirdParty(activity: Activity, platform: String, token: String)
    /**
     * code and callback are nullable, so an implementation has to handle a call made without them.
     */
    fun loginWithCallback(context: Context, phone: String, code: String?, callback: Runnable?)
    fun refreshSession()
    fun requestRefresh()
    fun getRefreshToken(): String
    fun logout()
    fun onLogout()
    fun clearCache()
    fun isSessionValid(): Boolean
    fun syncProfile()
    fun getHttpHeaders(): com.bytedance.retrofit2.c.a_2
    fun getSignatureHeaders(): com.bytedance.retrofit2.c.a_2
    fun reportEvents(eventName: String, events: List<com.bytedance.retrofit2.b.b_2>)
    fun showAccountCenter()
    fun registerListener(listener: Any)
    fun unregisterListener(listener: Any)
    fun notifyListeners(event: Any)

    // The forms the callers use besides the ones above.
    fun login(context: Context, enterFrom: String)
    /**
     * Overloads login(context, enterFrom). extra and callback may be null.
     */
    fun login(context: Context, enterFrom: String, extra: android.os.Bundle?, callback: Runnable?)
    fun isLogin(): Boolean
    fun getUserId(): String?
    fun isVip(): Boolean
    fun logout(reason: String)
    fun getSessionId(): String

    companion object LogoutReason {
        /**
         * This is private and nothing in the companion reassigns it, so outside code sees it only
         * through getDefaultTag, which returns "user_logout".
         */
        private var userLogoutTag = "user_logout"
        private var sdkExpiredLogoutTag = "sdk_expired_logout"
        private var cancelAccountLogoutTag = "cancel_account_logout"

        fun getDefaultTag(): String = userLogoutTag
    }
}
