/*
 * bindData rebuilds every row on each call from the offers list, inflating the shared product-item
 * layout once per offer and wiring its tap to that offer's pay schema; the view's visibility
 * follows whether the list had any entries.
 */
package com.renrazo.profile.coursemall.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.LowPriceInfo
import java.text.DecimalFormat

/**
 * The limited-time offers: one row per low-price package (its name and price); a tap opens the
 * offer's pay page. Hidden when there are none.
 */
class AudioCourseLimitMallCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun bindData(offers: List<LowPriceInfo>?, enterFrom: String, enterEvent: String, enterContent: String) {
        // Cleared before the empty check, so a rebind with no offers also drops the old rows.
        removeAllViews()
        if (offers.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val inflater = LayoutInflater.from(context)
        offers.forEach { offer ->
            val row = inflater.inflate(R.layout.course_mall_product_item, this, false)
            row.findViewById<TextView>(R.id.course_mall_product_name).text = offer.packageName
            // The price is divided by 100 before formatting: 1990 shows as ¥19.9 and 2000 as ¥20,
            // because #.## drops trailing zeros; an offer without a product shows no price.
            row.findViewById<TextView>(R.id.course_mall_product_price).text =
                offer.product?.let { "¥${DecimalFormat("#.##").format(it.price / 100f)}" } ?: ""
            row.findViewById<TextView>(R.id.course_mall_product_discount).text = offer.product?.discountText ?: ""
            row.setOnClickListener { SchemaHandler.openSchema(context, offer.paySchema ?: "") }
            addView(row)
        }
    }
}
