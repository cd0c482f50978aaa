/*
 * Shows one comment's detail page: the root comment sits in a list header, its replies fill the
 * list below, and a write bar at the bottom posts new replies. Data comes from SentencePresenter,
 * whose viewState is cast to CommentDetailState throughout. onDataLoaded attaches the header once,
 * rebinds it through bindHeader and shows or hides the write bar. A reply passes checkLogin, then
 * showReplyDialog opens a CommentDialog, whose submitComment callback sends the request;
 * submitCallback prepends the result and raises the reply count. Deletion is confirmed in a dialog
 * and then handed to the presenter. The presenter reports back through onCommentDeleted, which
 * removes the item, lowers the count and posts CommentUpdateEvent.
 */
package com.renrazo.dravovik.courses.comment.detail

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.o
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.BaseListFragment
import com.renrazo.base.event.UserEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.widget.CommentTipDialog
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.comment.CommentAdapter
import com.renrazo.dravovik.courses.comment.CommentCardView
import com.renrazo.dravovik.courses.comment.CommentAddEvent
import com.renrazo.dravovik.courses.comment.CommentDialog
import com.renrazo.dravovik.courses.comment.CommentLogUtils
import com.renrazo.dravovik.courses.comment.CommentUpdateEvent
import com.renrazo.dravovik.courses.comment.WriteCommentLayout
import com.renrazo.dravovik.courses.widget.BubbleGuideHelper
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.courses.widget.BubblePopupWindow
import com.renrazo.dravovik.courses.widget.WordBubbleGuideView
import com.renrazo.dravovik.entities.AudioItem
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit
import com.renrazo.dravovik.model.nano.RespOfCommentCommit
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy
import com.renrazo.network.NetworkUtils
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

