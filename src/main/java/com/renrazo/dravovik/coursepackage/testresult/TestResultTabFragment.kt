/*
 * Shows one level's lesson list on a test result screen as a paged list whose loading, paging and
 * visibility tracking go through a StudyPlanMakeView presenter. The presenter is told it is
 * visible and enabled only when the parent's selected tab index equals this tab's own index. That
 * index comes from the presenter's one-based tab text. Leaving view disables the presenter's
 * content and stopping hides it. The fragment joins the message bus in initViews, so lesson study
 * events can update a cell's status in place. Load errors hide the scrolling content and make
 * retry reload through the presenter.
 */
package com.renrazo.dravovik.coursepackage.testresult

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import com.bytedance.common.utility.l
import com.renrazo.base.monitor.WebSessionTracker
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.widget.shape.ShapeButton
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.coursepackage.common.LessonCellHost
import com.renrazo.dravovik.entities.CellEntity
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

/**
 * 测试结果页中某一级别的课程子tab
 */
class TestResultTabFragment : BasePageListFragment(), LessonCellHost, StudyPlanMakePresenter {

    override fun getLayoutId(): Int {
        return R.layout.test_result_pagelist_fragment
    }


    /**
     * The activity check comes first, so a hint delivered without an attached activity never
     * reaches the presenter. Becoming hidden always disables content, whichever tab is selected.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity == null) {
            return
        }
        if (isVisibleToUser) {
            // A tab can receive a visible hint while not selected, and this index check keeps only
            // the selected tab's presenter active.
            if (TestResultFragment.getSelectedTabIndex() == presenterTabIndex) {
                (presenter as StudyPlanMakeView).onVisible()
                (presenter as StudyPlanMakeView?)?.setContentEnabled(true)
            }

        } else {
            (presenter as StudyPlanMakeView?)?.setContentEnabled(false)
        }
    }


    /**
     * Coming back to the foreground repeats the visible path and also refreshes, but only for the
     * tab the user is looking at.
     */
    override fun onStart() {
        super.onStart()
        if (visibleToUser) {
            if (TestResultFragment.getSelectedTabIndex() == presenterTabIndex) {
                (presenter as StudyPlanMakeView).onVisible()
                (presenter as StudyPlanMakeView).refresh()
            }
        }
    }

    /**
     * The presenter is told it is hidden on every stop, whether or not onStart marked it visible.
     */
    override fun onStop() {
        super.onStop()
        (presenter as StudyPlanMakeView).onHidden()
    }

    override fun createAdapter(): CommonLessonCellQuickAdapter {
        val adapter = CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, "190006")
        // The adapter reports impressions through the presenter's helper and config, and if the
        // presenter is null both arguments are null.
        adapter.setImpressionConfig(
            (presenter as StudyPlanMakeView?)?.impressionHelper,
            (presenter as StudyPlanMakeView?)?.impressionConfig
        )
        return adapter
    }

    override fun onLoadMore() {
        (presenter as StudyPlanMakeView).loadMore()
    }

    override fun createPresenter(context: Context?): StudyPlanMakeView {
        return StudyPlanMakeView(context)
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        // This registration is undone only in onDestroy.
        BusProvider.register(this)
        // The page is recorded for performance monitoring, and then a response event is logged
        // carrying the presenter's tab text.
        WebSessionTracker.PerfMonitor.getInstance().recordPage("levelResult", "/ez/studentapp/v15/levelLesson")
        (presenter as StudyPlanMakeView).tracker.logEvent(
            "RespOfLevelLesson",
            (presenter as StudyPlanMakeView).getTabIndexText()
        )
    }

    /**
     * Converts the presenter's one-based tab text to a zero-based index, so "2" gives 1. Empty or
     * null text gives 0. Text that does not parse as an integer throws, is caught and also gives
     * 0, so such a tab matches when the first tab is selected.
     */
    private val presenterTabIndex: Int
        get() {
            try {
                if (!TextUtils.isEmpty((presenter as StudyPlanMakeView?)?.getTabIndexText())) {
                    val tabIndex =
                        (presenter as StudyPlanMakeView?)?.getTabIndexText()?.let { Integer.parseInt(it) } ?: 1
                    return tabIndex - 1
                }
            } catch (throwable: Throwable) {
                return 0
            }
            return 0
        }

    override val quickAdapter: CommonLessonCellQuickAdapter
        get() {
            return mQuickAdapter as CommonLessonCellQuickAdapter
        }

    override fun setContentVisible(visibility: Boolean) {
        requireView().findViewById<NestedScrollView>(R.id.scrollView).visibility =
            if (visibility) View.VISIBLE else View.GONE
    }

    override fun showErrorState(drawable: Drawable?, s: String?) {
        // The content is hidden under the error. Retry reloads through the presenter, and
        // returning true marks the message as handled.
        setContentVisible(false)
        exceptionView?.setRetryCallback(Handler.Callback { msg ->
            (presenter as StudyPlanMakeView?)?.reload()
            return@Callback true
        })
    }

    override fun showErrorTips(tips: String?) {
        // Works like showErrorState, but the tips text is handed to the exception view along with
        // the retry callback.
        setContentVisible(false)
        exceptionView?.setRetryCallback(Handler.Callback { msg ->
            (presenter as StudyPlanMakeView?)?.reload()
            return@Callback true
        }, tips)
    }

    @Subscriber
    fun onLessonStudy(studyEvent: LessonStudyEvent) {
        // Only the first cell with the event's lesson id takes the new study status, and cells
        // without a lesson id are skipped. The whole list is redrawn afterwards even if nothing
        // matched.
        for (cell in quickAdapter.data as List<CellEntity>) {
            if (cell.lessonInfo?.lessonEntity?.lessonId != null) {
                if (cell.lessonInfo?.lessonEntity?.lessonId!! == studyEvent.lessonId) {
                    cell.lessonInfo?.lessonEntity?.studyStatus = studyEvent.studyStatus
                    break
                }
            }

        }
        (mQuickAdapter as CommonLessonCellQuickAdapter?)?.notifyDataSetChanged()
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
        // The error view is pushed down by the value l.b returns for the context and 100f,
        // truncated to Int. The summary button shows the "sub_tab_summary" argument, or an empty
        // string when that argument or the whole arguments bundle is missing.
        exceptionView.setTopMargin(l.b(context, 100.0f).toInt())
        requireView().findViewById<ShapeButton>(R.id.tvLevelSummary)
            .setText(arguments?.getString("sub_tab_summary") ?: "")
    }

    override fun getEmptyLayoutId(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }
}
