/*
 * Takes one payment from creation to result over two presenters: the base presenter creates the
 * trade once the views exist, and confirmPresenter, attached in initData to its own
 * TradeRepository, confirms the trade and queries its status. Counter data goes into
 * CounterManager and later steps read it back from there; the chosen method lives in selected. The
 * pay button is the only way to confirm, and it is disabled while a request is in flight or when
 * no pay type exists. After initData resets the callback center, only the first sendResult reaches
 * the host; later calls are dropped.
 */
package com.android.ttcjpaysdk.integrated.counter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.mvp.presenter.ApiCallManager
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.mvp.view.BaseMvpActivity
import com.android.ttcjpaysdk.base.utils.ScreenUtils
import com.android.ttcjpaysdk.integrated.counter.adapter.PaymentMethodAdapter
import com.android.ttcjpaysdk.integrated.counter.contract.TradeConfirmView
import com.android.ttcjpaysdk.integrated.counter.contract.TradeCreateView
import com.android.ttcjpaysdk.integrated.counter.data.CJPayCashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.CounterInfo
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.android.ttcjpaysdk.integrated.counter.helper.CounterTrackingHelper
import com.android.ttcjpaysdk.integrated.counter.manager.CounterManager
import com.android.ttcjpaysdk.integrated.counter.model.TradeRepository
import com.android.ttcjpaysdk.integrated.counter.presenter.TradeConfirmPresenter
import com.android.ttcjpaysdk.integrated.counter.presenter.TradeCreatePresenter
import com.android.ttcjpaysdk.integrated.counter.wrapper.PayStatusWrapper
import com.renrazo.dravovik.R
import standin.pay.Payments

/**
 * The cashier's counter page, which TTCJPayUtils.execute() opens with the payment's request
 * parameters: it creates the trade (what is bought, the amount, the pay types), lets the user pick a
 * pay type, confirms the trade and hands it to the pay channel (the payment stand-in). A paid trade is
 * queried and its result page shown; the result reaches the host app through CJPayCallBackCenter.
 * Leaving the page before a paid result reports 104 (left by the user): unpaid.
 */
class CJPayCounterActivity : BaseMvpActivity<TradeCreatePresenter>(), TradeCreateView, TradeConfirmView {

    private val confirmPresenter = TradeConfirmPresenter()
    private val timingTracker = CounterTrackingHelper.TimingTracker()
    private var requestParams = HashMap<String, String>()
    private var selected: PaymentMethodInfo? = null
    private lateinit var tradeNameView: TextView
    private lateinit var amountView: TextView
    private lateinit var hintView: TextView
    private lateinit var payButton: CJPayCustomButton
    private lateinit var methodAdapter: PaymentMethodAdapter
    private var statusWrapper: PayStatusWrapper? = null

    override fun getLayoutResId(): Int = R.layout.cj_pay_counter_activity

