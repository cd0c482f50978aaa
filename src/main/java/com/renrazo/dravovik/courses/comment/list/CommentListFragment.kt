/*
 * Shows a lesson's comments with their nested replies, lets the user write, reply to, delete and
 * like comments, and keeps the list and the title count in step through message-bus events. The
 * presenter's model loads pages into the adapter's data, and onDataLoaded then sets the title and
 * copies the comment mode that gates writing. A new comment goes from submitComment through the
 * network to commitCallback, which posts CommentAddEvent; this fragment receives that event too
 * and inserts the comment in addComment. Deletes and reply removals likewise arrive as events,
 * adjust model.count and post CommentCountEvent. The fragment registers on the bus in initData and
 * unregisters in onDestroy.
 */
package com.renrazo.dravovik.courses.comment.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.bytedance.common.utility.k
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.arch.BaseListFragment
import com.renrazo.base.event.LoginEvent
import com.renrazo.base.kt.inflate
import com.renrazo.base.network.ApiFactory
import com.renrazo.network.NetRequestProxy
import com.renrazo.network.NetworkUtils
import com.renrazo.common.toast.ToastUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.CommentCountEvent
import com.renrazo.dravovik.courses.comment.CommentAdapter
import com.renrazo.dravovik.courses.comment.CommentAddEvent
import com.renrazo.dravovik.courses.comment.CommentDeleteEvent
import com.renrazo.dravovik.courses.comment.CommentDialog
import com.renrazo.dravovik.courses.comment.CommentDiggEvent
import com.renrazo.dravovik.courses.comment.CommentLogUtils
import com.renrazo.dravovik.courses.comment.CommentUpdateEvent
import com.renrazo.dravovik.courses.comment.WriteCommentLayout
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit
import com.renrazo.dravovik.model.nano.RespOfCommentCommit
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.ss.android.common.b.a_2
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

/**
 * Acts as the list fragment, the adapter's action listener, the comment dialog's listener and the
 * presenter's view all at once.
 */
@RouteFragment
class CommentListFragment : BaseListFragment<CommentPresenter>(), CommentAdapter.CommentActionListener, CommentDialog.CommentDialogListener, CommentMvpView {

    /**
     * Assigned in initViews; onDataLoaded and the click handler use it, so initViews must run
     * before any data arrives.
     */
    private lateinit var writeCommentLayout: WriteCommentLayout
    private var commentDialog: CommentDialog? = null
    private var titleBar: CommonToolbarLayout? = null
    private var rootView: View? = null
    /**
     * Type of the most recently submitted comment, read back by commitCallback; a second
     * submission before the first responds overwrites it.
     */
    private var commentType: Int? = null
    /**
     * Stays 0 until onDataLoaded copies the model's mode, so until then checkLogin sends every
     * write or reply tap to the course package page.
     */
    private var commentMode = 0
    private val commentPresenter: CommentPresenter
        get() = presenter as CommentPresenter

