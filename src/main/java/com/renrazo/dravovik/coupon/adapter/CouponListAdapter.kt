/*
 * Binds UserCoupon items to coupon_list_item rows. Whether a coupon is usable sets the row's
 * colors and fade, and enables or disables its tap target. Price text depends on the coupon type.
 * The description is shown on one line with a suffix, and ExpandCallback re-sets the full text
 * when it is expanded. Tapping a usable coupon routes to its schema.
 */
package com.renrazo.dravovik.coupon.adapter

import android.os.Bundle
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bytedance.common.utility.m
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.RouteNavigator
import com.renrazo.base.utility.DurationFormatter
import com.renrazo.base.utility.StaticLayoutUtils
import com.renrazo.base.utility.fitSize
import com.renrazo.common.widget.EllipsizeTextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.Coupon
import com.renrazo.dravovik.model.nano.UserCoupon

import java.text.DecimalFormat

class CouponListAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.coupon_list_item) {
    /**
     * Every item is cast to UserCoupon?, so an item of any other type throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        bindCoupon(helper, item as UserCoupon?)
    }

    fun bindCoupon(helper: BaseViewHolder?, coupon: UserCoupon?) {
        // validEndTime is taken as seconds and scaled to milliseconds before comparing with now; a
        // null coupon, or any status other than 1, counts as not usable.
        val couponIsUsable = (coupon?.status == 1
                && coupon.validEndTime * 1000L > System.currentTimeMillis())
        val moneyIcon = helper?.getView<TextView>(R.id.money_icon)
        val discountIcon = helper?.getView<TextView>(R.id.discount_icon)
        // Type 2 shows the money icon; every other type, including a missing couponInfo, shows the
        // discount icon instead.
        moneyIcon?.isVisible = coupon?.couponInfo?.type == 2
        moneyIcon?.setTextColor(ContextCompat.getColor(mContext,
                if (couponIsUsable) R.color.g500
                else R.color.n500))

        discountIcon?.isVisible = coupon?.couponInfo?.type != 2
        discountIcon?.setTextColor(ContextCompat.getColor(mContext,
                if (couponIsUsable) R.color.g500
                else R.color.n500))

        // Type 1 divides value by 10 with at most one decimal, so 85 shows "8.5". Other types
        // divide by 100 with at most two decimals, so 1999 shows "19.99", 500 shows "5", and a
        // missing value shows "0".
        val priceText = if (coupon?.couponInfo?.type == 1) {
            val decimalFormat = DecimalFormat("#.#")
            decimalFormat.format((coupon.couponInfo.value / 10f))
        } else {
            val decimalFormat = DecimalFormat("#.##")
            decimalFormat.format((coupon?.couponInfo?.value?.toFloat() ?: 0f) / 100f)
        }
        val priceTextView = helper?.getView<TextView>(R.id.price)
        priceTextView?.text = priceText
        priceTextView?.setTextColor(ContextCompat.getColor(mContext,
                if (couponIsUsable) R.color.g500
                else R.color.n500))
        priceTextView.fitSize()

        val nameTextView = helper?.getView<TextView>(R.id.name)
        nameTextView?.text = coupon?.couponInfo?.name
        nameTextView?.setTextColor(ContextCompat.getColor(mContext,
                if (couponIsUsable) R.color.n900
                else R.color.n400))


        val descTextView = helper?.getView<EllipsizeTextView>(R.id.description)
        val walletItemDescPadding = 62f
        descTextView?.setTextSize(12f)
        descTextView?.setTextColor(ContextCompat.getColor(mContext,
                if (couponIsUsable) R.color.n500
                else R.color.n400))
        descTextView?.maxLines = 1
        val textWidth = m.a(mContext).toFloat() - m.b(mContext, walletItemDescPadding).toFloat()
        // The description, or an empty string when it is null, is laid out at textWidth. Its line
        // count becomes maxLine, or Int.MAX_VALUE when there is no view.
        val descLayout = descTextView?.let {
            val description = coupon?.couponInfo?.description ?: ""
            StaticLayoutUtils.createStaticLayout(description, it, textWidth.toInt())
        }
        val layoutLineCount = descLayout?.lineCount
        val maxLine = (layoutLineCount ?: Int.MAX_VALUE)
        // Lets clickable spans in the description react to taps.
        descTextView?.movementMethod = LinkMovementMethod.getInstance()
        val strEllipsize = mContext.getString(R.string.suffix_more)

        // The callback gets the same layout, line count and suffix, so the expanded text is built
        // from the same measurements.
        descTextView?.setEllipsizeText(coupon?.couponInfo?.description, descLayout, maxLine, strEllipsize,
                ExpandCallback(descTextView, coupon, descLayout, maxLine, strEllipsize))

        val timeTextView = helper?.getView<TextView>(R.id.time)
        // From here on, coupon must be non-null; the !! throws NullPointerException otherwise.
        timeTextView?.text = mContext.getString(R.string.coupon_time_text, DurationFormatter.formatTime(coupon!!.validEndTime * 1000L, "yyyy.MM.dd"))
        timeTextView?.setTextColor(ContextCompat.getColor(mContext,
                if (couponIsUsable) R.color.n500
                else R.color.n400))


        val useTextView = helper?.getView<TextView>(R.id.use)
        useTextView?.setTextColor(ContextCompat.getColor(mContext,
                if (couponIsUsable) R.color.wh500
                else R.color.n400))
        // Status 2 shows the used label, and any other status shows the use label, whether or not
        // the coupon has expired.
        useTextView?.setText(if (coupon!!.status == 2) R.string.coupon_used_text else R.string.coupon_use_text)

        // The listener captures this row's coupon and passes enter_from = "discount" in the bundle
        // to the route.
        helper?.getView<View>(R.id.coupon_info)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putString("enter_from", "discount")
                val couponInfo: Coupon = coupon!!.couponInfo
                RouteNavigator.navigate(mContext, couponInfo.schema, bundle)
            }
        })

        // Disabling the area for unusable coupons stops the click listener above from firing, and
        // alpha 0.4 fades the whole row.
        helper?.getView<View>(R.id.coupon_info)?.isEnabled = couponIsUsable
        useTextView?.isEnabled = couponIsUsable
        helper?.itemView?.alpha = if (couponIsUsable) 1f else 0.4f

    }

    /**
     * Shows the whole description once the collapsed text is expanded.
     */
    private class ExpandCallback(private val textView: EllipsizeTextView, private val coupon: UserCoupon?,
                                 private val layout: StaticLayout?, private val lineCount: Int,
                                 private val string: String) : EllipsizeTextView.OnExpandListener{
        /**
         * Lifting maxLines lets the full text show; passing a null listener means this second call
         * sets no further expand callback.
         */
        override fun onExpand() {
            textView.maxLines = Int.MAX_VALUE
            textView.setEllipsizeText(coupon?.couponInfo?.description, layout, lineCount, string, null)
        }
    }

}
