/*
 * Shows a paged list of recommended lessons, with a toolbar for batch downloads, and keeps the
 * list in step with study progress and account changes. The RecommendPresenter's two impression
 * helpers are handed to the adapter, and the first helper starts and stops with visibility and the
 * lifecycle. A BatchDownloadPresenter ties the download toolbar to the adapter, and while a
 * selection runs the host's audio popup is hidden. Each loadPage and each login, logout or account
 * refresh empties the list and resets the download model. The fragment is registered on the
 * message bus from onCreate until onDestroy.
 */
package com.renrazo.dravovik.recommend

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.cache.NetCacheManager
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.impression.ImpressionManager
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.utility.FpsTracker
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPopupWindowController
import com.renrazo.dravovik.coursepackage.common.BatchDownloadPresenter
import com.renrazo.dravovik.coursepackage.common.BatchDownloadToolbarLayout
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.coursepackage.common.DownloadController
import com.renrazo.base.event.LessonStudyEvent
import com.renrazo.dravovik.entities.UserEntity

@RouteFragment
class RecommendListFragment : BasePageListFragment(), FragmentHostContract.BaseView {

    private var titleBar: CommonToolbarLayout? = null
    private var batchDownloadToolbar: BatchDownloadToolbarLayout? = null
    private var batchDownloadController: BatchDownloadPresenter? =
            null

    override fun createAdapter(): RecommendListAdapter {
        // Casts the presenter, so createPresenter must already have run; both impression helpers
        // go to the adapter.
        return RecommendListAdapter(R.layout.lesson_recommend_list_item, "190001", (presenter as RecommendPresenter).impressionHelper, (presenter as RecommendPresenter).impressionHelper2)
    }

    override fun createPresenter(context: Context?): RecommendPresenter {
        return RecommendPresenter(context)
    }

    override fun bindViews(view: View?) {
        super.bindViews(view)
        titleBar = view?.findViewById(R.id.title_bar)
        batchDownloadToolbar = view?.findViewById(R.id.batch_download_toolbar)
    }

    override fun getLayoutId(): Int {
        return R.layout.recommend_list_layout
    }

