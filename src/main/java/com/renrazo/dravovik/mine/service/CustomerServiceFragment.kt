/*
 * Customer service page with a toolbar and one call button, which opens the phone dialer prefilled
 * with the number in string resource R.string.mc. It implements CustomerServiceView and creates a
 * CustomerServicePresenter, but none of its methods call the presenter.
 */
package com.renrazo.dravovik.mine.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R

class CustomerServiceFragment : BaseFragment(), CustomerServiceView {

    private var callButton: View? = null
    private var toolbar: CommonToolbarLayout? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.ai
    }

    override fun initData() {
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 43700).isSupported) {
            return
        }
        // Both views may stay null if the layout lacks these ids, and the safe calls in
        // initActions then attach nothing.
        callButton = contentView?.findViewById(R.id.b6)
        toolbar = contentView?.findViewById(R.id.bhi)
    }

    override fun initActions(contentView: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView), this, changeQuickRedirect, false, 43702).isSupported) {
            return
        }
        // The listener depends on initViews having found callButton; if it is still null, the
        // click is never wired.
        callButton?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 43697).isSupported) {
                return@setOnClickListener
            }
            dialPhone(getString(R.string.mc))
        }
        toolbar?.setTitle(R.string.c0)
        // The back action goes through onBackPressed, so the host's own back handling applies; the
        // coupon tabs instead finish the activity. activity!! throws if the fragment is detached
        // when the click arrives.
        toolbar?.setOnToolbarActionClickListener { status ->
            if (PatchProxy.proxy(arrayOf<Any>(status), this, changeQuickRedirect, false, 43698).isSupported) {
                return@setOnToolbarActionClickListener
            }
            // 4 is the toolbar's back action
            if (status == 4) activity!!.onBackPressed()
        }
    }

    override fun createPresenter(context: Context?): CustomerServicePresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 43706)
        if (result.isSupported) {
            return result.result as CustomerServicePresenter
        }
        return CustomerServicePresenter(context)
    }

    private fun dialPhone(number: String) {
        if (PatchProxy.proxy(arrayOf<Any>(number), this, changeQuickRedirect, false, 43705).isSupported) {
            return
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still presses
        // call, and no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        // Assigning flags replaces any existing flags rather than adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43704).isSupported) {
            return
        }
        super.onDestroyView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
