/*
 * bindData rebuilds the product rows and keeps them in rows, which select walks to mark exactly
 * one of them as selected. The entrance is added after the rows but is not kept in rows, so
 * selection never touches it. After building, the first choice is both marked and reported to the
 * listener, the same two steps a tap performs.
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
import com.renrazo.dravovik.model.nano.Product
import java.text.DecimalFormat

/**
 * The products to subscribe to, one row each (name, price in yuan, discount text). The default
 * product (else the first) starts selected; a tap selects another. Each selection is handed to the
 * listener by position. The activity entrance below opens its schema.
 */
class AudioCourseWorthToSubscribeCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnProductSelectedListener {
        fun onProductSelected(position: Int)
    }

    /**
     * Holds only the product rows, in product order, so an index here matches a product's
     * position.
     */
    private val rows = ArrayList<View>()

    init {
        orientation = VERTICAL
    }

    fun bindData(products: Array<Product>?, defaultProduct: String?, activityEntranceSchema: String?,
                 activityEntranceText: String?, listener: OnProductSelectedListener?) {
        removeAllViews()
        // Cleared with the views, so rows from an earlier bind can no longer be selected.
        rows.clear()
        val list = products ?: emptyArray()
        val inflater = LayoutInflater.from(context)
        list.forEachIndexed { position, product ->
            val row = inflater.inflate(R.layout.course_mall_product_item, this, false)
            row.findViewById<TextView>(R.id.course_mall_product_name).text = product.name
            row.findViewById<TextView>(R.id.course_mall_product_price).text =
                "¥${DecimalFormat("#.##").format(product.price / 100f)}"
            row.findViewById<TextView>(R.id.course_mall_product_discount).text = product.discountText
            row.setOnClickListener {
                select(position)
                listener?.onProductSelected(position)
            }
            rows.add(row)
            addView(row)
        }
        if (!activityEntranceText.isNullOrEmpty()) {
            val entrance = inflater.inflate(R.layout.course_mall_entrance_item, this, false) as TextView
            entrance.text = activityEntranceText
            entrance.setOnClickListener { SchemaHandler.openSchema(context, activityEntranceSchema ?: "") }
            addView(entrance)
        }
        if (list.isNotEmpty()) {
            // When no id equals defaultProduct, indexOfFirst gives -1 and the choice falls back to
            // 0; with ids A, B, C and default B the result is 1.
            val first = list.indexOfFirst { it.id == defaultProduct }.let { if (it < 0) 0 else it }
            select(first)
            listener?.onProductSelected(first)
        }
    }

    private fun select(position: Int) {
        rows.forEachIndexed { index, row -> row.isSelected = index == position }
    }
}
