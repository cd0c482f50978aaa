/*
 * Header view for a lesson video page. bindLesson takes a LessonDetailEntity and fills in the
 * title, a collapsible description, the comment count, the favor and download button states, and a
 * horizontal row of lesson info items, then makes this view the click listener for four buttons.
 * Child views are only looked up in onFinishInflate, so binding before inflation leaves every ?.
 * call doing nothing. onClick lets the comment button through directly but passes favor, download
 * and note through handlePrivilege first. lessonDetail is the state shared by all handlers:
 * toggleFavor flips its favor flag optimistically, and startDownload reads its id and meta inside
 * a background task.
 */
package com.renrazo.dravovik.lesson.video

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.LessonFavorEvent
import com.renrazo.base.settings.DownloadSettingsHolder
import com.renrazo.base.widget.PrivilegeDialog as IconCellDialog
import com.renrazo.common.widget.EllipsizeTextView
import com.renrazo.doraemon.utility.ActivityUtils
import com.renrazo.doraemon.utility.TextLayoutUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.lesson.LessonTimingTracker
import com.renrazo.dravovik.lesson.dynamic.LessonDynamicUtils
import com.renrazo.dravovik.lesson.widget.LessonWidgetUtils
import com.renrazo.dravovik.model.nano.ReqOfLessonFavorCommit
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.DownloadModule
import com.renrazo.common.toast.ToastUtils
import com.renrazo.base.dialog.ConfirmDialog
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

class LessonVideoHeaderView : LinearLayout, View.OnClickListener {

    /**
     * Set by bindLesson and read by every click handler, so clicks before binding see null and
     * fall back to defaults such as privilege status 0.
     */
    var lessonDetail: LessonDetailEntity? = null
    var downloadButton: TextView? = null
    private var titleView: TextView? = null

    var descriptionView: EllipsizeTextView? = null
    private var commentButton: TextView? = null
    private var favorButton: TextView? = null

