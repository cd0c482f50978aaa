/*
 * Shows the user's favorited lessons as a paged list: tapping a lesson opens it, a long press
 * deletes it after confirmation, and an edit mode supports batch download. FavorPresenter loads
 * pages and keeps the cursor and the count on its view. The fragment reads that count to set the
 * number text and to show or hide the edit tool and the download action. After a delete succeeds
 * on the server, the adapter, the presenter cache and the count are updated, and a background task
 * then rewrites the favor state of the stored lesson dynamic states. Bus registration in
 * onContentViewCreated lets LessonStudyEvent refresh study status until onDestroy unregisters it.
 */
package com.renrazo.dravovik.desk.favor

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import bolts.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.FragmentHostContract
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.repository.observer.ObserverBooleanImpl
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.audio.AudioPopupWindowController
import com.renrazo.dravovik.coursepackage.common.BatchDownloadPresenter
import com.renrazo.dravovik.coursepackage.common.BatchDownloadToolbarLayout
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.coursepackage.common.DownloadController
import com.renrazo.dravovik.coursepackage.testresult.LessonStudyEvent
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.lesson.dynamic.LessonDynamicHolder
import com.renrazo.dravovik.lesson.dynamic.LessonDynamicManager
import com.renrazo.dravovik.lesson.dynamic.LessonDynamicState
import com.renrazo.dravovik.utility.RecyclerUtils
import com.ss.android.common.dialog.b.a_2
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * 收藏
 */
@Suppress("UNCHECKED_CAST")
@RouteFragment
class FavorFragment : BasePageListFragment(), FragmentHostContract.BaseView, BackPressHandler {

    /**
     * Set in bindViews. initViews dereferences it with !!, so bindViews must run before initViews.
     */
    private var batchDownloadToolbar: BatchDownloadToolbarLayout? = null
    /**
     * Built in initViews from the toolbar and the adapter. Until then, the safe calls in
     * onBackPressed and in the download action do nothing.
     */
    private var batchDownloadHelper: BatchDownloadPresenter? = null

    override fun createPresenter(context: Context): FavorPresenter {
        return FavorPresenter(context)
    }

    override fun createAdapter(): FavorAdapter {
        return FavorAdapter(R.layout.favor_item, null)
    }

    override fun getLoadingLayoutId(): Int {
        return R.layout.favor_fragment
    }

    override fun bindViews(view: View?) {
        super.bindViews(view)
        batchDownloadToolbar = view?.findViewById(R.id.batch_download_toolbar)
    }

    override fun onLoadMore() {
        (presenter as FavorPresenter).loadMore()
    }

    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        // This registration is paired with the unregistration in onDestroy, so onLessonStudy
        // receives events only between the two. The first page is requested with an empty second
        // argument.
        BusProvider.register(this)
        (presenter as FavorPresenter).loadFavorList("RespOfLessonFavor", "")
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        initToolbar()
        checkFillAndLoadMore()
        configureRecyclerView()
        batchDownloadHelper = BatchDownloadPresenter(batchDownloadToolbar!!, mQuickAdapter as CommonLessonCellQuickAdapter)
        // All three edit callbacks route to applyEditMode. Ending and cancelling both restore the
        // audio popup.
        batchDownloadHelper!!.setDownloadController(object : DownloadController {
            override fun onEditStart() {
                applyEditMode(true)
            }

            override fun onEditEnd() {
                applyEditMode(false)
            }

            override fun onEditCancel() {
                applyEditMode(false)
            }
        })

        (mQuickAdapter as FavorAdapter).setOnItemClickListener { adapter, view, position ->
            if ((mQuickAdapter as FavorAdapter).isSelectable()) {
                (mQuickAdapter as FavorAdapter).onCellClicked(adapter, view, position, (mQuickAdapter as FavorAdapter).getData().get(position) as CellEntity)
            } else {
                // In selectable mode a tap toggles the cell through the adapter instead of opening
                // it. Otherwise lessonInfo or lesson may be null, and canOpenLesson receives that
                // null and decides whether the lesson opens.
                val lessonEntity: LessonEntity? = ((mQuickAdapter as FavorAdapter).getData().get(position) as CellEntity).lessonInfo?.lesson
                if (!CoursePackageNavigator.canOpenLesson(context, lessonEntity, "lesson_history")) {
                    return@setOnItemClickListener
                }
                // The whole favorites list is passed along with the tapped cell, so the lesson
                // opens in the context of this list.
                CoursePackageNavigator.openLesson(activity, (mQuickAdapter as FavorAdapter).getData() as List<CellEntity>, (mQuickAdapter as FavorAdapter).getData().get(position) as CellEntity)
            }
        }

