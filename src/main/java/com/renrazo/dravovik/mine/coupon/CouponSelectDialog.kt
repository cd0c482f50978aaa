/*
 * Bottom-sheet dialog that lists a user's coupons and hands the chosen one back through a
 * callback. The init block builds the views and the list adapter once, at construction.
 * showCoupons then loads the data, wires the confirm button and shows the dialog, so the same
 * instance can be shown again. Each call replaces the confirm listener, so only the latest
 * callback ever fires.
 */
package com.renrazo.dravovik.mine.coupon

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.mine.coupon.list.CouponListAdapter
import com.renrazo.dravovik.model.nano.UserCoupon

class CouponSelectDialog(context: Context) : Dialog(context, R.style.f6) {
    fun showCoupons(couponList: List<UserCoupon>, select: UserCoupon?, onCouponSelect: Function1<UserCoupon?, Unit>) {
        if (PatchProxy.proxy(arrayOf<Any?>(couponList, select, onCouponSelect), this, changeQuickRedirect, false, 43724).isSupported) {
            return
        }
        // The current selection goes to the adapter with the list, and confirm later reports
        // whatever the adapter holds as selectedCoupon.
        adapter?.setData(couponList, select)
        confirmButton?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 43722).isSupported) {
                return@setOnClickListener
            }
            // If there is no adapter or no selected coupon, the callback receives null, and the
            // dialog closes either way.
            onCouponSelect.invoke(adapter?.selectedCoupon)
            dismiss()
        }
        // Redraws the list after setData so the new coupons and selection appear before the dialog
        // becomes visible.
        adapter?.notifyDataSetChanged()
        show()
    }
    private var context: Context? = null
    private var titleView: TextView? = null
    private var confirmButton: TextView? = null
    private var closeButton: ImageView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Public so callers can reach the list. It is non-null after construction because init runs
     * setupViews.
     */
    @JvmField
    var adapter: CouponListAdapter? = null

    private fun setupViews(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 43725).isSupported) {
            return
        }
        this.context = context
        setContentView(R.layout.ec)
        // Window settings are applied after setContentView: full width, height fitted to content,
        // anchored to the bottom with its own animation.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.og)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        titleView = findViewById(R.id.title)
        confirmButton = findViewById(R.id.jm)
        closeButton = findViewById(R.id.r9)
        recyclerView = findViewById(R.id.tb)
        // The close button only dismisses, so the selection callback is never invoked; cancelling
        // by back press or an outside tap behaves the same way.
        closeButton?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 43723).isSupported) {
                return@setOnClickListener
            }
            dismiss()
        }
        adapter = CouponListAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Property initializers run in declaration order, and all the fields above are declared before
     * this block, so their null defaults are set first and setupViews' assignments stick.
     */
    init {
        setupViews(context)
    }
}
