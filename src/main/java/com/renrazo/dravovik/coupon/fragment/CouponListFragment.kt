/*
 * Shows one pageable list of coupons inside a tab, built on the shared page-list fragment. It
 * supplies a CouponListPresenter as both the MVP presenter and the page-list presenter, and a
 * CouponListAdapter for the rows. After the views are set up, initData registers on the message
 * bus and starts the first refresh. Reaching the end of the list asks the presenter for more, and
 * any CouponChangedEvent reloads from the start. Results come back through handleDataResult, which
 * pads the list once a refresh returns rows; an empty result shows a message chosen by coupon tag.
 * Each redirect-guarded method first offers the call to the static redirect and runs its own body
 * only when the redirect does not take it.
 */
package com.renrazo.dravovik.coupon.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.bytedance.common.utility.UIUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.CouponChangedEvent
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.audio.R
import com.renrazo.dravovik.mine.coupon.list.CouponListPresenter
import com.renrazo.dravovik.coupon.adapter.CouponListAdapter
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

import java.util.HashMap

class CouponListFragment : BasePageListFragment() {

    /**
     * Emptied by clearCachedViews when the view is destroyed; a null map is skipped there.
     */
    private var cachedViews: HashMap<Any, Any>? = null

    /**
     * Both presenter factories go through createCouponPresenter, so each call builds a new
     * CouponListPresenter instead of returning a shared one.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createCouponPresenter(context)
    }

    override fun createPageListPresenter(context: Context?): PageListPresenter {
        return createCouponPresenter(context)
    }

    /**
     * Returns the same CouponListAdapter that createAdapter builds, typed as a BaseQuickAdapter
     * for callers that expect that type.
     */
    fun onCreateAdapter(): BaseQuickAdapter<*,*> {
        return createAdapter()
    }

    override fun createAdapter(): CouponListAdapter {
        // When the redirect is installed and claims this method, its result is returned and the
        // body below is skipped. The same check opens every redirect-guarded method in this class.
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12262, arrayOf<Class<*>>(), CouponListAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12262, arrayOf<Class<*>>(), CouponListAdapter::class.java) as CouponListAdapter
        }

        return CouponListAdapter()
    }

    fun createCouponPresenter(context: Context?): CouponListPresenter {
        // The context is handed to the presenter constructor unchanged, null included.
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12263, arrayOf<Class<*>>(Context::class.java), CouponListPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12263, arrayOf<Class<*>>(Context::class.java), CouponListPresenter::class.java) as CouponListPresenter
        }

        return CouponListPresenter(context)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12264, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12264, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            // Base setup runs first so exceptionView and mRecyclerView exist before their
            // backgrounds change; activity!! throws if the fragment is not attached to an
            // activity.
            super.initViews(view, savedInstanceState)
            this.exceptionView.setBackgroundColor(ContextCompat.getColor(this.activity!!, R.color.transparent))
            this.mRecyclerView.setBackgroundColor(ContextCompat.getColor(this.activity!!, com.renrazo.dravovik.R.color.n50))
        }
    }

    override fun initData(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12265, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12265, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            // Registration lets the bus deliver onCouponChangedEvent to this fragment from now on;
            // onDestroy undoes it.
            super.initData(view)
            BusProvider.register(this)
            (this.getPresenter() as CouponListPresenter).refresh()
        }
    }

    /**
     * Paging is left to the presenter; the cast throws if the base class holds a presenter of
     * another type.
     */
    override fun onLoadMore() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12266, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12266, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            (this.getPresenter() as CouponListPresenter).loadMore()
        }
    }

    override fun handleDataResult(isRefresh: Boolean, noMore: Boolean, hasMore: Boolean, data: List<*>?) {
        // Booleans go to the redirect as bytes 1 or 0, so isRefresh true, noMore false, hasMore
        // true becomes 1, 0, 1.
        if (PatchProxy.isSupport(arrayOf<Any?>((if (isRefresh) 1 else 0).toByte(), (if (noMore) 1 else 0).toByte(), (if (hasMore) 1 else 0).toByte(), data), this, changeQuickRedirect, false, 12267, arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (isRefresh) 1 else 0).toByte(), (if (noMore) 1 else 0).toByte(), (if (hasMore) 1 else 0).toByte(), data), this, changeQuickRedirect, false, 12267, arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, List::class.java), Void.TYPE)
        } else {
            super.handleDataResult(isRefresh, noMore, hasMore, data)
            // Padding is applied only for a refresh with at least one row: padding6 on top and
            // padding12 at the bottom, with clipToPadding off so rows scroll through the padded
            // area. Load-more results and empty refreshes keep whatever padding was set before.
            if (isRefresh && data != null && !data.isEmpty()) {
                this.mRecyclerView.setClipToPadding(false)
                this.mRecyclerView.setPadding(0, this.resources.getDimensionPixelOffset(com.renrazo.dravovik.R.dimen.padding6), 0, this.resources.getDimensionPixelOffset(com.renrazo.dravovik.R.dimen.padding12))
            }

        }
    }

    override fun showEmptyView(image: Drawable?, message: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(image, message), this, changeQuickRedirect, false, 12268, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(image, message), this, changeQuickRedirect, false, 12268, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)
        } else {
            val exceptionView: ExceptionView = this.exceptionView
            // Tag 1 picks the unused-coupon empty text and any other tag the general one.
            // MyCouponFragment gives its unused tab coupon_tag 1 in the arguments, and its other
            // two tabs 2 and 3.
            val emptyText: String = this.getString(if ((this.getPresenter() as CouponListPresenter).getCouponTag() == 1) com.renrazo.dravovik.R.string.coupon_unused_empty_text else com.renrazo.dravovik.R.string.coupon_empty_text)
            exceptionView.showEmpty(emptyText, "", null)
            // 8 is View.GONE, so the list takes no space while the empty view is showing.
            UIUtils.setViewVisibility(this.mRecyclerView, 8)
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12269, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12269, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onDestroy()
            // Pairs with the registration in initData, so the bus stops delivering events to a
            // destroyed fragment.
            BusProvider.unregister(this)
        }
    }

    /**
     * Called by the message bus for each CouponChangedEvent while registered. It reloads from the
     * first page so the list reflects the change.
     */
    @Subscriber
    private fun onCouponChangedEvent(event: CouponChangedEvent) {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12270, arrayOf<Class<*>>(CouponChangedEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12270, arrayOf<Class<*>>(CouponChangedEvent::class.java), Void.TYPE)
        } else {
            (this.getPresenter() as CouponListPresenter).refresh()
        }
    }

    override fun onDestroyView() {
        // Runs the base teardown first, then empties cachedViews; unlike the other overrides it
        // has no redirect check.
        super.onDestroyView()
        this.clearCachedViews()
    }

    /**
     * Does nothing when the map is null.
     */
    fun clearCachedViews() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12272, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12272, arrayOf<Class<*>>(), Void.TYPE)
        } else if (this.cachedViews != null) this.cachedViews!!.clear()
    }

    companion object {
        // Hotfix redirect, assigned by the Robust runtime
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
