/*
 * The screen that trade creation answers, with the created trade or an error message; both
 * callbacks carry the orderLimit flag.
 */
package com.android.ttcjpaysdk.integrated.counter.contract

import com.android.ttcjpaysdk.base.mvp.presenter.MvpView
import com.android.ttcjpaysdk.integrated.counter.data.CounterInfo

interface TradeCreateView : MvpView {
    fun showCreateResult(info: CounterInfo?, orderLimit: Boolean)

    fun showCreateError(message: String?, orderLimit: Boolean)
}
