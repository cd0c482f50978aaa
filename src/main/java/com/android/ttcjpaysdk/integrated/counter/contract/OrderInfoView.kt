/*
 * The screen that the merchant order lookup answers, with the order it found or an error message.
 */
package com.android.ttcjpaysdk.integrated.counter.contract

import com.android.ttcjpaysdk.base.mvp.presenter.MvpView
import com.android.ttcjpaysdk.integrated.counter.data.OrderInfoBean

interface OrderInfoView : MvpView {
    fun showOrderInfo(info: OrderInfoBean?)

    fun showOrderInfoError(message: String?)
}
