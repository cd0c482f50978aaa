/*
 * Shows the paged learning-record list on top of BasePageListFragment, using LearnRecordPresenter
 * for data and LearnRecordAdapter for rows. checkFillAndLoadMore runs when the content view is
 * created and each time the tab becomes visible. It either resets the presenter for a fresh load
 * when logged in, or clears the list and shows a login tip. tabStartTime tracks one stay session
 * on the tab: it is opened when the tab becomes visible or resumes, and it is reported and zeroed
 * when the tab is hidden or stopped. The bus subscribers, registered from onContentViewCreated
 * until onDestroy, patch a lesson's study status in place or reset the presenter after a
 * weekly-review update.
 */
package com.renrazo.dravovik.desk.learnrecord

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.base.AppRouter
import com.renrazo.base.event.WeekReviewUpdateEvent
import com.renrazo.base.monitor.perf.PerfMonitor
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.coursepackage.testresult.LessonStudyEvent
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.utility.RecyclerUtils
import com.ss.android.common.log.AppLogger
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

class LearnRecordFragment : BasePageListFragment(), PageListView {
    /**
     * Epoch milliseconds when the current stay session began, or 0 when no session is open;
     * whichever callback closes the session zeroes it, so each session is reported once.
     */
    private var tabStartTime: Long = 0
    private var userVisible: Boolean = false

    /*******    <--- life cycle --->    *******/

    override fun getLayoutId(): Int = R.layout.base_pagelist_fragment

    protected fun createLearnRecordPresenter(context: Context): LearnRecordPresenter {
        return LearnRecordPresenter(context)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return setupRecyclerView()
    }

    /**
     * Like createPresenter, this builds a new LearnRecordPresenter on every call.
     */
    override fun createMvpPresenter(context: Context): MvpPresenter<*> {
        return createLearnRecordPresenter(context)
    }

    override fun createPresenter(context: Context): PageListPresenter {
        return createLearnRecordPresenter(context)
    }

    /**
     * The drawable and text passed in are ignored; the empty view always shows the two fixed
     * string resources.
     */
    override fun showEmptyState(drawable: Drawable?, text: String?) {
        val hint1 = resources.getString(R.string.desk_no_learn_record)
        val hint2 = resources.getString(R.string.desk_no_learn_record_hint)
        exceptionView.showEmpty(hint1, hint2, null)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        // The load or login check runs before the login guard below, so a logged-out user still
        // gets the login tip when the tab becomes visible; the analytics events are sent only when
        // logged in.
        if (userVisible) {
            checkFillAndLoadMore()
        }
        if (!LoginManager.getInstance().isLogin()) return
        if (isVisibleToUser) {
            val paramObj = JSONObject()
            paramObj.put("tab_name", "lesson_history")
            AppLogger.onEvent("review_enter_tab", paramObj)
            // Opens a session only if none is open, so repeated visible callbacks do not restart
            // the timer.
            if (tabStartTime == 0L) tabStartTime = System.currentTimeMillis()
        } else if (tabStartTime != 0L) {
            val paramObj = JSONObject()
            paramObj.put("tab_name", "lesson_history")
            // Elapsed milliseconds, e.g. visible at 10,000 and hidden at 25,000 reports 15,000.
            paramObj.put("stay_time", System.currentTimeMillis() - tabStartTime)
            AppLogger.onEvent("review_stay_tab", paramObj)
            tabStartTime = 0L
        }
    }

    override fun onResume() {
        super.onResume()
        if (!LoginManager.getInstance().isLogin()) return
        // Reopens a session on return only when this tab is the one currently visible to the user.
        if (tabStartTime == 0L && userVisible) tabStartTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Also closes the session when the fragment stops while visible; the zeroing keeps the
        // later hide callback from reporting it again.
        if (tabStartTime != 0L) {
            val paramObj = JSONObject()
            paramObj.put("tab_name", "lesson_history")
            paramObj.put("stay_time", System.currentTimeMillis() - tabStartTime)
            AppLogger.onEvent("review_stay_tab", paramObj)
            tabStartTime = 0L
        }
    }

