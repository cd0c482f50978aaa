package com.android.ttcjpaysdk.integrated.counter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of the payment method list when no delegate makes one. */
class FallbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
