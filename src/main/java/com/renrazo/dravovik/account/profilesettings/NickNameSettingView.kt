package com.renrazo.dravovik.account.profilesettings

import android.view.View
import com.bytedance.frameworks.base.mvp.MvpView

/** The nickname page as its presenter drives it. */
interface NickNameSettingView : MvpView {
    fun onRetry()

    fun showKeyboard(editText: View?)

    /** The new nickname is saved: the page closes. */
    fun finishActivity()
}
