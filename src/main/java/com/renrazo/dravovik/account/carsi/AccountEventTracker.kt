/*
 * Sends account-related analytics events through AppLogNewUtils.onEventV3, building each event as
 * a JSON object from createJsonObject("") with a few fixed keys. All methods sit on the companion
 * object, so callers use them statically and share the single changeQuickRedirect field. Most
 * methods first pass their arguments and their own id to PatchProxy.proxy and return early when
 * the result reports isSupported. The bind, remove and guide methods send no event of their own;
 * they map their arguments to a content string for the private popup-show event.
 */
package com.renrazo.dravovik.account.carsi

import com.bytedance.sdk.account.i.a_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.createJsonObject
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils

class AccountEventTracker {

    companion object Tracker {

        /**
         * Shared by every PatchProxy.proxy call in this object as the redirect argument.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Emits notice_popup_show with the given content and attaches source only when content is
         * exactly mobile_bind_success. For example, trackBindResult(false, "mobile", "settings")
         * yields content mobile_bind_fail with no source key.
         */
        private fun trackNoticePopupShow(content: String, source: String) {
            if (PatchProxy.proxy(arrayOf(content, source), this, changeQuickRedirect, false, 30688).isSupported) {
                return
            }
            val createJsonObject = createJsonObject("")
            createJsonObject.put("content", content)
            if (content == "mobile_bind_success") {
                createJsonObject.put("source", source)
            }
            AppLogNewUtils.onEventV3("notice_popup_show", createJsonObject)
        }

        /**
         * Records a successful third-party login as auth_login_succeed with platform, login_type
         * and enter_from. trackCarsiLoginSucceed uses the same event name but with a fixed
         * platform and different keys.
         */
        fun trackAuthLoginSucceed(platform: String, enterFrom: String, type: String) {
            if (PatchProxy.proxy(arrayOf(platform, enterFrom, type), this, changeQuickRedirect, false, 30682).isSupported) {
                return
            }
            val createJsonObject = createJsonObject("")
            createJsonObject.put("platform", platform)
            createJsonObject.put("login_type", type)
            createJsonObject.put("enter_from", enterFrom)
            AppLogNewUtils.onEventV3("auth_login_succeed", createJsonObject)
        }

        /**
         * error_code is stored as a number, while the other two fields are strings.
         */
        fun trackAuthLoginFailed(platform: String, enterFrom: String, code: Int) {
            if (PatchProxy.proxy(arrayOf(platform, enterFrom, code), this, changeQuickRedirect, false, 30686).isSupported) {
                return
            }
            val createJsonObject = createJsonObject("")
            createJsonObject.put("platform", platform)
            createJsonObject.put("enter_from", enterFrom)
            createJsonObject.put("error_code", code)
            AppLogNewUtils.onEventV3("auth_login_failed", createJsonObject)
        }

        fun trackRemoveResult(success: Boolean, platform: String) {
            // The Boolean reaches PatchProxy as a byte: 1 for true, 0 for false.
            if (PatchProxy.proxy(arrayOf((if (success) 1 else 0).toByte(), platform), this, changeQuickRedirect, false, 30691).isSupported) {
                return
            }
            // Only weixin removals are reported, and any other platform produces no event.
            if (platform == "weixin") {
                trackNoticePopupShow(if (success) "weixin_remove_success" else "weixin_remove_fail", "")
            }
        }

        fun trackBindResult(success: Boolean, platform: String, source: String? = "") {
            if (PatchProxy.proxy(arrayOf((if (success) 1 else 0).toByte(), platform, source), this, changeQuickRedirect, false, 30680).isSupported) {
                return
            }
            // Platforms other than weixin and mobile send nothing. A null source becomes an empty
            // string before it reaches trackNoticePopupShow, which keeps it only for
            // mobile_bind_success.
            when (platform) {
                "weixin" -> trackNoticePopupShow(if (success) "weixin_bind_success" else "weixin_bind_fail", "")
                "mobile" -> trackNoticePopupShow(if (success) "mobile_bind_success" else "mobile_bind_fail", source ?: "")
            }
        }

        fun trackMobileBindGuide() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30681).isSupported) {
                return
            }
            trackNoticePopupShow("mobile_bind_guide", "")
        }

        /** The user chose to sign in through CARSI on a login page. */
        fun trackCarsiLoginClick() {
            AppLogNewUtils.onEventV3("carsi_login_click", createJsonObject(""))
        }

        /**
         * Reuses the auth_login_show event name with platform fixed to CARSI.
         */
        fun trackCarsiLoginShow() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30684).isSupported) {
                return
            }
            val createJsonObject = createJsonObject("")
            createJsonObject.put("platform", "CARSI")
            AppLogNewUtils.onEventV3("auth_login_show", createJsonObject)
        }

        /**
         * Emits user_account_created only for a non-null user whose g is true, and sends nothing
         * otherwise. b goes out as a string under user_id, and platform is fixed to client.
         * device_id and package_channel are read from TeaAgent and the application instance at
         * call time.
         */
        fun trackAccountCreated(user: a_2?) {
            if (PatchProxy.proxy(arrayOf(user), this, changeQuickRedirect, false, 30687).isSupported) {
                return
            }
            if (user != null && user.g) {
                val createJsonObject = createJsonObject("")
                createJsonObject.put("user_id", user.b.toString())
                createJsonObject.put("platform", "client")
                createJsonObject.put("device_id", TeaAgent.getServerDeviceId())
                createJsonObject.put("package_channel", BaseApplication.getApp().channel)
                AppLogNewUtils.onEventV3("user_account_created", createJsonObject)
            }
        }

        fun trackCarsiLoginSucceed(userIdentity: String?) {
            if (PatchProxy.proxy(arrayOf(userIdentity), this, changeQuickRedirect, false, 30690).isSupported) {
                return
            }
            val createJsonObject = createJsonObject("")
            createJsonObject.put("platform", "CARSI")
            // A null or empty identity leaves user_identity out instead of sending an empty value.
            if (userIdentity != null && userIdentity.isNotEmpty()) {
                createJsonObject.put("user_identity", userIdentity)
            }
            AppLogNewUtils.onEventV3("auth_login_succeed", createJsonObject)
        }
    }
}
