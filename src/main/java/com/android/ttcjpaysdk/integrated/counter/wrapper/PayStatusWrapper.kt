/*
 * Drives a payment-result screen. Construction binds every view once, onShow puts up a loading
 * panel, and the base-class hooks showSuccessWithCountdown, showTimeout, showFailed,
 * showPendingState and the retry paths later swap that panel for a status panel through
 * updateStatus. State comes from members this class reads but does not declare: tradeQueryBean,
 * context, actionListener, requestPoller and resultCallback, with amounts and config coming from
 * CounterManager. Retries go through requestPoller until its limit is reached, then the processing
 * state is shown with a tappable button. Delayed work such as going back or reporting the result
 * is posted on rootLayout.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.AnalyticsReporter
import com.android.ttcjpaysdk.base.CJPayExitHelper
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.utils.FontUtils
import com.android.ttcjpaysdk.base.utils.ScreenUtils
import com.android.ttcjpaysdk.integrated.counter.manager.CounterManager
import com.renrazo.dravovik.R

/**
 * The widget layout id is passed to BaseCounterWrapper and also kept in layoutResId.
 */
class PayStatusWrapper(contentView: View, widgetLayout: Int) : BaseCounterWrapper(contentView, widgetLayout) {
    private val layoutResId: Int = widgetLayout
    private lateinit var rootLayout: LinearLayout
    private lateinit var backView: ImageView
    /**
     * Readable from outside but assignable only here, so callers can restyle the title without
     * replacing the view.
     */
    lateinit var titleView: TextView
        private set
    private lateinit var statusLayout: LinearLayout
    lateinit var statusIconLayout: FrameLayout
        private set
    private lateinit var statusIcon: ImageView
    private lateinit var statusTextLayout: LinearLayout
    private lateinit var statusText: TextView
    lateinit var statusButton: CJPayCustomButton
    private lateinit var statusButtonShadow: TextView
    private lateinit var loadingOuterLayout: FrameLayout
    private lateinit var loadingLayout: LinearLayout
    private lateinit var totalUnitView: TextView
    private lateinit var totalValueView: TextView
    private lateinit var detailInfoView: TextView

    init {
        // Every lateinit view is assigned here, so bindViews must run before any other method
        // touches a view, or that access throws.
        bindViews(contentView)
    }

    override fun onShow() {
        backView?.setImageResource(R.drawable.uf)
        statusButton?.isEnabled = true
        setButtonEnabled(true)
        // Showing loading last leaves the loading panel up until an updateStatus call hides it and
        // reveals statusLayout.
        showLoadingLayout()
    }

    override fun onRefresh() {
        updateTitle()
    }

    override fun onDetach() {
    }

    override fun onStop() {
    }

    override fun bindBackClick() {
        // The button label sent to actionListener is a fixed string, so the listener tells back
        // from status-button taps, which send the button's current text.
        backView?.setOnClickListener { actionListener?.onActionClick("返回") }
    }

    override fun onRetry() {
        // Once the poller reports its limit, no further poll is scheduled and the processing state
        // (2) is shown with the button visible.
        if (requestPoller?.isLimitReached() == true) {
            updateStatus(2, false, true)
            return
        }
        requestPoller?.scheduleNext()
    }

    override fun showSuccessWithCountdown() {
        updateStatus(1, false, false)
        // With no cashdesk response the delay is -1, which matches neither branch below, so the
        // success screen just stays.
        val delaySeconds = if (CounterManager.cashdeskResponse != null) {
            CounterManager.cashdeskResponse.data.cashdesk_show_conf.remain_time_s.toInt()
        } else {
            -1
        }

        when {
            // Seconds become milliseconds; for example remain_time_s 3 schedules going back after
            // 3000 ms.
            delaySeconds > 0 -> scheduleAutoBack((delaySeconds * 1000).toLong())
            // A zero delay goes back at once instead of posting.
            delaySeconds == 0 && context != null -> (context as Activity).onBackPressed()
        }
    }

    override fun showTimeout() {
        updateStatus(3, true, true)
    }

    override fun showFailed() {
        updateStatus(4, false, false)
    }

    override fun showPendingState() {
        updateStatus(5, false, false)
    }

    /**
     * Used only for status 2 on the wx/MWEB path: it hides the text row and button and shows two
     * joined resource strings in detailInfoView.
     */
    private fun showMwebStatus() {
        statusIcon?.setImageResource(R.drawable.d9)
        statusTextLayout?.visibility = View.GONE
        statusButton?.visibility = View.GONE
        statusButtonShadow?.visibility = View.GONE
        detailInfoView?.let {
            if (it.context == null) {
                return
            }
            it.text = "${it.context.resources.getString(R.string.jo)}\n${it.context.resources.getString(R.string.hh)}"
            it.setTextColor(it.context.resources.getColor(R.color.cx))
            it.visibility = View.VISIBLE
        }
    }

