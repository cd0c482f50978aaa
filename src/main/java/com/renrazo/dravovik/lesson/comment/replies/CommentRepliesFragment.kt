/*
 * Shows one top comment with its paged replies, and lets the user write, reply to, praise and
 * delete replies while keeping the header counts in step. Data comes from a
 * CommentRepliesPresenter whose view holds the top comment, reply count, lesson item, type and
 * write-bar flag. Each data result passes through handleDataResult, which adds the header once and
 * refreshes it through updateHeader. A reply goes from CommentDialog to submitReply, and
 * responseCallback puts the new comment at the head of the list and raises the count by one. A
 * delete goes from a confirm dialog to the presenter, and onCommentDeleted then removes it from
 * the list and lowers the counts by one.
 */
package com.renrazo.dravovik.lesson.comment.replies

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.common.utility.m
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravovik.openlanguage.ezimageloader.EZImageView
import com.dravovik.openlanguage.ezimageloader.ImageLoaderUtils
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.dialog.ConfirmDialog
import com.renrazo.base.event.LoginSuccessEvent
import com.renrazo.base.network.ApiCallHelper
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.DownloadTipDialog
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.entities.LessonConverter
import com.renrazo.dravovik.entities.LessonItem
import com.renrazo.dravovik.lesson.R
import com.renrazo.dravovik.lesson.comment.CommentAdapter
import com.renrazo.dravovik.lesson.comment.CommentAddedEvent
import com.renrazo.dravovik.lesson.comment.CommentCardView
import com.renrazo.dravovik.lesson.comment.CommentCommitHelper
import com.renrazo.dravovik.lesson.comment.CommentDeletedEvent
import com.renrazo.dravovik.lesson.comment.CommentDialog
import com.renrazo.dravovik.lesson.comment.WriteCommentLayout
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit
import com.renrazo.dravovik.model.nano.RespOfCommentCommit
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment itself is the adapter's action listener, the dialog's submit listener and the
 * replies listener, so every user action and network result comes back to these methods.
 */
@RouteFragment
class CommentRepliesFragment : BasePageListFragment(), CommentAdapter.ActionListener, CommentDialog.OnSubmitListener, CommentRepliesListener {
    /**
     * Set in initViews; handleDataResult reads it, so initViews must run before the first data
     * result arrives.
     */
    private lateinit var writeCommentLayout: WriteCommentLayout
    /**
     * Created on the first showCommentDialog and reused after that, so it keeps its submit
     * listener and gets only fresh data on each show.
     */
    private var commentDialog: CommentDialog? = null
    private var titleBar: CommonToolbarLayout? = null
    private var parentView: View? = null
    /**
     * Inflated in initViews and given to the adapter as a header only once; updateHeader finds the
     * card, count and lesson views inside it.
     */
    private var headView: View? = null
    /**
     * Stays null until the first updateHeader. Until then a reply or delete changes the stored
     * counts but not the header.
     */
    private var cardView: CommentCardView? = null
    private var replyCountView: TextView? = null
    private var lessonView: View? = null
    /**
     * Set to true at the end of the first updateHeader; it keeps the header from being added twice
     * and the lesson section from being filled twice.
     */
    private var headerAdded: Boolean = false
    /**
     * Stays 0 until a result with a top comment supplies the view's type; while it is 0,
     * ensureLoggedIn refuses every write action.
     */
    private var commentType: Int = 0
    /**
     * The type of the most recent submit. If two submits are in flight at once, both successes
     * report the later type.
     */
    private var commitType: Int? = null

