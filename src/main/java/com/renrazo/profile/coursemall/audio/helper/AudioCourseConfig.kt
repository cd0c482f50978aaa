package com.renrazo.profile.coursemall.audio.helper

import android.app.Activity
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.base.network.ApiFactory
import com.renrazo.common.toast.ToastUtils
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.model.nano.Product
import com.renrazo.dravovik.model.nano.ReqOfOrderCreate
import com.renrazo.dravovik.model.nano.RespOfOrderCreate
import com.renrazo.payment.CashierPayManager

/**
 * The course mall's purchase path: a product is ordered (orderCreate, with the coupon chosen) and the
 * order's pay info goes to the cashier from the page on top. The schema the order's answer names is
 * kept to be opened once the payment succeeds.
 */
object AudioCourseConfig {
    private const val PAY_TYPE_CASHIER = 1
    private var payResultSchema = ""

    object AudioCourseTracker {
        private var openedAt = 0L

        /** The mall page opened: its stay is measured from now. */
        @JvmStatic
        fun init() {
            openedAt = System.currentTimeMillis()
            Analytics.onPageEvent("course_mall", "enter")
        }

        @JvmStatic
        fun stayMillis(): Long = if (openedAt == 0L) 0L else System.currentTimeMillis() - openedAt
    }

    @JvmStatic
    fun getPayResultSchema(): String = payResultSchema

    @JvmStatic
    fun setPayResultSchema(schema: String) {
        payResultSchema = schema
    }

    /** Orders the product with the coupon (empty for none) and opens the cashier for it. */
    @JvmStatic
    fun buyProduct(product: Product, couponId: String) {
        val request = ReqOfOrderCreate()
        request.productId = product.id ?: ""
        request.couponId = couponId
        ApiFactory.getEzClientApi().orderCreate(request).enqueue(object : Callback<RespOfOrderCreate> {
            override fun onResponse(call: Call<RespOfOrderCreate>?, response: SsResponse<RespOfOrderCreate>?) {
                val activity = ActivityStack.getTopActivity() ?: return
                val body = response?.body()
                if (response?.isSuccessful != true || body == null || body.errNo != 0 || body.payInfo.isEmpty()) {
                    val tips = body?.errTips
                    if (tips.isNullOrEmpty()) {
                        ToastUtils.showToast(activity, R.string.a0e)
                    } else {
                        ToastUtils.showToast(activity, tips)
                    }
                    return
                }
                CashierPayManager.startPayment(activity, PAY_TYPE_CASHIER, body.payInfo,
                        LoginManager.getInstance().currentUser?.userId ?: "", null)
            }

            override fun onFailure(call: Call<RespOfOrderCreate>?, t: Throwable?) {
                ActivityStack.getTopActivity()?.let { ToastUtils.showToast(it, R.string.a0e) }
            }
        })
    }

    /** The buy button of a limited offer: the click is logged and the product bought. */
    @JvmStatic
    fun trackPurchase(product: Product, couponId: String) {
        Analytics.logEvent("click_purchase", "course_mall", product.id, "audio")
        buyProduct(product, couponId)
    }

    /** A subscription product subscribes through its own page. */
    @JvmStatic
    fun openSubscribeSchema(schema: String?) {
        val activity = ActivityStack.getTopActivity() ?: return
        if (!schema.isNullOrEmpty()) {
            SchemaHandler.openSchema(activity, schema)
        }
    }

    /** The account counts as verified once a phone number is bound: binding is the verification. */
    @JvmStatic
    fun verifyRealName(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            SchemaHandler.openSchema(activity, "//my/bind_phone")
        }
    }
}
