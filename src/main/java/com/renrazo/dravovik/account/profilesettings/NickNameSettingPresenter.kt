/*
 * Drives the nickname page. On creation it asks the view to bring up the keyboard, and
 * submitNickName sends one updateUser request and reacts in its callbacks. The presenter keeps no
 * state of its own. Every result ends in a toast or goes to the view through mvpView, which is
 * null once no view is attached.
 */
package com.renrazo.dravovik.account.profilesettings

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiError
import com.renrazo.base.network.ApiFactory
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.account.R
import com.renrazo.dravovik.entities.UserEntityConverter
import com.renrazo.dravovik.model.nano.ReqOfUpdateUser
import com.renrazo.dravovik.model.nano.RespOfUpdateUser
import com.renrazo.modulemanager.ModuleManager

/**
 * Saves a new nickname through updateUser. On success the signed-in user takes the updated
 * profile and the page closes; a failure shows the server's tips, or a general message.
 */
class NickNameSettingPresenter(context: Context?) : AbsMvpPresenter<NickNameSettingView>(context) {

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        mvpView?.showKeyboard(null)
    }

    fun submitNickName(nickname: String) {
        val body = ReqOfUpdateUser().setNickname(nickname)
        // The request runs asynchronously through enqueue, and nothing here blocks or retries, so
        // each call sends one more request.
        ApiFactory.getEzClientApi().updateUser(body).enqueue(object : Callback<RespOfUpdateUser> {
            override fun onResponse(call: Call<RespOfUpdateUser>?, response: SsResponse<RespOfUpdateUser>?) {
                val data = response?.body()?.data
                // A reply with no body, no data or no nickname counts as a failure: it shows
                // R.string.a71 and leaves the page open, even when the HTTP call itself succeeded.
                if (data == null || !data.hasNickname()) {
                    ToastUtils.showToast(context, R.string.a71)
                    return
                }
                // When the converter returns null the account module is not called, but the page
                // still closes.
                UserEntityConverter.fromUpdatedUser(data)?.let {
                    ModuleManager.getAccountModule()?.unregisterListener(it)
                }
                mvpView?.finishActivity()
            }

            override fun onFailure(call: Call<RespOfUpdateUser>?, t: Throwable?) {
                // Only an ApiError with non-empty tips shows the server's text; any other
                // throwable, or empty tips, falls back to R.string.a71.
                if (t is ApiError && !TextUtils.isEmpty(t.mErrorTips)) {
                    ToastUtils.showToast(context, t.mErrorTips)
                } else {
                    ToastUtils.showToast(context, R.string.a71)
                }
            }
        })
    }
}
