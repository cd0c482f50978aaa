/*
 * Shows one tab of VIP video lessons as a paged list backed by a VipPresenter and a
 * VipVideoAdapter. The presenter comes from createVipPresenter and is cast to VipPresenter
 * throughout, so each method here depends on getPresenter() returning that type. The
 * visibility-hint and onStart callbacks pass selection and page-start signals on only when this
 * tab's position equals VipExclusiveFragment.getSelectedTab(). Hiding and stopping are passed on
 * for any tab. Login, logout, user updates and campus-join events all end in refreshData, and
 * afterViewCreated binds impressions before it starts the first load.
 */
package com.renrazo.dravovik.course.vip.tab.video

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.common.utility.m
import com.bytedance.frameworks.base.mvp.d
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.CampusJoinEvent
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.common.CommonLessonView
import com.renrazo.dravovik.course.vip.VipExclusiveFragment
import com.renrazo.dravovik.entities.UserEntity
import com.ss.android.messagebus.Subscriber

class VipVideoFragment : BasePageListFragment(), CommonLessonView {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both presenter factories go through createVipPresenter, which builds a new VipPresenter on
     * every call.
     */
    override fun createPageListPresenter(context: Context?): PageListPresenter {
        return createVipPresenter(context)
    }

    override fun createMvpPresenter(context: Context?): d<*> {
        return createVipPresenter(context)
    }

    /**
     * Returns a new adapter from createAdapter on each call rather than the stored mQuickAdapter.
     */
    override fun getQuickAdapter(): BaseQuickAdapter<*, *> {
        return createAdapter()
    }

    override fun getLayoutId(): Int = R.layout.vip_exclusive_tab_fragment

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The Boolean is handed to PatchProxy boxed as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(arrayOf<Any?>(if (isVisibleToUser) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 12617, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(if (isVisibleToUser) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 12617, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        // Nothing is passed to the presenter while the fragment has no activity, not even hiding.
        if (this.activity != null) {
            if (isVisibleToUser) {
                val selectedTab = VipExclusiveFragment.getSelectedTab()
                // Only the tab whose position matches the selected tab is told it was selected and
                // then unhidden; becoming invisible hides the presenter whatever its position.
                if (this.getPresenter() != null && selectedTab == (this.getPresenter() as VipPresenter).getTabPosition()) {
                    (this.getPresenter() as VipPresenter?)?.onTabSelected()
                    (this.getPresenter() as VipPresenter?)?.setHidden(false)
                }
            } else {
                (this.getPresenter() as VipPresenter?)?.setHidden(true)
            }
        }
    }

    override fun onStart() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12618, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12618, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        super.onStart()
        // Selection and page start are signalled only when the fragment is flagged visible to the
        // user and is the selected tab, with onTabSelected always coming before onPageStart.
        if (this.mIsVisibleToUser) {
            val selectedTab = VipExclusiveFragment.getSelectedTab()
            if (this.getPresenter() != null && selectedTab == (this.getPresenter() as VipPresenter).getTabPosition()) {
                (this.getPresenter() as VipPresenter?)?.onTabSelected()
                (this.getPresenter() as VipPresenter?)?.onPageStart()
            }
        }
    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12619, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12619, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        // Stopping reaches the presenter whatever the tab position or visibility.
        super.onStop()
        (this.getPresenter() as VipPresenter?)?.onPageStop()
    }

    override fun createAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12620, arrayOfNulls<Class<*>>(0), CommonLessonCellQuickAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12620, arrayOfNulls<Class<*>>(0), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter
        }
        // The adapter starts with no data; if the presenter is still null here, bindImpression
        // receives nulls.
        val vipVideoAdapter = VipVideoAdapter(R.layout.vip_video_lesson_cell_item_layout, null)
        vipVideoAdapter.bindImpression((this.getPresenter() as VipPresenter?)?.impressionManager, (this.getPresenter() as VipPresenter?)?.impressionGroup)
        return vipVideoAdapter
    }

    /**
     * Reloads through loadData, unlike the refreshData used by the user and campus events.
     */
    override fun reloadData() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12621, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12621, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            (this.getPresenter() as VipPresenter).loadData()
        }
    }

    fun createVipPresenter(context: Context?): VipPresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12622, arrayOf<Class<*>>(Context::class.java), VipPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12622, arrayOf<Class<*>>(Context::class.java), VipPresenter::class.java) as VipPresenter
        }
        return VipPresenter(context)
    }

    /**
     * Throws ClassCastException if mQuickAdapter holds any other adapter type.
     */
    override fun getAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12623, arrayOfNulls<Class<*>>(0), CommonLessonCellQuickAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12623, arrayOfNulls<Class<*>>(0), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter
        }
        return this.mQuickAdapter as CommonLessonCellQuickAdapter
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12624, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12624, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.initViews(view, savedInstanceState)
        // Sets the exception view's top margin from what m.b returns for 100f, truncated to Int;
        // getContext() must be non-null at this point.
        this.mExceptionView.setTopMargin(m.b(getContext()!!, 100.0f).toInt())
    }

    override fun afterViewCreated(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12625, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12625, arrayOf(View::class.java), Void.TYPE)
            return
        }
        // Impressions are bound again, this time with the presenter required to be non-null, which
        // covers an adapter built while the presenter was missing; loadInitialData runs only after
        // this binding.
        super.afterViewCreated(view)
        (this.mQuickAdapter as CommonLessonCellQuickAdapter).bindImpression((this.getPresenter() as VipPresenter).impressionManager, (this.getPresenter() as VipPresenter).impressionGroup)
        (this.getPresenter() as VipPresenter).loadInitialData()
    }

    override fun onUserUpdate(user: UserEntity) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12626, arrayOf(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12626, arrayOf(UserEntity::class.java), Void.TYPE)
            return
        }
        // Any update to the signed-in user reloads the list through refreshData after the base
        // handling.
        super.onUserUpdate(user)
        (this.getPresenter() as VipPresenter).refreshData()
    }

    override fun onLogin(user: UserEntity) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12627, arrayOf(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12627, arrayOf(UserEntity::class.java), Void.TYPE)
            return
        }
        // Login refreshes the list in the same way as a user update.
        super.onLogin(user)
        (this.getPresenter() as VipPresenter).refreshData()
    }

    override fun onLogout(user: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12628, arrayOf(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12628, arrayOf(UserEntity::class.java), Void.TYPE)
            return
        }
        // A null user still triggers the refresh.
        super.onLogout(user)
        (this.getPresenter() as VipPresenter).refreshData()
    }

    @Subscriber
    private fun onJoinCampusSuccessEvent(event: CampusJoinEvent?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12629, arrayOf(CampusJoinEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12629, arrayOf(CampusJoinEvent::class.java), Void.TYPE)
        } else {
            (this.getPresenter() as VipPresenter).refreshData()
        }
    }
}
