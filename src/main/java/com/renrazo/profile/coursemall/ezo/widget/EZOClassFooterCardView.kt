/*
 * Draws the bottom purchase bar of a sale page and starts purchases from it. The bar shows the
 * price after any coupon, a coupon row, a free-trial button and a countdown. The host passes in
 * the ProductCouponViewModel and CourseMallViewModel through bindData, then calls
 * refreshCouponInfo and startCountDown to draw the bar. Until bindData runs, a purchase click that
 * passes the account checks does nothing. Coupon choices go through selectCoupon, which writes
 * couponLiveData and redraws; onPurchaseClick reads the same LiveData to check the coupon before
 * buying. While the view is attached, it listens on the message bus for successful payment
 * results.
 */
package com.renrazo.profile.coursemall.ezo.widget

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.base.utils.EventTracker
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.formatDate
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.mine.coupon.CouponSelectDialog
import com.renrazo.dravovik.model.nano.UserCoupon
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.payment.PayResultEvent
import com.renrazo.profile.coursemall.CourseMallActivity
import com.renrazo.profile.coursemall.CourseMallViewModel
import com.renrazo.profile.coursemall.audio.helper.AudioCourseConfig
import com.renrazo.profile.coursemall.audio.widget.CountDownSpan
import com.renrazo.profile.coursemall.ezo.viewmodel.ProductCouponViewModel
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.text.DecimalFormat

/**
 * 售卖页底部支付
 */
class EZOClassFooterCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the product, the selected coupon and the user's coupons; every price, coupon and
     * purchase path reads from it, so nothing works while it is null.
     */
    private var viewModel: ProductCouponViewModel? = null
    /**
     * Receives refresh() 1200 ms after a successful payment event.
     */
    private var callback: CourseMallViewModel? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * End time in epoch seconds. It is kept so onAttachedToWindow can restart a timer that
     * onDetachedFromWindow cancelled.
     */
    private var countDownEndTime: Int = 0
    /**
     * True after the coupon has been set to null on purpose (an explicit empty choice or an
     * invalid coupon being dropped). It picks the placeholder label, keeps the coupon row visible,
     * and stops the picker from preselecting the first coupon.
     */
    private var couponCleared: Boolean = false
    /**
     * Purchase is refused with a toast until the host sets this through setAgreementChecked.
     */
    private var agreementChecked = false
    /**
     * These three values are passed unchanged to the click tracking in onPurchaseClick.
     */
    private var enterFrom = ""
    private var enterEvent = ""
    private var enterContent = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.r9, this, true)
        // The auo row is the purchase button; refreshCouponInfo hides it while there is no
        // product.
        findViewById<LinearLayout>(R.id.auo)?.apply {
            setOnClickListener { onPurchaseClick() }
        }
    }

    /**
     * Checks run in a fixed order: agreement, then phone binding, then real-name verification.
     * Only after all three pass does the click move on to tracking, the subscription branch and
     * coupon checks.
     */
    private fun onPurchaseClick() {
        if (!agreementChecked) {
            ToastUtils.showToast(context, R.string.agr)
            return
        }
        ModuleManager.getAccountModule()?.let {
            if (!it.isBoundPhone()) {
                it.sendVerifyCode(context, "purchase")
            } else if (!it.isRealNameVerified()) {
                AudioCourseConfig.verifyRealName(KYViewUtils.getActivity(this))
            } else {
                //去购买
                viewModel?.let { viewModel ->
                    viewModel.productLiveData.value?.let { product->
                        CourseMallActivity.trackClickButton(product.id ?: "", product.name ?: "", "buy_vip_bottom", enterFrom, enterEvent, enterContent, "video_audio")
                        // Any nonzero subscribeType skips coupons completely and opens the
                        // product's schema instead of buying.
                        if (product.subscribeType != 0) {
                            AudioCourseConfig.openSubscribeSchema(product.schema)
                            return
                        }
                        // A coupon counts as usable when its status is 1 and validEndTime, in
                        // seconds (hence the ×1000), is still in the future.
                        var coupon = viewModel.couponLiveData.value
                        if (coupon == null) {
                            val unusedCoupon = viewModel.userCoupons.value?.filter {
                                it.status == 1 && 1000L * it.validEndTime > System.currentTimeMillis()
                            }
                            // With no coupon chosen but at least one usable coupon owned, the user
                            // is asked to pick one before paying.
                            if (unusedCoupon?.isNotEmpty() == true) {
                                showUnusedCouponDialog()
                                return
                            }
                        } else {
                            if (coupon.status != 1 || 1000L * coupon.validEndTime <= System.currentTimeMillis()) {
                                // Clearing the coupon sets couponCleared and redraws the price
                                // without the discount before the prompt appears.
                                selectCoupon(null)
                                showCouponExpiredDialog()
                                return
                            }
                        }
                        // Reached with either a valid coupon or no coupon at all; a missing coupon
                        // is sent as an empty id.
                        AudioCourseConfig.buyProduct(product, coupon?.id ?: "")
                    }
                }
            }
        }
    }

    /**
     * A null or blank value hides a3r. Otherwise the value is used both as the show-tracking
     * payload and as the payload tracked on each click.
     */
    fun setFreeTrialBtn(bottomFreeTrial: String?) {
        if (bottomFreeTrial.isNullOrBlank()) {
            findViewById<TextView>(R.id.a3r)?.visibility = View.GONE
        } else {
            Analytics.trackShow("", "", "", "", bottomFreeTrial)
            findViewById<TextView>(R.id.a3r)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.a3r)?.setOnClickListener {
                Analytics.track(bottomFreeTrial)
                EventTracker.track(1, bottomFreeTrial, false)
            }
        }
    }

    fun setAgreementChecked(checked: Boolean) {
        agreementChecked = checked
    }

    /**
     * Must be called before any coupon or purchase action has data to work on. It also wires the
     * t9 coupon row to open the picker.
     */
    fun bindData(viewModel: ProductCouponViewModel?, callback: CourseMallViewModel?,
            enterFrom: String, enterEvent: String, enterContent: String) {
        this.viewModel = viewModel
        this.callback = callback
        this.enterFrom = enterFrom
        this.enterEvent = enterEvent
        this.enterContent = enterContent
        findViewById<ConstraintLayout>(R.id.t9)?.setOnClickListener {
            showCouponSelectDialog()
        }
    }

    /**
     * Prices and fixed coupon values are in cents. A type 1 coupon's value is a percent of the
     * price. For example, a price of 19900 with a type 1 value of 20 gives amount 3980, so the row
     * shows -¥39.8 and the button shows ¥159.2.
     */
    fun refreshCouponInfo() {
        val product = viewModel?.productLiveData?.value
        val coupon = viewModel?.couponLiveData?.value
        var amount = 0f
        if (coupon == null) {
            findViewById<TextView?>(R.id.t6)?.text =
                    if (couponCleared) "未选择" else "暂无"
        } else {
            amount = coupon.couponInfo?.value ?: 0f
            // Any type other than 1 keeps the value as a fixed amount in cents. For example, a
            // value of 500 shows as -¥5.
            if (coupon.couponInfo?.type == 1) {
                amount = ((product?.price ?: 0) * (amount / 100f))
            }
            findViewById<TextView?>(R.id.t6)?.text =
                    "-¥${DecimalFormat("#.##").format(amount / 100f)}"
        }
        findViewById<TextView?>(R.id.t6)?.typeface = FontTypeUtils.sMuliBoldFontTypeface
        if (product == null) {
            findViewById<LinearLayout?>(R.id.auo)?.visibility = View.GONE
        } else {
            var price = (product.price - amount) / 100f
            // A discount larger than the price would give a negative total, so it is clamped to
            // ¥0.
            if (price < 0) {
                price = 0f
            }
            val priceStr = "¥${DecimalFormat("#.##").format(price)}"
            findViewById<LinearLayout?>(R.id.auo)?.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.aup)?.text = priceStr
            findViewById<TextView?>(R.id.aup)?.typeface = FontTypeUtils.sMuliBoldFontTypeface
            findViewById<TextView?>(R.id.auq)?.text = "购买${product.name}包"
        }
        // The coupon row is hidden only when no coupon is set and none was cleared on purpose.
        // After an explicit clear, it stays visible so the user can choose again.
        findViewById<ConstraintLayout>(R.id.t9).visibility =
                if (coupon == null && !couponCleared) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
    }

    private fun showCouponExpiredDialog() {
        showPurchaseDialog("当前所选优惠券已失效，是否继续购买？", "重新选择")
    }

    private fun showUnusedCouponDialog() {
        showPurchaseDialog("您有优惠券未使用，是否继续购买？", "返回选择")
    }

    /**
     * Nothing is shown if the activity is missing or finishing. The negative button reopens the
     * coupon picker; the positive button buys the current product with an empty coupon id,
     * skipping all coupon checks.
     */
    private fun showPurchaseDialog(message: String, negativeName: String) {
        KYViewUtils.getActivity(this)?.apply {
            if (!isFinishing) {
                ImitateIOSDialog(this).apply {
                    setCanceledOnTouchOutside(false)
                    setTitleColor(resources.getColor(R.color.u2))
                    setButtonColor(resources.getColor(R.color.u2))
                    setContent(message)
                    setNegativeButton(negativeName) {
                        showCouponSelectDialog()
                    }
                    setPositiveButton("继续购买") {
                        viewModel?.let { viewModel ->
                            viewModel.productLiveData.value?.let { product->
                                AudioCourseConfig.buyProduct(product, "")
                            }
                        }
                    }
                    bindData()
                    show()
                }
            }
        }
    }

    /**
     * With couponCleared set, the current empty selection is passed to the picker. Otherwise the
     * current coupon is passed, or the first coupon in the list if none is set.
     */
    private fun showCouponSelectDialog() {
        KYViewUtils.getActivity(this)?.apply {
            if (!isFinishing) {
                val coupons = viewModel?.userCoupons?.value ?: emptyList()
                if (coupons.isEmpty()) {
                    ToastUtils.showToast(context, "当前商品无可用优惠券")
                } else {
                    val selectedCoupon = if (couponCleared) viewModel?.couponLiveData?.value
                    else (viewModel?.couponLiveData?.value ?: coupons[0])
                    CouponSelectDialog(this)
                            .showCoupons(coupons, selectedCoupon) { course ->
                                selectCoupon(course)
                            }
                }
            }
        }
    }

    /**
     * This is the single path that changes the selected coupon. Writing null marks the choice as
     * cleared, and every call redraws the price.
     */
    private fun selectCoupon(coupon: UserCoupon?) {
        couponCleared = (coupon == null)
        viewModel?.couponLiveData?.value = coupon
        refreshCouponInfo()
    }

    /**
     * A zero or negative endTime, or one already in the past, cancels any running timer and hides
     * t5. Any earlier timer is always cancelled before a new one starts, so only one ticks at a
     * time.
     */
    fun startCountDown(endTime: Int) {
        countDownEndTime = endTime
        if (endTime <= 0) {
            countDownTimer?.cancel()
            findViewById<TextView>(R.id.t5).visibility = View.GONE
            return
        }
        val millisInFuture = endTime * 1000L - System.currentTimeMillis()
        if (millisInFuture > 0) {
            countDownTimer?.cancel()
            countDownTimer = createCountDownTimer(millisInFuture, endTime)
            countDownTimer?.start()
        } else {
            countDownTimer?.cancel()
            findViewById<TextView>(R.id.t5).visibility = View.GONE
        }
    }

    private fun createCountDownTimer(
            millisInFuture: Long,
            endTime: Int
    ): CountDownTimer? {
        // Ticks once per second. Only the text is rebuilt on each tick; t5 becomes visible on the
        // first tick.
        return object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val builder = SpannableStringBuilder()
                val day: Long = millisUntilFinished / (24 * 3600 * 1000)
                // Seven or more days remaining shows the end date instead of a running clock.
                if (day >= 7) {
                    val timeStr = "${(endTime * 1000L).formatDate("yyyy.MM.dd")}后失效"
                    builder.append(timeStr)
                    findViewById<TextView?>(R.id.t5)?.setTextColor(resources.getColor(R.color.go))
                } else {
                    // For example, 93,784,000 ms left gives 1 day, 2 hours, 3 minutes and 4
                    // seconds, which draws as 1, then the day label, then 02:03:04.
                    val hour = (millisUntilFinished % (24 * 3600 * 1000)) / (3600 * 1000)
                    val minute = (millisUntilFinished % (3600 * 1000)) / (60 * 1000)
                    val second = (millisUntilFinished / 1000) % 60

                    val dayStr = "$day"
                    builder.append(dayStr)
                    // The builder is new on each tick, so the day digits always start at index 0.
                    builder.setSpan(CountDownSpan(true, 2.toPxF(),
                            resources.getColor(R.color.jv),
                            resources.getColor(R.color.go)),
                            0, dayStr.length + 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append("  天")

                    var hourStr = ""
                    if (hour < 10) {
                        hourStr += "0" + hour
                    } else {
                        hourStr += hour
                    }
                    builder.append(hourStr)
                    builder.setSpan(CountDownSpan(false, 2.toPxF(),
                            resources.getColor(R.color.jv),
                            resources.getColor(R.color.go)),
                            builder.length - hourStr.length, builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    builder.append(":")
                    var minuteStr = ""
                    if (minute < 10) {
                        minuteStr += "0" + minute
                    } else {
                        minuteStr += minute
                    }
                    builder.append(minuteStr)
                    builder.setSpan(CountDownSpan(false, 2.toPxF(),
                            resources.getColor(R.color.jv),
                            resources.getColor(R.color.go)),
                            builder.length - minuteStr.length, builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    builder.append(":")
                    var secondStr = ""
                    if (second < 10) {
                        secondStr += "0" + second
                    } else {
                        secondStr += second
                    }
                    builder.append("${secondStr}后失效")
                    // The three-character suffix added after the seconds is left out, so the span
                    // covers only the two second digits.
                    builder.setSpan(CountDownSpan(false, 2.toPxF(),
                            resources.getColor(R.color.jv),
                            resources.getColor(R.color.go)),
                            builder.length - secondStr.length - 3, builder.length - 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    findViewById<TextView?>(R.id.t5)?.letterSpacing = 0.1f
                }
                findViewById<TextView?>(R.id.t5)?.text = builder
                findViewById<TextView?>(R.id.t5)?.visibility = View.VISIBLE
            }

            /**
             * Only the text changes here; t5 stays visible with its last colour and spacing.
             */
            override fun onFinish() {
                findViewById<TextView?>(R.id.t5)?.text = "已失效"
            }
        }
    }

    @Subscriber
    private fun onTTCJPayResultEvent(event: PayResultEvent?) {
        // Any pending result schema is opened once and then cleared, so a later success event does
        // not open it again.
        if (event?.success == true) {
            if (AudioCourseConfig.getPayResultSchema().isNotEmpty()) {
                ALog.d("profile_course_mall_EZOClassFooterCardView", "onTTCJPayResultEvent isPaySuccess payResultSchema.isNotEmpty")
                SchemaHandler.openSchema(context,
                        AudioCourseConfig.getPayResultSchema())
                AudioCourseConfig.setPayResultSchema("")
            }
            // The refresh runs 1200 ms later and uses callback whatever it holds at that moment.
            handler.postDelayed({
                callback?.refresh()
            }, 1200L)
        }
    }

    /**
     * Registers on the bus and restarts the countdown from the stored end time, since detaching
     * cancelled the timer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusProvider.register(this)
        if (countDownEndTime > 0) {
            startCountDown(countDownEndTime)
        }
    }

    /**
     * Unregistering here stops payment events from reaching a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.unregister(this)
        countDownTimer?.cancel()
    }

    companion object
}
