/*
 * Base for payment list rows that carry listeners from two adapters, PaymentMethodAdapter and
 * SimplePaymentAdapter. Each of the four listeners starts null and is assigned from outside, so a
 * row's code has to tolerate any of them being absent.
 */
package com.android.ttcjpaysdk.integrated.counter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.integrated.counter.adapter.PaymentMethodAdapter
import com.android.ttcjpaysdk.integrated.counter.adapter.SimplePaymentAdapter

/**
 * A payment method row that takes the list's listeners when it is created.
 */
open class ConfigurableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var listener: PaymentMethodAdapter.PaymentMethodListener? = null
    var headerCallback: PaymentMethodAdapter.HeaderCallback? = null
    var footerCallback: PaymentMethodAdapter.FooterCallback? = null
    var simpleListener: SimplePaymentAdapter.SimplePaymentListener? = null
}