    private var noteButton: TextView? = null
    private var callback: LessonVideoCallback? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Kept from bindLesson for startDownload: the value "download" sends an outdated lesson to a
     * confirm dialog instead of re-adding it right away.
     */
    var enterFrom: String = ""
    /**
     * Passed unchanged to every addDownload call in startDownload.
     */
    var openUrl: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The views only exist once the XML is inflated, so they are fetched here rather than in the
     * constructors.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.mw)
        commentButton = findViewById(R.id.j4)
        favorButton = findViewById(R.id.pg)
        downloadButton = findViewById(R.id.nw)
        noteButton = findViewById(R.id.a62)
        recyclerView = findViewById(R.id.ast)
    }

    /**
     * Restores the label and top drawable that bindLesson also shows when the lookup returns
     * status -3.
     */
    fun resetDownloadButton() {
        downloadButton?.text = resources.getText(R.string.jj)
        downloadButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tb, 0, 0)
    }

    /**
     * Reapplies the favor label and icon from the current flag in lessonDetail, which lets
     * toggleFavor's failure path undo its optimistic update.
     */
    fun refreshHeaderState() {
        if (lessonDetail?.lessonMeta?.isFavor() == true) {
            favorButton?.text = resources.getString(R.string.ll)
            favorButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.t9, 0, 0)
        } else {
            favorButton?.text = resources.getString(R.string.kf)
            favorButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.t8, 0, 0)
        }
        setCommentCount(lessonDetail?.lessonCommon?.commentCount)
    }

    /**
     * The arguments replace the stored lesson, entry source, URL and callback, so calling this
     * again rebinds the header to another lesson.
     */
    fun bindLesson(entity: LessonDetailEntity?, enterFrom: String, openUrl: String, callback: LessonVideoCallback?) {
        this.lessonDetail = entity
        this.enterFrom = enterFrom
        this.openUrl = openUrl

        this.callback = callback

        UIUtils.setTxtAndAdjustVisible(titleView, entity?.lessonMeta?.title)

        // The description is measured at screen width minus 32dp. For example, a 1080px screen at
        // density 3 gives 1080 - 96 = 984px.
        val maxWidth = UIUtils.getScreenWidth(context) - UIUtils.dip2Px(context, 32f)
        var layout: StaticLayout? = null
        descriptionView?.let { layout = TextLayoutUtils.createStaticLayout(entity?.lessonMeta?.description ?: "", it, maxWidth.toInt()) }
        // The line count of the fully laid-out description becomes the limit passed to the
        // ellipsizing view. Without a description view there is no layout, and the limit is
        // Int.MAX_VALUE.
        val maxLines = layout?.let { it.lineCount } ?: Int.MAX_VALUE
        descriptionView?.movementMethod = LinkMovementMethod.getInstance()

        // 描述折叠
        var expandTextIndent = context.getString(R.string.z7)
        // Clears any collapsed or expanded state left over from an earlier binding before the new
        // text is set.
        descriptionView?.resetState()
        descriptionView?.setEllipsizeText(entity?.lessonMeta?.description, layout, maxLines, expandTextIndent, object : EllipsizeTextView.OnExpandListener {
            override fun onExpand() {
                // On expand, the line limit is lifted and the text is set again with a null
                // listener, so it stays expanded with nothing further to trigger.
                descriptionView?.maxLines = Int.MAX_VALUE
                descriptionView?.setEllipsizeText(entity?.lessonMeta?.description, layout, maxLines, expandTextIndent, null)
            }
        })

        setCommentCount(entity?.lessonCommon?.commentCount)

        commentButton?.setOnClickListener(this)
        favorButton?.setOnClickListener(this)
        downloadButton?.setOnClickListener(this)
        noteButton?.setOnClickListener(this)

        // Same favor label and icon logic as refreshHeaderState.
        if (lessonDetail?.lessonMeta?.isFavor() == true) {
            favorButton?.text = resources.getString(R.string.ll)
            favorButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.t9, 0, 0)
        } else {
            favorButton?.text = resources.getString(R.string.kf)
            favorButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.t8, 0, 0)
        }
        // The stored download status is fetched off the UI thread, and the button is updated in
        // continueWith on Task.UI_THREAD_EXECUTOR, because views can only be changed there.
        Task.callInBackground {
            val userModule = ModuleManager.getAccountModule()
            val currentUserId = userModule?.getUserId() ?: ""
            val downloadService = com.bytedance.frameworks.a.a.c.a(DownloadModule::class.java)
            val lessonId = lessonDetail?.lessonMeta?.lessonId ?: ""
            return@callInBackground downloadService.getLessonDownloadStatus(lessonId,currentUserId)
        }.continueWith({ task ->
            when {
                task.result == -3 -> {
                    downloadButton?.text = resources.getText(R.string.jj)
                    downloadButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tb, 0, 0)
                }
                // getUpdateStatus is nullable. If the update module is missing, this comparison is
                // false and the else label is shown.
                task.result == ModuleManager.getLessonUpdateModule()?.getUpdateStatus() -> {
                    downloadButton?.text = resources.getText(R.string.a17)
                    downloadButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ta, 0, 0)
                }
                else -> {
                    downloadButton?.text = resources.getText(R.string.jh)
                    downloadButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ta, 0, 0)
                }
            }
            return@continueWith true
        }, Task.UI_THREAD_EXECUTOR)

        // A new adapter is built on every bind, taking the info strings from the entity at this
        // moment.
        val adapter = LessonInfoAdapter(lessonDetail)
        recyclerView?.apply {
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            isNestedScrollingEnabled = false
        }

    }

    // Status 0 shows the privilege dialog; otherwise the action needs a logged-in user.
    private fun handlePrivilege(status: Int): Boolean {
        if (status == 0) {
            if (context != null) {
                BaseApplication.runOnUIThread(Runnable {
                    val iconCell = IconCellDialog(context, "lesson_detail",lessonDetail?.iconCellEntity)
                    iconCell.show()
                })
            }
        } else {
            // The status is nonzero here. A logged-in user gets true; otherwise the login flow
            // starts and the caller is told to stop.
            if (ModuleManager.getAccountModule()?.isLogin() == true) {
                return true
            } else {
                ModuleManager.getAccountModule()?.login(context, "lesson_detail")
            }
        }
        return false
    }

    /**
     * The comment button returns before the privilege check, so it works whatever the lesson's
     * privilege status is.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.j4) {
            LessonTimingTracker.trackComment(lessonDetail?.lessonMeta?.lessonId ?: "")
            callback?.onLeavePage(true)
            SchemaHandler.openSchema(context, lessonDetail?.lessonCommon?.commentListSchema)
            return
        }

        // A missing lesson or status counts as 0, so handlePrivilege shows the privilege dialog
        // and the click ends there.
        val privilegeStatus = lessonDetail?.lessonMeta?.privilegeStatus ?: 0
        if (!handlePrivilege(privilegeStatus)) return

        when (v?.id) {
            R.id.pg -> {
                toggleFavor()
            }
            R.id.nw -> {
                startDownload()
            }
            R.id.a62 -> {
                callback?.onLeavePage(true)
                openNote()
            }
        }
    }

    /**
     * The favor state changes locally first. The request type comes from the new state: a lesson
     * that was favored becomes unfavored, and type 0 is sent.
     */
    private fun toggleFavor() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.qr)
            return
        }
        lessonDetail?.lessonMeta?.toggleFavorStatus()
        val req = ReqOfLessonFavorCommit()
        req.lessonIds = arrayOf(lessonDetail?.lessonMeta?.lessonId)
        req.type = if (lessonDetail?.lessonMeta?.isFavor() == true) 1 else 0
        // On success a LessonFavorEvent with the updated meta is posted. On failure the flag is
        // flipped back and the header redrawn; the redraw is posted to the button so it runs on
        // the UI thread.
        LessonDynamicUtils.commitFavor(req) {
            if (it) BusProvider.post(LessonFavorEvent(lessonDetail?.lessonMeta))
            else favorButton?.post {
                lessonDetail?.lessonMeta?.toggleFavorStatus()
                refreshHeaderState()
            }
        }
        // The label and the tracking event follow the new state straight away, without waiting for
        // commitFavor's result.
        if (lessonDetail?.lessonMeta?.isFavor() == true) {
            favorButton?.text = resources.getString(R.string.ll)
            favorButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.t9, 0, 0)
            LessonTimingTracker.trackFavor(lessonDetail?.lessonMeta?.lessonId ?: "")
        } else {
            favorButton?.text = resources.getString(R.string.kf)
            favorButton?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.t8, 0, 0)
            LessonTimingTracker.trackUnfavor(lessonDetail?.lessonMeta?.lessonId ?: "")
        }
    }

    /**
     * Besides the check in handlePrivilege, the network and login state are checked again here.
     * The status lookup and all branching happen inside a background task.
     */
    private fun startDownload() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.qr)
            return
        }
        if (ModuleManager.getAccountModule()?.isLogin() == true) {
            Task.callInBackground {
                val lessonMeta = lessonDetail?.lessonMeta
                val userModule = ModuleManager.getAccountModule()
                val currentUserId = userModule?.getUserId() ?: ""
                val downloadService = com.bytedance.frameworks.a.a.c.a(DownloadModule::class.java)
                val lessonId = lessonMeta?.lessonId ?: ""
                val downloadStatus = downloadService.getLessonDownloadStatus(lessonId,currentUserId)
                // Status -3 shows a toast and tracks "1", and does not add a download.
                if (downloadStatus == -3) {
                    ToastUtils.showToast(context, "已下载")
                    LessonTimingTracker.trackDownload(lessonDetail?.lessonMeta?.lessonId ?: "", "1")
                    return@callInBackground
                }

                // A status equal to the update module's status re-downloads the lesson: the stored
                // copy is deleted and the lesson added again. A null update status never matches
                // here.
                if (downloadStatus == ModuleManager.getLessonUpdateModule()?.getUpdateStatus()) {
                    if (enterFrom != "download") {
                        downloadService.deleteLesson(lessonId)
                        if (downloadService.addDownload(lessonId, lessonMeta!!, openUrl)) {
                            ToastUtils.showToast(context, "课程已加入下载任务中")
                        }
                    } else {
                        // Coming from the download page, the user must confirm first. View.post
                        // builds and shows the dialog on the UI thread, because this code runs
                        // inside the background task.
                        downloadButton?.post {
                            val dialog = ConfirmDialog(context)
                            dialog.setContentText(context?.resources?.getString(R.string.a16) ?: "")
                            dialog.setConfirmButton(context?.resources?.getString(R.string.a13) ?: "", OnClickListener {
                                com.bytedance.frameworks.core.thread.a.a().b(object : com.bytedance.frameworks.core.thread.c() {
                                    override fun run() {
                                        val obj = JSONObject()
                                        obj.put("position", "lesson_detail")
                                        obj.put("lesson_count", 1)
                                        com.ss.android.common.c.a.a("click_update", obj)

                                        downloadService.deleteLesson(lessonId)
                                        downloadService.addDownload(lessonId, lessonMeta!!, openUrl)
                                    }
                                })
                                // Once the delete-and-add work is handed off, the activity that
                                // ActivityUtils returns for this view is closed.
                                var activity = ActivityUtils.getActivity(this@LessonVideoHeaderView)
                                activity?.finish()
                            })
                            dialog.setCancelButton(context?.resources?.getString(R.string.ej) ?: "", OnClickListener {
                                dialog.dismiss()
                            })
                            dialog.setupViews()
                            dialog.show()
                        }

                    }

                } else if (downloadStatus == 0) {
                    if (downloadService.getDownloadCount() >= DownloadSettingsHolder.getMaxDownloadCount()) {
                        ToastUtils.showToast(context, DownloadSettingsHolder.getDownloadLimitTip())
                    } else {
                        if (downloadService.addDownload(lessonId, lessonMeta!!, openUrl)) {
                            ToastUtils.showToast(context, "课程已加入下载任务中")
                        }
                    }
                    LessonTimingTracker.trackDownload(lessonDetail?.lessonMeta?.lessonId ?: "", "0")
                } else {
                    // For any other status, the lesson is added only if it is not already
                    // downloading, so a repeat tap does not queue it twice.
                    if (!downloadService.isDownloading(lessonId)) {
                        if (downloadService.addDownload(lessonId, lessonMeta!!, openUrl)) {
                            ToastUtils.showToast(context, "课程已加入下载任务中")
                        }
                    }
                    LessonTimingTracker.trackDownload(lessonDetail?.lessonMeta?.lessonId ?: "", "0")
                }
            }
        } else {
            // When not logged in, the login flow starts with source "download_lesson" and "2" is
            // tracked.
            ModuleManager.getAccountModule()?.login(context, "download_lesson")
            LessonTimingTracker.trackDownload(lessonDetail?.lessonMeta?.lessonId ?: "", "2")
        }
    }

    private fun openNote() {
        if (ModuleManager.getAccountModule()?.isLogin() == true) {
            SchemaHandler.openSchema(context, lessonDetail?.lessonCommon?.noteDetailSchema)
        } else {
            ModuleManager.getAccountModule()?.login(context, "enter_note")
        }
    }


    /**
     * Counts from 1 to 99 are shown as numbers, and anything larger is capped. For example, 150
     * shows "99+", while null or 0 shows the plain string R.string.go.
     */
    fun setCommentCount(count: Long?) {
        if (count != null && count > 0) {
            if (count <= 99) {
                commentButton?.text = context.getString(R.string.gn, count.toString())
            } else {
                commentButton?.text = context.getString(R.string.gn, "99+")
            }
        } else {
            commentButton?.setText(R.string.go)
        }
    }

    /**
     * Holds four info strings in a fixed order. Only the item at highlightIndex, the course name,
     * is styled differently and can be clicked.
     */
    private class LessonInfoAdapter(data: LessonDetailEntity?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        private val highlightIndex = 3
        /**
         * Null fields stay in the array, so the item count is always four.
         */
        private val infoItems = arrayOf(data?.lessonCommon?.mediaSource, data?.lessonMeta?.lessonTypeName, data?.lessonMeta?.levelName, data?.lessonMeta?.courseName)
        var courseDetailSchema: String? = null

        init {
            this.courseDetailSchema = data?.lessonCommon?.courseDetailSchema
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItemView(holder as BaseViewHolder, position)
        }

        /**
         * Gives the highlighted position its own view type, so its view is not reused for the
         * other positions.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == highlightIndex) 1 else 0
        }

        fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // R.layout.om is another page's layout (an image row); the info row has its own.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.lesson_video_info_item, parent, false)
            return BaseViewHolder(view)
        }

        fun bindItemView(viewHolder: BaseViewHolder, position: Int) {
            val textView = viewHolder.itemView.findViewById<View>(R.id.ajw) as TextView
            UIUtils.setTxtAndAdjustVisible(textView, infoItems[position])
            decorateItemView(textView, position)
        }

        override fun getItemCount(): Int {
            return infoItems.size
        }

        /**
         * The other items are left as inflated. The course item loses its margins, is ellipsized
         * at the end, gets a trailing icon 2dp from the text, and opens courseDetailSchema when
         * tapped.
         */
        fun decorateItemView(textView: TextView, position: Int) {
            if (highlightIndex != position) return
            UIUtils.updateLayoutMargin(textView, 0, 0, 0, 0)
            textView.ellipsize = TextUtils.TruncateAt.valueOf("END")
            textView.compoundDrawablePadding = LessonWidgetUtils.dip2Px(textView.context, 2f)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.z6, 0)
            textView.setOnClickListener {
                SchemaHandler.openSchema(it.context, courseDetailSchema)
            }
        }
    }

}
