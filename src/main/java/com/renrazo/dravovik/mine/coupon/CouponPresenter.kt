/*
 * Coupon screen presenter whose only added behavior is logging a discount_enter analytics event
 * when it is created, after the base presenter's own onCreate has run.
 */
package com.renrazo.dravovik.mine.coupon

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.MvpView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseArchPresenter
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class CouponPresenter(context: Context?) : BaseArchPresenter<MvpView>(context) {

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        // Robust hot-patch hook, used the same way in every method below: when a patch handles
        // this call, isSupported is true and the original body is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(extras, savedInstanceState), this, changeQuickRedirect, false, 43736).isSupported) {
            return
        }
        super.onCreate(extras, savedInstanceState)
        try {
            // A null logParams is sent as an empty JSON object, so the event still fires;
            // malformed JSON throws here, is caught, and creation continues without the event.
            AppLogNewUtils.onEventV3("discount_enter", JSONObject(logParams ?: "{}"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