    override fun setupView(view: View?, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)
        // Throws if batch_download_toolbar was not found in bindViews or if the adapter is not a
        // CommonLessonCellQuickAdapter.
        batchDownloadController = BatchDownloadPresenter(batchDownloadToolbar!!, mQuickAdapter!! as CommonLessonCellQuickAdapter)
        // Starting a selection hides and disables the audio popup; ending or cancelling it shows
        // and enables the popup again.
        batchDownloadController?.setDownloadListener(object: DownloadController {
            override fun onSelectionStart() {
                setPopupState(true)
            }

            override fun onSelectionEnd() {
                setPopupState(false)
            }

            override fun onSelectionCancel() {
                setPopupState(false)
            }
        })
        titleBar?.setTitle(R.string.recommend_for_you)
        titleBar?.setActionIcon(1, "", R.drawable.nav_download_black)
        titleBar?.setActionVisibility(1, View.VISIBLE)
        titleBar?.setActionVisibility(2, View.VISIBLE)
        titleBar?.setActionTextColor(2, 17)
        titleBar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                when (action) {
                    // download action
                    1 -> {
                        // Taps on download do nothing while a selection is running.
                        if (getBatchDownloadController(this@RecommendListFragment)?.isSelecting == true) return
                        getBatchDownloadController(this@RecommendListFragment)?.download("", null)
                    }

                    // back action
                    4 -> activity!!.onBackPressed()
                }
            }
        })
        FpsTracker.track(mRecyclerView, "fps_scene_recommend")
    }

    private fun setPopupState(showPopup: Boolean) {
        // Inverts the flag: showPopup true reaches updateAudioPopup as false, which hides and
        // disables the popup.
        updateAudioPopup(!showPopup)
    }

    private fun updateAudioPopup(isInEditMode: Boolean) {
        val contextHost = context
        // Only a host context that implements AudioPopupWindowController is touched; with any
        // other context this is a no-op.
        if (contextHost is AudioPopupWindowController) {
            if (isInEditMode) {
                contextHost.showPopupWindow()
            } else {
                contextHost.setPopupVisible(false)
            }
            contextHost.setPopupEnabled(isInEditMode)
        }
    }

    private fun getBatchDownloadController(recommendController: RecommendListFragment): BatchDownloadPresenter? {
        return recommendController.batchDownloadController
    }

    /**
     * Resets the page to empty. It drops all adapter rows and redraws. When the presenter's
     * download controller is a RecommendListModel, it also sets the download count to zero, clears
     * the selected ids and overwrites the cached recommend response.
     */
    private fun getRecyclerParent() {
        (mQuickAdapter as RecommendListAdapter?)?.data?.clear()
        (mQuickAdapter as RecommendListAdapter?)?.notifyDataSetChanged()
        ((presenter as RecommendPresenter?)?.downloadController as RecommendListModel?)?.run {
            updateDownloadCount(0)
            selectedIds?.clear()
            putCache("RespOfRecommendLesson", "")
        }
    }

    override fun loadPage(v: View?) {
        super.loadPage(v)
        getRecyclerParent()
    }

    override fun showErrorState(errorIcon: Drawable?, errorText: String?) {
        // The error icon and text are not used. The first handler retries through the presenter,
        // the second closes the activity, and both return true to mark the message as handled.
        exceptionView.setHandlers(Handler.Callback {
            getRecommendController(this).retry()
            true
        }, Handler.Callback {
            activity?.finish()
            true
        })
    }

    private fun getRecommendController(recommendListFragment: RecommendListFragment): RecommendPresenter {
        return recommendListFragment.presenter as RecommendPresenter
    }

    override fun onLoadMore() {
        (presenter as RecommendPresenter).loadMore()
    }

    fun canGoBack(): Boolean {
        // Returns false while no batch download presenter exists; otherwise the presenter decides.
        return batchDownloadController?.canGoBack() ?: false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Impression tracking runs only while the page is visible to the user.
        super.setUserVisibleHint(isVisibleToUser)
        val presenter = presenter as RecommendPresenter?
        if (isVisibleToUser) {
            presenter?.impressionHelper?.start()
        } else {
            presenter?.impressionHelper?.stop()
        }
    }

    /**
     * Paired with onStop, so impressions are not counted while the fragment is stopped.
     */
    override fun onResume() {
        super.onResume()
        val presenter = presenter as RecommendPresenter?
        presenter?.impressionHelper?.start()
    }

    override fun onStop() {
        super.onStop()
        val presenter = presenter as RecommendPresenter?
        presenter?.impressionHelper?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
        // Unregistering pairs with the register in onCreate; the helper's items are then released
        // from the shared ImpressionManager.
        ImpressionManager.getInstance().release((presenter as RecommendPresenter?)?.impressionHelper?.getItems())
    }

    /**
     * Each account change resets the list and download state through the same path as loadPage.
     */
    override fun onUserLogin(userEntity: UserEntity?) {
        super.onUserLogin(userEntity)
        getRecyclerParent()
    }

    override fun onUserLogout(userEntity: UserEntity?) {
        super.onUserLogout(userEntity)
        getRecyclerParent()

    }

    override fun onAccountRefreshed(userEntity: UserEntity?) {
        super.onAccountRefreshed(userEntity)
        getRecyclerParent()
    }

    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent?) {
        // Only the first cell with a matching lesson id is updated, and the list is redrawn even
        // when no cell matched.
        if (event == null) return
        for (cell in (mQuickAdapter as RecommendListAdapter).data) {
            val cellLessonInfo = cell.lessonCell
            if (cellLessonInfo?.lesson?.lessonId == event.lessonId) {
                cellLessonInfo?.lesson?.studyStatus = event.studyStatus
                break
            }
        }
        (mQuickAdapter as RecommendListAdapter).notifyDataSetChanged()
    }

    @Subscriber
    private fun onDislikeEvent(event: LessonDislikedEvent) {
        // Only the cached recommend list is updated with the disliked lesson id; rows already on
        // screen stay as they are.
        NetCacheManager.updateRecommendListCache(event.lessonId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets both @Subscriber methods receive bus events until onDestroy.
        BusProvider.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
