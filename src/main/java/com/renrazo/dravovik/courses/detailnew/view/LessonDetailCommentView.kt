/*
 * Shows a lesson's comment section: a write entry, one card per top-level comment, and an error,
 * empty or load-more state. bindData fills the comments list and the container from a server page,
 * and renderComments rebuilds the container from that list. Later inserts, deletes and reply
 * changes edit the list, totalCount and the card views in place, and most post a CommentCountEvent
 * with the new total. Cards call back through actionListener, which routes to the privilege check,
 * the shared reply dialog and the delete confirmation. Commit and delete requests run through
 * NetworkExecutor, and their callbacks update the view afterwards.
 */
package com.renrazo.dravovik.courses.detailnew.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.common.utility.UIUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.widget.PrivilegeDialog as IconCellDialog
import com.renrazo.doraemon.utility.ActivityUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.entities.CommentConverter
import com.renrazo.dravovik.entities.IconCellEntity
import com.renrazo.dravovik.courses.comment.CommentAdapter
import com.renrazo.dravovik.courses.comment.CommentCardView
import com.renrazo.dravovik.courses.comment.CommentDialog
import com.renrazo.dravovik.courses.comment.CommentLogUtils as CommentDraftStore
import com.renrazo.dravovik.courses.comment.CommentDurationRelativeLayout
import com.renrazo.dravovik.courses.comment.CommentDiggEvent
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.model.nano.LessonCommentListResponse
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit
import com.renrazo.dravovik.model.nano.ReqOfCommentDelete
import com.renrazo.dravovik.model.nano.RespOfCommentCommit
import com.renrazo.dravovik.model.nano.RespOfCommentDelete
import com.renrazo.dravovik.courses.CommentCountEvent
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.ApiError
import com.renrazo.network.NetworkExecutor
import com.renrazo.network.NetworkUtils
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.dialog.ImitateIOSDialog as ConfirmDialog
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

class LessonDetailCommentView : ConstraintLayout {
    /**
     * Set from the page's hasMore flag: a missing or zero value gives false, and any positive
     * value gives true; it decides whether the divider and load-more row follow the cards.
     */
    private var hasMore: Boolean = false
    private var commentDialog: CommentDialog? = null
    private var errorText: TextView? = null
    private var retryButton: TextView? = null
    private var loadMoreView: TextView? = null
    /**
     * Zero makes checkPrivilege show the privilege dialog instead of allowing the action; any
     * other value then only needs a login.
     */
    var privilegeStatus: Int = 0
    private var writeEntry: TextView? = null
    var activity: Activity? = null
    private var errorView: View? = null
    /**
     * Holds the id of the most recently requested delete. Each delete's response removes the id
     * captured with its own request.
     */
    var deletingCommentId: String = ""
    private var emptyView: View? = null
    var replyType: Int? = null
    private var commentContainer: LinearLayout? = null
    /**
     * Count of comments plus replies reported to listeners; inserts add one, and deletes subtract
     * a comment together with its replies.
     */
    var totalCount: Long = 0
    private var lifecycle: Lifecycle? = null
    /**
     * Maps a top-level comment id to its card so later events can reach that card without scanning
     * the container; a repeated id overwrites its earlier view.
     */
    private val itemViews = HashMap<String?, View>()
    var iconCell: IconCellEntity? = null

    private var divider: View? = null
    private val comments = mutableListOf<CommentEntity>()
    var lessonId: String = ""
    /** The note page the cards' selection menu opens, and who hears of their word bubbles. */
    private var noteSchema: String = ""
    var bubbleListener: BubbleListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        // The load-more row and the divider are built in code rather than inflated, and they join
        // the container only when hasMore is true.
        LayoutInflater.from(context).inflate(R.layout.fs, this, true)
        writeEntry = findViewById(R.id.aw_)
        commentContainer = findViewById(R.id.j7)
        errorView = findViewById(R.id.p1)
        emptyView = findViewById(R.id.ag4)
        retryButton = findViewById(R.id.abf)
        errorText = findViewById(R.id.p2)
        activity = ActivityUtils.getActivity(this)
        loadMoreView = TextView(context)
        divider = View(context)


