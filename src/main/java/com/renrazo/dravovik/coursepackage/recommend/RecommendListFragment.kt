/*
 * Shows a paged list of recommended lessons under a toolbar that offers batch download and back
 * navigation. The fragment builds a RecommendListPresenter, which holds the paging state, the
 * response cache and the impression helper, and a RecommendListAdapter fed from that helper;
 * load-more requests go straight to the presenter. initViews must find the download toolbar before
 * onViewCreated3 uses it to build the DownloadController, whose loading callbacks hide or restore
 * the host's audio popup. onViewReady, login, logout and account refresh all clear the list and
 * cache, lifecycle and visibility changes pause or resume impressions, and the message-bus
 * registration made in onCreate feeds study-status and dislike events until onDestroy removes it.
 */
package com.renrazo.dravovik.coursepackage.recommend

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.event.LessonStudyEvent
import com.renrazo.base.cache.NetCacheManager
import com.renrazo.base.common.CommonLessonCellQuickAdapter
import com.renrazo.base.download.BatchDownloadToolbarLayout
import com.renrazo.base.download.DownloadController
import com.renrazo.base.download.DownloadListener
import com.renrazo.base.impression.ImpressionManager
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.utility.FpsUtils
import com.renrazo.base.utility.ViewBackPressHelper
import com.renrazo.base.utility.ViewUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.audio.AudioPopupWindowController
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.event.DislikeEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

@RouteFragment
class RecommendListFragment : BasePageListFragment(), ViewBackPressHelper.OnBackPressListener {
    /**
     * Found in initViews and stays null if the layout has no R.id.title_bar; every use below is a
     * safe call, so a missing toolbar only skips the toolbar setup.
     */
    private var toolbarLayout: CommonToolbarLayout? = null
    /**
     * Must be non-null by onViewCreated3, which passes it with !! to the DownloadController and
     * throws otherwise.
     */
    private var batchDownloadToolbar: BatchDownloadToolbarLayout? = null
    /**
     * Created in onViewCreated3 and null before then; isDownloading reports false while it is
     * null.
     */
    private var downloadController: DownloadController? = null

    /**
     * Both presenter factories delegate to createPresenter2, so each call builds a new
     * RecommendListPresenter unless a patch answers instead.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createPresenter2(context)
    }

    override fun newPresenter(context: Context): PageListPresenter {
        return createPresenter2(context)
    }

    /**
     * setupRecyclerView casts getPresenter() to RecommendListPresenter without a null check, so
     * the presenter must exist before the adapter is requested.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return setupRecyclerView()
    }

    override fun initViews(view: View?) {
        // In most methods here, PatchProxy.isSupport checks whether changeQuickRedirect holds a
        // patch for this method; if it does, accessDispatch runs the patch and the body below is
        // skipped.
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 15202, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 15202, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.initViews(view)
        // A null view leaves both toolbars null, and onViewCreated3 would then throw on its !!
        // dereference.
        toolbarLayout = view?.findViewById(R.id.title_bar)
        batchDownloadToolbar = view?.findViewById(R.id.batch_download_toolbar)
    }

    override fun onViewCreated3(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 15203, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 15203, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.onViewCreated3(view, savedInstanceState)
        // The !! and the cast throw unless initViews found the download toolbar and the base class
        // has already created an adapter that is a CommonLessonCellQuickAdapter.
        downloadController = DownloadController(batchDownloadToolbar!!, mQuickAdapter!! as CommonLessonCellQuickAdapter<*>)
        // Loading start enters batch mode and hides the audio popup; both end and cancel leave
        // batch mode, so the popup comes back whichever way loading stops.
        downloadController?.setDownloadListener(object : DownloadListener {
            override fun onLoadingStart() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15225, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15225, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                setBatchMode(true)
            }

            override fun onLoadingEnd() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15226, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15226, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                setBatchMode(false)
            }

            override fun onLoadingCancel() {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15227, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15227, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                setBatchMode(false)
            }
        })
        toolbarLayout?.setTitle(R.string.recommend_for_you)
        // The id 1 passed here equals ACTION_ID_DOWNLOAD, so taps on this icon reach the download
        // branch of the click listener below.
        toolbarLayout?.addAction(1, "", R.drawable.nav_download_black)
        toolbarLayout?.setActionVisibility(1, View.VISIBLE)
        toolbarLayout?.setActionVisibility(2, View.VISIBLE)
        toolbarLayout?.setActionGravity(2, Gravity.CENTER)
        toolbarLayout?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                if (PatchProxy.isSupport(arrayOf<Any>(actionId), this, changeQuickRedirect, false, 15228, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(actionId), this, changeQuickRedirect, false, 15228, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)
                    return
                }
                // Ids other than the two constants fall through and do nothing.
                when (actionId) {
                    ACTION_ID_DOWNLOAD -> {
                        val controller = downloadController
                        // A tap while the controller's popup is already showing is ignored, so a
                        // repeated tap does not start a second batch download.
                        if (controller != null && controller.isPopupShowing()) {
                            return
                        }
                        downloadController?.batchDownload("", null)
                    }
                    // activity!! throws if the fragment is no longer attached when the back action
                    // is tapped.
                    ACTION_ID_BACK -> activity!!.onBackPressed()
                }
            }
        })
        FpsUtils.setFpsScene(mRecyclerView, "fps_scene_recommend")
    }

    // The audio popup is hidden while batch download mode is active.
    private fun setBatchMode(batchMode: Boolean) {
        // The Boolean argument goes to PatchProxy as the Byte 1 or 0, with its declared parameter
        // type kept as the primitive boolean.
        if (PatchProxy.isSupport(arrayOf<Any?>((if (batchMode) 1 else 0).toByte()), this, changeQuickRedirect, false, 15204, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (batchMode) 1 else 0).toByte()), this, changeQuickRedirect, false, 15204, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        updateAudioPopupWindow(!batchMode)
    }

    /**
     * Does nothing unless the host context implements AudioPopupWindowController. Example:
     * setBatchMode(true) passes false, so updateVisibility(false) and then setPlayerVisible(false)
     * run; setBatchMode(false) calls show() and then setPlayerVisible(true).
     */
    private fun updateAudioPopupWindow(visible: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 15205, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 15205, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        val context = context
        if (context is AudioPopupWindowController) {
            if (visible) {
                context.show()
            } else {
                context.updateVisibility(false)
            }
            context.setPlayerVisible(visible)
        }
    }

