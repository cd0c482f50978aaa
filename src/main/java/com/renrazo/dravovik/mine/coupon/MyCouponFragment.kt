/*
 * Shows the coupon screen: a toolbar above a tab strip and a pager holding three
 * CouponListFragment pages, each given a "coupon_tag" value for its coupon state. initViews finds
 * the toolbar, tab strip and pager, then calls setupViewPager, which needs those views already
 * found. initData sets the title and back handling and logs a "discount_enter" event. Any view not
 * found stays null, and the safe calls that use it do nothing.
 */
package com.renrazo.dravovik.mine.coupon

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.mine.R
import com.renrazo.dravovik.mine.coupon.list.CouponListFragment
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem
import com.ss.android.common.log.AppLogger
import org.json.JSONObject

@RouteFragment
class MyCouponFragment : BaseFragment<MvpPresenter<*>>() {
    private var titleBar: CommonToolbarLayout? = null
    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: ViewPager? = null

    override fun getLayoutId() = R.layout.my_coupon_fragment

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createCouponPresenter(context)
    }

    protected fun createCouponPresenter(context: Context?): MyCouponPresenter {
        return MyCouponPresenter(context)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        titleBar = view?.findViewById(R.id.title_bar)
        tabLayout = view?.findViewById(R.id.tab_layout)
        viewPager = view?.findViewById<ViewPager>(R.id.viewpager)
        // Must come after the three lookups above, since the adapter is put on viewPager and
        // tabLayout is bound to it.
        setupViewPager()
    }

    override fun initData(rootView: View?) {
        titleBar?.setTitle(R.string.coupon_text)
        titleBar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                // 4 is the toolbar's back action
                if (action == 4) {
                    activity?.finish()
                }
            }
        })
        // The event's params come from buildEnterParams, so they hold enter_from only when one is
        // known.
        AppLogger.onEvent("discount_enter", buildEnterParams())
    }

    fun onLazyLoad() {
    }

    private fun setupViewPager() {
        val adapter = TabFragmentPagerAdapter(context, childFragmentManager)
        adapter.setTabs(buildTabs())
        viewPager?.adapter = adapter
        // With three tabs this is 2, so every page stays alive next to any other and switching
        // tabs does not rebuild a list. A single tab would give 0, which ViewPager treats as its
        // minimum of 1.
        viewPager?.offscreenPageLimit = adapter.count - 1
        // Bound after the adapter is set, so the strip is built from the pages already in place.
        tabLayout?.setViewPager(viewPager)
    }

    // One tab per coupon state: 1 unused, 2 used, 3 expired
    private fun buildTabs(): MutableList<TabItem> {
        val tabList = mutableListOf<TabItem>()
        // Each tab gets its own Bundle, so the three pages keep separate coupon_tag values. The
        // tab names and titles also differ per tab.
        val unusedBundle = Bundle()
        unusedBundle.putInt("coupon_tag", 1)
        tabList.add(TabItem(TabItem.TabInfo("coupon_unused_list", this.getString(R.string.coupon_unused_text)),
            CouponListFragment::class.java, unusedBundle))

        val usedBundle = Bundle()
        usedBundle.putInt("coupon_tag", 2)
        tabList.add(TabItem(TabItem.TabInfo("coupon_used_list", this.getString(R.string.coupon_used_text)),
            CouponListFragment::class.java, usedBundle))

        val expiredBundle = Bundle()
        expiredBundle.putInt("coupon_tag", 3)
        tabList.add(TabItem(TabItem.TabInfo("coupon_expired_list", this.getString(R.string.coupon_expired_text)),
            CouponListFragment::class.java, expiredBundle))

        return tabList
    }

    private fun buildEnterParams(): JSONObject {
        val json = JSONObject()
        // When enterFrom is null or empty the key is left out and an empty JSON object is logged.
        if (!TextUtils.isEmpty(this.enterFrom)) {
            json.put("enter_from", this.enterFrom);
        }
        return json;
    }
}
