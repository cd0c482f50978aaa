/*
 * Starts WeChat one-key login: it reports the click, stops with a toast when no network is
 * available, and otherwise opens AuthorizeLoginActivity with the entry source, the weixin platform
 * and a one-key flag.
 */
package com.renrazo.dravovik.account.ui

import android.content.Context
import android.content.Intent
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.activity.AuthorizeLoginActivity
import com.renrazo.dravovik.account.conflict.AuthPresenter
import com.renrazo.network.NetworkUtils
import com.renrazo.common.toast.ToastUtils

class OneKeyLoginPresenter(context: Context) : AuthPresenter<LoginView>(context) {
    fun launchWeChatOneKeyLogin() {
        reportLoginClick("oneclick_wx", "oneclick_wx")
        // The click is reported before this check, so attempts made while offline are still
        // logged.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.network_unavailable)
            return
        }
        with(Intent(context, AuthorizeLoginActivity::class.java)) {
            putExtra("enter_from", enterFrom)
            putExtra("login_platform", "weixin")
            putExtra("is_wexin_onekey_login", true)
            context.startActivity(this)
        }
    }
}
