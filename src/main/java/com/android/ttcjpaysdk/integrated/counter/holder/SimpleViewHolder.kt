package com.android.ttcjpaysdk.integrated.counter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of the simple list when no delegate makes one. */
class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
