/*
 * Backs a simpler payment method list that forwards count, view type, holder creation and binding
 * to the delegate CounterFactory.createListDelegate returns for the given viewType; with no
 * delegate the list is empty. Only the simple listener is passed on, and only to configurable
 * holders.
 */
package com.android.ttcjpaysdk.integrated.counter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.integrated.counter.CounterFactory
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.holder.ConfigurableViewHolder
import com.android.ttcjpaysdk.integrated.counter.holder.SimpleViewHolder
import com.renrazo.dravovik.R

class SimplePaymentAdapter(
    val context: Context,
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    var listener: SimplePaymentListener? = null

    private var delegate: ListDelegate? = null

    init {
        delegate = CounterFactory.createListDelegate(context, viewType)
    }

    override fun getItemCount(): Int {
        return delegate?.getItemCount() ?: 0
    }

    override fun getItemId(position: Int): Long {
        // The id equals the position, so it follows the slot rather than the item in it.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return delegate?.getItemViewType(position) ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = delegate?.createViewHolder(parent, viewType)
        return when (viewHolder) {
            is ConfigurableViewHolder -> {
                // Read at creation, so the listener must be set before holders are created to
                // reach them.
                viewHolder.simpleListener = listener
                viewHolder
            }
            null -> {
                // Fallback when the delegate returns no holder; binding is still forwarded to the
                // delegate.
                val view = inflater.inflate(R.layout.d6, parent, false)
                SimpleViewHolder(view)
            }
            else -> viewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegate?.bindViewHolder(holder, position)
    }

    fun setItems(items: ArrayList<PaymentMethodInfo>) {
        // Hands the items to the delegate and redraws everything; without a delegate the items are
        // dropped.
        delegate?.setItems(items)
        notifyDataSetChanged()
    }

    interface SimplePaymentListener {
        fun onItemClick(item: PaymentMethodInfo)
        fun onItemSelect(item: PaymentMethodInfo)
    }
}
