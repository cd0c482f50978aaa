package com.renrazo.dravovik.mine.coupon.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.UserCoupon
import java.text.DecimalFormat

/**
 * The coupons to choose from (CouponSelectDialog): name and value per row, the chosen one marked.
 * A tap chooses a coupon; a tap on the chosen one chooses none.
 */
class CouponListAdapter : RecyclerView.Adapter<CouponListAdapter.Holder>() {

    class Holder(val view: android.view.View) : RecyclerView.ViewHolder(view)

    private val coupons = ArrayList<UserCoupon>()

    var selectedCoupon: UserCoupon? = null
        private set

    fun setData(list: List<UserCoupon>, select: UserCoupon?) {
        coupons.clear()
        coupons.addAll(list)
        selectedCoupon = select
    }

    override fun getItemCount(): Int = coupons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_list_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val coupon = coupons[position]
        val info = coupon.couponInfo
        holder.view.findViewById<TextView>(R.id.name)?.text = info?.name
        // Type 1 is a discount (value in tenths: 85 shows "8.5"); otherwise an amount in cents.
        holder.view.findViewById<TextView>(R.id.price)?.text = if (info?.type == 1) {
            DecimalFormat("#.#").format(info.value / 10f)
        } else {
            DecimalFormat("#.##").format((info?.value ?: 0f) / 100f)
        }
        holder.view.isSelected = coupon === selectedCoupon
        holder.view.setOnClickListener {
            selectedCoupon = if (coupon === selectedCoupon) null else coupon
            notifyDataSetChanged()
        }
    }
}