    override fun onViewReady(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 15207, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 15207, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.onViewReady(view)
        // Resetting here means that each time the view becomes ready, the list starts empty and
        // the cached paging begins again at page 0.
        resetData()
    }

    // Clears the list and the cached recommendation response so loading starts again from the first page.
    private fun resetData() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 15206, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15206, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // The nullable cast lets a missing adapter skip the clearing step, while the presenter
        // cache below is still reset.
        val adapter = mQuickAdapter as RecommendListAdapter?
        if (adapter != null) {
            adapter.data?.clear()
            adapter.notifyDataSetChanged()
        }
        (getPresenter() as RecommendListPresenter?)?.cache?.page = 0
        (getPresenter() as RecommendListPresenter?)?.cache?.selectedIds?.clear()
        (getPresenter() as RecommendListPresenter?)?.cache?.saveResponse("RespOfRecommendLesson", "")
    }

    /**
     * Both impression arguments come from the same presenter, so the adapter reports into the
     * helper that the lifecycle methods below pause, resume and unregister. Non-null casts throw
     * if the presenter is missing or has another type.
     */
    fun setupRecyclerView(): RecommendListAdapter {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 15208, arrayOf<Class<*>>(), RecommendListAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15208, arrayOf<Class<*>>(), RecommendListAdapter::class.java) as RecommendListAdapter
        }
        return RecommendListAdapter(R.layout.lesson_recommend_list_item, "190001", (getPresenter() as RecommendListPresenter).impressionHelper, (getPresenter() as RecommendListPresenter).impressionCallback)
    }

    /**
     * Paging is done by the presenter; its cache page is the value that resetData sets back to 0.
     */
    override fun loadMore() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 15209, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15209, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (getPresenter() as RecommendListPresenter).loadMore()
    }

    /**
     * The context is passed on as given, including null.
     */
    fun createPresenter2(context: Context?): RecommendListPresenter {
        return if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 15210, arrayOf<Class<*>>(Context::class.java), RecommendListPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 15210, arrayOf<Class<*>>(Context::class.java), RecommendListPresenter::class.java) as RecommendListPresenter
        } else RecommendListPresenter(context)
    }

    /**
     * Unlike most methods, this getter has no patch check and always returns the recommend list
     * layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.recommend_list_layout
    }

    /**
     * False until onViewCreated3 has created the controller, and after that whatever the
     * controller reports.
     */
    override fun isDownloading(): Boolean {
        return if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15211, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15211, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!) as Boolean
        } else downloadController != null && downloadController!!.isDownloading()
    }

    /**
     * super runs first, and then impressions follow visibility: resumed when the fragment is shown
     * and paused when it is hidden. A missing presenter or helper skips this step.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 15212, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (isVisibleToUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 15212, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            (getPresenter() as RecommendListPresenter?)?.impressionHelper?.resumeImpressions()
        } else {
            (getPresenter() as RecommendListPresenter?)?.impressionHelper?.pauseImpressions()
        }
    }

    /**
     * Paired with onStop: impressions resume when the fragment resumes and pause when it stops.
     */
    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15213, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15213, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onResume()
        (getPresenter() as RecommendListPresenter?)?.impressionHelper?.resumeImpressions()
    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15214, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15214, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onStop()
        (getPresenter() as RecommendListPresenter?)?.impressionHelper?.pauseImpressions()
    }

    /**
     * Removes the bus registration made in onCreate and unregisters the packed impressions from
     * ImpressionManager; if there is no presenter or helper, null is what gets passed to
     * unregister.
     */
    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 15215, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 15215, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onDestroy()
        BusProvider.unregister(this)
        ImpressionManager.getInstance().unregister((getPresenter() as RecommendListPresenter?)?.impressionHelper?.packImpressions())
    }

    /**
     * Login, logout and account refresh each call resetData after super, so rows and cached pages
     * loaded under the previous account state are dropped.
     */
    override fun handleLoginSuccess(userEntity: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 15216, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 15216, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
            return
        }
        super.handleLoginSuccess(userEntity)
        resetData()
    }

    override fun handleLogout(userEntity: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 15217, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 15217, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
            return
        }
        super.handleLogout(userEntity)
        resetData()
    }

    override fun handleAccountRefresh(userEntity: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 15218, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 15218, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
            return
        }
        super.handleAccountRefresh(userEntity)
        resetData()
    }

    /**
     * super is not called. Instead, exceptionView gets two callbacks through
     * ViewUtils.setHandlers: the first reloads through the presenter, and the second finishes the
     * host activity.
     */
    override fun showNetworkError(drawable: Drawable?, errorMsg: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(drawable, errorMsg), this, changeQuickRedirect, false, 15219, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(drawable, errorMsg), this, changeQuickRedirect, false, 15219, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)
            return
        }
        ViewUtils.setHandlers(exceptionView, object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                if (PatchProxy.isSupport(arrayOf<Any?>(message), this, changeQuickRedirect, false, 15229, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType!!)) {
                    return PatchProxy.accessDispatch(arrayOf<Any?>(message), this, changeQuickRedirect, false, 15229, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType!!) as Boolean
                }
                (getPresenter() as RecommendListPresenter).reload()
                // Returning true marks the message as handled; both callbacks always do so.
                return true
            }
        }, object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                if (PatchProxy.isSupport(arrayOf<Any?>(message), this, changeQuickRedirect, false, 15230, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType!!)) {
                    return PatchProxy.accessDispatch(arrayOf<Any?>(message), this, changeQuickRedirect, false, 15230, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType!!) as Boolean
                }
                activity?.finish()
                return true
            }
        })
    }

    /**
     * Runs through the message bus after onCreate registers the fragment. Null events are ignored.
     * Example: for lesson id 7, the scan stops at the first cell whose lesson id is 7 and sets its
     * studyStatus; any later cell with the same id keeps its old status. The whole list is redrawn
     * afterward even if no cell matched.
     */
    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, changeQuickRedirect, false, 15220, arrayOf<Class<*>>(LessonStudyEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(event), this, changeQuickRedirect, false, 15220, arrayOf<Class<*>>(LessonStudyEvent::class.java), Void.TYPE)
            return
        }
        if (event == null) {
            return
        }
        for (cellEntity in (mQuickAdapter as RecommendListAdapter).data) {
            if (cellEntity.lessonItem?.lesson?.lessonId != event.lessonId) {
                continue
            }
            cellEntity.lessonItem?.lesson?.studyStatus = event.studyStatus
            break
        }
        (mQuickAdapter as RecommendListAdapter).notifyDataSetChanged()
    }

    /**
     * Only the network cache is updated from the event data; the rows already on screen are left
     * as they are.
     */
    @Subscriber
    private fun onDislikeEvent(event: DislikeEvent) {
        if (PatchProxy.isSupport(arrayOf<Any>(event), this, changeQuickRedirect, false, 15221, arrayOf<Class<*>>(DislikeEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(event), this, changeQuickRedirect, false, 15221, arrayOf<Class<*>>(DislikeEvent::class.java), Void.TYPE)
            return
        }
        NetCacheManager.updateRecommendListCache(event.data)
    }

    /**
     * super runs before registration, and onDestroy removes the registration, so the bus handlers
     * fire only between these two calls.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 15222, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 15222, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        BusProvider.register(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Compared against actionId in the toolbar click listener; ACTION_ID_DOWNLOAD matches the
         * id passed to addAction in onViewCreated3.
         */
        private const val ACTION_ID_BACK = 4
        private const val ACTION_ID_DOWNLOAD = 1
    }
}
