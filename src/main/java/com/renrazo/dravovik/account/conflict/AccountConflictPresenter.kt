/*
 * Drives a screen that loads conflict information for a user, merges two accounts keeping the one
 * the user picks, then logs in as that account. onCreate must run first: it copies the ids,
 * ticket, mobile and area code from the extras and builds both network callbacks. Until then
 * fetchConflictInfo and mergeAccounts enqueue nothing. Results go to the attached
 * AccountConflictView: conflict data to onConflictInfoLoaded, and a finished merge into
 * verifyAndLogin, which ends in onLoginSucceed or a failure message. Replies that would touch the
 * view are dropped when no view is attached.
 */
package com.renrazo.dravovik.account.conflict

import android.content.Context
import android.os.Bundle
import com.bytedance.common.utility.n
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.api.a.a_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.api.AccountLoginResponse
import com.renrazo.dravovik.account.api.ConflictLoginRequest
import com.renrazo.dravovik.account.api.executor.AccountRequestExecutor
import com.renrazo.dravovik.account.view.AccountConflictView
import com.renrazo.dravovik.model.nano.ConflictUserInfo
import com.renrazo.dravovik.model.nano.ReqOfUserMerge
import com.renrazo.dravovik.model.nano.RespOfUserConflictInfo
import com.renrazo.dravovik.model.nano.RespOfUserMerge
import com.renrazo.network.NetRequestProxy

