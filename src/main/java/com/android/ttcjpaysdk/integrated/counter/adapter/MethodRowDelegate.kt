/*
 * Binds payment method rows in the counter list. Selection lives in each item's isChecked: a tap
 * rewrites it across the whole items list, tells both listener kinds on the
 * ConfigurableViewHolder, then asks the enclosing RecyclerView's adapter to rebind every row so
 * the check marks follow.
 */
package com.android.ttcjpaysdk.integrated.counter.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.integrated.counter.holder.ConfigurableViewHolder
import com.renrazo.dravovik.R

/**
 * Rows of payment methods: the title and subtitle, the checked one marked. A tap selects the row
 * (all others are unchecked) and tells the listener. showNum > 0 shows only that many rows.
 */
class MethodRowDelegate(context: Context?) : PaymentAdapterDelegate(context) {

    /**
     * With showNum 3 and 5 items, only 3 rows appear; with showNum 0 or less, all 5 do.
     */
    override fun getItemCount(): Int = if (showNum > 0) minOf(showNum, items.size) else items.size

    override fun getItemViewType(position: Int): Int = 0

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? =
        ConfigurableViewHolder(inflater.inflate(R.layout.cj_pay_method_item, parent, false))

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.cj_pay_method_title).text = item.title
        view.findViewById<TextView>(R.id.cj_pay_method_sub_title).text = item.sub_title
        view.findViewById<TextView>(R.id.cj_pay_method_check).text = if (item.isChecked) "\u2713" else ""
        view.setOnClickListener {
            // Comparing by reference leaves exactly the tapped item checked, even when another
            // item would be equal to it by value.
            items.forEach { it.isChecked = it === item }
            val configurable = holder as? ConfigurableViewHolder
            configurable?.listener?.onItemSelect(item)
            configurable?.listener?.onItemClick(item)
            configurable?.simpleListener?.onItemSelect(item)
            configurable?.simpleListener?.onItemClick(item)
            (view.parent as? RecyclerView)?.adapter?.notifyDataSetChanged()
        }
    }
}
