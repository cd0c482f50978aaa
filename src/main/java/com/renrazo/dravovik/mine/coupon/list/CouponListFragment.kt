/*
 * Shows one coupon state as a paged list, using the adapter and presenter made by the factory
 * methods below. initData registers on the message bus and asks the presenter for its first
 * refresh. Scrolling to the end calls loadMore, and each CouponChangedEvent refreshes again until
 * onDestroy unregisters. A refreshed page with items adds top and bottom padding to the list, and
 * an empty state shows text chosen by the presenter's coupon tag.
 */
package com.renrazo.dravovik.mine.coupon.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.base.event.CouponChangedEvent
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.coupon.adapter.CouponListAdapter
import com.renrazo.dravovik.mine.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class CouponListFragment : BasePageListFragment() {

    protected fun setupRecyclerView(): CouponListAdapter {
        return CouponListAdapter()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return setupRecyclerView()
    }

    override fun createPageListPresenter(context: Context?): PageListPresenter {
        return createCouponListPresenter(context)
    }

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createCouponListPresenter(context);
    }

    protected fun createCouponListPresenter(context: Context?): CouponListPresenter {
        return CouponListPresenter(context);
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // activity!! throws if the fragment is not attached to an activity when its views are set
        // up.
        exceptionView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.transparent))
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.n50))
    }

    override fun initData(rootView: View?) {
        super.initData(rootView)
        // Registering before the refresh lets a coupon change that arrives during the first load
        // start another refresh.
        BusProvider.register(this)
        (presenter as CouponListPresenter).refresh()
    }

    override fun onLoadMore() {
        (presenter as CouponListPresenter).loadMore()
    }

    override fun onDataLoaded(isRefresh: Boolean, hasMore: Boolean, isResult: Boolean, data: List<*>?) {
        super.onDataLoaded(isRefresh, hasMore, isResult, data)
        // Only a refresh with at least one item changes padding. Empty results and load-more pages
        // leave it as it was.
        if (isRefresh && data != null && data.isNotEmpty()) {
            // Lets items scroll through the padding area instead of being cut off at it.
            mRecyclerView.setClipToPadding(false)
            mRecyclerView.setPadding(0, resources.getDimensionPixelOffset(R.dimen.padding6), 0, resources.getDimensionPixelOffset(R.dimen.padding12))
        }
    }

    override fun showEmptyState(drawable: Drawable?, desc: String?) {
        val emptyDesc: String
        val couponType = (presenter as CouponListPresenter).getCouponTag();
        // Tag 1 (unused) gets its own empty text. Every other tag, such as 2 or 3, gets the shared
        // one.
        emptyDesc = this.getString(if (couponType == 1) R.string.coupon_unused_empty_text else R.string.coupon_empty_text)
        exceptionView.showEmpty(emptyDesc, "", null)
        DimensionUtils.setViewVisibility(mRecyclerView, 8)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so no events reach this fragment after it is
        // destroyed.
        BusProvider.unregister(this);
    }

    /**
     * Any coupon change, from anywhere, makes this list call its presenter's refresh again.
     */
    @Subscriber
    private fun onCouponChangedEvent(event: CouponChangedEvent) {
        (presenter as CouponListPresenter).refresh();
    }
}
