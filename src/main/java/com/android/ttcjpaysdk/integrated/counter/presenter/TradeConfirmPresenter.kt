/*
 * Runs the confirm step of the cashier. It sends the confirm parameters through the repository,
 * passes the response or the error message to the view, and times each confirm round trip for
 * tracking. It can also query trade status with no extra parameters, and it reports a
 * retain-counter server event built from shared counter state. confirmTrade and its callbacks
 * share startTime, so overlapping confirms also share one start time.
 */
package com.android.ttcjpaysdk.integrated.counter.presenter

import com.android.ttcjpaysdk.base.json.JsonConverter
import com.android.ttcjpaysdk.base.mvp.presenter.BasePresenter
import com.android.ttcjpaysdk.base.network.ResultCallback
import com.android.ttcjpaysdk.base.serverevent.ServerEventReporter
import com.android.ttcjpaysdk.integrated.counter.manager.CounterManager
import com.android.ttcjpaysdk.integrated.counter.contract.TradeConfirmView
import com.android.ttcjpaysdk.integrated.counter.data.CJPayCashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.android.ttcjpaysdk.integrated.counter.model.TradeRepository
import com.android.ttcjpaysdk.integrated.counter.helper.CounterTrackingHelper
import org.json.JSONObject

class TradeConfirmPresenter : BasePresenter<TradeRepository, TradeConfirmView>(){

    /**
     * Epoch milliseconds when the latest confirm was sent; it is reset to 0 once a result arrives.
     */
    var startTime:Long = 0

    fun confirmTrade(params: HashMap<String, String>){
        model?.confirmTrade(params,object : ResultCallback<CJPayCashdeskResponse>{
            override fun onSuccess(info: CJPayCashdeskResponse?) {
                view?.showConfirmResult(info)
                // Elapsed time: a request sent at 1000 and answered at 1350 gives 350 ms.
                val time = System.currentTimeMillis() - startTime
                reportConfirmTime(time,true)
                startTime = 0
            }

            override fun onFailure(errno: String?, message: String?) {
                view?.showConfirmError(message)
                val time = System.currentTimeMillis() - startTime
                reportConfirmTime(time,false)
                startTime = 0
            }

        })
        // Set only after the request is handed to the model, so the callbacks measure from this
        // point.
        startTime = System.currentTimeMillis()
    }


    fun queryTradeStatus() {
        // Passes null for both the query parameters and the business parameters.
        model?.queryTrade(null,null,object :ResultCallback<TradeQueryBean>{
            override fun onSuccess(info: TradeQueryBean?) {
                view?.showQueryResult(info)
            }

            override fun onFailure(errno: String?, message: String?) {
                view?.showQueryStatusError(message)
            }

        })
    }


    fun reportRetainCounter(retainInfo:JSONObject?){
        try{
            val eventObj = JSONObject()
            eventObj.put("merchant_id", CounterManager.MerchantInfo.merchantId)
            eventObj.put("event_code", "retain_counter")
            val promotionProcess = JsonConverter.toJson(CounterManager.getCounterInfo().promotion_process)
            // Changes the caller's object by adding position; when retainInfo is null, an empty
            // object without position is sent instead.
            retainInfo?.put("position", "home_page")
            val params = JSONObject()
            params.put("process_info",promotionProcess)
            params.put("retain_info", retainInfo ?: JSONObject())
            // params is nested as a JSON string, not as an object.
            eventObj.put("params",params.toString())
            ServerEventReporter.ServerEventReporterHolder.getInstance().report(eventObj)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Any exception while building or tracking is swallowed, so timing never breaks the confirm
     * callbacks.
     */
    fun reportConfirmTime(time:Long,isSuccess: Boolean){
        try{
            val params = JSONObject()
            // "0" marks success, "1" failure
            params.put("is_success",if (isSuccess) "0" else "1")
            params.put("time",time)
            CounterTrackingHelper.TimingTracker.track("wallet_rd_trade_confirm_time",params)
        }catch (e:Exception){

        }

    }

}
