/*
 * Shows a paged list of lesson cells for one tab of the VIP exclusive screen, with a LitePresenter
 * doing the loading, paging and refreshing. The fragment creates the presenter and the adapter,
 * starts the first load in initData and forwards load-more and retry to the presenter. Visibility
 * and lifecycle callbacks report tab shown, hidden, start and stop to the presenter, but only
 * while this tab is the current VIP tab. Bus events for study progress, account changes and campus
 * joins either update one cell in place or reload the list.
 */
package com.renrazo.dravovik.coursepackage.vip.tab.lite

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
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
import com.renrazo.dravovik.coursepackage.testresult.LessonStudyEvent
import com.renrazo.dravovik.coursepackage.vip.VipExclusiveFragment
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.entities.UserEntity
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class LiteFragment : BasePageListFragment<LiteEntity.Payload>(), LessonCellHost {

    /**
     * Both presenter factories delegate to newPresenter, so the MVP base and the page-list base
     * each get a LitePresenter; every later cast of getPresenter() to LitePresenter relies on
     * this.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return newPresenter(context)
    }

    override fun createPageListPresenter(context: Context?): PageListPresenter<LiteEntity.Payload, *, *> {
        return newPresenter(context)
    }

    protected fun newPresenter(context: Context?): LitePresenter {
        return LitePresenter(context)
    }

    /**
     * The cast is unchecked: setupRecyclerView returns a CommonLessonCellQuickAdapter, and
     * lessonAdapter and onLessonStudy later cast mQuickAdapter back to that type.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This pairs with unregister in onDestroy, so Subscriber methods receive events for the
        // fragment's whole lifetime, not just while its view exists.
        BusProvider.register(this)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Moves the error view down by 100dp, converted to pixels for the screen density;
        // context!! throws if the fragment is detached.
        exceptionView.setTopMargin(DimensionUtils.dpToPx(context!!, 100f).toInt())
        exceptionView.setShadowEnabled(false)
    }

    override fun initData(view: View?) {
        super.initData(view)
        (getPresenter() as LitePresenter).loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the fragment is attached, and then no presenter call is made.
        if (activity == null) {
            return
        }
        if (isVisibleToUser) {
            val vipExclusiveTab = VipExclusiveFragment.currentTabIndex()
            // Only the tab the parent reports as current counts as shown; a visible hint for
            // another tab does nothing, while any hidden hint marks the presenter hidden.
            if ((getPresenter() as LitePresenter?)?.tabIndex() == vipExclusiveTab) {
                (getPresenter() as LitePresenter?)?.onTabShown()
                (getPresenter() as LitePresenter?)?.setHidden(false)
            }
        } else {
            (getPresenter() as LitePresenter?)?.setHidden(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Page start is reported only for the visible, current tab, while onStop reports page stop
        // unconditionally.
        if (!visibleToUser) {
            return
        }
        val vipExclusiveTab = VipExclusiveFragment.currentTabIndex()
        if ((getPresenter() as LitePresenter?)?.tabIndex() == vipExclusiveTab) {
            (getPresenter() as LitePresenter?)?.onTabShown()
            (getPresenter() as LitePresenter?)?.onPageStart()
        }
    }

    override fun onStop() {
        super.onStop()
        (getPresenter() as LitePresenter?)?.onPageStop()
    }

    protected fun setupRecyclerView(): CommonLessonCellQuickAdapter {
        // The presenter is read through safe calls, so if it is absent the adapter gets null
        // impression settings.
        val adapter = CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, "100003")
        adapter.setImpressionConfig((getPresenter() as LitePresenter?)?.impressionHelper, (getPresenter() as LitePresenter?)?.impressionGroup)
        return adapter
    }

    override fun onLoadMore() {
        (getPresenter() as LitePresenter).loadMore()
    }

    /**
     * Login, logout and account refresh each reload the list through refresh() after the base
     * class has handled the change.
     */
    override fun onAccountRefreshed(user: UserEntity) {
        super.onAccountRefreshed(user)
        (getPresenter() as LitePresenter).refresh()
    }

    override fun onUserLogin(user: UserEntity) {
        super.onUserLogin(user)
        (getPresenter() as LitePresenter).refresh()
    }

    override fun onUserLogout(oldUser: UserEntity?) {
        super.onUserLogout(oldUser)
        (getPresenter() as LitePresenter).refresh()
    }

    override fun showErrorState(error: Drawable?, errorText: String?) {
        // The drawable and text are not passed on; the retry callback refreshes the list and
        // returns true to mark the message handled.
        if (exceptionView == null) {
            return
        }
        exceptionView.showError(Handler.Callback {
            (getPresenter() as LitePresenter?)?.refresh()
            true
        })
    }

    override fun showErrorTips(messgae: String?) {
        // Unlike showErrorState, the message is passed to the error view, with the same
        // refresh-on-retry callback.
        if (exceptionView == null) {
            return
        }
        exceptionView.showError(Handler.Callback {
            (getPresenter() as LitePresenter?)?.refresh()
            true
        }, messgae)
    }

    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent?) {
        if (event == null) {
            return
        }
        // Only the first matching cell is updated: an event for lesson 42 changes the first cell
        // with lessonId 42 and stops. Every cell must have non-null content and lesson, or !!
        // throws.
        for (item in (mQuickAdapter as CommonLessonCellQuickAdapter).data) {
            if (item.content()!!.lesson()!!.lessonId == event.lessonId()) {
                item.content()!!.lesson()!!.studyStatus = event.studyStatus()
                break
            }
        }
        // The whole list is redrawn even when no cell matched.
        mQuickAdapter.notifyDataSetChanged()
    }

    /**
     * A campus join reloads the list, the same as an account change.
     */
    @Subscriber
    private fun onJoinCampusSuccessEvent(event: CampusJoinEvent) {
        (getPresenter() as LitePresenter).refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