        setBackgroundColor(resources.getColor(R.color.pr))
    }


    /**
     * Hides the write entry and the empty view so only the error and retry are shown; a null retry
     * leaves the button clickable but doing nothing.
     */
    fun showError(errorTips: String, retry: (() -> Unit)?) {
        errorView?.visibility = View.VISIBLE
        writeEntry?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        errorText?.text = errorTips
        retryButton?.setOnClickListener(RetryClickListener(retry))
    }

    /**
     * Must run before any insert or update, because it supplies the lifecycle that every card
     * binding needs; without a lifecycle, cards are not bound.
     */
    fun bindData(resp: LessonCommentListResponse?, lessonId: String, lifecycle: Lifecycle, iconCell: IconCellEntity?) {
        comments.clear()
        errorView?.visibility = View.GONE

        writeEntry?.visibility = View.VISIBLE

        this.lifecycle = lifecycle
        this.lessonId = lessonId
        this.privilegeStatus = resp?.privilegeStatus ?: 0
        writeEntry?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!checkPrivilege(privilegeStatus)) return
                showCommentDialog(null)
            }
        })



        emptyView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!checkPrivilege(privilegeStatus)) return
                showCommentDialog(null)
            }
        })


        // A missing response or count starts the total at zero, so later inserts count up from
        // there.
        totalCount = if (resp?.totalCount == null) 0 else resp.totalCount

        CommentConverter.convert(resp?.commentList)?.let {
            comments.addAll(it)
        }

        hasMore = (resp?.hasMore ?: 0) > 0
        if (hasMore) {
            loadMoreView?.run {
                gravity = Gravity.CENTER
                text = resources.getText(R.string.a2d)
                textSize = 14f
                setTextColor(resources.getColor(R.color.fw))
                // Padding is converted from dp: 20 on top and 38 below the text.
                setPadding(0, UIUtils.dip2Px(context, 20f).toInt(), 0, UIUtils.dip2Px(context, 38f).toInt())
                setOnClickListener(LoadMoreClickListener(this, resp))
            }

            TouchDelegateHelper.b(loadMoreView).a(0f, 10f)
        }

        renderComments(comments)
        this.iconCell = iconCell
    }

    /**
     * Returns true only for a nonzero privilege and a logged-in user. A zero privilege shows the
     * privilege dialog on the UI thread, but only if an activity was found when the view was
     * built. A logged-out user is sent to login, and the action stops.
     */
    fun checkPrivilege(privilege: Int): Boolean {
        if (privilege == 0) {
            if (activity != null) {
                BaseApplication.runOnUIThread(Runnable {
                    val dialog = IconCellDialog(
                        context, "lesson_detail",
                        iconCell
                    )
                    dialog.show()
                })
            }
            return false
        } else {
            if (ModuleManager.getUserModule()?.isLogin() == true) {
                return true
            }
            ModuleManager.getUserModule()?.login(context, "comment")
            return false
        }
    }

    /**
     * Clears the container but not itemViews, so each render re-puts its cards by id. An empty
     * list shows the load-more row if more pages exist, and otherwise shows the empty view.
     */
    private fun renderComments(comments: List<CommentEntity>?) {
        commentContainer?.removeAllViews()

        if (comments.isNullOrEmpty()) {
            if (hasMore) {
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                commentContainer?.addView(loadMoreView, lp)
                emptyView?.visibility = View.GONE
            } else {
                emptyView?.visibility = View.VISIBLE
            }
            return
        }
        emptyView?.visibility = View.GONE

        for (item in comments) {
            val view = CommentCardView(context)
            itemViews.put(item.commentId, view)
            commentContainer?.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            view.noteSchema = noteSchema
            view.popupListener = bubbleListener
            // A null lifecycle returns from the whole method at the first card, so neither the
            // rest of the cards nor the divider or load-more row get added.
            view.bindComment(lifecycle ?: return, item, actionListener, lessonId, false, false, false, -3, privilegeStatus)
        }
        // The divider and load-more row go after the cards, so later head inserts at index 0 keep
        // them last.
        if (hasMore) {
            divider?.setBackgroundColor(resources.getColor(R.color.fq))
            var dp1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2Px(context, 1f).toInt())
            dp1.topMargin = UIUtils.dip2Px(context, 10f).toInt()
            commentContainer?.addView(divider, dp1)
            val dp10 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            commentContainer?.addView(loadMoreView, dp10)
        }
    }

    /**
     * What the cards ask of the page: the card's reply button and avatar (handleLike) open the
     * reply dialog, its digg (canReply) needs the privilege and a login, its delete asks first.
     */
    private val actionListener = object : CommentAdapter.CommentActionListener {
        override fun handleLike(commentEntity: CommentEntity?): Boolean {
            if (!checkPrivilege(privilegeStatus)) return false
            showCommentDialog(commentEntity)
            return true
        }

        override fun canReply(commentEntity: CommentEntity?): Boolean {
            return checkPrivilege(privilegeStatus)
        }

        override fun canDelete(commentEntity: CommentEntity?): Boolean {
            showDeleteConfirm(commentEntity)
            return true
        }
    }

    fun setNoteSchema(schema: String?) {
        noteSchema = schema ?: ""
    }

    /**
     * Deleting requires a login; a logged-out user is sent to login and no dialog appears. The
     * confirm button sends the delete only when both the entity and its id are present.
     */
    fun showDeleteConfirm(t: CommentEntity?) {
        if (ModuleManager.getUserModule()?.isLogin() == true) {
            val confirmDialog = ConfirmDialog(context)
            confirmDialog.setContent(context.resources.getString(R.string.g9))
            confirmDialog.setPositiveButton(context.resources.getString(R.string.h_), object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (t != null) {
                        t.commentId?.let {
                            deleteComment(it, t.replyCount)
                        }
                    }
                }
            })
            confirmDialog.setNegativeButton(confirmDialog.context.resources.getString(R.string.ej), NoOpClickListener)
            confirmDialog.bindData()
            confirmDialog.show()
            return
        }
        ModuleManager.getUserModule()?.login(context, "comment")
    }

    /**
     * The callback captures this commentId, so a later delete overwriting deletingCommentId does
     * not change which comment an earlier response removes.
     */
    fun deleteComment(commentId: String, replyCount: Long) {
        val request = ReqOfCommentDelete()
        request.setCommentId(commentId)
        deletingCommentId = commentId
        val call: Call<RespOfCommentDelete> = ApiFactory.getEzClientApi().commentDelete(request)
        NetworkExecutor.execute(call, deleteCallback(commentId))
    }

    /**
     * The dialog is created once and reused; its listener stays attached for every later opening.
     * A null entity opens it as a new comment (type 1, no parent); an entity opens it as a reply
     * (type 2) to that comment, showing the author's nickname or an empty string.
     */
    fun showCommentDialog(t1: CommentEntity?) {
        if (commentDialog == null) {
            commentDialog = CommentDialog(context, object : CommentDialog.CommentDialogListener {
                override fun submitComment(request: ReqOfCommentCommit) {
                    // Recorded so commitCallback can clear the draft of the same type; a second
                    // submit before the first response replaces it.
                    replyType = request.getType()
                    val call: Call<RespOfCommentCommit> = ApiFactory.getEzClientApi().commentCommit(request)
                    NetworkExecutor.execute(call, commitCallback)
                    val jsonObject = JSONObject()
                    jsonObject.put("button_type", if (request.getType() == 1) "comment_publish" else "reply_publish")
                    jsonObject.put("position", "lesson_detail")
                    com.ss.android.common.c.a.a("click_button", jsonObject)
                }
            })
        }
        if (t1 == null) {
            commentDialog?.setData(lessonId, "", 1, "")

            val jsonObject = JSONObject()
            jsonObject.put("button_type", "comment_write")
            jsonObject.put("position", "lesson_detail")
            com.ss.android.common.c.a.a("click_button", jsonObject)
        } else {
            val nickName = t1.user?.getNickName() ?: ""
            commentDialog?.setData(lessonId, t1.commentId, 2, nickName)

            val jsonObject = JSONObject()
            jsonObject.put("button_type", "reply_write")
            jsonObject.put("position", "lesson_detail")
            com.ss.android.common.c.a.a("click_button", jsonObject)
        }
        commentDialog?.show()
    }

    /**
     * With an empty list, the whole container is re-rendered, which also hides the empty view and
     * registers the card. Otherwise only the affected card changes.
     */
    fun insertComment(commentEntity: CommentEntity) {
        if (comments.isEmpty()) {
            comments.add(commentEntity)
            totalCount += 1
            renderComments(comments)
            return
        }

        // Type 1 is a top-level comment and goes to the head; anything else is a reply to its parent
        if (commentEntity.commentType == 1) {
            comments.add(0, commentEntity)
            totalCount += 1

            val view = CommentCardView(context)
            itemViews.put(commentEntity.commentId, view)
            // Index 0 puts the new card at the head of the container, matching its position in the
            // list.
            commentContainer?.addView(view, 0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            view.noteSchema = noteSchema
            view.popupListener = bubbleListener
            view.bindComment(lifecycle ?: return, commentEntity, actionListener, lessonId, false, false, false, -3, 0)

            return
        }

        // The card is updated even when the parent is missing from the list; in that case the
        // counts below stay unchanged.
        val view = itemViews.get(commentEntity.parentId) as? CommentCardView
        view?.addReply(commentEntity)

        var parent: CommentEntity? = null
        for (item in comments) {
            if (TextUtils.equals(item.commentId, commentEntity.parentId)) {
                parent = item
                break
            }
        }
        if (parent == null) return

        if (parent.replies == null) {
            parent.replies = ArrayList()
        }
        // The reply goes first in the parent's replies, the same head-first order used for
        // top-level comments.
        parent.replies?.add(0, commentEntity)

        parent.replyCount += 1

        totalCount += 1
    }

    /**
     * Acts only on item views that are CommentDurationRelativeLayout; other cards are skipped.
     * resumeDurations below is its counterpart.
     */
    fun pauseDurations() {
        for ((_, v) in itemViews) {
            (v as? CommentDurationRelativeLayout)?.release()
        }
    }

    fun resumeDurations() {
        for ((_, v) in itemViews) {
            (v as? CommentDurationRelativeLayout)?.startTracking()
        }
    }

    /**
     * Removes every list entry with this id and subtracts the comment with its replies: a total of
     * 10 minus a comment with 3 replies gives 6.
     */
    fun removeComment(commentId: String?) {
        val iterator = comments.iterator()
        while (iterator.hasNext()) {
            val t1 = iterator.next()
            if (TextUtils.equals(t1.commentId, commentId)) {
                totalCount -= 1 + t1.replyCount
                iterator.remove()
            }
        }
        // When the last comment is gone, re-rendering shows the empty view or the load-more row;
        // otherwise only that card's view is taken out of the container.
        if (comments.isNullOrEmpty()) {
            renderComments(comments)
        } else {
            commentContainer?.removeView(itemViews.get(commentId))
        }
    }

    /**
     * For each matching parent, one is taken from its replyCount and one from the total, whether
     * or not the reply was found: with 2 replies and a total of 5, this gives 1 and 4. The new
     * total is posted in every case.
     */
    fun removeReply(parentCommentId: String, replyCommentId: String) {
        (itemViews.get(parentCommentId) as? CommentCardView)?.removeSubComment(replyCommentId)

        for (comment in comments) {
            if (TextUtils.equals(parentCommentId, comment.commentId)) {
                val iterator = comment.replies?.iterator()
                while (iterator != null && iterator.hasNext()) {
                    val t1 = iterator.next()
                    if (TextUtils.equals(t1.commentId, replyCommentId)) {
                        iterator.remove()
                    }
                }
                comment.replyCount -= 1
                totalCount -= 1
            }
        }

        BusProvider.post(CommentCountEvent(lessonId, totalCount))
    }

    /**
     * Only a comment that is in the list has its card's digg state changed; events for other ids
     * are ignored.
     */
    fun onCommentStatusChanged(event: CommentDiggEvent) {
        for (c in comments) {
            if (c.commentId == event.commentId) {
                val view = itemViews.get(event.commentId) as? CommentCardView
                view?.updateDigg(event.isDigg)
            }
        }

    }

    /**
     * A comment changed elsewhere (its replies page): the list keeps the comment as it is now and
     * its card shows it. Without the comment nothing changes.
     */
    fun updateComment(commentId: String, comment: CommentEntity?) {
        comment ?: return
        val index = comments.indexOfFirst { it.commentId == commentId }
        if (index < 0) return
        comments[index] = comment
        val view = itemViews.get(commentId) as? CommentCardView ?: return
        // Rebinding uses the current privilegeStatus, and it does nothing if no lifecycle was
        // bound.
        view.bindComment(lifecycle ?: return, comment, actionListener, lessonId, false, false, false, -3, privilegeStatus)
    }

    private fun deleteCallback(commentId: String): Callback<RespOfCommentDelete> = object : Callback<RespOfCommentDelete> {
        // Any response removes the comment and posts the reduced total, whatever the response body
        // holds.
        override fun onResponse(call: Call<RespOfCommentDelete>?, response: SsResponse<RespOfCommentDelete>?) {
            removeComment(commentId)
            BusProvider.post(CommentCountEvent(lessonId, totalCount))

        }

        override fun onFailure(call: Call<RespOfCommentDelete>?, e1: Throwable?) {
            // Only an ApiError with a non-empty tip shows a toast; other failures pass silently.
            if (e1 is ApiError && !TextUtils.isEmpty(e1.mErrorTips)) {
                ToastUtils.showToast(context, (e1 as? ApiError)?.mErrorTips)
            }
        }
    }

    fun isErrorShowing(): Boolean {
        return errorView != null && errorView?.visibility == View.VISIBLE
    }

    /**
     * Results are applied only while the activity exists and is not finishing, so a closed page
     * gets no toast or insert.
     */
    val commitCallback: Callback<RespOfCommentCommit> = object : Callback<RespOfCommentCommit> {
        override fun onResponse(call: Call<RespOfCommentCommit>?, response: SsResponse<RespOfCommentCommit>?) {
            if (activity != null && !(activity?.isFinishing ?: false)) {
                ToastUtils.showToast(context, resources.getString(R.string.gm))

                // Clears the saved draft for the type of the last submit.
                replyType?.let { CommentDraftStore.clearLog(it) }

                val data = response?.body()?.data
                val comment = CommentConverter.convert(data)

                // A response with no convertible data shows the success toast but inserts nothing
                // and posts no count.
                insertComment(comment ?: return)
                BusProvider.post(CommentCountEvent(lessonId, totalCount))
            }
        }

        override fun onFailure(call: Call<RespOfCommentCommit>?, e1: Throwable?) {
            if (activity != null && !(activity?.isFinishing ?: false)) {
                // The toast distinguishes an offline device from a failure while online.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, resources.getString(R.string.gc))
                } else {
                    ToastUtils.showToast(context, resources.getString(R.string.ga))
                }
            }
        }
    }

    /**
     * Wraps the optional retry so a null callback makes a click do nothing.
     */
    private class RetryClickListener : View.OnClickListener {

        private val callback: (() -> Unit)?

        constructor(callback: (() -> Unit)?) {
            this.callback = callback
        }

        override fun onClick(v: View?) {
            callback?.invoke()
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    /**
     * The text view is used only for its context. Each click opens the load-more schema of the
     * page passed to bindData.
     */
    private class LoadMoreClickListener constructor(
        private val textView: TextView,
        private val response: LessonCommentListResponse?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            SchemaHandler.openSchema(textView.context, response?.getLoadMoreSchema())
        }
    }
}
