/*
 * The screen that trade confirmation and the later trade status query answer; each request has its
 * own success and error callback, and the beans may arrive null.
 */
package com.android.ttcjpaysdk.integrated.counter.contract

import com.android.ttcjpaysdk.base.mvp.presenter.MvpView
import com.android.ttcjpaysdk.integrated.counter.data.CJPayCashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean

interface TradeConfirmView : MvpView {
    fun showConfirmResult(info: CJPayCashdeskResponse?)

    fun showConfirmError(message: String?)

    fun showQueryResult(info: TradeQueryBean?)

    fun showQueryStatusError(message: String?)
}
