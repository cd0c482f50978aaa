/*
 * Shows a paged list of lesson cells in one VIP exclusive tab, using a VipVideoAdapter with its
 * own cell layout and a VipVideoPresenter for loading. Presenter creation, first load, load-more
 * and the reload on account change follow the same path as the lite tab. Visibility and lifecycle
 * callbacks pass shown, hidden, start and stop to the presenter only when its tab index matches
 * the parent's current tab. initData applies the presenter's impression settings to the adapter
 * again before the first load.
 */
package com.renrazo.dravovik.coursepackage.vip.tab.video

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.base.event.CampusJoinEvent
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.coursepackage.common.LessonCellHost
import com.renrazo.dravovik.coursepackage.vip.VipExclusiveFragment
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.entities.UserEntity
import com.ss.android.messagebus.Subscriber

class VipVideoFragment : BasePageListFragment<VipVideoEntity.Payload>(), LessonCellHost {

    /**
     * Both factories build a VipVideoPresenter through newPresenter, which the casts of
     * getPresenter() throughout the class rely on.
     */
    override fun createPageListPresenter(context: Context?): PageListPresenter<VipVideoEntity.Payload, *, *> {
        return newPresenter(context)
    }

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return newPresenter(context)
    }

    protected fun newPresenter(context: Context?): VipVideoPresenter {
        return VipVideoPresenter(context)
    }

    /**
     * setupRecyclerView returns a VipVideoAdapter typed as CommonLessonCellQuickAdapter;
     * lessonAdapter casts mQuickAdapter back to that type.
     */
    override fun createAdapter(): BaseQuickAdapter<CellEntity<LessonInfo>, *> {
        return setupRecyclerView() as BaseQuickAdapter<CellEntity<LessonInfo>, *>
    }

    override fun lessonAdapter(): CommonLessonCellQuickAdapter {
        return mQuickAdapter as CommonLessonCellQuickAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_exclusive_tab_fragment
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Only the top margin is set, 100dp converted to pixels; context!! throws if the fragment
        // is detached.
        exceptionView.setTopMargin(DimensionUtils.dpToPx(context!!, 100f).toInt())
    }

    override fun initData(view: View?) {
        // The impression settings are set here as well as in setupRecyclerView, so the adapter
        // holds the presenter's helper and group before loadData starts the first page.
        super.initData(view)
        (mQuickAdapter as CommonLessonCellQuickAdapter).setImpressionConfig((getPresenter() as VipVideoPresenter).impressionHelper, (getPresenter() as VipVideoPresenter).impressionGroup)
        (getPresenter() as VipVideoPresenter).loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the fragment is attached, the hint is only passed to the base class.
        if (activity == null) {
            return
        }
        if (isVisibleToUser) {
            val vipExclusiveTab = VipExclusiveFragment.currentTabIndex()
            // A visible hint for a tab other than the parent's current one changes nothing; any
            // hidden hint marks the presenter hidden.
            if ((getPresenter() as VipVideoPresenter?)?.tabIndex() == vipExclusiveTab) {
                (getPresenter() as VipVideoPresenter?)?.onTabShown()
                (getPresenter() as VipVideoPresenter?)?.setHidden(false)
            }
        } else {
            (getPresenter() as VipVideoPresenter?)?.setHidden(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Page start is reported only for the visible, current tab.
        if (!visibleToUser) {
            return
        }
        val vipExclusiveTab = VipExclusiveFragment.currentTabIndex()
        if ((getPresenter() as VipVideoPresenter?)?.tabIndex() == vipExclusiveTab) {
            (getPresenter() as VipVideoPresenter?)?.onTabShown()
            (getPresenter() as VipVideoPresenter?)?.onPageStart()
        }
    }

    /**
     * Page stop is reported on every stop, whatever the visibility.
     */
    override fun onStop() {
        super.onStop()
        (getPresenter() as VipVideoPresenter?)?.onPageStop()
    }

    protected fun setupRecyclerView(): CommonLessonCellQuickAdapter {
        // Uses its own cell layout and passes null where the lite tab passes an id string.
        val adapter = VipVideoAdapter(R.layout.vip_video_lesson_cell_item_layout, null)
        adapter.setImpressionConfig((getPresenter() as VipVideoPresenter?)?.impressionHelper, (getPresenter() as VipVideoPresenter?)?.impressionGroup)
        return adapter
    }

    override fun onLoadMore() {
        (getPresenter() as VipVideoPresenter).loadMore()
    }

    /**
     * Login, logout and account refresh each reload the list after the base class handles the
     * change.
     */
    override fun onAccountRefreshed(user: UserEntity) {
        super.onAccountRefreshed(user)
        (getPresenter() as VipVideoPresenter).refresh()
    }

    override fun onUserLogin(user: UserEntity) {
        super.onUserLogin(user)
        (getPresenter() as VipVideoPresenter).refresh()
    }

    override fun onUserLogout(oldUser: UserEntity?) {
        super.onUserLogout(oldUser)
        (getPresenter() as VipVideoPresenter).refresh()
    }

    /**
     * A campus join reloads the list, the same as an account change.
     */
    @Subscriber
    private fun onJoinCampusSuccessEvent(event: CampusJoinEvent) {
        (getPresenter() as VipVideoPresenter).refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
