/*
 * Shows the lesson list of one tab in the VIP exclusive area, with loading, paging and visibility
 * handled by a ClassicPresenter. The presenter is told it is visible and enabled only when the
 * parent's current tab index equals the presenter's own. It is hidden on every stop. The fragment
 * stays on the message bus from onCreate to onDestroy, reloading on campus joins and updating
 * lesson status on study events. It also reloads on login, logout and account refresh. Errors
 * leave the content shown and only set a reload retry.
 */
package com.renrazo.dravovik.coursepackage.vip.tab.classic

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.bytedance.common.utility.l
import com.renrazo.base.event.CampusJoinEvent
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.coursepackage.common.LessonCellHost
import com.renrazo.dravovik.coursepackage.testresult.LessonStudyEvent
import com.renrazo.dravovik.coursepackage.vip.VipExclusiveFragment
import com.renrazo.dravovik.entities.UserEntity
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class ClassicFragment : BasePageListFragment(), LessonCellHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because registration happens in onCreate and not in view setup, events keep arriving
        // across view recreation until onDestroy.
        BusProvider.register(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The activity check keeps a hint that arrives without an attached activity from reaching
        // the presenter. A hidden hint disables content for any tab.
        if (activity == null) {
            return
        }
        if (isVisibleToUser) {
            if (VipExclusiveFragment.getTabIndex() == (presenter as ClassicPresenter?)?.getTabIndex()) {
                (presenter as ClassicPresenter?)?.onVisible()
                (presenter as ClassicPresenter?)?.setContentEnabled(true)
            }

        } else {
            (presenter as ClassicPresenter?)?.setContentEnabled(false)
        }
    }

    override fun onStart() {
        super.onStart()
        if (visibleToUser) {
            // On returning to the foreground, only the current tab is made visible again and
            // refreshed.
            if (VipExclusiveFragment.getTabIndex() == (presenter as ClassicPresenter?)?.getTabIndex()) {
                (presenter as ClassicPresenter?)?.onVisible()
                (presenter as ClassicPresenter?)?.refresh()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        (presenter as ClassicPresenter?)?.onHidden()
    }

    override fun createAdapter(): CommonLessonCellQuickAdapter {
        val adapter = CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, "100003")
        adapter.setImpressionConfig(
            (presenter as ClassicPresenter?)?.impressionHelper,
            (presenter as ClassicPresenter?)?.impressionConfig
        )
        return adapter
    }

    override fun onLoadMore() {
        (presenter as ClassicPresenter).loadMore()
    }

    override fun createPresenter(context: Context?): ClassicPresenter {
        return ClassicPresenter(context)
    }

    override val quickAdapter: CommonLessonCellQuickAdapter
        get() = mQuickAdapter as CommonLessonCellQuickAdapter

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
        // This requires an attached context. The error view is offset by l.b's result for 100f,
        // and its spinner is hidden.
        exceptionView.setTopMargin(l.b(context!!, 100.0f).toInt())
        exceptionView.setSpinnerVisible(false)
    }

    /**
     * The first load starts as soon as the views are built, whatever the tab's visibility.
     */
    override fun initViews(view: View?) {
        super.initViews(view)
        (presenter as ClassicPresenter).loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_exclusive_tab_fragment
    }

    /**
     * Account refresh, login and logout each trigger a full reload through the presenter.
     */
    override fun onAccountRefreshed(userInfo: UserEntity) {
        super.onAccountRefreshed(userInfo)
        (presenter as ClassicPresenter).reload()
    }

    override fun onUserLogin(userInfo: UserEntity) {
        super.onUserLogin(userInfo)
        (presenter as ClassicPresenter).reload()
    }

    override fun onUserLogout(userInfo: UserEntity?) {
        super.onUserLogout(userInfo)
        (presenter as ClassicPresenter).reload()
    }

    /**
     * A successful campus join also reloads the list, and a null event reloads it too.
     */
    @Subscriber
    private fun onJoinCampusSuccessEvent(campusJoinEvent: CampusJoinEvent?) {
        (presenter as ClassicPresenter).reload()
    }

    /**
     * The content is not hidden here; only the retry is set to reload through the presenter.
     */
    override fun showErrorState(drawable: Drawable?, s: String?) {
        exceptionView?.setRetryCallback(Handler.Callback {
            (presenter as ClassicPresenter?)?.reload()
            return@Callback true
        })
    }

    override fun showErrorTips(tips: String?) {
        exceptionView?.setRetryCallback(Handler.Callback { msg ->
            (presenter as ClassicPresenter?)?.reload()
            return@Callback true
        }, tips)
    }

    @Subscriber
    fun onLessonStudy(studyEvent: LessonStudyEvent?) {
        if (studyEvent == null) {
            return
        }
        for (cell in quickAdapter.data) {
            // Each cell must carry lessonInfo and lessonEntity, because the non-null assertions
            // throw otherwise. Only the first matching lesson is updated, and the list is redrawn
            // even if none matched.
            if (cell.lessonInfo!!.lessonEntity!!.lessonId == studyEvent.lessonId) {
                cell.lessonInfo!!.lessonEntity!!.studyStatus = studyEvent.studyStatus
                break
            }
        }
        (mQuickAdapter as CommonLessonCellQuickAdapter).notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
