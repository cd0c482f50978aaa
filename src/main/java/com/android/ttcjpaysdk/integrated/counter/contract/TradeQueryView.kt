/*
 * The screen that a trade status query answers, with the state the server reported or an error
 * message.
 */
package com.android.ttcjpaysdk.integrated.counter.contract

import com.android.ttcjpaysdk.base.mvp.presenter.MvpView
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean

interface TradeQueryView : MvpView {
    fun showQueryResult(info: TradeQueryBean?)

    fun showQueryError(message: String?)
}