    /**
     * One callback shared by every submit; it ignores results that arrive after the fragment is
     * destroyed.
     */
    private val responseCallback = object : Callback<RespOfCommentCommit> {
        override fun onResponse(call: Call<RespOfCommentCommit>?, response: SsResponse<RespOfCommentCommit>?) {
            if (this@CommentRepliesFragment.isDestroyed()) {
                return
            }
            // If the response, its body or its data is missing, null goes to the converter; a null
            // result counts as a failed commit.
            val comment = LessonConverter.convert(response?.body()?.data)
            if (comment == null) {
                ToastUtils.showToast(this@CommentRepliesFragment.activity, this@CommentRepliesFragment.resources.getString(R.string.comment_fail))
                return
            }
            val type = this@CommentRepliesFragment.commitType
            if (type != null) {
                CommentCommitHelper.onCommitSuccess(type)
            }
            (this@CommentRepliesFragment.mQuickAdapter as CommentAdapter).data.add(0, comment)
            (this@CommentRepliesFragment.presenter as CommentRepliesPresenter).addComment(0, comment)
            // At this point the reply sits at index 0 in both the adapter list and the presenter,
            // so the newest reply shows first; the adapter is redrawn after the event is posted.
            BusProvider.post(CommentAddedEvent(comment!!))
            (this@CommentRepliesFragment.mQuickAdapter as CommentAdapter).notifyDataSetChanged()
            ToastUtils.showToast(this@CommentRepliesFragment.activity, this@CommentRepliesFragment.resources.getString(R.string.comment_success))
            // The count lives on the presenter's view and goes up by one, so 4 becomes 5 and shows
            // as "回复 5"; a negative stored value shows as 0.
            val countView = this@CommentRepliesFragment.replyCountView
            if (countView != null) {
                val repliesView = (this@CommentRepliesFragment.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
                repliesView.setReplyCount(repliesView.getReplyCount() + 1)
                countView.text = "回复 " + Math.max(0, repliesView.getReplyCount())
            }
            // The card gets the same count, clamped at 0 in the same way.
            val card = this@CommentRepliesFragment.cardView
            if (card != null) {
                val repliesView = (this@CommentRepliesFragment.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
                card.setReplyCount(Math.max(0, repliesView.getReplyCount()))
            }
        }

        // Offline failures get the network-error toast and every other failure gets the generic
        // one; nothing is shown once the fragment is destroyed.
        override fun onFailure(call: Call<RespOfCommentCommit>?, throwable: Throwable?) {
            if (!this@CommentRepliesFragment.isDestroyed()) {
                if (!NetworkUtils.isNetworkAvailable(this@CommentRepliesFragment.context)) {
                    ToastUtils.showToast(this@CommentRepliesFragment.context, this@CommentRepliesFragment.resources.getString(R.string.comment_network_error))
                    return
                }
                ToastUtils.showToast(this@CommentRepliesFragment.activity, this@CommentRepliesFragment.resources.getString(R.string.comment_fail))
            }
        }
    }

    /**
     * Each call builds a new CommentRepliesPresenter; the rest of the fragment casts `presenter`
     * to that class, so both factories must return it.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*>? {
        return createRepliesPresenter(context)
    }

    override fun newPresenter(context: Context?): PageListPresenter? {
        return createRepliesPresenter(context)
    }

    /**
     * The adapter needs the presenter's lessonId and view type, so the presenter must exist before
     * the adapter is created.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        return setupRecyclerView()
    }

    /**
     * commitType is stored before the enqueue so that responseCallback can read it when the commit
     * succeeds.
     */
    override fun submitReply(commit: ReqOfCommentCommit) {
        this.commitType = commit.type
        val call = ApiFactory.getEzClientApi().commentCommit(commit)
        ApiCallHelper.enqueue(call, this.responseCallback)
        val params = JSONObject()
        params.put("button_type", "reply_publish")
        params.put("position", "comment_detail")
        com.ss.android.common.c.a_2.a("click_button", params)
    }

    fun createRepliesPresenter(context: Context?): CommentRepliesPresenter {
        return CommentRepliesPresenter(context)
    }

    override fun loadMore() {
        (this.presenter as CommentRepliesPresenter).loadMore()
    }

    /**
     * The adapter is built from the presenter's lessonId and the view's type, so the comment type
     * it is given is fixed at creation time.
     */
    fun setupRecyclerView(): CommentAdapter {
        val lessonId = (this.presenter as CommentRepliesPresenter).lessonId
        val lifecycle = this.lifecycle
        val repliesView = (this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
        return CommentAdapter(lessonId, lifecycle, -2, repliesView.getType())
    }

    override fun getLayoutId(): Int {
        return R.layout.lesson_common_fragment_layout
    }

    /**
     * The header is inflated with the recycler view as parent but not attached to it, so it gets
     * list layout params; the adapter attaches it later.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        this.titleBar = view?.findViewById(R.id.title_bar)
        this.parentView = view?.findViewById(R.id.parent_view)
        // This throws if the view is null, while the lookups above it are null-safe.
        val layout = view!!.findViewById<View>(R.id.write_comment_layout)
        this.writeCommentLayout = layout as WriteCommentLayout
        // A tap on the write bar passes the login gate and then opens the dialog aimed at the top
        // comment.
        this.writeCommentLayout.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: View?) {
                if (this@CommentRepliesFragment.ensureLoggedIn(this@CommentRepliesFragment.commentType)) {
                    val repliesView = (this@CommentRepliesFragment.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
                    this@CommentRepliesFragment.showCommentDialog(repliesView.getTopComment())
                }
            }
        })
        this.writeCommentLayout.setHint(this.resources.getString(R.string.write_replies_hint))
        this.titleBar?.setTitle(R.string.comment_replies_title)
        this.titleBar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(position: Int) {
                // Only toolbar action position 4 is handled, by going back through the activity;
                // every other position is ignored.
                if (position == 4) {
                    this@CommentRepliesFragment.activity!!.onBackPressed()
                }
            }
        })
        this.headView = LayoutInflater.from(this.context).inflate(R.layout.comment_replies_origin_headview, this.recyclerView as ViewGroup?, false)
        val context = this.context
        // Both background colours are set only when a context and its resources are present.
        if (context != null) {
            val resources = context.resources
            if (resources != null) {
                val header = this.headView
                if (header != null) {
                    header.setBackgroundColor(resources.getColor(R.color.white))
                }

                val parent = this.parentView
                if (parent != null) {
                    parent.setBackgroundColor(resources.getColor(R.color.n50))
                }
            }
        }

        val params = JSONObject()
        params.put("content", "comment_detail")
        params.put("enter_from", this.enterFrom)
        com.ss.android.common.c.a_2.a("enter_page", params)
    }

    /**
     * Loading starts only after the view is ready, and the action listener is attached to the
     * adapter that createAdapter built.
     */
    override fun onViewReady(view: View?) {
        super.onViewReady(view)
        (this.presenter as CommentRepliesPresenter).loadData()
        (this.mQuickAdapter as CommentAdapter).setActionListener(this)
    }

    /**
     * Returns true only when type is not 0 and the learn module reports a login. Type 0 posts a
     * download tip dialog to the UI thread if an activity is attached. A user who is not logged in
     * is shown the login screen with the source "comment". Callers do not wait for either dialog.
     */
    private fun ensureLoggedIn(type: Int): Boolean {
        if (type == 0) {
            if (this.activity != null) {
                BaseApplication.runOnUIThread(object : Runnable {
                    override fun run() {
                        val context = this@CommentRepliesFragment.context
                        if (context != null) {
                            DownloadTipDialog(context, "comment_detail").show()
                        }
                    }
                })
            }

            return false
        } else {
            val module = ModuleManager.getLearnModule()
            if (module != null && module.isLoggedIn()) {
                return true
            } else {
                val context = this.context
                if (context != null) {
                    val loginModule = ModuleManager.getLearnModule()
                    if (loginModule != null) {
                        loginModule.showLogin(context, "comment")
                    }
                }

                return false
            }
        }
    }

    /**
     * After the login gate, the dialog is aimed at the clicked reply instead of the top comment;
     * true means the click was taken.
     */
    @Throws(JSONException::class)
    public override fun onReplyClick(comment: CommentEntity?): Boolean {
        if (!this.ensureLoggedIn(this.commentType)) {
            return false
        } else {
            this.showCommentDialog(comment)
            val params = JSONObject()
            params.put("button_type", "reply_write")
            params.put("position", "comment_detail")
            com.ss.android.common.c.a_2.a("click_button", params)
            return true
        }
    }

    /**
     * No praise work is done here; the result depends only on the login gate.
     */
    public override fun onPraiseClick(comment: CommentEntity?): Boolean {
        if (!this.ensureLoggedIn(this.commentType)) {
            return false
        }
        return true
    }

    /**
     * The learn module is checked directly instead of through ensureLoggedIn, so a commentType of
     * 0 does not block deletes. The list and counts change only in onCommentDeleted, not here.
     */
    public override fun onDeleteClick(comment: CommentEntity?): Boolean {
        val module = ModuleManager.getLearnModule()
        if (module != null && module.isLoggedIn()) {
            val dialog = ConfirmDialog(this.context)
            val messageContext = this.context
            // This throws if the fragment has no context when the delete is clicked.
            val message = messageContext!!.resources.getString(R.string.comment_delete)
            dialog.setMessage(message)
            val confirmContext = this.context
            val confirmText = confirmContext!!.resources.getString(R.string.confirm)
            dialog.setPositiveButton(confirmText, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A null comment or a comment without an id makes the confirm button do
                    // nothing.
                    if (comment != null) {
                        val commentId = comment.id
                        if (commentId != null) {
                            (this@CommentRepliesFragment.presenter as CommentRepliesPresenter).deleteComment(commentId)
                        }
                    }
                }
            })
            // The cancel label is read through the dialog's own context instead of the fragment's.
            val dialogContext = dialog.context
            val cancelText = dialogContext.resources.getString(R.string.cancel)
            dialog.setNegativeButton(cancelText, CancelClickListener())
            // init is called after both buttons are set and before show.
            dialog.init()
            dialog.show()
            return true
        } else {
            val context: Context? = this.context
            if (context != null) {
                val loginModule = ModuleManager.getLearnModule()
                if (loginModule != null) {
                    loginModule.showLogin(context, "comment")
                }
            }

            return false
        }
    }

    /**
     * After a login the comment count is reset to 0 and the view reloads.
     */
    @Subscriber
    private fun onLoginEvent(event: LoginSuccessEvent) {
        var repliesView = (this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
        repliesView.setCommentCount(0L)
        repliesView = (this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
        repliesView.refresh()
    }

    /**
     * Without a loaded top comment no dialog opens at all, whatever comment was passed in.
     */
    private fun showCommentDialog(comment: CommentEntity?) {
        val repliesView = (this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
        if (repliesView.getTopComment() == null) {
            return
        }
        if (this.commentDialog == null) {
            this.commentDialog = CommentDialog(this.context, this as CommentDialog.OnSubmitListener)
        }
        // only the presenter's own comment keeps its id as the reply target
        val replyId: String? = if (comment?.userId == (this.presenter as CommentRepliesPresenter).userId) comment?.id else ""
        // If the comment is null and the presenter's userId is also null, the comparison is true
        // and replyId becomes null instead of "".
        val dialog = this.commentDialog
        if (dialog != null) {
            val lessonId = (this.presenter as CommentRepliesPresenter).lessonId
            val userId = (this.presenter as CommentRepliesPresenter).userId
            // A comment with no user, or no nickname, gives the dialog an empty name.
            val nickName: String = comment?.user?.nickName ?: ""
            dialog.setData(lessonId, userId, 2, nickName, replyId)
        }

        this.commentDialog?.show()
    }

    /**
     * Runs the base handling first, then builds or refreshes the header from the presenter's view
     * on every result and sets the write bar visibility.
     */
    override fun handleDataResult(init: Boolean, loadingCompleted: Boolean, done: Boolean, data: List<*>?) {
        super.handleDataResult(init, loadingCompleted, done, data)
        val repliesView = (this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
        if (repliesView.getTopComment() != null) {
            // headerAdded is set inside updateHeader right below, so the header view is added to
            // the adapter only once.
            if (!this.headerAdded) {
                (this.mQuickAdapter as CommentAdapter).addHeaderView(this.headView)
            }

            val topComment = ((this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView).getTopComment()
            val replyCount = ((this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView).getReplyCount()
            this.updateHeader(topComment, replyCount, ((this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView).getLessonItem())
            // commentType is updated only on results that carry a top comment.
            this.commentType = ((this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView).getType()
        } else if (init) {
            // The empty view appears only on the initial load; a later page without a top comment
            // leaves the screen as it is.
            this.showEmptyView(null as Drawable?, "评论不见了")
        }

        val layout = this.writeCommentLayout
        val visibility: Int
        if (((this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView).isWriteVisible()) {
            // A hidden write bar is GONE, so it takes no space.
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }

        layout.visibility = visibility
    }

    /**
     * Removes every list entry with this id, then lowers the reply count and the comment count by
     * one each. A stored count of 0 becomes -1 but shows as 0.
     */
    public override fun onCommentDeleted(commentId: String) {
        this.removeCommentById(commentId)
        var repliesView = (this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
        repliesView.setReplyCount(repliesView.getReplyCount() - 1)
        repliesView = (this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView
        val commentCount: Long = repliesView.getCommentCount() + -1L
        repliesView.setCommentCount(commentCount)
        val countView = this.replyCountView
        if (countView != null) {
            val text: CharSequence = "回复 " + Math.max(0, ((this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView).getReplyCount())
            countView.setText(text)
        }

        val card = this.cardView
        if (card != null) {
            card.setReplyCount(Math.max(0, ((this.presenter as CommentRepliesPresenter).getView() as CommentRepliesView).getReplyCount()))
        }

        (this.mQuickAdapter as CommentAdapter).notifyDataSetChanged()
        // Other screens learn of the delete through the bus event, which carries the presenter's
        // userId and the comment id.
        BusProvider.post(CommentDeletedEvent((this.presenter as CommentRepliesPresenter).userId, commentId))
    }

    /**
     * Removes every match, not only the first. Removing through the iterator avoids a concurrent
     * modification error. TextUtils.equals treats two null ids as equal, and the cast throws if
     * the list holds anything other than a CommentEntity.
     */
    private fun removeCommentById(targetId: String) {
        val iterator = (this.mQuickAdapter as CommentAdapter).data.iterator()
        while (iterator.hasNext()) {
            if (TextUtils.equals((iterator.next() as CommentEntity).id, targetId)) {
                iterator.remove()
            }
        }
    }

    /**
     * Runs on every data result: the card and count views are looked up and rebound each time,
     * while the lesson section is filled only on the first call.
     */
    fun updateHeader(comment: CommentEntity?, replyCount: Int, lessonItem: LessonItem?) {
        this.cardView = this.headView?.findViewById(R.id.comment_cardview)
        val card = this.cardView
        if (card != null) {
            card.bind(this.lifecycle, comment, this, (this.presenter as CommentRepliesPresenter).lessonId, false, true, false, -2)
        }

        this.replyCountView = this.headView?.findViewById(R.id.comment_count)
        val countView = this.replyCountView
        if (countView != null) {
            // The count is clamped before formatting, so a replyCount of -1 shows as "0".
            countView.text = getString(R.string.reply_comment_count, Math.max(0, replyCount).toString())
        }

        if (!this.headerAdded) {
            this.lessonView = this.headView?.findViewById(R.id.comment_lesson_view)
            // With a lesson entity, the section is filled with image, title, label icon, level and
            // category and opens the lesson schema on click; without one, the other branch runs.
            if (lessonItem?.getEntity() != null) {
                m.a(this.lessonView, 0)
                val lessonImage: EZImageView? = this.headView?.findViewById(R.id.lastest_lesson_image)
                val titleView: TextView? = this.headView?.findViewById(R.id.lesson_title)
                val labelIcon: EZImageView? = this.headView?.findViewById(R.id.lesson_cell_lesson_label_icon)
                val levelView: TextView? = this.headView?.findViewById(R.id.lesson_level)
                val categoryView: TextView? = this.headView?.findViewById(R.id.lesson_category)
                ImageLoaderUtils.loadRoundImageLTRB(lessonImage, lessonItem.getEntity()?.imageUrl, m.b(this.context, 8.0F), 0.0F, 0.0F, m.b(this.context, 8.0F))
                if (titleView != null) {
                    titleView.text = lessonItem.getEntity()?.title
                }

                // The label icon is hidden when the lesson has no label icon URL.
                this.loadLessonImage(labelIcon, lessonItem.getLabelIconUrl())
                if (TextUtils.isEmpty(lessonItem.getEntity()?.levelName)) {
                    if (levelView != null) {
                        // INVISIBLE, so the level slot keeps its space when there is no
                        // level name.
                        levelView.visibility = View.INVISIBLE
                    }
                } else {
                    if (levelView != null) {
                        levelView.text = lessonItem.getEntity()?.levelName
                    }

                    if (levelView != null) {
                        levelView.visibility = View.VISIBLE
                    }
                }

                m.a(categoryView, lessonItem.getEntity()?.courseName)
                val lesson = this.lessonView
                if (lesson != null) {
                    lesson.setOnClickListener(object : android.view.View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The schema URL is read from lessonItem when the click happens, with
                            // the fragment's context at that moment.
                            SchemaHandler.openSchema(this@CommentRepliesFragment.context, lessonItem.getSchemaUrl())
                        }
                    })
                }
            } else {
                m.a(this.lessonView, 8)
            }
        }

        // This is set even when the lesson branch was skipped, so a lesson item that arrives in a
        // later result is never shown.
        this.headerAdded = true
    }

    /**
     * A null or empty key hides the view and loads nothing; any other key makes the view visible
     * and loads the image.
     */
    private fun loadLessonImage(view: EZImageView?, key: String?) {
        if (!TextUtils.isEmpty(key)) {
            if (view != null) {
                view.visibility = View.VISIBLE
            }

            ImageLoaderUtils.loadImage(view, key)
        } else if (view != null) {
            view.visibility = View.GONE
        }

    }

    override fun isEmptyViewEnabled(): Boolean {
        return true
    }
}
