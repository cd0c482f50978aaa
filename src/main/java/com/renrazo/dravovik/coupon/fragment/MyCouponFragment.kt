/*
 * Hosts the coupon screen: a toolbar, a sliding tab strip and a ViewPager holding three
 * CouponListFragment pages that differ only in their coupon_tag argument, 1, 2 or 3. initViews
 * finds the three views and then builds the pager. initData then titles the toolbar, makes toolbar
 * action 4 close the activity, and logs an entry event with an optional enter_from value. The tab
 * strip is bound to the same pager that holds the pages. Redirect-guarded methods first offer the
 * call to a static redirect, and the toolbar listener checks its own separate redirect.
 */
package com.renrazo.dravovik.coupon.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.mine.coupon.MyCouponPresenter
import com.renrazo.tablayout.TabFragmentItem as FragmentTabItem
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.ss.android.common.log.EventLogger

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

@RouteFragment
class MyCouponFragment : BaseFragment<MvpPresenter<*>>() {

    /**
     * Found in initViews. All three stay null when no view is given, and each later use checks for
     * null.
     */
    private var toolbar: CommonToolbarLayout? = null
    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: ViewPager? = null
    private var cachedViews: HashMap<Any, Any>? = null

    /**
     * Returns a MyCouponPresenter; nothing in this fragment calls the presenter afterwards.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createMyCouponPresenter(context)
    }

    fun createMyCouponPresenter(context: Context?): MyCouponPresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12273, arrayOf<Class<*>>(Context::class.java), MyCouponPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12273, arrayOf<Class<*>>(Context::class.java), MyCouponPresenter::class.java) as MyCouponPresenter
        }

        return MyCouponPresenter(context)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12274, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12274, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            // The views must be found before setupViewPager, which reads viewPager and tabLayout.
            // With a null view the adapter is still built but is attached to nothing.
            this.toolbar = if (view != null) view.findViewById<CommonToolbarLayout>(R.id.common_toolbar) else null
            this.tabLayout = if (view != null) view.findViewById<SlidingTabLayout>(R.id.tab_layout) else null
            this.viewPager = if (view != null) view.findViewById<ViewPager>(R.id.viewpager) else null
            this.setupViewPager()
        }
    }

    override fun initData(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12275, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12275, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            if (this.toolbar != null) {
                // Titled in initData, which comes after initViews has found the toolbar.
                this.toolbar!!.setTitle(R.string.coupon_text)
            }

            if (this.toolbar != null) {
                this.toolbar!!.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                    override fun onToolbarActionClick(action: Int) {
                        // Checks toolbarActionRedirect rather than changeQuickRedirect, so the
                        // listener can be redirected separately from the fragment.
                        if (PatchProxy.isSupport(arrayOf<Any?>(action), this, toolbarActionRedirect, false, 12281, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any?>(action), this, toolbarActionRedirect, false, 12281, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
                        } else if (action == 4) {
                            val activity: FragmentActivity? = this@MyCouponFragment.getActivity()
                            if (activity != null) {
                                activity.finish()
                            }

                        }
                    }
                })
            }

            // Logged each time initData runs, with the params from buildTrackParams.
            EventLogger.onEvent("discount_enter", this.buildTrackParams())
        }
    }

    private fun setupViewPager() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12276, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12276, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // The child fragment manager keeps the tab fragments nested inside this fragment
            // rather than in the activity.
            val adapter: TabFragmentPagerAdapter = TabFragmentPagerAdapter(this.getContext(), this.getChildFragmentManager())
            adapter.setTabs(this.createTabs())
            if (this.viewPager != null) {
                this.viewPager!!.setAdapter(adapter as PagerAdapter)
            }

            if (this.viewPager != null) {
                // With three tabs the limit is 3 - 1 = 2, so every page stays created when
                // switching tabs instead of being rebuilt.
                this.viewPager!!.setOffscreenPageLimit(adapter.getCount() - 1)
            }

            if (this.tabLayout != null) {
                // Bound after the adapter is set, so the strip is tied to a pager that already has
                // its pages; viewPager may still be null here.
                this.tabLayout!!.setViewPager(this.viewPager)
            }

        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createTabs(): List<FragmentTabItem> {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12277, arrayOf<Class<*>>(), List::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12277, arrayOf<Class<*>>(), List::class.java) as List<FragmentTabItem>
        }

        // Tab order is fixed: unused (tag 1), used (2), expired (3). Each tab gets its own Bundle,
        // so one tab's tag never overwrites another's.
        val tabs: ArrayList<FragmentTabItem> = ArrayList()
        val unusedArgs = Bundle()
        unusedArgs.putInt("coupon_tag", 1)
        tabs.add(FragmentTabItem(FragmentTabItem.TabInfo("coupon_unused_list", this.getString(R.string.coupon_unused_text)), CouponListFragment::class.java, unusedArgs))
        val usedArgs = Bundle()
        usedArgs.putInt("coupon_tag", 2)
        tabs.add(FragmentTabItem(FragmentTabItem.TabInfo("coupon_used_list", this.getString(R.string.coupon_used_text)), CouponListFragment::class.java, usedArgs))
        val expiredArgs = Bundle()
        expiredArgs.putInt("coupon_tag", 3)
        tabs.add(FragmentTabItem(FragmentTabItem.TabInfo("coupon_expired_list", this.getString(R.string.coupon_expired_text)), CouponListFragment::class.java, expiredArgs))
        return tabs
    }

    /**
     * Nothing to wire here; the toolbar listener is set in initData instead.
     */
    override fun initActions(view: View?) {
    }

    private fun buildTrackParams(): JSONObject {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12278, arrayOf<Class<*>>(), JSONObject::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12278, arrayOf<Class<*>>(), JSONObject::class.java) as JSONObject
        }

        val params: JSONObject = JSONObject()
        // enter_from is added only when non-empty, so a missing value yields an empty JSON object.
        if (!TextUtils.isEmpty(this.enterFrom)) {
            params.put("enter_from", this.enterFrom)
        }

        return params
    }

    override fun getLayoutId(): Int {
        // The layout must hold the common_toolbar, tab_layout and viewpager ids, or the lookups in
        // initViews return null.
        return R.layout.my_coupon_fragment
    }

    fun clearCachedViews() {
        // Does nothing when the map is null.
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12280, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12280, arrayOf<Class<*>>(), Void.TYPE)
        } else if (this.cachedViews != null) this.cachedViews!!.clear()
    }

    override fun onDestroyView() {
        // Base teardown runs before the map is cleared; there is no redirect check here.
        super.onDestroyView()
        this.clearCachedViews()
    }

    companion object {
        // Hotfix redirect, assigned by the Robust runtime
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Hotfix redirect for the toolbar action listener
        @JvmField
        var toolbarActionRedirect: ChangeQuickRedirect? = null
    }
}
