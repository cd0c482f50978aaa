/*
 * Base for the per-view-type logic that PaymentMethodAdapter forwards its count, view type, holder
 * creation and binding to. Subclasses read the shared items list and showNum, which the adapter
 * copies in once when it builds the delegate; a null holder from createViewHolder makes the
 * adapter use its fallback holder.
 */
package com.android.ttcjpaysdk.integrated.counter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

/**
 * 支付方式适配器委托基类
 * 负责处理不同viewType的数据显示逻辑
 */
abstract class PaymentAdapterDelegate(context: Context?) {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items = ArrayList<PaymentMethodInfo>()
    var showNum: Int = 0

    /**
     * 设置数据项
     */
    open fun setItems(newItems: ArrayList<PaymentMethodInfo>) {
        // Replaces the contents rather than the list, so the val reference stays the same while
        // later additions to newItems are not seen.
        items.clear()
        items.addAll(newItems)
    }

    /**
     * 获取项目数量
     */
    abstract fun getItemCount(): Int

    /**
     * 获取指定位置的ViewType
     */
    abstract fun getItemViewType(position: Int): Int

    /**
     * 创建ViewHolder的抽象方法
     */
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?

    /**
     * 绑定ViewHolder的抽象方法
     */
    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    companion object
}
