package com.renrazo.dravovik.camp.signup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.model.nano.RespOfCampInfoPage
import com.renrazo.network.NetRequestProxy

/**
 * Loads the camp info page for the source that opened the page, and copies the WeChat id and the
 * verification code it shows.
 */
class CampSignUpPresenter(context: Context?) : AbsMvpPresenter<CampSignUpView>(context) {

    fun loadCampInfo(source: String?) {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getCampInfoPage(source), object : Callback<RespOfCampInfoPage> {
            override fun onResponse(call: Call<RespOfCampInfoPage>?, response: SsResponse<RespOfCampInfoPage>?) {
                if (!hasMvpView()) return
                val body = response?.body()
                // NetRequestProxy already sends answers with a nonzero errNo to onFailure.
                if (body == null) {
                    mvpView.showError()
                } else {
                    mvpView.showCampInfo(body)
                }
            }

            override fun onFailure(call: Call<RespOfCampInfoPage>?, t: Throwable?) {
                if (hasMvpView()) mvpView.showError()
            }
        })
    }

    /** Puts the text on the clipboard and says so with the given toast. Empty text copies nothing. */
    fun copyToClipboard(text: CharSequence?, toastText: String?) {
        if (text.isNullOrEmpty()) return
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("camp", text))
        showToast(toastText)
    }

    fun copyText(text: CharSequence?, toastText: String?) = copyToClipboard(text, toastText)
}
