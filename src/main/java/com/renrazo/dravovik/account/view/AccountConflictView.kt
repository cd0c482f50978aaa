package com.renrazo.dravovik.account.view

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.ConflictUserInfo
import com.renrazo.dravovik.model.nano.UserConflictInfoResponse

/** The phone-binding conflict page (//account/conflict_first) as its presenter sees it. */
interface AccountConflictView : MvpView {
    /** The accounts that share the phone number; response is null when the load failed. */
    fun onConflictInfoLoaded(success: Boolean, response: UserConflictInfoResponse?)

    /** The selected account was cancelled (merged into the other one). */
    fun onLogoutSuccess(info: ConflictUserInfo)

    fun onLogoutFailed(tips: String)
}