    // status: 1 succeed, 2 processing, 3 timeout, 4 failed, 5 shown without a trade query result
    private fun updateStatus(status: Int, forceRetry: Boolean, keepHidden: Boolean) {
        // Every state except 5 reads tradeQueryBean, so without a query result nothing changes and
        // the loading panel stays up.
        if (tradeQueryBean == null && status != 5) {
            return
        }
        if (context == null){
            return
        }
        // Loading and status panels are swapped here, before any branch runs, so every state below
        // ends with the status panel showing.
        loadingOuterLayout?.visibility = View.GONE
        statusLayout?.visibility = View.VISIBLE
        when (status) {
            1 -> {
                val descMsg = context.resources.getString(R.string.ik)
                showStatus(R.drawable.tv, R.color.db, descMsg, forceRetry, keepHidden)
                // The config flag picks an animated icon, which is started right after being set.
                // Otherwise it sets the static icon and background, repeating what showStatus just
                // did.
                if (CJPaySettingsManager.getInstance().cJPayCounterConfig.show_new_loading) {
                    statusIcon?.setImageResource(R.drawable.dc)
                    val animationDrawable = statusIcon?.drawable as AnimationDrawable
                    animationDrawable.start()
                } else {
                    statusIcon?.setImageResource(R.drawable.tv)
                    statusIconLayout?.setBackgroundColor(context.resources.getColor(R.color.db))
                }
                // The amount is shown only when positive; zero or a negative value hides both the
                // value and unit views.
                val displayAmount = tradeQueryBean!!.data.trade_info.amount
                if (displayAmount > 0) {
                    totalValueView?.text = ScreenUtils.formatAmount(tradeQueryBean!!.data.trade_info.amount)
                    totalValueView?.visibility = View.VISIBLE
                    totalUnitView?.visibility = View.VISIBLE
                } else {
                    totalValueView?.visibility = View.GONE
                    totalUnitView?.visibility = View.GONE
                }
            }
            2 -> {
                if (context != null) {
                    // Both values are null-safe, so a missing field simply fails the string
                    // comparison and falls through to the normal processing display.
                    val payChannel = tradeQueryBean?.data?.trade_info?.ptcode
                    val tradeType = CounterManager.payOrderResponse?.data?.pay_params?.trade_type

                    // WeChat H5 payment: the result is reported back after a short delay
                    if ("wx" == payChannel && "MWEB" == tradeType) {
                        showMwebStatus()
                        scheduleCallback()
                        // This path returns early, so it repeats the reset and back-button steps
                        // from the end of updateStatus itself.
                        resetStatus()
                        backView?.visibility = View.VISIBLE
                        return
                    }
                }
                val descMsg = context.resources.getString(R.string.ii)
                showStatus(R.drawable.tu, R.color.c_, descMsg, forceRetry, keepHidden)
                updateDetailInfo()
            }
            3 -> {
                val descMsg = context.resources.getString(R.string.il)
                showStatus(R.drawable.tw, R.color.dg, descMsg, forceRetry, keepHidden)
                updateDetailInfo()
            }
            4 -> {
                val descMsg = context.resources.getString(2131755370)
                showStatus(R.drawable.tt, R.color.dr, descMsg, forceRetry, keepHidden)
                updateDetailInfo()
            }
            // Unlike the other states it sets the icon, text and button directly rather than via
            // showStatus, and always shows the button.
            5 -> {
                statusIcon?.setImageResource(R.drawable.tw)
                statusIconLayout?.setBackgroundColor(context.resources.getColor(R.color.dg))
                statusText?.text = context.resources.getString(R.string.ig)
                statusButtonShadow?.visibility = View.VISIBLE
                statusButton?.text = statusButton?.context?.resources?.getString(R.string.hy)
                statusButton?.visibility = View.VISIBLE
                statusButton?.setOnClickListener {
                    actionListener?.onActionClick(statusButton?.text.toString())
                }
                updateDetailInfo()
            }
        }
        // Runs for states 1 to 5 after the branch; an unknown status still swaps panels here
        // without setting any content.
        resetStatus()
        backView?.visibility = View.VISIBLE
    }

