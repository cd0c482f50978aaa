/*
 * Queries trade status with caller-supplied query and business parameters and passes the result to
 * the view: the bean on success, or the error message on failure.
 */
package com.android.ttcjpaysdk.integrated.counter.presenter

import com.android.ttcjpaysdk.base.mvp.presenter.BasePresenter
import com.android.ttcjpaysdk.base.network.ResultCallback
import com.android.ttcjpaysdk.integrated.counter.contract.TradeQueryView
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.android.ttcjpaysdk.integrated.counter.model.TradeRepository
import org.json.JSONObject

class TradeQueryPresenter : BasePresenter<TradeRepository,TradeQueryView>() {

    fun queryTrade(queryParams:Map<String, String>?,bizParams:JSONObject?){
        model?.queryTrade(queryParams,bizParams,object : ResultCallback<TradeQueryBean>{
            override fun onSuccess(info: TradeQueryBean?) {
                view?.showQueryResult(info)

            }

            // errno is dropped, and when no view is attached the outcome is lost without notice.
            override fun onFailure(errno: String?, message: String?) {
                view?.showQueryError(message)
            }
        })
    }

}
