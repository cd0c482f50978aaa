/*
 * Keeps the passport session in step with the app's login state. On first access the object
 * registers itself with LoginManager. On each login with a non-null entity, it stores the old id
 * under the userId in the "passport" preferences and hands both ids to the file module, once per
 * userId. switchTicketIfNeeded fetches a cipher at most once while need_switch_ticket stays false,
 * then passes it with passportCallback to e.b(...).a, whose handlers either refresh the user
 * detail or log out. Failures in that flow log out with reason sdk_expired_logout, while
 * user-detail failures go to LoginManager.onFetchUserFailed.
 */
package com.renrazo.dravovik.account

import com.bytedance.frameworks.core.thread.a_2
import com.bytedance.frameworks.core.thread.c
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.api.b.d
import com.bytedance.sdk.account.b.e
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.dravovik.entities.UserDetailConvert
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.RespOfSwitchTicket
import com.renrazo.dravovik.model.nano.RespOfUserDetail
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IFileModule

object PassportSync : LoginManager.LoginStateListener {

    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * Runs once, on first access to PassportSync, so listener callbacks arrive only after
     * something has referenced the object.
     */
    init {
        LoginManager.getInstance().addListener(this)
    }

    /**
     * Shared handler returned by getPassportCallback: e refreshes the user detail only when data
     * is non-null and its c is true, and otherwise does nothing; a logs out whatever errCode it
     * receives.
     */
    private val passportCallback: d = object : d() {

        var quickRedirect: ChangeQuickRedirect? = null

        override fun e(data: com.bytedance.sdk.account.api.d.d?) {
            if (PatchProxy.proxy(arrayOf(data), this, quickRedirect, false, 30080).isSupported) {
                return
            }
            if (data != null && data.c) {
                refreshUserDetail()
            }
        }

        override fun a(data: com.bytedance.sdk.account.api.d.d?, errCode: Int) {
            if (PatchProxy.proxy(arrayOf(data, errCode), this, quickRedirect, false, 30079).isSupported) {
                return
            }
            LoginManager.getInstance().logout("sdk_expired_logout")
        }
    }

    fun switchTicketIfNeeded() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 30090).isSupported) {
            return
        }
        // The flag defaults to true, so when no value has been stored yet the call proceeds.
        if (!SPUtils.getInstance(BaseApplication.getApp(), "passport").getBoolean("need_switch_ticket", true)) {
            return
        }

        // Cleared before the login check, so a call made while logged out still uses up the single
        // attempt.
        SPUtils.getInstance(BaseApplication.getApp(), "passport").put("need_switch_ticket", false)

        if (!LoginManager.getInstance().isLogin()) {
            return
        }

        ApiFactory.getEzClientApi().switchTicket().enqueue(object : Callback<RespOfSwitchTicket> {

            override fun onResponse(call: Call<RespOfSwitchTicket>, response: SsResponse<RespOfSwitchTicket>?) {
                if (PatchProxy.proxy(arrayOf(call, response), this, quickRedirect, false, 30084).isSupported) {
                    return
                }
                // cipher is null when the response or its body is null, and it is passed on
                // unchanged.
                val cipher: String? = response?.body()?.cipher
                e.b(BaseApplication.getApp()).a(cipher, getPassportCallback())
            }

            override fun onFailure(call: Call<RespOfSwitchTicket>, t: Throwable) {

                if (PatchProxy.proxy(arrayOf(call, t), this, quickRedirect, false, 30085).isSupported) {
                    return
                }
                // A failed switchTicket request ends the session with the same reason that
                // passportCallback.a uses.
                LoginManager.getInstance().logout("sdk_expired_logout")
            }
        })
    }

    private fun refreshUserDetail() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 30086).isSupported) {
            return
        }
        ApiFactory.getEzClientApi().getUserDetail(UserDetailConvert.loginTypeDefault).enqueue(object : Callback<RespOfUserDetail> {

            override fun onResponse(call: Call<RespOfUserDetail>, response: SsResponse<RespOfUserDetail>?) {
                if (PatchProxy.proxy(arrayOf(call, response), this, quickRedirect, false, 30082).isSupported) {
                    return
                }
                // Only a non-null, successful response with a non-null body updates the user;
                // anything else is silently dropped here.
                if (response != null && response.isSuccessful && response.body() != null) {
                    LoginManager.getInstance().updateUser(UserDetailConvert.toUserEntity(response.body()))
                }
            }

            override fun onFailure(call: Call<RespOfUserDetail>, t: Throwable) {
                if (PatchProxy.proxy(arrayOf(call, t), this, quickRedirect, false, 30083).isSupported) {
                    return
                }
                LoginManager.getInstance().onFetchUserFailed()
            }
        })
    }

    private fun saveIfAbsent(uid: String, olduid: String) {
        if (PatchProxy.proxy(arrayOf(uid, olduid), this, quickRedirect, false, 30089).isSupported) {
            return
        }
        // The uid key marks the mapping as handled, so later logins of the same user skip both the
        // write and the file module call, even if saveData did not run because getFileModule
        // returned null.
        if (!SPUtils.getInstance(BaseApplication.getApp(), "passport").contains(uid)) {
            SPUtils.getInstance(BaseApplication.getApp(), "passport").put(uid, olduid)
            a_2.a().b(object : c() {

                override fun run() {
                    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, null, false, 30081).isSupported) {
                        return
                    }
                    // saveData receives olduid first and uid second, the reverse of this method's
                    // parameter order.
                    val fileModule: IFileModule? = ModuleManager.getFileModule()
                    fileModule?.saveData(olduid, uid)
                }
            })
        }
    }

    override fun onUserLogin(entity: UserEntity?) {
        if (PatchProxy.proxy(arrayOf(entity), this, quickRedirect, false, 30088).isSupported) {
            return
        }

        // A null entity is ignored, since there are no ids to store.
        if (entity == null) {
            return
        }
        saveIfAbsent(entity.userId, entity.oldUserId)
    }

    override fun onUserLogout(entity: UserEntity?) {
        // do nothing
    }

    override fun onUserUpdate(entity: UserEntity?) {
        // do nothing
    }

    /**
     * Exposes the single passportCallback instance that switchTicketIfNeeded also passes on.
     */
    fun getPassportCallback(): d {
        return passportCallback
    }
}
