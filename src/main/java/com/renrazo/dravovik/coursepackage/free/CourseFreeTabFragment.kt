/*
 * Paged list fragment that shows free lesson cells through CommonLessonCellQuickAdapter, while
 * CourseFreeTabPresenter loads and refreshes the data. The fragment registers on the message bus
 * in onInitView and unregisters in onDestroy. Between those calls, campus-join events trigger a
 * refresh, and lesson-study events patch a cell's study status in place. Login, logout, account
 * refresh and retry taps also call presenter.refresh. Tab visibility and onStart/onStop drive
 * refreshIfNeeded and the pausing and resuming of impressions. The presenter calls back through
 * the CourseFreeTabView methods, such as addLessonCountHeader and the error-state methods.
 */
package com.renrazo.dravovik.coursepackage.free

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import com.renrazo.base.event.CampusJoinEvent
import com.renrazo.base.kt.appContext
import com.renrazo.base.kt.dpToPx
import com.renrazo.base.kt.inflateView
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.coursepackage.common.LessonCellHost
import com.renrazo.dravovik.coursepackage.testresult.LessonStudyEvent
import com.renrazo.dravovik.entities.UserEntity
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class CourseFreeTabFragment
    : BasePageListFragment<CommonLessonCellQuickAdapter, CourseFreeTabPresenter>(), LessonCellHost,
    CourseFreeTabView {
    // Non-null once the count header has been added, which keeps addLessonCountHeader from adding
    // a second header.
    private var headerLayout: View? = null

    override fun setupAdapter() {
        var parentFragment = parentFragment
        // Only a CourseFreeFragment parent is asked to hide its toolbar action; with any other
        // parent, nothing happens.
        if (parentFragment is CourseFreeFragment) {
            parentFragment.hideToolbarAction()
        }
    }

    override fun createAdapter(): CommonLessonCellQuickAdapter {
        // The adapter is keyed by the presenter's cellSource sourceKey, and the cast throws if
        // cellSource is not a CellSource.
        val adapter =
            CommonLessonCellQuickAdapter(
                R.layout.common_lesson_cell_item_layout,
                (presenter.cellSource as CellSource).sourceKey
            )
        // Impression tracking is configured from the presenter's key and tracker.
        presenter?.let {
            adapter.setImpressionConfig(it.impressionKey, it.impressionTracker)
        }
        return adapter
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // Pushes the exception view 100dp down before it starts showing the loading state.
        exceptionView.setTopMargin(100f.dpToPx())

        exceptionView.showLoading(false)
    }

    override fun createPresenter(context: Context?): CourseFreeTabPresenter {
        return CourseFreeTabPresenter(context)
    }

    override fun onInitView(view: View?) {
        super.onInitView(view)
        // Enables the @Subscriber methods below, which stay active until onDestroy unregisters
        // this fragment.
        BusProvider.register(this)

        presenter?.loadInitialData()
    }

    override fun onAccountRefreshed(userEntity: UserEntity?) {
        super.onAccountRefreshed(userEntity)
        presenter?.refresh()
    }

    override fun onUserLogin(userEntity: UserEntity?) {
        super.onUserLogin(userEntity)
        presenter?.refresh()
    }

    override fun onUserLogout(userEntity: UserEntity?) {
        super.onUserLogout(userEntity)
        presenter?.refresh()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Skipped while the fragment has no activity or presenter. When the tab becomes visible,
        // it refreshes if needed and resumes impressions; when hidden, it pauses them.
        if (activity != null && presenter != null) {
            if (isVisibleToUser) {
                presenter?.refreshIfNeeded()
                presenter?.setImpressionPaused(false)
            } else {
                presenter?.setImpressionPaused(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a tab the user currently sees refreshes and resumes impressions on start; onStop
        // pauses impressions unconditionally.
        if (visibleToUser) {
            presenter?.let {
                it.refreshIfNeeded()
                it.resumeImpression()
            }
        }
    }

    override fun onStop() {
        super.onStop()

        presenter?.pauseImpression()
    }

    override fun onDestroy() {
        super.onDestroy()

        BusProvider.unregister(this)
    }

    override fun addLessonCountHeader(totalLessonCount: Long) {
        // Only the first call inflates and adds the header. If the first call passes 12 and a
        // later one passes 15, the header keeps the text formatted from 12.
        if (headerLayout == null) {
            headerLayout = inflateView(R.layout.course_free_tab_fragment_header)
            val tvCount = headerLayout!!.findViewById<TextView>(R.id.tvCount)
            tvCount.text =
                appContext().getString(R.string.course_detail_lesson_num_format, totalLessonCount)
            mQuickAdapter.addHeaderView(headerLayout)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    override fun getQuickAdapter(): CommonLessonCellQuickAdapter {
        return mQuickAdapter
    }

    @Subscriber
    private fun onJoinCampusSuccessEvent(event: CampusJoinEvent?) {
        presenter?.refresh()
    }

    @Subscriber
    internal fun onLessonStudy(event: LessonStudyEvent?) {
        if (event == null) {
            return
        }
        // Linear scan that updates the first cell whose lessonId matches and then stops. A cell
        // with a null lessonCell or lesson throws here.
        for (cell in mQuickAdapter.data) {
            if (cell.lessonCell!!.lesson!!.lessonId == event.lessonId) {
                cell.lessonCell!!.lesson!!.studyStatus = event.studyStatus
                break
            }
        }
        // Redraws the whole list even when no cell matched.
        mQuickAdapter.notifyDataSetChanged()
    }

    override fun showErrorState(image: Drawable?, tips: String?) {
        // The image and tips arguments are not used. The retry callback refreshes and returns true
        // to mark the message as handled.
        if (exceptionView != null) {
            exceptionView.showRetry(Handler.Callback {
                presenter?.refresh()
                true
            })
        }
    }

    override fun showErrorTips(tips: String?) {
        // Same retry behaviour as showErrorState, but the tips text is shown beside the retry
        // control.
        if (exceptionView != null) {
            exceptionView.showRetryWithTips(Handler.Callback {
                presenter?.refresh()
                true
            }, tips)
        }
    }
}
