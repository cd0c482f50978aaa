/*
 * Shows a limited-offer package card. bind fills the card from a LowPriceInfo, or hides the card
 * when the info is null. Product prices are divided by 100 and shown with at most two decimals.
 * bind also wires the buy button to PurchaseClickListener and wires the whole card to the info's
 * pay schema. The listener checks phone binding before it tracks a purchase, and it always logs a
 * button-click event.
 */
package com.renrazo.profile.coursemall.audio.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrazo.base.SchemaHandler
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.toColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.LowPriceInfo
import com.renrazo.dravovik.model.nano.Product
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.profile.coursemall.CourseMallActivity
import com.renrazo.profile.coursemall.audio.helper.AudioCourseConfig
import kotlinx.android.synthetic.main.audio_course_limit_mall_card_item.view.*
import java.text.DecimalFormat

class AudioCourseLimitMallCardItemView: ConstraintLayout {

    /**
     * Holds the value from the last bind. The click listener gets its own copy when it is built.
     */
    private var enterFrom = ""

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, so each instance inflates its layout exactly once.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // attachToRoot is true, so the layout's views become children of this card, where the
        // synthetic accessors find them.
        LayoutInflater.from(context).inflate(R.layout.audio_course_limit_mall_card_item, this, true)
        setPadding(16.toPx(), 0, 16.toPx(), 0)
    }

    /**
     * Returns this for chaining. Each non-null bind makes the card visible again. Colours, the
     * listener and the button text are only overwritten when their source fields are present, so
     * earlier values can remain when the card is rebound.
     */
    fun bind(lowPriceInfo: LowPriceInfo?, enterFrom: String, enterEvent: String, enterContent: String): AudioCourseLimitMallCardItemView {
        if (lowPriceInfo == null) {
            visibility = View.GONE
            return this
        }

        visibility = View.VISIBLE

        this.enterFrom = enterFrom

        // A missing URL is passed as an empty string, and all four corners are rounded by 12.
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(ak_atmosphere_background)
                .imageUrl(lowPriceInfo.backgroundImageUrl ?: "")
                .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(12f, 12f, 12f, 12f))
                .build()
        )

        ak_package_name?.text = lowPriceInfo.packageName
        // One colour is applied to five text views.
        lowPriceInfo.textColor?.let { textColor ->
            ak_package_name?.setTextColor(textColor.toColor())
            ak_discount?.setTextColor(textColor.toColor())
            ak_present_price?.setTextColor(textColor.toColor())
            ak_discount_units?.setTextColor(textColor.toColor())
            limitMallCardBuyBtnTv?.setTextColor(textColor.toColor())
        }

        lowPriceInfo.product?.run {
            // For example, originalPrice 2990 and price 1000 give 1990 / 100 = 19.9, so the text
            // ends in "¥19.9". A whole result like 10.0 prints as "10", because "#.##" drops
            // trailing zeros.
            val discountText = "立省¥${DecimalFormat("#.##")
                .format(((originalPrice - price) * 1.0f / 100))}"
            ak_discount?.text = discountText
            ak_discount?.typeface = FontTypeUtils.getMuliExtraBoldFontTypeface()

            ak_middle_price?.text = "¥${DecimalFormat("#.##").format((originalPrice * 1.0f / 100))}"
            // The strike-through flag is ORed into the paint's existing flags, so the other flags
            // are kept.
            ak_middle_price?.paint?.flags = (ak_middle_price?.paint?.flags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
            ak_middle_price?.typeface = FontTypeUtils.getSMuliBoldFontTypeface()

            // The present price has no currency sign. The units view styled below sits next to it.
            ak_present_price?.text = "${DecimalFormat("#.##").format((price * 1.0f / 100))}"
            ak_present_price?.typeface = FontTypeUtils.getSMuliBoldFontTypeface()

            ak_discount_units?.typeface = FontTypeUtils.getSMuliBoldFontTypeface()
        }

        // Only two of the preview's corners are rounded, unlike the background image.
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(ak_pack_preview)
                .imageUrl(lowPriceInfo.iconImg ?: "")
                .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(0f, 12f, 12f, 0f))
                .build()
        )

        lowPriceInfo.purchaseButton?.run {
            limitMallCardBuyBtnTv.text = text
            ak_buy_now_container.getShadowParam().apply {
                // The button's shadow colour is redrawn at 0.12 alpha and pushed back through
                // updateShadow.
                color = KYViewUtils.adjustAlpha(shadowColor.toColor(), 0.12f)
                ak_buy_now_container.updateShadow(this)
            }
        }

        // The buy listener is attached only when a product is present.
        lowPriceInfo.product?.run {
            limitMallCardBuyBtnTv?.setOnClickListener(
                PurchaseClickListener(this,
                    this@AudioCourseLimitMallCardItemView,
                    enterFrom,
                    enterEvent,
                    enterContent)
            )
        }

        ak_card_layout.setOnClickListener {
            SchemaHandler.openSchema(context, lowPriceInfo.paySchema)
        }
        return this
    }

    /**
     * Captures the product and the tracking strings at bind time, so later binds don't change a
     * listener that is already attached.
     */
    class PurchaseClickListener(private val product: Product,
                                private val cardView: AudioCourseLimitMallCardItemView,
                                private val enterFrom: String,
                                private val enterEvent: String,
                                private val enterContent: String) : View.OnClickListener {

        override fun onClick(v: View?) {
            val accountModule = ModuleManager.getAccountModule()
            // If the account module is null, the else branch runs, and its safe call does nothing.
            if (accountModule?.isBoundPhone() == true) {
                AudioCourseConfig.trackPurchase(product, "")
            } else {
                accountModule?.sendVerifyCode(KYViewUtils.getActivity(cardView), "purchase")
            }
            // This runs on every click, whichever branch ran. A missing id or name is sent as an
            // empty string.
            CourseMallActivity.trackClickButton(product.id ?: "", product.name ?: "", "buy_promotion",
                enterFrom, enterEvent, enterContent, "audio")
        }
    }
}