    override fun initView(contentView: View, bundle: Bundle?) {
        super.initView(contentView, bundle)
        RecyclerUtils.init(mRecyclerView)
        (mQuickAdapter as LearnRecordAdapter).setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CellEntity
            when (item.cellType) {
                1 -> {
                    // Lesson rows open only if checkLessonAccess allows it; a false result ends
                    // the click with no navigation.
                    if (!CoursePackageNavigator.checkLessonAccess(context, item.lessonCell?.lesson, "lesson_history")) {
                        return@setOnItemClickListener
                    }
                    // The whole current list is passed along with the tapped item.
                    CoursePackageNavigator.openLesson(activity, (mQuickAdapter as LearnRecordAdapter).data as List<CellEntity>, item)
                }
                13 -> {
                    AppRouter.open(context, item.weekReview?.schema)
                }
            }
        }
        (mQuickAdapter as LearnRecordAdapter).setOnItemChildClickListener { c, view, position ->
            if (view.id == R.id.iv_bar) {
                val item = c.data[position] as CellEntity
                when (item.cellType) {
                    1 -> {
                        CoursePackageNavigator.playLesson(context, c.data as List<CellEntity>, item, "lesson_history")
                    }
                    13 -> {
                        AppRouter.open(context, item.weekReview?.schema)
                    }
                }
            }
        }

        // Pushes the empty and login views down by 100dp, converted to pixels for this device.
        exceptionView.setTopMargin(DimensionUtils.dip2Px(context, 100f).toInt())
        exceptionView.setIconVisible(false)
    }

    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        // Registration lasts until onDestroy, not onDestroyView, so events can arrive while the
        // view is gone.
        BusProvider.register(this)
        checkFillAndLoadMore()
    }

    /**
     * When logged out, the adapter's list is cleared in place and refreshed, and the login tip's
     * callback starts login with the "desk" source.
     */
    private fun checkFillAndLoadMore() {
        if (LoginManager.getInstance().isLogin()) {
            setupAdapter()
        } else {
            (mQuickAdapter as LearnRecordAdapter?)?.data?.clear()
            (mQuickAdapter as LearnRecordAdapter?)?.notifyDataSetChanged()
            exceptionView?.showLoginTip(Handler.Callback {
                LoginManager.getInstance().login(context, "desk")
                false
            })
        }
    }

    override fun onLoadMore() {
        // The cast assumes getPresenter() returns the LearnRecordPresenter built in
        // createPresenter.
        val presenter: LearnRecordPresenter = getPresenter() as LearnRecordPresenter
        presenter.fetchData()
    }

    /**
     * Starts a perf measurement, resets the presenter model's start time to 0 and calls
     * saveResponse with the "RespOfDesk" key; both presenter calls are skipped if no presenter
     * exists yet.
     */
    fun setupAdapter() {
        PerfMonitor.getInstance().start("desk", "/ez/studentapp/v15/desk")
        (getPresenter() as LearnRecordPresenter?)?.model?.resetStartTime(0L)
        (getPresenter() as LearnRecordPresenter?)?.saveResponse("RespOfDesk", "")

    }

    protected fun setupRecyclerView(): LearnRecordAdapter {
        return LearnRecordAdapter()
    }
    /********************    <--- Subscriber --->    ********************/

    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent) {
        // Updates only the first lesson whose lessonId equals the event's, then redraws the whole
        // list even when nothing matched.
        for (v in (mQuickAdapter as LearnRecordAdapter).data as List<CellEntity>) {
            if (v.lessonCell?.lesson != null && v.lessonCell!!.lesson!!.lessonId != null && v.lessonCell!!.lesson!!.lessonId!!.equals(event.lessonId)) {
                v.lessonCell?.lesson?.studyStatus = event.studyStatus
                break
            }
        }
        (mQuickAdapter as LearnRecordAdapter?)?.notifyDataSetChanged()
    }

    /**
     * Resets the model start time and clears the "RespOfDesk" response, mirroring the reset in
     * setupAdapter.
     */
    @Subscriber
    private fun onWeekReviewUpdateEvent(event: WeekReviewUpdateEvent) {
        (getPresenter() as LearnRecordPresenter?)?.model?.resetStartTime(0L)
        (getPresenter() as LearnRecordPresenter?)?.clearResponse("RespOfDesk", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onContentViewCreated.
        BusProvider.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
