package com.renrazo.dravovik.review

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.RespOfDeskV16

/**
 * The desk page's cards (word book, notes, ...): loaded from deskV16 and handed to the page's
 * onTabsLoaded. A failed or refused load keeps the cards shown.
 */
class DeskPresenter(context: Context?) : AbsMvpPresenter<DeskView>(context) {

    /** True while a deskV16 request is on its way, so repeated refreshes send one request. */
    private var loading = false

    /** Called once the page's presenter exists: the cards are loaded from the first refreshTabs on. */
    fun init() {
        loading = false
    }

    fun refreshTabs() {
        if (loading) return
        loading = true
        ApiFactory.getEzClientApi().deskV16().enqueue(object : Callback<RespOfDeskV16> {
            override fun onResponse(call: Call<RespOfDeskV16>?, response: SsResponse<RespOfDeskV16>?) {
                loading = false
                val body = response?.body() ?: return
                if (body.errNo != 0 || !hasMvpView()) return
                mvpView.onTabsLoaded(body.deskTabs?.filterNotNull() ?: emptyList())
            }

            override fun onFailure(call: Call<RespOfDeskV16>?, t: Throwable?) {
                loading = false
            }
        })
    }
}