class AccountConflictPresenter(context: Context) : AbsMvpPresenter<AccountConflictView>(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var mergeCallback: Callback<RespOfUserMerge>? = null
    private var conflictInfoCallback: Callback<RespOfUserConflictInfo>? = null
    /**
     * Set by mergeAccounts and read when the merge reply arrives. If it changes in between, the
     * login uses the new value, and a null value skips the login.
     */
    var selectUserInfo: ConflictUserInfo? = null
    private var unselectedUserInfo: ConflictUserInfo? = null
    /**
     * Sent in the conflict-login request and also chooses which message showLogoutFailure shows.
     */
    var ticket: String = ""
    var mobile: String = ""
    private var conflictUserId: String = ""
    private var conflictUserString: String = ""
    var areaCode: String = ""

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(extras, savedInstanceState), this, changeQuickRedirect, false, 30215).isSupported) {
            return
        }
        super.onCreate(extras, savedInstanceState)
        // A missing key or a null bundle leaves each field as an empty string, never null.
        conflictUserId = extras?.getString("conflict_user_id") ?: ""
        conflictUserString = extras?.getString("conflict_user_string") ?: ""
        ticket = extras?.getString("ticket") ?: ""
        mobile = extras?.getString("mobile") ?: ""
        areaCode = extras?.getString("area_code") ?: ""
        // On failure onConflictInfoLoaded receives false with null data. On a response it receives
        // true even when the body is null, in which case the data is null as well.
        conflictInfoCallback =
                object : Callback<RespOfUserConflictInfo> {
                    override fun onFailure(call: Call<RespOfUserConflictInfo?>?, t: Throwable?) {
                        if (PatchProxy.proxy(arrayOf(call, t), this, changeQuickRedirect, false, 30204).isSupported) {
                            return
                        }
                        mvpView?.onConflictInfoLoaded(false, null)
                    }

                    override fun onResponse(
                        call: Call<RespOfUserConflictInfo?>?,
                        ssResponse: SsResponse<RespOfUserConflictInfo?>?
                    ) {
                        if (PatchProxy.proxy(
                                arrayOf(call, ssResponse),
                                this,
                                changeQuickRedirect,
                                false,
                                30203
                            ).isSupported
                        ) {
                            return
                        }
                        mvpView?.let {
                            val respOfUserConflictInfo = ssResponse?.body()
                            it.onConflictInfoLoaded(true, respOfUserConflictInfo?.data)
                        }
                    }
                }
        // A failed merge call and a later failed login both end in showLogoutFailure, so the user
        // sees the same message either way.
        mergeCallback =
                object : Callback<RespOfUserMerge> {
                    override fun onFailure(call: Call<RespOfUserMerge?>?, t: Throwable?) {
                        if (PatchProxy.proxy(arrayOf(call, t), this, changeQuickRedirect, false, 30206).isSupported) {
                            return
                        }
                        showLogoutFailure()
                    }

                    override fun onResponse(
                        call: Call<RespOfUserMerge?>?,
                        ssResponse: SsResponse<RespOfUserMerge?>?
                    ) {
                        if (PatchProxy.proxy(
                                arrayOf(call, ssResponse),
                                this,
                                changeQuickRedirect,
                                false,
                                30205
                            ).isSupported
                        ) {
                            return
                        }
                        // The merge reply body is not inspected: any response moves on to logging
                        // in as the selected account.
                        selectUserInfo?.let { userInfo -> verifyAndLogin(userInfo) }
                    }
                }
    }

    private fun verifyAndLogin(userInfo: ConflictUserInfo) {
        if (PatchProxy.proxy(arrayOf(userInfo), this, changeQuickRedirect, false, 30216).isSupported) {
            return
        }
        // Builds the conflict-login request from the chosen userId and the stored mobile and
        // ticket, then calls d() on the result.
        AccountRequestExecutor.conflictLogin(
            context,
            ConflictLoginRequest(userInfo.userId, mobile, ticket),
            object : a_2<AccountLoginResponse>() {
                override fun a(accountLoginResponse: AccountLoginResponse?) {
                    // Does nothing once the view has detached. A null response, or one whose c is
                    // false, is treated as a failure.
                    if (PatchProxy.proxy(arrayOf(accountLoginResponse), this, changeQuickRedirect, false, 30202).isSupported || !hasMvpView()) {
                        return
                    }
                    if (accountLoginResponse != null && accountLoginResponse.c) {
                        mvpView.onLoginSucceed(userInfo)
                    } else {
                        showLogoutFailure()
                    }
                }
            }
        ).d()
    }

    /**
     * Both selections are stored before enqueueing, so the merge callback can find the chosen
     * account when the reply comes back.
     */
    fun mergeAccounts(selectUserInfo: ConflictUserInfo, unSelectUserInfo: ConflictUserInfo) {
        if (PatchProxy.proxy(
                arrayOf(selectUserInfo, unSelectUserInfo),
                this,
                changeQuickRedirect,
                false,
                30207
            ).isSupported
        ) {
            return
        }
        this.selectUserInfo = selectUserInfo
        unselectedUserInfo = unSelectUserInfo
        // The selected account goes to saveUserId and the unselected one to cancelUserId. Swapping
        // the two would reverse the request.
        val reqOfUserMerge = ReqOfUserMerge().apply {
            saveUserId = selectUserInfo.userId
            cancelUserId = unSelectUserInfo.userId
        }
        val enqueue = ApiFactory.getEzClientApi().userMerge(reqOfUserMerge)
        mergeCallback?.let {
            NetRequestProxy.enqueue(enqueue, it)
        }
    }

    fun fetchConflictInfo() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30217).isSupported) {
            return
        }
        // All three values come from onCreate's extras and are empty strings if those keys were
        // absent.
        val userConflictInfo =
            ApiFactory.getEzClientApi().userConflictInfo(conflictUserId, mobile, conflictUserString)
        conflictInfoCallback?.let {
            NetRequestProxy.enqueue(userConflictInfo, it)
        }
    }

    private fun showLogoutFailure() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30208).isSupported || !hasMvpView()) {
            return
        }
        // The result of n.a(ticket) chooses between R.string.br and R.string.bs.
        if (n.a(ticket)) {
            mvpView.showFailureMessage(context.getString(R.string.br))
        } else {
            mvpView.showFailureMessage(context.getString(R.string.bs))
        }
    }

    /**
     * Removes a leading area code before masking. For example, mobile 15551234567 with area code 1
     * becomes 5551234567 and then 555****567. The stripped number must have at least seven
     * characters, or substring throws.
     */
    fun getMaskedMobile(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30212)
        if (result.isSupported) {
            return result.result as String
        }
        val str: String =
            if (mobile.startsWith(areaCode)) {
                mobile.substring(areaCode.length)
            } else {
                mobile
            }
        // first three characters, the mask, then everything from index 7 (length of the masked prefix)
        return str.substring(0, 3) + "****" + str.substring(7)
    }

    /**
     * An empty areaCode always passes startsWith, and substring(0) then returns mobile unchanged.
     * For example, 15551234567 with area code 1 gives 5551234567.
     */
    fun getMobileWithoutAreaCode(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30220)
        if (result.isSupported) {
            return result.result as String
        }
        return if (mobile.startsWith(areaCode)) {
            mobile.substring(areaCode.length)
        } else {
            mobile
        }
    }
}
