package com.renrazo.dravovik.courses

import androidx.fragment.app.Fragment
import bolts.Task
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.common.service.ServiceLocator
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.LessonFavorEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.settings.DownloadSettingsHolder
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.lesson.dynamic.LessonDynamicUtils
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.dravovik.model.nano.ReqOfLessonFavorCommit
import com.renrazo.dravovik.model.nano.ReqOfLessonStudyCommit
import com.renrazo.dravovik.model.nano.RespOfLessonStudyCommit
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.DownloadModule
import com.renrazo.share.ShareDialog
import com.renrazo.share.content.ShareContent
import com.ss.android.messagebus.BusProvider

/**
 * The lesson page's toolbar as the detail fragment drives it: title, lesson id, comment count and
 * the favoured / studied marks from the lesson, and its actions (back, the comment list, favourite,
 * and the more menu's download, mark learned and share). Actions that need the lesson unlocked ask
 * the ToolbarTitleCallback first.
 */
class LessonDetailController(
    private val fragment: Fragment,
    private val toolbar: LessonDetailToolbarLayout,
    private val lessonDetail: LessonDetailEntity,
    private val sourceTag: String,
    private val enterFrom: String?,
    private val lessonState: LessonStateResponse?,
    private val showHeader: Boolean
) {
    interface ToolbarTitleCallback {
        fun onConditionClick(enterFrom: String): Boolean
    }

    private var titleCallback: ToolbarTitleCallback? = null
    private var shareBean: Any? = null

    /** Whether the lesson is finished; the toolbar's menu marks it learned. */
    var finished: Boolean = false
        set(value) {
            field = value
            toolbar.setMarkLearned(value)
        }

    init {
        // With the lesson header shown the title sits in the header; the toolbar names it only
        // when there is no header.
        if (!showHeader) {
            toolbar.setTitle(lessonDetail.lessonMeta?.title ?: "")
        }
        toolbar.setOnToolbarActionClickListener(object : LessonDetailToolbarLayout.OnToolbarActionListener {
            override fun onToolbarAction(action: Int) {
                when (action) {
                    LessonDetailToolbarLayout.MENU_ID_BACK -> fragment.activity?.onBackPressed()
                    LessonDetailToolbarLayout.MENU_ID_COMMENT -> {
                        if (titleCallback?.onConditionClick(enterFrom ?: "") != false) {
                            SchemaHandler.openSchema(fragment.context, lessonDetail.lessonCommon?.commentListSchema)
                        }
                    }
                    LessonDetailToolbarLayout.MENU_ID_FAVORITE -> if (canChange()) toggleFavor()
                    LessonDetailToolbarLayout.MENU_ID_DOWNLOAD_MORE -> if (canChange()) download()
                    LessonDetailToolbarLayout.MENU_ID_MARK_LEARNED -> if (canChange()) markLearned()
                    LessonDetailToolbarLayout.MENU_ID_SHARE_MORE -> (shareBean as? ShareContent)?.let { content ->
                        fragment.activity?.let { ShareDialog(it, content, null).show() }
                    }
                }
            }
        })
        if (lessonState != null) {
            finished = lessonState.studyState?.getIsFinished() ?: false
        }
        refreshContent()
    }

    fun setToolbarTitleCallback(callback: ToolbarTitleCallback?) {
        titleCallback = callback
    }

    /** What the share carries; a lesson with none has no share. */
    fun setShareBean(bean: Any?) {
        shareBean = bean
        toolbar.setCanShowShare(bean != null)
    }

    /** Puts the lesson's comment count and favoured mark on the toolbar again. */
    fun refreshContent() {
        toolbar.setCommentCount(lessonDetail.lessonCommon?.commentCount ?: 0L)
        toolbar.getItemView(LessonDetailToolbarLayout.MENU_ID_FAVORITE)?.isSelected = lessonDetail.lessonMeta?.favorStatus == 1
    }

    /** A change needs the network and an unlocked lesson (the callback prompts otherwise). */
    private fun canChange(): Boolean {
        if (!NetworkUtils.isNetworkAvailable(fragment.context)) {
            ToastUtils.showToast(fragment.context, R.string.qr)
            return false
        }
        return titleCallback?.onConditionClick(enterFrom ?: "") != false
    }

    /**
     * As the video lesson's header does it: the favour flipped at once and sent; the lists hear of
     * it once the backend took it.
     */
    private fun toggleFavor() {
        val lessonMeta = lessonDetail.lessonMeta ?: return
        lessonMeta.toggleFavorStatus()
        val req = ReqOfLessonFavorCommit()
        req.lessonIds = arrayOf(lessonMeta.lessonId)
        req.type = if (lessonMeta.isFavor()) 1 else 0
        LessonDynamicUtils.commitFavor(req) {
            if (it) BusProvider.post(LessonFavorEvent(lessonMeta)) else { lessonMeta.toggleFavorStatus(); refreshContent() }
        }
        refreshContent()
    }

    /**
     * As the video lesson's header downloads it: a downloaded lesson is only told so; another one
     * (within the download limit when new) goes to the downloads, whose end the toolbar's item shows.
     */
    private fun download() {
        val context = fragment.context ?: return
        val lessonMeta = lessonDetail.lessonMeta ?: return
        val openUrl = fragment.arguments?.getString("open_url") ?: ""
        Task.callInBackground {
            val downloadModule = ServiceLocator.getService(DownloadModule::class.java)
            val status = downloadModule.getLessonDownloadStatus(lessonMeta.lessonId, ModuleManager.getAccountModule()?.getUserId() ?: "")
            if (status == -3) {
                ToastUtils.showToast(context, R.string.lesson_already_exist)
            } else if (status == 0 && downloadModule.getDownloadCount() >= DownloadSettingsHolder.getMaxDownloadCount()) {
                ToastUtils.showToast(context, DownloadSettingsHolder.getDownloadLimitTip())
            } else if (!downloadModule.isDownloading(lessonMeta.lessonId) && downloadModule.addDownload(lessonMeta.lessonId, lessonMeta, openUrl)) {
                ToastUtils.showToast(context, R.string.lesson_start_download)
            }
        }
    }

    /** The studied mark flipped at once and sent (lessonStudyCommit: type 1 marks, 0 unmarks). */
    private fun markLearned() {
        finished = !finished
        val marked = finished
        val req = ReqOfLessonStudyCommit().setLessonId(lessonDetail.lessonMeta?.lessonId ?: "").setType(if (marked) 1 else 0)
        ApiFactory.getEzClientApi().lessonStudyCommit(req).enqueue(object : Callback<RespOfLessonStudyCommit> {
            override fun onResponse(call: Call<RespOfLessonStudyCommit>?, response: SsResponse<RespOfLessonStudyCommit>?) {
                ToastUtils.showToast(fragment.context, if (marked) R.string.lesson_marked_studied else R.string.lesson_marked_unstudied)
            }

            override fun onFailure(call: Call<RespOfLessonStudyCommit>?, t: Throwable?) {
                if (finished == marked) finished = !marked
                ToastUtils.showToast(fragment.context, R.string.qr)
            }
        })
    }
}
