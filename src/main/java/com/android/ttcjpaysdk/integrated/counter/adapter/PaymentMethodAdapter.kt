/*
 * Backs a RecyclerView of payment methods by forwarding count, view type, holder creation and
 * binding to a delegate that CounterFactory picks for the viewType given at construction. The
 * adapter hands its listener and callbacks to configurable holders and substitutes a fallback
 * holder when the delegate yields none. Loading, error, footer and tip flags live in the companion
 * object, so every instance reads and writes the same values, and each change triggers a full
 * refresh.
 */
package com.android.ttcjpaysdk.integrated.counter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.integrated.counter.CounterFactory
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.holder.ConfigurableViewHolder
import com.android.ttcjpaysdk.integrated.counter.holder.FallbackViewHolder
import com.renrazo.dravovik.R

class PaymentMethodAdapter(
    val context: Context?,
    private val viewType: Int,
    var showNum: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var delegate: PaymentAdapterDelegate? = null
    private val inflater: LayoutInflater
    var listener: PaymentMethodListener? = null
    var headerCallback: HeaderCallback? = null
    var footerCallback: FooterCallback? = null

    init {
        // showNum is copied once here; assigning the adapter's showNum later does not reach the
        // delegate.
        delegate = CounterFactory.createDelegate(context, viewType)?.apply {
            showNum = this@PaymentMethodAdapter.showNum
        }
        this.inflater = LayoutInflater.from(context)
        // Resets the shared footer and tip flags for all instances each time an adapter is
        // created, while the loading and error flags keep their values.
        footerShown = false
        tipShown = false
    }

    /**
     * With no delegate the list is empty and every position reports view type 0.
     */
    override fun getItemCount(): Int = delegate?.getItemCount() ?: 0

    override fun getItemViewType(position: Int): Int = delegate?.getItemViewType(position) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = delegate?.createViewHolder(parent, viewType)
        return when (viewHolder) {
            is ConfigurableViewHolder -> {
                // Listener and callbacks are read when the holder is created, so setting them
                // after holders exist does not reach those holders.
                viewHolder.listener = listener
                viewHolder.headerCallback = headerCallback
                viewHolder.footerCallback = footerCallback
                viewHolder
            }
            null -> {
                val view = inflater.inflate(R.layout.d3, parent, false)
                FallbackViewHolder(view)
            }
            else -> viewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegate?.bindViewHolder(holder, position)
    }

    fun setItems(items: ArrayList<PaymentMethodInfo>) {
        delegate?.setItems(items)
        notifyDataSetChanged()
    }

    fun showLoading() {
        loadingShown = true
        notifyDataSetChanged()
    }

    fun hideLoading() {
        loadingShown = false
        notifyDataSetChanged()
    }

    fun showError() {
        errorShown = true
        notifyDataSetChanged()
    }

    fun hideError() {
        errorShown = false
        notifyDataSetChanged()
    }

    fun hideFooter() {
        footerShown = false
        notifyDataSetChanged()
    }

    fun hideTip() {
        tipShown = false
        notifyDataSetChanged()
    }

    interface PaymentMethodListener {
        fun onItemClick(item: PaymentMethodInfo)
        fun onItemSelect(item: PaymentMethodInfo)
        fun onItemRemove(item: PaymentMethodInfo)
    }

    interface HeaderCallback
    interface FooterCallback

    companion object {
        @JvmStatic @Volatile
        var loadingShown = false
        @JvmStatic
        var errorShown = false
        @JvmStatic
        var footerShown = false
        @JvmStatic
        var tipShown = false
    }
}
