/*
 * Shows the signed-in user's lesson record as a paged list and opens a tapped lesson by its schema
 * or through CellUtils. Loads run through the presenter's loader only when the account has a bound
 * phone; otherwise the list is cleared and the error view offers to send a verify code. When no
 * "tab" argument is set, it logs an enter event on becoming visible and a stay event on hiding or
 * stopping. tabStartTime is shared by those callbacks, and 0 means no visit is open. Bus events
 * either patch one lesson's study status in place or reset both offsets and reload.
 */
package com.renrazo.dravovik.review.learnrecord

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.bytedance.common.utility.o
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.apm.slardar.PageSpeedManager
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseListFragment
import com.renrazo.base.arch.BasePresenterHost
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.event.LessonStatusEvent
import com.renrazo.base.event.WeekReviewUpdateEvent
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class LearnRecordFragment : BaseListFragment<LearnRecordPresenter>(), LearnRecordView {
    /**
     * Start of the open visit in epoch milliseconds, or 0 when none is open. For example, set at
     * 10,000 and closed at 25,000, it reports stay_time 15,000 and then goes back to 0.
     */
    private var tabStartTime: Long = 0L
    /**
     * The last value passed to setUserVisibleHint; onResume opens a visit only while this is true.
     */
    private var tabVisible: Boolean = false
    override fun createBasePresenter(context: Context): BasePresenterHost<*, *, *> {
        return LearnRecordPresenter(context)
    }

    /** The list's loading, empty and error view; none before the view is made. */
    private val exceptionView: ExceptionView?
        get() = view?.findViewById(com.renrazo.base.R.id.loading_view)

    /** The tab this list is shown for, when a page other than the desk hosts it (route param "tab"). */
    private val tabParam: String?
        get() = arguments?.getString("tab")

    override fun getAdapter(): LearnRecordAdapter {
        return LearnRecordAdapter()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        tabVisible = isVisibleToUser
        // The refresh runs before the bound-phone check, so a user without a bound phone still
        // gets the cleared list and the login prompt.
        if (tabVisible) {
            refreshRecords()
        }
        if (ModuleManager.getAccountModule()?.isBoundPhone() != true) {
            return
        }
        if (isVisibleToUser) {
            if (tabParam == null) {
                val obj = org.json.JSONObject()
                obj.put("tab_name", "lesson_history")
                AppLogNewUtils.onEventV3("review_enter_tab", obj)
            }
            // An already open visit is kept, so a repeated visible hint does not restart the clock
            // and shorten the reported stay.
            if (tabStartTime == 0L) {
                tabStartTime = System.currentTimeMillis()
            }
        } else {
            if (tabStartTime != 0L && tabParam == null) {
                val obj = org.json.JSONObject()
                obj.put("tab_name", "lesson_history")
                obj.put("stay_time", System.currentTimeMillis() - tabStartTime)
                AppLogNewUtils.onEventV3("review_stay_tab", obj)
                // Resetting here stops onStop from reporting the same visit a second time.
                tabStartTime = 0L
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ModuleManager.getAccountModule()?.isBoundPhone() != true) {
            return
        }
        // onStop has already closed the visit, so coming back while the tab is visible opens a new
        // one.
        if (tabStartTime == 0L && tabVisible) {
            tabStartTime = System.currentTimeMillis()
        }
    }

    override fun onStop() {
        super.onStop()
        // There is no bound-phone check here: tabStartTime only becomes non-zero after that check
        // has passed.
        if (tabStartTime != 0L && tabParam == null) {
            val obj = org.json.JSONObject()
            obj.put("tab_name", "lesson_history")
            obj.put("stay_time", System.currentTimeMillis() - tabStartTime)
            AppLogNewUtils.onEventV3("review_stay_tab", obj)
            tabStartTime = 0L
        }
    }

    fun refreshData() {
        // The offsets are not reset here, unlike in reloadFirstPage.
        presenter.refresh()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.c8
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        // Type 1 cells open the audio item's schema for EO lessons and otherwise go through
        // openCell with the whole list. Type 13 opens the lesson record's schema, and any other
        // type is ignored.
        mQuickAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val cellEntity = adapter.data[i] as CellEntity
                when (cellEntity.cellType) {
                    // This needs the activity, so a click while detached does nothing.
                    1 -> activity?.apply {
                        if (com.renrazo.base.arch.CellUtils.isEOLesson(cellEntity)) {
                            SchemaHandler.openSchema(this, cellEntity.audioItem?.schema)
                        } else {
                            com.renrazo.base.arch.CellUtils.openCell(this, mQuickAdapter!!.data as List<CellEntity>, cellEntity)
                        }

                    }
                    13 -> {
                        SchemaHandler.openSchema(context, cellEntity.lessonRecord?.schema)
                    }
                }
            }
        })
        mQuickAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, i: Int) {
                // Only the child with id ad3 is handled. It opens the cell like an item click, but
                // it uses the context and passes "lesson_history" to openCell.
                if (v.id != R.id.ad3) return
                val cellEntity = adapter.data[i] as CellEntity
                when (cellEntity.cellType) {
                    1 -> context?.apply {
                        if (com.renrazo.base.arch.CellUtils.isEOLesson(cellEntity)) {
                            SchemaHandler.openSchema(this, cellEntity.audioItem?.schema)
                        } else {
                            com.renrazo.base.arch.CellUtils.openCell(this, adapter.data as List<CellEntity>, cellEntity, "lesson_history")
                        }

                    }
                    13 -> {
                        SchemaHandler.openSchema(context, cellEntity.lessonRecord?.schema)
                    }
                }
            }
        })
        exceptionView?.setTopMargin(o.b(context, 100f).toInt())
        exceptionView?.setTouchPassThrough(false)
    }

    override fun initActions(contentView: View) {
        super.initActions(contentView)
        // Registered here and unregistered in onDestroy; the @Subscriber methods receive events
        // only between those two calls.
        BusProvider.register(this)
        // The first load also goes through the bound-phone check.
        refreshRecords()
        val decoration = CommonSpacingItemDecoration(0)
        decoration.setStartSpacing(20.toPx())
        decoration.setStartSpacingEnable(true)
        mRecyclerView.addItemDecoration(decoration)
    }

    private fun refreshRecords() {
        if (ModuleManager.getAccountModule()?.isBoundPhone() != true) {
            // Not logged in: clear the list and let the error view start the login
            mQuickAdapter?.data?.clear()
            mQuickAdapter?.notifyDataSetChanged()

            // The callback sends a verify code with "desk" and returns false, which
            // Handler.Callback treats as the message not being handled.
            exceptionView?.showOfflineError(Handler.Callback {
                context?.apply {
                    ModuleManager.getAccountModule()?.sendVerifyCode(this, "desk")
                }
                false
            })
            return
        } else {
            // Only this branch starts a network load.
            reloadFirstPage()
        }
    }

    fun showEmptyView(icon: Drawable?, message: String?) {
        exceptionView?.showEmptyState(resources.getString(R.string.mm), resources.getString(R.string.mn), null)
    }

    /** A first page with no records shows the empty state. */
    override fun onDataLoaded(isSuccess: Boolean, isEmpty: Boolean, hasMore: Boolean, data: MutableList<*>?) {
        super.onDataLoaded(isSuccess, isEmpty, hasMore, data)
        if (isSuccess && isEmpty) {
            showEmptyView(null, null)
        } else if (isSuccess) {
            exceptionView?.dismiss()
        }
    }

    private fun reloadFirstPage() {
        // The URL is recorded before the request; the loader later reports or records errors
        // against the same "desk" page.
        PageSpeedManager.getInstance().recordUrl("desk", "/ez/studentapp/v16/lessonRecord")
        // Resets both offsets so the request starts again at the first page of lessons and of
        // video lessons.
        presenter?.loader?.nextOffset = 0L
        presenter?.loader?.nextVidLessonOffset = 0
        // The presenter ignores the key and the extra and simply runs loadData().
        presenter?.loadData("RespOfLessonRecord", "")
    }


    @Subscriber
    fun onLessonStudy(event: LessonStatusEvent) {
        // Stops at the first cell whose lesson id matches. Cells with no audio item, lesson or id
        // are skipped by the != true test. The whole list is redrawn even when nothing matched.
        for (it in mQuickAdapter!!.data as List<CellEntity>) {
            if (it.audioItem?.lesson?.lessonId?.equals(event.lessonId) != true) continue
            it.audioItem?.lesson?.studyStatus = event.studyStatus
            break
        }
        mQuickAdapter?.notifyDataSetChanged()
    }

    @Subscriber
    private fun onWeekReviewUpdateEvent(event: WeekReviewUpdateEvent) {
        // This resets the offsets like reloadFirstPage, but it records no page-speed URL and skips
        // the bound-phone check.
        presenter?.loader?.nextOffset = 0L
        presenter?.loader?.nextVidLessonOffset = 0
        presenter?.reloadData("RespOfLessonRecord", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun onLogin(user: UserEntity?) {
        // Both login and logout go through refreshRecords, which picks between a first-page reload
        // and the cleared login prompt.
        refreshRecords()
    }

    override fun onLogout(lastUser: UserEntity?) {
        refreshRecords()
    }
}
