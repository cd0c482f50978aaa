/*
 * Asks the trade repository for order details by merchant trade number and passes the result to
 * the view: the bean on success, or the message on failure.
 */
package com.android.ttcjpaysdk.integrated.counter.presenter

import com.android.ttcjpaysdk.base.mvp.presenter.BasePresenter
import com.android.ttcjpaysdk.base.network.ResultCallback
import com.android.ttcjpaysdk.integrated.counter.contract.OrderInfoView
import com.android.ttcjpaysdk.integrated.counter.data.OrderInfoBean
import com.android.ttcjpaysdk.integrated.counter.model.TradeRepository

class OrderInfoPresenter :BasePresenter<TradeRepository,OrderInfoView>(){


    fun queryOrderInfo(outTradeNo:String?){
        model?.queryOrderInfo(outTradeNo,object :ResultCallback<OrderInfoBean>{
            override fun onSuccess(info: OrderInfoBean?) {
                view?.showOrderInfo(info)
            }

            override fun onFailure(errno: String?, message: String?) {
                // The error code is dropped, so the view gets only the message, which may be null.
                view?.showOrderInfoError(message)
            }

        })
    }

}
