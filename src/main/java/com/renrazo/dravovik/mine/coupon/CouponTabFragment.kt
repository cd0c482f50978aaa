/*
 * Coupon screen with three tabs, unused, used and expired, each one a CouponListFragment told
 * which list to show by a coupon_tag argument of 1, 2 or 3. initViews finds the toolbar, tab strip
 * and pager, then builds the pager. initActions sets the title and finishes the activity on the
 * back action. createPresenter supplies the CouponPresenter that logs the entry event, and each
 * resume clears the red dot with id 2.
 */
package com.renrazo.dravovik.mine.coupon

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.mine.coupon.list.CouponListFragment
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabItem
import com.renrazo.tablayout.TabPagerAdapter
import com.renrazo.xspace.utils.RedDotManager

class CouponTabFragment : BaseFragment() {
    private var toolbar: CommonToolbarLayout? = null
    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: ViewPager? = null
    override fun getContentViewLayoutId(): Int {
        return R.layout.oe
    }

    override fun initData() {
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 43728).isSupported) {
            return
        }
        toolbar = contentView?.findViewById(R.id.bhi)
        tabLayout = contentView?.findViewById(R.id.bea)
        viewPager = contentView?.findViewById(R.id.buu)
        // Runs after the lookups above. If any view is missing, the safe calls inside skip it, and
        // only the adapter gets built.
        setupViewPager()
    }

    override fun initActions(contentView: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView), this, changeQuickRedirect, false, 43731).isSupported) {
            return
        }
        toolbar?.setTitle(R.string.m2)
        toolbar?.setOnToolbarActionClickListener { status ->
            if (PatchProxy.proxy(arrayOf<Any>(status), this, changeQuickRedirect, false, 43726).isSupported) {
                return@setOnToolbarActionClickListener
            }
            // 4 is the toolbar's back action
            if (status == 4) activity?.finish()
        }
    }

    override fun createPresenter(context: Context?): CouponPresenter {
        // A patch may supply its own presenter through result.result instead of the default one.
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 43734)
        if (result.isSupported) {
            return result.result as CouponPresenter
        }
        return CouponPresenter(context)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43729).isSupported) {
            return
        }
        super.onResume()
        // This runs on every resume, not just the first, so the marker stays cleared each time the
        // page comes back into view.
        RedDotManager.cleanRedDot(2)
    }

    private fun setupViewPager() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43732).isSupported) {
            return
        }
        // childFragmentManager ties the tab fragments to this fragment's lifecycle rather than the
        // activity's.
        val adapter = TabPagerAdapter(context, childFragmentManager)
        adapter.setFragments2(buildTabs())
        viewPager?.adapter = adapter
        // count - 1 keeps every other page alive: with 3 tabs the limit is 2, so all three list
        // fragments stay created and switching tabs does not rebuild them.
        viewPager?.offscreenPageLimit = adapter.count - 1
        // The tab strip is bound last, once the pager has its adapter and pages.
        tabLayout?.setViewPager(viewPager)
    }

    private fun buildTabs(): List<TabItem> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43735)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<TabItem>
        }
        // Insertion order is tab order. The string keys identify each header, and the coupon_tag
        // values 1, 2 and 3 travel in each fragment's arguments Bundle.
        return mutableListOf<TabItem>().apply {
            this.add(
                    TabItem(TabItem.TabHeader("coupon_unused_list", getString(R.string.m5)),
                            CouponListFragment::class.java,
                            Bundle().apply { this.putInt("coupon_tag", 1) }))
            this.add(
                    TabItem(TabItem.TabHeader("coupon_used_list", getString(R.string.m7)),
                            CouponListFragment::class.java,
                            Bundle().apply { this.putInt("coupon_tag", 2) }))
            this.add(
                    TabItem(TabItem.TabHeader("coupon_expired_list", getString(R.string.lz)),
                            CouponListFragment::class.java,
                            Bundle().apply { this.putInt("coupon_tag", 3) }))
        }
    }

    /**
     * Only the patch hook is added here; the rest is the base behavior.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43733).isSupported) {
            return
        }
        super.onDestroyView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