    override fun createModel(): ApiCallManager = TradeRepository()

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        // Both singletons are cleared first so a previous payment's counter info and delivered
        // flag cannot leak into this one; a missing or wrongly typed extra gives empty parameters
        // rather than a crash.
        CounterManager.reset()
        CJPayCallBackCenter.getInstance().reset()
        requestParams = (intent.getSerializableExtra(EXTRA_REQUEST_PARAMS) as? HashMap<String, String>) ?: HashMap()
        confirmPresenter.attach(TradeRepository(), this)
    }

    override fun initView() {
        tradeNameView = findViewById(R.id.cj_pay_trade_name)
        amountView = findViewById(R.id.cj_pay_amount)
        hintView = findViewById(R.id.cj_pay_hint)
        payButton = findViewById(R.id.cj_pay_confirm)
        val list = findViewById<RecyclerView>(R.id.cj_pay_methods)
        list.layoutManager = LinearLayoutManager(this)
        methodAdapter = PaymentMethodAdapter(this, 0, 0)
        methodAdapter.listener = object : PaymentMethodAdapter.PaymentMethodListener {
            override fun onItemClick(item: PaymentMethodInfo) {}

            override fun onItemSelect(item: PaymentMethodInfo) {
                selected = item
            }

            override fun onItemRemove(item: PaymentMethodInfo) {}
        }
        list.adapter = methodAdapter
        // Stays disabled until showCreateResult finds at least one pay type.
        payButton.isEnabled = false
        payButton.setOnClickListener { confirm() }
        statusWrapper = PayStatusWrapper(findViewById(R.id.cj_pay_status), R.layout.cj_pay_counter_activity).apply {
            timingTracker = this@CJPayCounterActivity.timingTracker
        }
        // Reads requestParams, which initData fills; with no extra, the trade is created from an
        // empty map.
        presenter?.createTrade(requestParams, false)
    }

    override fun showCreateResult(info: CounterInfo?, orderLimit: Boolean) {
        // The info is stored first and read back from CounterManager, so every field below comes
        // from what CounterManager holds, not from info directly.
        CounterManager.setCounterInfo(info)
        val trade = CounterManager.getCounterInfo().data.trade_info
        tradeNameView.text = trade.trade_name
        amountView.text = ScreenUtils.formatAmount(trade.amount)
        val methods = ArrayList<PaymentMethodInfo>()
        CounterManager.getCounterInfo().data.paytype_items.forEach { item ->
            methods.add(PaymentMethodInfo().apply {
                paymentType = item.ptcode
                title = item.paytype_item.title
                sub_title = item.paytype_item.sub_title
            })
        }
        // The first pay type starts checked and selected; with no pay types, selected is null and
        // the button stays disabled.
        methods.firstOrNull()?.isChecked = true
        selected = methods.firstOrNull()
        methodAdapter.setItems(methods)
        payButton.isEnabled = selected != null
    }

    override fun showCreateError(message: String?, orderLimit: Boolean) {
        hintView.text = message
        payButton.isEnabled = false
    }

    private fun confirm() {
        val method = selected ?: return
        // Stays disabled until showConfirmResult or showConfirmError enables it again, which
        // blocks a second confirm while one is in flight.
        payButton.isEnabled = false
        // Copied so ptcode is added only for this attempt and requestParams stays as the intent
        // gave it.
        val params = HashMap(requestParams)
        params["ptcode"] = method.paymentType
        confirmPresenter.confirmTrade(params)
    }

    override fun showConfirmResult(info: CJPayCashdeskResponse?) {
        // A null response becomes a default one, so CounterManager and the channel request never
        // see null; the same object serves as both the cashdesk and the pay-order response.
        val response = info ?: CJPayCashdeskResponse()
        CounterManager.cashdeskResponse = response
        CounterManager.payOrderResponse = response
        // The pay channel (Alipay, WeChat, ...) is the payment stand-in.
        val channelRequest = HashMap(requestParams)
        channelRequest["ptcode"] = selected?.paymentType ?: ""
        channelRequest["trade_type"] = response.data.pay_params.trade_type
        val code = Payments.pay(channelRequest)
        if (code == Payments.PAID) {
            // The button stays disabled on this path, so no second confirm can start while the
            // status is queried.
            confirmPresenter.queryTradeStatus()
        } else {
            // The channel was left or failed: the counter stays, unpaid, and another try may follow.
            hintView.setText(if (code == Payments.FAILED) R.string.cj_pay_failed else R.string.cj_pay_not_paid)
            payButton.isEnabled = true
        }
    }

    override fun showConfirmError(message: String?) {
        hintView.text = message
        payButton.isEnabled = true
    }

    override fun showQueryResult(info: TradeQueryBean?) {
        val wrapper = statusWrapper ?: return
        wrapper.tradeQueryBean = info
        findViewById<View>(R.id.cj_pay_counter_content).visibility = View.GONE
        findViewById<View>(R.id.cj_pay_status).visibility = View.VISIBLE
        wrapper.onShow()
        wrapper.updateTitle()
        // SUCCESS is the only status that sends a result here; FAIL, TIMEOUT and any other or null
        // status leave the callback unsent, so onDestroy later reports the cancel code.
        when (info?.data?.trade_info?.trade_status) {
            "SUCCESS" -> {
                sendResult(0)
                wrapper.showSuccessWithCountdown()
            }
            "FAIL" -> wrapper.showFailed()
            "TIMEOUT" -> wrapper.showTimeout()
            else -> wrapper.showPendingState()
        }
    }

    override fun showQueryStatusError(message: String?) {
        // The pay button is not enabled again here: confirm disabled it and the PAID path left it
        // disabled.
        hintView.text = message
    }

    /**
     * trade_no comes from the request parameters and is empty when absent; getCallback returns
     * null once a result has been delivered, so repeated calls do nothing.
     */
    private fun sendResult(code: Int) {
        val info = HashMap<String, String>()
        info["trade_no"] = requestParams["trade_no"] ?: ""
        info["code"] = code.toString()
        CJPayCallBackCenter.getInstance().getCallback(code)?.sendResult(info)
    }

    override fun onDestroy() {
        // Left before a paid result: the payment stays unpaid.
        sendResult(Payments.CANCELLED)
        confirmPresenter.detach()
        statusWrapper?.onDestroy()
        super.onDestroy()
    }

    companion object {
        /** The payment's request parameters (a HashMap of strings). */
        const val EXTRA_REQUEST_PARAMS = "cj_pay_request_params"
    }
}
