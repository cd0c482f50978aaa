/*
 * Starts trade creation through the repository and passes the order-limit flag through unchanged
 * to the view, along with either the counter info or the error message. Each round trip is timed
 * and reported under the same event name to both the analytics reporter and the tracking helper. A
 * page-load listener opens the parser section of the integrated counter page trace when parsing
 * starts.
 */
package com.android.ttcjpaysdk.integrated.counter.presenter

import com.android.ttcjpaysdk.base.AnalyticsReporter
import com.android.ttcjpaysdk.base.CJPayPageLoadTrace
import com.android.ttcjpaysdk.base.mvp.presenter.BasePresenter
import com.android.ttcjpaysdk.base.network.PageLoadListener
import com.android.ttcjpaysdk.base.network.ResultCallback
import com.android.ttcjpaysdk.integrated.counter.contract.TradeCreateView
import com.android.ttcjpaysdk.integrated.counter.data.CounterInfo
import com.android.ttcjpaysdk.integrated.counter.model.TradeRepository
import com.android.ttcjpaysdk.integrated.counter.helper.CounterTrackingHelper
import org.json.JSONObject

class TradeCreatePresenter : BasePresenter<TradeRepository, TradeCreateView>() {

    /**
     * Epoch milliseconds of the latest create request, shared with its callbacks and reset to 0
     * after reporting.
     */
    var startTime:Long = 0

    fun createTrade(params: Map<String, String>?, orderLimit: Boolean){
        model?.createTrade(params,object : ResultCallback<CounterInfo>{
            override fun onSuccess(info: CounterInfo?) {
                view?.showCreateResult(info,orderLimit)
                // A request sent at 5000 and answered at 5800 yields 800 ms for both reports.
                val time = System.currentTimeMillis() - startTime
                reportCreateTimeToAnalytics(time,true)
                reportCreateTimeToLog(time,true)
                startTime = 0
            }

            override fun onFailure(errno: String?, message: String?) {
                view?.showCreateError(message,orderLimit)
                val time = System.currentTimeMillis() - startTime
                reportCreateTimeToAnalytics(time,false)
                reportCreateTimeToLog(time,false)
                startTime = 0
            }

        },PageLoadCallback())
        // Recorded once the call to the model returns, so the measurement starts here.
        startTime = System.currentTimeMillis()
    }


    /**
     * Exceptions are swallowed, so a failed report never interrupts the create callbacks.
     */
    fun reportCreateTimeToAnalytics(time:Long,isSuccess:Boolean){
        try{
            val params = JSONObject()
            // "0" marks success, "1" failure
            params.put("is_success",if (isSuccess) "0" else "1")
            params.put("time",time)
            AnalyticsReporter.getInstance().report("wallet_rd_trade_create_time",params)
        }catch (e:Exception){

        }
    }


    fun reportCreateTimeToLog(time:Long,isSuccess:Boolean){
        try{
            val params = JSONObject()
            // Uses the same is_success encoding as reportCreateTimeToAnalytics, so both sinks
            // carry matching values.
            params.put("is_success",if (isSuccess) "0" else "1")
            params.put("time",time)
            CounterTrackingHelper.TimingTracker.track("wallet_rd_trade_create_time",params)
        }catch (e:Exception){

        }
    }

    /**
     * Nested without inner, so it holds no presenter state and only reaches the page-load trace
     * instance.
     */
    class PageLoadCallback : PageLoadListener {
        override fun onParseStart() {
            CJPayPageLoadTrace.getInstance().startSection(CJPayPageLoadTrace.Page.INTEGRATED_COUNTER, CJPayPageLoadTrace.Section.PARSER)
        }

        override fun onParseFinish() {
        }


    }
}