    /**
     * keepHidden true makes the button and its shadow visible and false hides them. The button
     * text comes from a resource, and a tap forwards that text to actionListener.
     */
    fun showStatus(icon: Int, color: Int, defaultStatusStr: String, forceRetry: Boolean, keepHidden: Boolean) {
        statusIcon?.setImageResource(icon)
        statusIconLayout?.setBackgroundColor(context.resources.getColor(color))
        if (context == null)
            return
        statusText?.text = defaultStatusStr
        statusButton?.text = context.resources.getString(R.string.hy)
        statusButton?.setOnClickListener {
            actionListener?.onActionClick(statusButton?.text.toString())
        }
        if (keepHidden) {
            statusButton?.visibility = View.VISIBLE
            statusButtonShadow?.visibility = View.VISIBLE
        } else {
            statusButton?.visibility = View.GONE
            statusButtonShadow?.visibility = View.GONE
        }
    }

    /**
     * The posted task checks at run time that the Activity is not finishing, since the screen may
     * close during the delay.
     */
    private fun scheduleAutoBack(delayMillis: Long) {
        rootLayout?.postDelayed({
            if (context != null && !(context as Activity).isFinishing) {
                context.onBackPressed()
            }
        }, delayMillis)
    }

    /**
     * Fires resultCallback 1500 ms later, only if the Activity is still alive at that moment.
     */
    private fun scheduleCallback() {
        rootLayout?.postDelayed({
            if (context != null && !(context as Activity).isFinishing) {
                resultCallback?.onResult()
            }
        }, 1500L)
    }

    fun updateTitle() {
        // An empty or null configured title falls back to the resource string.
        titleView?.text = if (TextUtils.isEmpty(CounterManager.counterConfig?.title)) context.resources.getString(R.string.ih) else CounterManager.counterConfig?.title
    }

    private fun showLoadingLayout() {
        loadingOuterLayout?.visibility = View.VISIBLE
        loadingLayout?.visibility = View.VISIBLE
        // The top padding is converted from 100 dp to pixels for the current screen density.
        loadingOuterLayout?.setPadding(0, ScreenUtils.dp2px(context, 100f), 0, 0)
    }

    private fun setButtonEnabled(enabled: Boolean) {
        if (statusButton == null) {
            return
        }
        // A typeface from FontUtils is applied to the unit view only when it returns one.
        val typeface = FontUtils.getTypeface(context)
        typeface?.let {
            totalUnitView?.typeface = it
        }
        statusButton?.isEnabled = enabled
        statusButton?.visibility = View.VISIBLE
    }

    private fun updateDetailInfo() {
        // Amount views are hidden first, so states 2 to 5 never show an amount even when no detail
        // text follows.
        totalValueView?.visibility = View.GONE
        totalUnitView?.visibility = View.GONE
        if (detailInfoView == null || tradeQueryBean == null) {
            return
        }
        // An empty status message hides the detail view rather than leaving earlier text showing.
        if (TextUtils.isEmpty(tradeQueryBean!!.data.trade_info.trade_status_desc_msg)) {
            detailInfoView?.visibility = View.GONE
            return
        }
        detailInfoView?.text = tradeQueryBean!!.data.trade_info.trade_status_desc_msg
        detailInfoView?.setTextColor(detailInfoView?.context?.resources?.getColor(R.color.cn) ?: 0)
        detailInfoView?.visibility = View.VISIBLE
    }

    override fun handleErrorCode(errorCode: String) {
        // This code skips polling entirely: it resets status, reports event 108 and exits.
        if (errorCode == "GW400008") {
            resetStatus()
            AnalyticsReporter.getInstance().reportEvent(108)
            CJPayExitHelper.exit()
            return
        }
        // Any other code follows the same poll-or-give-up rule as onRetry.
        if (requestPoller?.isLimitReached() == true) {
            updateStatus(2, false, true)
            return
        }
        requestPoller?.scheduleNext()
    }

    override fun onLoadingChanged(enabled: Boolean) {
    }

    /**
     * Each id must exist in contentView's layout with the matching view type, or the assignment
     * fails during construction.
     */
    private fun bindViews(contentView: View) {
        rootLayout = contentView.findViewById(R.id.ov)
        backView = contentView.findViewById(R.id.na)
        titleView = contentView.findViewById(R.id.ol)
        statusLayout = contentView.findViewById(R.id.q0)
        statusIconLayout = contentView.findViewById(R.id.pz)
        statusIcon = contentView.findViewById(R.id.py)
        statusTextLayout = contentView.findViewById(R.id.q1)
        statusText = contentView.findViewById(R.id.q2)
        statusButton = contentView.findViewById(R.id.pw)
        statusButtonShadow = contentView.findViewById(R.id.px)
        loadingOuterLayout = contentView.findViewById(R.id.og)
        loadingLayout = contentView.findViewById(R.id.of)
        totalUnitView = contentView.findViewById(R.id.qd)
        totalValueView = contentView.findViewById(R.id.qe)
        detailInfoView = contentView.findViewById(R.id.ny)
    }
}