    /**
     * Cancel handler for the delete confirmation, so tapping cancel does nothing here.
     */
    class NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
        }
    }

    private var isFirstLoad = true
    private var pushSwitchHeader: View = inflate(R.layout.comment_push_switch_header)

    override fun createBasePresenter(context: Context): CommentPresenter {
        return CommentPresenter(context)
    }

    private val commitCallback: Callback<RespOfCommentCommit> = object : Callback<RespOfCommentCommit> {
        override fun onResponse(call: Call<RespOfCommentCommit>?, response: SsResponse<RespOfCommentCommit>?) {
            // A response can arrive after the fragment is detached, when context and resources are
            // no longer usable.
            if (!isAdded) return
            // Runs before the body is checked, so it also runs when the server returns no comment.
            commentType?.let { CommentLogUtils.clearLog(it) }
            val commentEntity = Converter.toCommentEntity(response?.body()?.data)
            if (commentEntity == null) {
                ToastUtils.showToast(context, resources.getString(R.string.comment_fail))
                return
            }
            // Inserts via the bus rather than directly, so this fragment's CommentAddEvent
            // subscriber and any other subscriber see the same new comment.
            BusProvider.post(CommentAddEvent(commentEntity))
            ToastUtils.showToast(context, resources.getString(R.string.comment_success))
            mLoadingView.visibility = View.GONE
        }

        override fun onFailure(call: Call<RespOfCommentCommit>?, e: Throwable?) {
            if (!isAdded) return
            // Picks the toast by connectivity: a network message when offline, a generic failure
            // message otherwise.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, resources.getString(R.string.comment_network_error))
            } else {
                ToastUtils.showToast(context, resources.getString(R.string.comment_fail))
            }
        }

    }

    override fun submitComment(request: ReqOfCommentCommit) {
        commentType = request.type
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().commentCommit(request), commitCallback)
        var jsonObject = JSONObject()
        // Type 1 is a top-level comment and anything else a reply, matching the 1 and 2 that
        // openCommentDialog passes to the dialog.
        jsonObject.put("button_type", if (request.type == 1) "comment_publish" else "reply_publish")
        jsonObject.put("position", "comment_list")
        a_2.a("click_button", jsonObject)
    }

    /**
     * Scans top-level entries for the first whose id matches the reply's parentId and adds the
     * reply there. When nothing matches, the list is left unchanged, but addComment still raises
     * the count.
     */
    private fun insertReply(comment: CommentEntity?) {
        for (i in 0 until (mQuickAdapter as CommentAdapter).data.size) {
            val parent = (mQuickAdapter as CommentAdapter).data[i] as CommentEntity
            if (k.a(parent.commentId, comment?.parentId)) {
                if (parent.replies == null) {
                    parent.replies = ArrayList()
                }
                // Index 0 puts the newest reply first; replyCount is raised by hand because it is
                // kept apart from the list size.
                parent.replies?.add(0, comment)
                parent.replyCount = parent.replyCount + 1
                break
            }
        }
    }

    override fun getAdapter(): CommentAdapter {
        val lessonId = commentPresenter.getLessonId()
        // The display flags come from the model's comment mode at the moment the adapter is
        // created.
        return CommentAdapter(lessonId, lifecycle, displayFlags = commentPresenter.model.getCommentMode())
    }

    fun onLoadMore() {
        //加载更多时加载评论数据
        commentPresenter.loadMore()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.lesson_common_fragment_layout
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        titleBar = rootView?.findViewById(R.id.title_bar)
        this.rootView = rootView?.findViewById(R.id.root_view)
        // Non-null assertion: a null root view throws here instead of leaving writeCommentLayout
        // uninitialized.
        writeCommentLayout = rootView!!.findViewById<WriteCommentLayout>(R.id.write_comment_layout)
        writeCommentLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (checkLogin(commentMode)) {
                    openCommentDialog(null)
                }
            }
        })
        titleBar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(type: Int) {
                // Only action type 4 is handled, as back navigation; other toolbar actions are
                // ignored.
                if (type == 4) {
                    activity!!.onBackPressed()
                }
            }

        })

        var jsonObject = JSONObject()
        jsonObject.put("content", "comment_list")
        jsonObject.put("enter_from", enterFrom)
        a_2.a("enter_page", jsonObject)

    }

    override fun initData(rootView: View?) {
        super.initData(rootView)
        // Registration must come before refresh so that no event posted during loading is missed.
        BusProvider.register(this)
        //设置线条样式
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val divider = context?.resources?.getDrawable(R.drawable.comment_divider)
        // Throws if the context is gone or the drawable cannot be loaded.
        dividerItemDecoration.setDrawable(divider!!)
        (mQuickAdapter as CommentAdapter).listener = this
        // Sets the adapter listener before the first load so that rows bound from that load
        // already report actions to this fragment.
        commentPresenter.model?.refresh()
    }

    /**
     * Creates the dialog once and reuses it. A null parent sets it up as a new comment (type 1,
     * empty parent id and name); otherwise it becomes a reply (type 2) carrying the parent's id
     * and nickname, or an empty string when there is no user.
     */
    private fun openCommentDialog(parent: CommentEntity?) {
        if (commentDialog == null) {
            commentDialog = CommentDialog(context, this)
        }
        if (parent == null) {
            commentDialog?.setData(commentPresenter.getLessonId(), "", 1, "")
            val jsonObject = JSONObject()
            jsonObject.put("button_type", "comment_write")
            jsonObject.put("position", "comment_list")
            a_2.a("click_button", jsonObject)
        } else {
            commentDialog?.setData(
                    commentPresenter.getLessonId(),
                    parent.commentId,
                    2,
                    parent.user?.nickName ?: ""
            )
            val jsonObject = JSONObject()
            jsonObject.put("button_type", "reply_write")
            jsonObject.put("position", "comment_list")
            a_2.a("click_button", jsonObject)
        }

        commentDialog?.show()
    }

    /**
     * Returns true only in a non-zero mode with a logged-in user; each refusal also starts the
     * matching navigation or login flow.
     */
    private fun checkLogin(commentMode: Int): Boolean {
        // mode 0 leads to the course package page instead of commenting
        if (commentMode == 0) {
            if (activity != null) {
                CoursePackageNavigator.navigate(context, 0, "comment_list")
            }
            return false
        }
        // Comparing with != true treats a missing account module the same as a logged-out user.
        if (ModuleManager.getAccountModule()?.isLogin() != true) {
            context?.let { ModuleManager.getAccountModule()?.login(it, "comment") }
            return false
        }
        return true
    }

    /**
     * Passes the tapped comment as parent, so the dialog opens in reply mode for it.
     */
    override fun handleLike(parent: CommentEntity?): Boolean {
        if (!checkLogin(commentMode)) {
            return false
        }
        openCommentDialog(parent)
        return true
    }

    override fun canReply(entity: CommentEntity?): Boolean {
        if (!checkLogin(commentMode)) {
            return false
        }
        return true
    }

    /**
     * Returns true even when confirmDeleteComment only asks the user to log in and shows no
     * dialog.
     */
    override fun canDelete(b: CommentEntity?): Boolean {
        confirmDeleteComment(b)
        return true
    }

    /**
     * Resets paging to the start and reloads, so the whole list is fetched again after login.
     */
    @Subscriber
    private fun onLoginEvent(loginEvent: LoginEvent) {
        commentPresenter.model.setOffset(0)
        commentPresenter.model.refresh()
    }

    private fun confirmDeleteComment(b: CommentEntity?) {
        if (ModuleManager.getAccountModule()?.isLogin() != true) {
            context?.let { ModuleManager.getAccountModule()?.login(it, "comment") }
            return
        }
        val dialog = ImitateIOSDialog(context!!)
        dialog.setContent(context!!.resources.getString(R.string.comment_delete))
        dialog.setPositiveButton(context!!.resources.getString(R.string.confirm), View.OnClickListener {
            // Nothing happens when the entity or its id is null.
            b?.commentId?.let { commentPresenter.deleteComment(it) }
        })
        dialog.setNegativeButton(context!!.resources.getString(R.string.cancel), NoOpClickListener())
        dialog.bindData()
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        BusProvider.unregister(this)
    }

    /**
     * Type 1 goes to the top of both the adapter data and the presenter; anything else, including
     * null, is treated as a reply. The total counts both kinds, so a count of 5 becomes 6 either
     * way.
     */
    private fun addComment(comment: CommentEntity?) {
        if (comment != null && comment.type == 1) {
            (mQuickAdapter as CommentAdapter).data.add(0, comment)
            commentPresenter.insertComment(0, comment)
        } else {
            insertReply(comment)
        }
        // The prefix increment stores the new count in the model before it is formatted into the
        // title.
        titleBar?.setTitle(String.format(context?.resources!!.getString(R.string.all_comment), ++(commentPresenter.model.count)))
        val lessonId = commentPresenter.getLessonId()
        val count = commentPresenter.model.count
        BusProvider.post(CommentCountEvent(lessonId, count))
        (mQuickAdapter as CommentAdapter).notifyDataSetChanged()

        // Hides the empty or loading view once the list has at least one row.
        if ((mQuickAdapter as CommentAdapter).data.isNotEmpty()) mLoadingView.visibility = View.GONE

    }

    @Subscriber
    @Throws(CloneNotSupportedException::class)
    fun updateCommentList(event: CommentAddEvent) {
        addComment(event.comment.clone())
    }

    @Subscriber
    fun updateCommentList(event: CommentUpdateEvent) {
        removeReply(event.commentId, event.replyCommentId)
        (mQuickAdapter as CommentAdapter).notifyDataSetChanged()
        // Only the title is clamped at zero; model.count itself keeps whatever value removeReply
        // left and is posted unclamped.
        titleBar?.setTitle(String.format(context?.resources!!.getString(R.string.all_comment), Math.max(0L, commentPresenter.model.count)))
        val lessonId = commentPresenter.getLessonId()
        val count = commentPresenter.model.count
        BusProvider.post(CommentCountEvent(lessonId, count))
    }

    @Subscriber
    fun uodateCommentList(event: CommentDeleteEvent) {
        // Removing the last comment shows the empty state instead of refreshing the adapter.
        removeComment(event.commentId)
        val commentAdapter = mQuickAdapter as CommentAdapter?
        if (commentAdapter?.data?.isEmpty() == true) {
            showEmptyState(null, "")
        } else {
            (mQuickAdapter as CommentAdapter).notifyDataSetChanged()
        }

        titleBar?.setTitle(String.format(context?.resources!!.getString(R.string.all_comment), Math.max(0L, commentPresenter.model.count)))
        val lessonId = commentPresenter.getLessonId()
        val count = commentPresenter.model.count
        BusProvider.post(CommentCountEvent(lessonId, count))
    }

    @Subscriber
    fun updateCommentList(event: CommentDiggEvent) {
        // Events with position -1 are ignored.
        if (event.position == -1) {
            return
        }
        val entities = (mQuickAdapter as CommentAdapter).data
        // Only top-level entries are checked, so a like on a nested reply changes nothing here.
        // Each match moves diggCount by one, for example 4 to 5 when liked or 5 to 4 when unliked.
        for (entity in entities) {
            if (entity.commentId == event.commentId) {
                entity.isDigg = event.isDigg
                if (event.isDigg) {
                    entity.diggCount = entity.diggCount + 1
                } else {
                    entity.diggCount = entity.diggCount - 1
                }
            }
        }
        (mQuickAdapter as CommentAdapter).notifyDataSetChanged()
    }

    override fun onDataLoaded(success: Boolean, nestedLoadMore: Boolean, hasMore: Boolean, result: MutableList<*>?) {
        super.onDataLoaded(success, nestedLoadMore, hasMore, result)
        if (success) {
            titleBar?.setTitle(String.format(context?.resources!!.getString(R.string.all_comment), commentPresenter.model.count))
        }
        // Copied even when loading fails, so the mode and the write bar follow whatever the model
        // currently holds.
        commentMode = commentPresenter.model.getCommentMode()
        writeCommentLayout.visibility = if (!commentPresenter.model.shouldShowWriteLayout()) {
           View.GONE
        } else {
           View.VISIBLE
        }
    }

    /**
     * Both parameters are ignored; the empty view always shows the fixed no-comment text, hint and
     * image.
     */
    fun showEmptyState(drawable: Drawable?, msg: String?) {
        var noCommentText = resources.getString(R.string.no_comment)
        var noCommentHint = resources.getString(R.string.no_comment_hint)
        var exceptionState = mLoadingView
            exceptionState.showEmptyState(noCommentText, noCommentHint, resources.getDrawable(R.drawable.error_no_comment))
    }


    /**
     * Goes through CommentDeleteEvent, so removal and count updates happen in uodateCommentList.
     */
    override fun onCommentClick(commentId: String) {
        BusProvider.post(CommentDeleteEvent(commentId))
    }

    /**
     * Removes every top-level entry with this id and subtracts the entry together with its replies
     * from the total. For example, a comment with 3 replies and a count of 10 leaves 10 - (3 + 1)
     * = 6.
     */
    private fun removeComment(comment_id: String?) {
        val entities = (mQuickAdapter as CommentAdapter).data
        val iterator = entities.iterator()
        while (iterator.hasNext()) {
            val entity = iterator.next()
            if (TextUtils.equals(entity.commentId, comment_id)) {
                commentPresenter.model.count = commentPresenter.model.count - (entity.replyCount + 1)
                iterator.remove()
            }
        }
    }

    /**
     * Removes every matching reply under every matching parent, lowering the parent's replyCount
     * and the total by one for each reply removed.
     */
    private fun removeReply(parent_id: String?, reply_id: String?) {
        val entities = (mQuickAdapter as CommentAdapter).data
        for (entity in entities) {
            if (TextUtils.equals(parent_id, entity.commentId)) {
                val replies = entity.replies
                if (replies != null) {
                    val iterator = replies.iterator()
                    while (iterator.hasNext()) {
                        val reply = iterator.next()
                        if (TextUtils.equals(reply.commentId, reply_id)) {
                            iterator.remove()
                            entity.replyCount--
                            --commentPresenter.model.count
                        }
                    }

                }
            }
        }
    }
}
