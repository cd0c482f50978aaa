/*
 * Drives the page shown when a number being bound already belongs to another account. onCreate
 * copies the arguments into fields and loads the conflict info at once; the page receives the
 * result through onConflictInfoLoaded. logoutAccount asks the server to merge, cancelling the
 * chosen account and keeping the other. It also remembers the cancelled account so that its
 * nickname can be shown afterwards. The getters hand the ticket, number and area code back to the
 * page.
 */
package com.renrazo.dravovik.account.presenter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiError
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.view.AccountConflictView
import com.renrazo.dravovik.model.nano.ConflictUserInfo
import com.renrazo.dravovik.model.nano.ReqOfUserMerge
import com.renrazo.dravovik.model.nano.RespOfUserConflictInfo
import com.renrazo.dravovik.model.nano.RespOfUserMerge
import com.renrazo.network.NetRequestProxy

/**
 * The phone-binding conflict page: loads the accounts that share the number (userConflictInfo)
 * and cancels the chosen one, keeping the other (userMerge). The arguments come from the bind
 * page: conflict_user_id, conflict_user_string, ticket, mobile (with its area code), area_code.
 */
class AccountConflictPresenter(context: Context?) : AbsMvpPresenter<AccountConflictView>(context) {

    /**
     * Each field falls back to an empty string when its extra is missing, so the requests and
     * getters never see null.
     */
    private var conflictUserId: String = ""
    private var conflictUserString: String = ""
    private var ticket: String = ""
    private var mobile: String = ""
    private var areaCode: String = ""
    /**
     * Set only in the merge's onResponse; until then it is null and getConflictAccountName returns
     * an empty string.
     */
    private var cancelledUser: ConflictUserInfo? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        conflictUserId = extras?.getString("conflict_user_id") ?: ""
        conflictUserString = extras?.getString("conflict_user_string") ?: ""
        ticket = extras?.getString("ticket") ?: ""
        mobile = extras?.getString("mobile") ?: ""
        areaCode = extras?.getString("area_code") ?: ""
        loadConflictInfo()
    }

    fun getTicket(): String = ticket

    fun getMobile(): String = mobile

    fun getAreaCode(): String = areaCode

    /** The number without its area code, as the login page takes it. */
    fun getLoginPhoneNum(): String =
        if (areaCode.isNotEmpty() && mobile.startsWith(areaCode)) mobile.substring(areaCode.length) else mobile

    /** The nickname of the account that was cancelled. */
    fun getConflictAccountName(): String = cancelledUser?.nickname ?: ""

    fun loadConflictInfo() {
        NetRequestProxy.enqueue(
            ApiFactory.getEzClientApi().userConflictInfo(conflictUserId, mobile, conflictUserString),
            object : Callback<RespOfUserConflictInfo> {
                override fun onResponse(call: Call<RespOfUserConflictInfo>?, response: SsResponse<RespOfUserConflictInfo>?) {
                    val data = response?.body()?.data
                    // A response with no body or no data is reported as a failed load with null
                    // data.
                    mvpView?.onConflictInfoLoaded(data != null, data)
                }

                override fun onFailure(call: Call<RespOfUserConflictInfo>?, t: Throwable?) {
                    mvpView?.onConflictInfoLoaded(false, null)
                }
            })
    }

    /** Cancels [selected]; [other] is the account the phone stays with. */
    fun logoutAccount(selected: ConflictUserInfo, other: ConflictUserInfo) {
        // other is saved and selected is cancelled; swapping the two arguments would cancel the
        // account meant to stay.
        val request = ReqOfUserMerge().setSaveUserId(other.userId).setCancelUserId(selected.userId)
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().userMerge(request), object : Callback<RespOfUserMerge> {
            override fun onResponse(call: Call<RespOfUserMerge>?, response: SsResponse<RespOfUserMerge>?) {
                // Any call that reaches onResponse counts as success here; the body is not read.
                cancelledUser = selected
                mvpView?.onLogoutSuccess(selected)
            }

            override fun onFailure(call: Call<RespOfUserMerge>?, t: Throwable?) {
                val tips = (t as? ApiError)?.mErrorTips
                // Shows the ApiError's tips when the failure carries them, else a fixed app
                // string; the non-null assertion is reached only when the tips are non-empty.
                mvpView?.onLogoutFailed(if (TextUtils.isEmpty(tips)) context.getString(R.string.bs) else tips!!)
            }
        })
    }
}