class CommentDetailFragment : BaseListFragment<SentencePresenter>(), CommentAdapter.CommentActionListener,
    CommentDialog.CommentDialogListener, CommentDetailView {

    /**
     * Assigned in initViews; onDataLoaded and the write-bar click read it, so initViews must run
     * before any data arrives.
     */
    private lateinit var writeCommentLayout: WriteCommentLayout
    /**
     * Looked up inside headerView by bindHeader and null until then; submitCallback and
     * onCommentDeleted use safe calls, so count updates before the first bind are skipped.
     */
    var commentCard: CommentCardView? = null
    var replyCountView: TextView? = null
    /**
     * Created lazily on the first showReplyDialog call that has a context, then reused for later
     * replies.
     */
    private var commentDialog: CommentDialog? = null
    private var toolbarLayout: CommonToolbarLayout? = null
    private var backgroundView: View? = null
    private var headerView: View? = null
    private var courseEntryView: View? = null
    /**
     * Becomes true at the end of the first bindHeader. It stops onDataLoaded from adding the
     * header twice and keeps the course entry from being configured again.
     */
    private var headerAdded = false
    var wordBubbleGuideView: WordBubbleGuideView? = null

    /**
     * Type of the most recent submitted request; submitCallback uses it to clear CommentLogUtils
     * state for that type after a successful post.
     */
    var commitType: Int? = null
    /**
     * Copied from the state in onDataLoaded; checkLogin treats 0 as not allowed to comment, so it
     * stays blocking until data loads.
     */
    var commentType: Int = 0

    override fun createBasePresenter(context: Context): SentencePresenter {
        return newPresenter(context)
    }

    /**
     * Invoked by CommentDialog as its listener. The publish click is logged as soon as the request
     * is enqueued, whatever the outcome.
     */
    override fun submitComment(params: ReqOfCommentCommit) {
        commitType = params.type
        val call = ApiFactory.getEzClientApi().commentCommit(params)
        NetRequestProxy.enqueue(call, submitCallback)
        val eventParams = JSONObject()
        eventParams.put("button_type", "reply_publish")
        eventParams.put("position", "comment_detail")
        AppLogNewUtils.onEventV3("click_button", eventParams)
    }

    /**
     * Receives the commit result. On success it updates adapter, presenter, event bus and both
     * count views in that order; on failure it only shows a toast.
     */
    private val submitCallback = object : Callback<RespOfCommentCommit> {

        override fun onResponse(call: Call<RespOfCommentCommit>?,
                                response: SsResponse<RespOfCommentCommit>?) {
            // Bails out when the host is finishing, so resources and activity are not touched
            // after teardown.
            if (isFinishing) return
            val commit = response?.body()?.data
            // A null conversion (no body or no data) is treated like a failure and shows the same
            // error toast as onFailure.
            val commitComment = Converter.toCommentEntity(commit)
            if (commitComment == null) {
                ToastUtils.showToast(activity, resources.getString(R.string.kv))
                return
            }
            commitType?.let { CommentLogUtils.clearLog(it) }
            val adapter = mQuickAdapter as CommentAdapter
            // The new reply goes to index 0 in both the adapter list and the presenter, keeping
            // the two lists aligned with the newest reply first.
            adapter.data.add(0, commitComment)
            (presenter as SentencePresenter).insertComment(0, commitComment)
            BusProvider.post(CommentAddEvent(commitComment))
            adapter.notifyDataSetChanged()
            ToastUtils.showToast(activity, resources.getString(R.string.l7))
            // replyCount is incremented once in the state; both the text view and the card then
            // show it clamped at zero, e.g. 3 becomes 4, and -1 becomes 0 on screen.
            replyCountView?.run {
                with(presenter as SentencePresenter) {
                    (viewState as CommentDetailState).replyCount++
                    setText(getString(R.string.a7w, Math.max(0, (viewState as CommentDetailState).replyCount).toString()))
                }
            }
            commentCard?.run {
                with(presenter as SentencePresenter) {
                    setReplyCount(Math.max(0, (viewState as CommentDetailState).replyCount))
                }
            }
        }

        override fun onFailure(call: Call<RespOfCommentCommit>?, t: Throwable?) {
            if (isFinishing) return
            // Offline gets its own message; any other failure falls through to the generic error
            // toast.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, resources.getString(R.string.kx))
                return
            }
            ToastUtils.showToast(activity, resources.getString(R.string.kv))
        }

    }

    /**
     * createBasePresenter delegates here.
     */
    open fun newPresenter(context: Context?): SentencePresenter {
        return SentencePresenter(context)
    }

    override fun reloadComments() {
        presenter.loadComments()
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return buildAdapter()
    }

    /**
     * viewType -2 is paired with pageType -2 in bindHeader; displayFlags comes from the state's
     * commentType. This reads presenter fields, so the presenter must exist before getAdapter is
     * called.
     */
    fun buildAdapter(): CommentAdapter {
        return CommentAdapter(lessonId = presenter.lessonId, lifecycle = lifecycle,
            viewType = -2,
            displayFlags = ((presenter as SentencePresenter).viewState as CommentDetailState).commentType)
            .apply {
                noteSchema = (presenter as SentencePresenter).noteSchema
                this.bubbleListener = this@CommentDetailFragment.bubbleListener
            }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.lj
    }

    fun shouldShowToolbar(): Boolean {
        return true
    }

    /**
     * Finds the toolbar, background, write bar and bubble guide views, wires their clicks,
     * inflates the header and logs the page entry.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        toolbarLayout = contentView?.findViewById(R.id.bhi)
        backgroundView = contentView?.findViewById(R.id.aug)
        // The !! throws if the base class passes a null content view; the later lookups rely on
        // it.
        writeCommentLayout = contentView!!.findViewById(R.id.c0y)
        wordBubbleGuideView = contentView.findViewById(R.id.bxv)
        writeCommentLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The write bar always replies to the root comment held in the state, not to a
                // particular reply.
                if (!checkLogin(commentType)) return
                showReplyDialog(((presenter as SentencePresenter).viewState as CommentDetailState).comment)
            }
        })
        val s = resources.getString(R.string.ak4)
        writeCommentLayout.setHint(s)
        toolbarLayout?.setTitle(R.string.l0)
        toolbarLayout?.setOnToolbarActionClickListener { iconType ->
            // 4 is the back action
            if (iconType == 4) {
                activity!!.onBackPressed()
            }
        }
        // Inflated with attachToRoot false; it is added to the adapter only in onDataLoaded, once
        // a root comment exists.
        headerView = LayoutInflater.from(context).inflate(R.layout.dy, mRecyclerView, false)
        context?.resources?.let {
            headerView?.setBackgroundColor(it.getColor(R.color.q))
            backgroundView?.setBackgroundColor(it.getColor(R.color.iz))
        }

        val param = JSONObject()
        param.put("content", "comment_detail")
        param.put("enter_from", enterFrom)
        AppLogNewUtils.onEventV3("enter_page", param)
    }

    /**
     * Starts loading, then registers this fragment as the adapter's action listener.
     */
    override fun initActions(contentView: View?) {
        super.initActions(contentView)
        presenter.loadData()
        (mQuickAdapter as CommentAdapter).listener = this
    }

    /**
     * Returns true only when commenting is allowed and the account has a bound phone. Type 0 posts
     * a CommentTipDialog to the UI thread and returns false. A missing account module or an
     * unbound phone starts the verify-code flow and returns false.
     */
    private fun checkLogin(type: Int): Boolean {
        if (type == 0) {
            if (activity != null) {
                BaseApplication.runOnUIThread(object : Runnable {
                    override fun run() {
                        if (context != null) {
                            CommentTipDialog(context!!, "comment_detail").show()
                        }
                    }
                })
            }
            return false
        }
        val accountModule = ModuleManager.getAccountModule()
        if (accountModule != null && accountModule.isBoundPhone()) return true
        if (context != null) {
            ModuleManager.getAccountModule()?.sendVerifyCode(context!!, "comment")
        }
        return false
    }

    /**
     * If checkLogin passes, this opens the reply dialog for the tapped comment and logs
     * reply_write, returning true. Otherwise it returns false without logging.
     */
    override fun handleLike(comment: CommentEntity?): Boolean {
        if (!checkLogin(commentType)) return false
        showReplyDialog(comment)
        val params = JSONObject()
        params.put("button_type", "reply_write")
        params.put("position", "comment_detail")
        AppLogNewUtils.onEventV3("click_button", params)
        return true
    }

    override fun canReply(comment: CommentEntity?): Boolean {
        if (!checkLogin(commentType)) return false
        return true
    }

    /**
     * Only checks the bound phone, not commentType. It returns true as soon as the confirm dialog
     * is shown, before the user chooses; actual removal happens later in onCommentDeleted.
     */
    override fun canDelete(comment: CommentEntity?): Boolean {
        val accountModule = ModuleManager.getAccountModule()
        if (accountModule != null && accountModule.isBoundPhone()) {
            context?.let {
                ImitateIOSDialog(it).apply {
                    setContent(it.resources.getString(R.string.kt))
                    setPositiveButton(it.resources.getString(R.string.a), object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // A comment without an id is ignored and nothing is deleted.
                            val id = comment?.id
                            if (id != null) {
                                (presenter as SentencePresenter).deleteComment(id)
                            }
                        }

                    })
                    // The cancel button uses the no-op listener.
                    setNegativeButton(context.resources.getString(R.string.b), CancelClickListener())
                    bindData()
                    show()
                }
            }
            return true
        }
        if (context != null) {
            ModuleManager.getAccountModule()?.sendVerifyCode(context!!, "comment")
        }
        return false
    }

    /**
     * 收到登录成功事件, 重置pageNum, 刷新本页面
     */
    @Subscriber
    private fun onLoginEvent(userEvent: UserEvent) {
        // Setting cursor to 0 makes the refresh start paging from the beginning instead of
        // appending after the current position.
        with(presenter) {
            (viewState as CommentDetailState).cursor = 0
            (viewState as CommentDetailState).refresh()
        }
    }

    /**
     * Does nothing until the root comment has loaded, even if a reply was tapped.
     */
    private fun showReplyDialog(comment: CommentEntity?) {
        if ((presenter.viewState as CommentDetailState).comment == null) return
        if (commentDialog == null) {
            context?.let {
                commentDialog = CommentDialog(it, this)
            }
        }
        // A direct reply to the root (parentId equals commentId) passes its own id; anything else
        // passes "". For example, with root c1, a reply with parentId c1 and id r5 yields r5.
        val editText = if (comment?.parentId != (presenter as SentencePresenter).commentId) ""
        else comment?.id
        // Submissions always target the root commentId; a missing nickname becomes "".
        commentDialog?.setData(
            (presenter as SentencePresenter).lessonId,
            (presenter as SentencePresenter).commentId,
            2,
            comment?.user?.nickName ?: "", editText)
        commentDialog?.show()
    }

    /**
     * Runs after each page load. It attaches the header once and rebinds it with fresh state, or
     * resets the header background when there is no root comment and the list is being cleared.
     */
    override fun onDataLoaded(clearWhenLoaded: Boolean, isRefresh: Boolean, hasMore: Boolean, commentList: MutableList<*>?) {
        super.onDataLoaded(clearWhenLoaded, isRefresh, hasMore, commentList)
        with(presenter as SentencePresenter) {
            val commentDetailState = viewState as CommentDetailState
            if (commentDetailState.comment != null) {
                // Guarded by headerAdded so repeated loads do not stack duplicate headers.
                if (!headerAdded) {
                    (mQuickAdapter as CommentAdapter).addHeaderView(headerView)
                }
                bindHeader(commentDetailState.comment,
                    commentDetailState.replyCount, commentDetailState.audioItem)
                commentType = commentDetailState.commentType
            } else if (clearWhenLoaded) {
                setHeaderBackground(null, "")
            }
            // The write bar is hidden with GONE whenever the state says replies cannot be written.
            writeCommentLayout.setVisibility(if (!commentDetailState.canWrite) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Drops the reply from the adapter, lowers replyCount and cursor by one, shows the clamped
     * count on both views, refreshes the list, then posts CommentUpdateEvent naming the root and
     * the removed reply.
     */
    override fun onCommentDeleted(commentId: String) {
        removeCommentFromAdapter(commentId)
        with(presenter as SentencePresenter) {
            (viewState as CommentDetailState).replyCount--
            (viewState as CommentDetailState).cursor = (viewState as CommentDetailState).cursor - 1
            replyCountView?.setText(getString(R.string.a7w, Math.max(0, (viewState as CommentDetailState).replyCount).toString()))
            commentCard?.setReplyCount(Math.max(0, (viewState as CommentDetailState).replyCount))
            (mQuickAdapter as CommentAdapter).notifyDataSetChanged()
            BusProvider.post(CommentUpdateEvent(commentId = (presenter as SentencePresenter).commentId,
                replyCommentId = commentId))
        }
    }

    /**
     * Removes every entry with a matching id, not just the first. The iterator's remove avoids a
     * concurrent-modification error; the caller is responsible for notifying the adapter.
     */
    private fun removeCommentFromAdapter(commentId: String) {
        val adapter = mQuickAdapter as CommentAdapter
        val iterator = adapter.data.iterator()
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().id, commentId)) {
                iterator.remove()
            }
        }
    }

    /**
     * Card, listeners and count text are rebound on every call. The course entry block runs only
     * on the first call, because headerAdded is set at the end.
     */
    fun bindHeader(comment: CommentEntity?, replyCount: Int, audioItem: AudioItem?) {
        commentCard = headerView?.findViewById(R.id.ri)
        commentCard?.bindComment(lifecycle, comment, this@CommentDetailFragment,
            (presenter as SentencePresenter).lessonId, pageType = -2)
        commentCard?.noteSchema = (presenter as SentencePresenter).noteSchema
        commentCard?.popupListener = this@CommentDetailFragment.bubbleListener
        replyCountView = headerView?.findViewById(R.id.rk)
        replyCountView?.setText(getString(R.string.a7w, Math.max(0, replyCount).toString()))
        if (!headerAdded) {
            courseEntryView = headerView?.findViewById(R.id.ro)
            // The course entry is shown only when both audioItem and its lesson are present;
            // otherwise it is hidden.
            if (audioItem != null && audioItem.lesson != null) {
                o.a(courseEntryView, View.VISIBLE)
                // Inside this block, imageUrl, title, levelName and courseName are read from the
                // lesson.
                with(audioItem.lesson) {
                    OLImageRequestBuilder(headerView?.findViewById<EZImageView>(R.id.afu)).apply {
                        ImageLoaderUtils.loadImage(imageUrl(this@with?.imageUrl)
                            .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(8f, 0f, 0f, 8f))
                            .build())
                    }
                    headerView?.findViewById<TextView>(R.id.aje)?.let {
                        it.text = title
                    }
                    // Shows the audio item's image, or hides the view when the URL is empty.
                    loadImageInto(headerView?.findViewById(R.id.ai5), audioItem.imageUrl)
                    headerView?.findViewById<TextView>(R.id.aiv)?.let {
                        // An empty level name uses INVISIBLE rather than GONE, so the label keeps
                        // its layout space.
                        if (TextUtils.isEmpty(levelName)) {
                            it.visibility = View.INVISIBLE
                        } else {
                            it.text = levelName
                            it.visibility = View.VISIBLE
                        }
                    }
                    val detailTitle = headerView?.findViewById<TextView>(R.id.ahy)
                    o.a(detailTitle, courseName)
                }
                // Tapping the course entry opens the audio item's schema.
                courseEntryView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        SchemaHandler.openSchema(context,
                            audioItem.schema)
                    }

                })
            } else {
                o.a(courseEntryView, View.GONE)
            }
        }
        headerAdded = true
    }

    /**
     * Non-empty URL: the view is made visible and the image loaded; empty or null: the view is
     * hidden with GONE.
     */
    private fun loadImageInto(imageView: EZImageView?, imageUrl: String?) {
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView?.visibility = View.VISIBLE
            val onlineImageDef = OLImageRequestBuilder(imageView)
            ImageLoaderUtils.loadImage(onlineImageDef.imageUrl(imageUrl).build())
        } else {
            imageView?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shared by the adapter and the header card. A shown popup logs a word_bubble event, while a
     * null popup logs slide_word_bubble.
     */
    private val bubbleListener = object : BubbleListener {
        override fun onPopupShown(popupWindow: BubblePopupWindow?) {
            if (popupWindow != null) {
                Analytics.logTypedEvent("show", "word_bubble", "audio_review_detail")
            } else {
                Analytics.logBubbleEvent("show", null, "audio_review_detail",
                    "slide_word_bubble")
            }
        }

        override fun onPopupDismissed(popupWindow: BubblePopupWindow?) {
            // The guide is hidden and marked shown only when the helper still wants it and a real
            // popup closed, so it is dismissed at most once per guide cycle.
            if (BubbleGuideHelper.shouldShowGuide() && popupWindow != null) {
                wordBubbleGuideView?.hide()
                BubbleGuideHelper.markGuideShown()
            }
        }

    }
}