        (mQuickAdapter as FavorAdapter).setOnItemLongClickListener { adapter, view, position ->
            if ((mQuickAdapter as FavorAdapter).isSelectable()) {
                // In edit mode a long press does nothing, but it still reports true in both
                // branches, so the press counts as handled.
                true
            } else {
                showDeleteDialog(adapter, position)
                true
            }
        }
    }

    /**
     * Cursor and count are reset to 0 before loading, so the new user's list starts from the first
     * page and the old total is not carried over.
     */
    override fun onUserLogin(userEntity: UserEntity?) {
        (presenter as FavorPresenter).view.setCursor(0L)
        (presenter as FavorPresenter).view.setCount(0)
        (presenter as FavorPresenter).loadFavorList("RespOfLessonFavor", "")
    }

    /**
     * Clears the rows and hides the edit tool and download action 1. Retry in the exception view
     * then starts login instead of reloading.
     */
    override fun onUserLogout(userEntity: UserEntity?) {
        (mQuickAdapter as FavorAdapter).getData().clear()
        (mQuickAdapter as FavorAdapter).notifyDataSetChanged()
        view!!.findViewById<View>(R.id.edit_tool).setVisibility(View.GONE)
        exceptionView?.setRetryListener(object : Handler.Callback {
            override fun handleMessage(message: Message?): Boolean {
                LoginManager.getInstance().login(context, "desk")
                return false
            }
        })
        (view!!.findViewById<View>(R.id.toolbar) as CommonToolbarLayout).setActionVisibility(1, View.GONE)
    }

    /**
     * pos is captured at long-press time, and the confirm listener reads the item at that position
     * when it fires. needToast is passed as 1 for this single delete.
     */
    private fun showDeleteDialog(adapter: BaseQuickAdapter<Any, BaseViewHolder>, pos: Int) {
        val builder = a_2(activity as Context?)
        builder.a(R.string.dialog_delete_title)
        builder.a(R.string.dialog_yes, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // The dialog can be answered after the fragment has lost its activity. In that
                // case nothing is deleted.
                if (getActivity() == null) {
                    return
                }

                val cellEntity = adapter.getItem(pos) as CellEntity?

                deleteLessonsFromServer(listOf(cellEntity!!), 1)
            }
        })
        builder.b(R.string.dialog_no, null)
        builder.b()
    }

    /**
     * Resets the cursor to 0 before reload, so the list refetches from the first page.
     */
    override fun setupAdapter() {
        (presenter as? FavorPresenter)?.view?.setCursor(0L)
        (presenter as? FavorPresenter)?.reload()
    }

    /**
     * The count text shows zero until onDataLoaded reports the real count.
     */
    private fun checkFillAndLoadMore() {
        setFavorCount(0)
    }

    override fun onBackPressed(): Boolean {
        // Returns false while the helper is null, leaving back handling to the host.
        return batchDownloadHelper?.handleBackPress() ?: false
    }

    private fun configureRecyclerView() {
        RecyclerUtils.configure(mRecyclerView)
    }

    private fun initToolbar() {
        val toolbar = view!!.findViewById<View>(R.id.toolbar) as CommonToolbarLayout
        // Action 1 is the download action. It stays hidden until onDataLoaded sees a positive
        // count and rows in the adapter.
        toolbar.setActionVisibility(2, View.GONE)
        toolbar.setActionVisibility(1, View.GONE)
        toolbar.setAction(1, "", R.drawable.nav_download_black)
        toolbar.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                // Id 4 is back and id 1 is download. Other ids are ignored.
                when (actionId) {
                    // 返回
                    4 -> {
                        if (getActivity() != null) {
                            getActivity()!!.onBackPressed()
                        }
                    }
                    // 下载
                    1 -> {
                        // If the helper reports the press as already handled, no new download
                        // starts.
                        if (batchDownloadHelper?.isDownloadHandled() ?: false) {
                            return
                        }
                        batchDownloadHelper?.download(null, null)
                    }
                }
            }
        })
    }

    /**
     * The server request goes first. Local data, cache and count change only in onSuccess, so a
     * failed delete leaves the list untouched. Failure only produces the base_delete_fail message.
     */
    private fun deleteLessonsFromServer(lessons: List<CellEntity>, needToast: Int) {
        val deleteTask = (presenter as FavorPresenter).requestDelete(lessons)
        deleteTask.observe((this as LifecycleOwner), object : ObserverBooleanImpl(activity!! as Context, R.string.base_delete_success, R.string.base_delete_fail) {
            override fun onSuccess() {
                (presenter as FavorPresenter).removeLessonsLocal(lessons, needToast)
                (presenter as FavorPresenter).getView().setCursor((presenter as FavorPresenter).getView().getCursor() - 1L)
                // The cells are marked unfavored before they are removed, so any other holder of
                // these same objects sees favorStatus 0.
                for (cellEntity in lessons) {
                    cellEntity.lessonInfo?.lesson?.favorStatus = 0
                }
                (mQuickAdapter as FavorAdapter).getData().removeAll(lessons)
                (presenter as FavorPresenter).removeLessonsFromCache(lessons)
                (mQuickAdapter as FavorAdapter).notifyDataSetChanged()
                (presenter as FavorPresenter).getView().setCount((presenter as FavorPresenter).getView().getCount() - lessons.size)
                // For example, a count of 12 minus one deleted lesson gives 11. setFavorCount
                // clamps the result so it never shows below zero.
                setFavorCount((presenter as FavorPresenter).getView().getCount())
                // Removing the last row switches to the empty state, which also hides the edit
                // tool and the download action.
                if ((mQuickAdapter as FavorAdapter).getData().isEmpty()) {
                    showEmptyState(null, "")
                }
                // 更新动态里的收藏状态
                Task.callInBackground(object : Callable<Unit> {
                    override fun call() {
                        val stateList = ArrayList<LessonDynamicState>()
                        for (cellEntity in lessons) {
                            // A null lesson id or user id becomes an empty string, so the lookup
                            // still runs.
                            val lessonId = cellEntity.lessonInfo?.lesson?.lessonId ?: ""
                            val state = LessonDynamicHolder.getInstance().findState(lessonId, LoginManager.getInstance().getUserId() ?: "", LoginManager.getInstance().getToken())
                                    ?: LessonDynamicManager.create(lessonId)
                            state.response?.studyState?.setFavorStatus(0)
                            stateList.add(state)
                        }
                        LessonDynamicHolder.getInstance().saveAll(stateList)
                    }
                })
            }
        })
    }

    override fun onDataLoaded(isEmpty: Boolean, isFirstPage: Boolean, hasMore: Boolean, data: List<*>?) {
        super.onDataLoaded(isEmpty, isFirstPage, hasMore, data)
        // Acts only when isEmpty is true. A positive presenter count shows the edit tool, but the
        // download action also needs rows in the adapter. The count text is refreshed either way
        // in this branch.
        if (isEmpty) {
            if ((presenter as FavorPresenter).view.getCount() > 0) {
                view!!.findViewById<View>(R.id.edit_tool).setVisibility(View.VISIBLE)
                if ((mQuickAdapter as FavorAdapter).getData().size > 0) {
                    (view!!.findViewById<View>(R.id.toolbar) as CommonToolbarLayout).setActionVisibility(1, View.VISIBLE)
                }
            }
            setFavorCount((presenter as FavorPresenter).view.getCount())
        }
    }

    /**
     * Entering edit mode hides the player and disables the popup. Leaving it closes the popup and
     * enables it again.
     */
    private fun applyEditMode(isEdit: Boolean) {
        updateAudioPopup(!isEdit)
    }

    private fun updateAudioPopup(visible: Boolean) {
        // Does nothing unless the host context implements AudioPopupWindowController.
        if (context !is AudioPopupWindowController) return
        val popupHost = context as AudioPopupWindowController
        if (visible) {
            popupHost.closePopupWindow()
        } else {
            popupHost.setPlayerVisible(false)
        }
        popupHost.setPopupEnabled(visible)
    }

    private fun setFavorCount(count: Int) {
        val num = view!!.findViewById<TextView>(R.id.num_tv)
        // Negative counts clamp to 0, so -1 is shown as 0.
        num.text = resources.getString(R.string.favor_word_num, maxOf(0, count))
    }

    /**
     * Both arguments are ignored, and the fixed no_favor_lesson text is always shown.
     */
    override fun showEmptyState(textView: Drawable?, text: String?) {
        val noFavorText = resources.getString(R.string.no_favor_lesson)
        exceptionView.showState(noFavorText, "", null)
        view!!.findViewById<View>(R.id.edit_tool).setVisibility(View.GONE)
        (view!!.findViewById<View>(R.id.toolbar) as CommonToolbarLayout).setActionVisibility(1, View.GONE)
    }

    override fun showErrorState(textView: Drawable?, text: String?) {
        super.showErrorState(textView, text)
        // The edit tool is hidden on errors, so an edit mode cannot be started on a failed list.
        view!!.findViewById<View>(R.id.edit_tool).setVisibility(View.GONE)
    }

    override fun showErrorTips(text: String?) {
        super.showErrorTips(text)
        view!!.findViewById<View>(R.id.edit_tool).setVisibility(View.GONE)
    }

    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent) {
        // Only the first cell whose non-null lesson id matches gets the new study status. Cells
        // without lessonInfo or lesson are skipped. The adapter is refreshed even when nothing
        // matched.
        for (cellEntity in (mQuickAdapter as FavorAdapter).getData() as List<CellEntity>) {
            val lessonEntity = cellEntity.lessonInfo?.lesson ?: continue
            if (lessonEntity.lessonId != null && lessonEntity.lessonId == event.lessonId) {
                cellEntity.lessonInfo?.lesson?.studyStatus = event.studyStatus
                break
            }
        }
        mQuickAdapter?.notifyDataSetChanged()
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
