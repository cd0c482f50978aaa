/*
 * Shows one comment thread: the original comment, an optional lesson card and a reply count sit in
 * a header above a paged list of replies that CommentRepliesPresenter and its CommentRepliesModel
 * load. Loaded data reaches onDataLoaded, which adds the header once, binds it and copies the
 * model's reply type into mReplyType. That value then gates writing, replying and the like action
 * through checkLoginFor. A reply goes out from CommentDialog through onSubmit, and mCommitCallback
 * puts the new reply at the top of the list and raises the count. Deletes pass a confirm dialog to
 * the presenter and return through onCommentDeleted, which lowers the list, count and offset and
 * posts a refresh event.
 */
package com.renrazo.dravovik.comment.replies

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.event.LoginEvent
import com.renrazo.base.common.CommonDialog
import com.renrazo.base.common.TagImageLoader
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.comment.CommentAdapter
import com.renrazo.dravovik.comment.CommentCardView
import com.renrazo.dravovik.comment.CommentDialog
import com.renrazo.dravovik.comment.CommentDraftStore
import com.renrazo.dravovik.comment.CommentRefreshEvent
import com.renrazo.dravovik.comment.CommentUpdateEvent
import com.renrazo.dravovik.comment.WriteCommentLayout
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit
import com.renrazo.dravovik.model.nano.RespOfCommentCommit
import com.ss.android.common.applog.AppLogger
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

@RouteFragment
class CommentRepliesFragment : BasePageListFragment(), CommentAdapter.CommentActionListener, CommentDialog.SubmitListener,
    CommentDeleteListener {

    override fun createMvpPresenter(context: Context?): MvpPresenter<*> {
        return createRepliesPresenter(context)
    }

    /**
     * Returning true keeps the base list from showing its own empty state, so onDataLoaded shows
     * it only when loading failed and no original comment exists.
     */
    override fun isEmptyStateSuppressed(): Boolean {
        return true
    }

    override fun createPresenter(context: Context?): PageListPresenter<*> {
        return createRepliesPresenter(context)
    }

    protected fun createRepliesPresenter(context: Context?): CommentRepliesPresenter {
        return CommentRepliesPresenter(context);
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return setupRecyclerView()
    }

    /**
     * The commit type is stored before the request goes out, because mCommitCallback reads it
     * later to clear the matching draft once the server accepts the reply.
     */
    override fun onSubmit(params: ReqOfCommentCommit) {
        this.mCommitType = params.type
        val call = ApiFactory.getEzClientApi().commentCommit(params)
        ApiRequestHelper.enqueue(call, mCommitCallback)
        val data = JSONObject()
        data.put("button_type", "reply_publish")
        data.put("position", "comment_detail")
        AppLogger.onEvent("click_button", data)
    }

    override fun onLoadMore() {
        (presenter as CommentRepliesPresenter).loadMore()
    }

    /**
     * Builds the adapter from the presenter's course id and the model's reply type. This needs the
     * presenter to exist already, since it is read here through createAdapter.
     */
    protected fun setupRecyclerView(): CommentAdapter {

        val mReportCourseId = (presenter as CommentRepliesPresenter).getCourseId()

        val fansGroupEnterId = ((presenter as CommentRepliesPresenter).getModel() as CommentRepliesModel).getReplyType()

        val adapter = CommentAdapter(mReportCourseId, getLifecycle(), -2, fansGroupEnterId)

        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.lesson_common_fragment_layout
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)

        mToolbarLayout = contentView?.findViewById(R.id.title_bar)

        this.parentView = contentView?.findViewById(R.id.parent_view)

        // The non-null assertion means initViews must receive the inflated content view, and
        // mWriteCommentLayout is lateinit, so it has to be set here before onDataLoaded changes
        // its visibility.
        mWriteCommentLayout = contentView!!.findViewById(R.id.write_comment_layout)
        mWriteCommentLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)

                // Tapping the write bar replies to the original comment rather than to a single
                // reply, and only after the reply-type and login checks pass.
                if (!checkLoginFor(mReplyType)) {
                    return
                }

                var commentEntity = ((presenter as CommentRepliesPresenter).getModel() as CommentRepliesModel).getOriginComment()

                showReplyDialog(commentEntity)

            }
        })
        val hintText = resources.getString(R.string.write_replies_hint)

        mWriteCommentLayout.setHint(hintText)

        val titleBar = mToolbarLayout
        titleBar?.setTitle(R.string.comment_replies_title)

        titleBar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionType: Int) {
                // Only action type 4 is handled, and it leads to the activity's back navigation.
                // Any other action type is ignored.
                if (actionType == 4) {
                    activity!!.onBackPressed()
                }
            }
        })



        // The header is inflated against the RecyclerView with attachToRoot false, so it gets
        // layout params from that parent but is not attached. onDataLoaded adds it to the adapter
        // once the original comment has loaded.
        this.originHeadView = LayoutInflater.from(context)
            .inflate(R.layout.comment_replies_origin_headview, recyclerView as ViewGroup?, false)

        val resources1 = this.context?.resources

        // The colours are set only when a context exists, because resources are read through the
        // nullable context.
        if (resources1 != null) {

            originHeadView?.setBackgroundColor(resources1.getColor(R.color.white))

            parentView?.setBackgroundColor(resources1.getColor(R.color.n50))

        }


        var jsonData = JSONObject()
        jsonData.put("content", "comment_detail")
        jsonData.put("enter_from", enterFrom)
        AppLogger.onEvent("enter_page", jsonData)



    }

    override fun initListeners(view: View?) {
        super.initListeners(view)
        (presenter as CommentRepliesPresenter).loadData()
        (mQuickAdapter as CommentAdapter).setListener(this)
    }

    /**
     * Returns true only when the user may write. On false it has already sent the user elsewhere,
     * either to the course package page or to the login flow, so callers just stop.
     */
    private fun checkLoginFor(replyType: Int): Boolean {
        // Reply type 0 sends the user to the course package page instead of replying
        if (replyType == 0) {
            if (activity != null) {
                CoursePackageNavigator.open(context, 0, "comment_detail")
            }
            return false
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginManager.getInstance().login(context, "comment")
            return false
        }
        return true
    }

    /**
     * Passes the same checks as replying and then opens the reply dialog aimed at the given
     * comment, logging a reply_write click.
     */
    override fun handleLike(commentEntity: CommentEntity?): Boolean {
        if (!checkLoginFor(mReplyType)) {
            return false
        }
        showReplyDialog(commentEntity)
        val data = JSONObject()
        data.put("button_type", "reply_write")
        data.put("position", "comment_detail")
        AppLogger.onEvent("click_button", data)
        return true
    }

    override fun canReply(commentEntity: CommentEntity?): Boolean {
        if (!checkLoginFor(mReplyType)) {
            return false
        }
        return true
    }

    /**
     * The return value is true as soon as the confirm dialog is shown, not once the delete
     * finishes. The actual delete runs only if the user confirms and the entity has a non-null id.
     */
    override fun canDelete(commentEntity: CommentEntity?): Boolean {
        if (!LoginManager.getInstance().isLoggedIn()) {
            LoginManager.getInstance().login(activity, "comment")
            return false
        }
        val dialog = CommonDialog(context)
        dialog.setMessage(context!!.resources.getString(R.string.comment_delete))
        dialog.setPositiveButton(context!!.resources.getString(R.string.confirm), object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                val commentId = commentEntity?.getId()
                if (commentId != null) {
                    (presenter as CommentRepliesPresenter).deleteComment(commentId)
                }
            }
        })
        // The cancel listener only reports the click. No delete happens on this path.
        dialog.setNegativeButton(dialog.getContext().resources.getString(R.string.cancel), ClickListener())
        dialog.prepare()
        dialog.show()

        return true
    }

    /**
     * After a login, the offset is reset to 0 and the model reloads, so the thread is fetched
     * again from the first page.
     */
    @Subscriber
    private fun onLoginEvent(event: LoginEvent) {
        ((presenter as CommentRepliesPresenter).getModel() as CommentRepliesModel).setOffset(0L)
        ((presenter as CommentRepliesPresenter).getModel() as CommentRepliesModel).reload()
    }

    private fun showReplyDialog(commentEntity: CommentEntity?) {
        // Without a loaded original comment there is no thread to reply to, so the dialog is not
        // opened.
        if (((presenter as CommentRepliesPresenter).getModel() as CommentRepliesModel).getOriginComment() == null) {
            return
        }
        // The dialog is created lazily and then reused, so each call only retargets it through
        // setReplyTarget.
        if (mCommentDialog == null) {
            mCommentDialog = CommentDialog(context, this)
        }
        // The reply target id stays empty unless the chosen comment is a direct child of this
        // thread. For example, with thread id "A" and an entity whose parent id is "A", the
        // entity's own id is passed. Any other entity passes an empty string, and the nickname
        // falls back to an empty string too.
        var replyUserId: String? = ""
        if (commentEntity?.getParentId() == ((presenter as CommentRepliesPresenter).getCommentId())) {
            replyUserId = commentEntity?.getId()
        }

        if (mCommentDialog != null) {
            this.mCommentDialog!!.setReplyTarget(
                (presenter as CommentRepliesPresenter).getCourseId(), (presenter as CommentRepliesPresenter).getCommentId(), 2, commentEntity?.getUser()?.nickName
                    ?: "", replyUserId
            )
        }
        mCommentDialog?.show()
    }

    /**
     * Runs for every page and refresh. The header is added only while mHeaderAdded is false, and
     * bindHeaderView sets that flag, so later loads only rebind the header's contents.
     */
    override fun onDataLoaded(hasError: Boolean, loadMoreComplete: Boolean, hasMore: Boolean, dataList: MutableList<*>?) {
        super.onDataLoaded(hasError, loadMoreComplete, hasMore, dataList)
        val model = (presenter as CommentRepliesPresenter).getModel() as CommentRepliesModel
        if (model.getOriginComment() != null) {
            if (!mHeaderAdded) {
                (mQuickAdapter as CommentAdapter).addHeaderView(originHeadView)
            }
            bindHeaderView(model.getOriginComment(), model.getReplyCount(), model.getLessonInfo())
            // mReplyType keeps its default of 0 until an original comment has loaded, and
            // checkLoginFor treats 0 as the course-package case.
            mReplyType = model.getReplyType()
        } else if (hasError) {
            // The hard-coded empty-state text appears only when the request failed and no original
            // comment exists.
            showEmptyState(null, "评论不见了")
        }
        mWriteCommentLayout.setVisibility(
            if (model.isReplyEnabled()) View.VISIBLE else View.GONE
        )
    }

    /**
     * Called after the presenter has deleted a comment. The local list, count and paging offset
     * are all lowered by one, so they stay in step without a reload.
     */
    override fun onCommentDeleted(commentId: String) {
        removeCommentFromList(commentId)
        val model = (presenter as CommentRepliesPresenter).getModel() as CommentRepliesModel
        model.setReplyCount(model.getReplyCount() - 1)
        // The offset drops by one along with the loaded list. For example, an offset of 20 becomes
        // 19, which matches the one fewer reply now held.
        model.setOffset(model.getOffset() + -1)
        if (mCommentCountView != null) {
            // The shown count is clamped at zero while the model keeps its raw value. For example,
            // 0 - 1 = -1 in the model but 0 on screen.
            mCommentCountView?.setText(
                "回复 ${Math.max(
                    0,
                    model.getReplyCount()
                )}"
            )
        }

        if (mCommentCardView != null) {
            mCommentCardView?.setReplyCount(
                Math.max(
                    0,
                    model.getReplyCount()
                )
            )
        }
        (mQuickAdapter as CommentAdapter).notifyDataSetChanged()
        // The event carries both the thread id and the deleted reply id, so other listeners on the
        // bus can update their own copies.
        BusProvider.post(CommentRefreshEvent((presenter as CommentRepliesPresenter).getCommentId(), commentId))
    }

    /**
     * An explicit iterator allows removal during the walk, and every entry with a matching id is
     * removed, not just the first. TextUtils.equals also treats two nulls as equal.
     */
    private fun removeCommentFromList(commentId: String) {
        val commentEntities = (mQuickAdapter as CommentAdapter).data
        val entityIterator = commentEntities.iterator()
        while (entityIterator.hasNext()) {
            val commentEntity = entityIterator.next()
            if (TextUtils.equals(commentEntity.getId(), commentId)) {
                entityIterator.remove()
            }
        }
    }

    /**
     * The comment card and count are rebound on each call. The lesson section is bound only before
     * the first bind, so a later change to lessonInfo does not reach the header.
     */
    fun bindHeaderView(commentEntity: CommentEntity?, commentCount: Int, lessonInfo: LessonInfo?) {
        mCommentCardView = originHeadView?.findViewById(R.id.comment_cardview)

        mCommentCardView?.bindComment(
            lifecycle,
            commentEntity,
            this, (presenter as CommentRepliesPresenter).getCourseId(), false, true, source = -2
        )
        mCommentCountView = originHeadView?.findViewById(R.id.comment_count)

        mCommentCountView?.setText(getString(R.string.reply_comment_count, Math.max(0, commentCount).toString()))

        if (!mHeaderAdded) {
            mLessonView = originHeadView?.findViewById(R.id.comment_lesson_view)
            if (lessonInfo == null || lessonInfo.getLesson() == null) {
                // When there is no lesson, the view is set to 8, which is View.GONE; otherwise it
                // is set to 0, which is View.VISIBLE.
                DimensionUtils.setViewVisibility(mLessonView, 8)
            } else {
                DimensionUtils.setViewVisibility(mLessonView, 0)
                val latestLessonImage = originHeadView?.findViewById<SimpleDraweeView>(R.id.lastest_lesson_image)

                val latestLessonTitle = originHeadView?.findViewById<TextView>(R.id.lesson_title)

                val labelIcon = originHeadView?.findViewById<SimpleDraweeView>(R.id.lesson_cell_lesson_label_icon)

                val levelName = originHeadView?.findViewById<TextView>(R.id.lesson_level)

                val latestLessonCategory = originHeadView?.findViewById<TextView>(R.id.lesson_category)
                val lessonEntity = lessonInfo!!.getLesson()
                // The image gets an 8dp value in the first and last radius arguments and 0 in the
                // two middle ones.
                ImageLoader.loadImage(
                    latestLessonImage, lessonEntity?.imageUrl,
                    DimensionUtils.dip2Px(context, 8.0f), 0.0f, 0.0f, DimensionUtils.dip2Px(context, 8.0f)
                )
                latestLessonTitle?.setText(lessonEntity?.title)
                TagImageLoader.load(labelIcon, lessonInfo!!.getLabelIcon())
                // An empty level name hides the label with INVISIBLE instead of GONE, so it still
                // takes up its space in the layout.
                if (TextUtils.isEmpty(lessonEntity?.levelName)) {
                    levelName?.setVisibility(View.INVISIBLE)
                } else {
                    levelName?.setText(lessonEntity?.levelName)
                    levelName?.setVisibility(View.VISIBLE)
                }
                DimensionUtils.setText(latestLessonCategory, lessonEntity?.courseName)
                mLessonView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        ClickAgent.onClick(v)
                        // A tap opens the lesson's schema through AppRouter.
                        AppRouter.open(context, lessonInfo!!.getSchema())
                    }
                })
            }
        }
        // This is set even when the lesson branch was skipped, which closes off both the header
        // add in onDataLoaded and any later lesson binding.
        mHeaderAdded = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var mToolbarLayout: CommonToolbarLayout? = null

    private lateinit var mWriteCommentLayout: WriteCommentLayout

    /**
     * Marks that the header has been added to the adapter and its lesson section bound. It is
     * never reset in this class.
     */
    private var mHeaderAdded: Boolean = false

    private var parentView: View? = null

    private var originHeadView: View? = null

    private var mCommentCardView: CommentCardView? = null
    private var mCommentCountView: TextView? = null
    private var mLessonView: View? = null

    private var mCommentDialog: CommentDialog? = null

    /**
     * Holds the type of the most recent submit so the callback can clear that draft. It stays null
     * until the first onSubmit.
     */
    private var mCommitType: Int? = null

    /**
     * Filled in from the model on each successful load and read by checkLoginFor.
     */
    private var mReplyType = 0

    /**
     * Handles the reply-commit result. Both paths return early once the fragment is detached from
     * its view, so later view and resource access does not run.
     */
    private val mCommitCallback = object : Callback<RespOfCommentCommit> {
        override fun onResponse(
            call: Call<RespOfCommentCommit>?, response: SsResponse<RespOfCommentCommit>?,
        ) {
            if (isDetachedFromView()) {
                return
            }

            val respOfCommentCommit = response?.body()

            val newComment = respOfCommentCommit?.data
            val commentEntity = CampDataConverter.convertComment(newComment)
            // A missing body, missing data or a failed conversion all count as failure, and the
            // draft is kept.
            if (newComment == null || commentEntity == null) {
                ToastUtils.showToast(activity, resources.getString(R.string.comment_fail))
                return
            }

            // The value is copied to a local first so it can be null-checked once and used without
            // a second read of the mutable field.
            val commitType = mCommitType
            if (commitType != null) {
                CommentDraftStore.clearDraft(commitType)
            }
            (mQuickAdapter as CommentAdapter).data.add(0, commentEntity)
            (presenter as CommentRepliesPresenter).insertComment(0, commentEntity)
            BusProvider.post(CommentUpdateEvent(commentEntity!!))
            (mQuickAdapter as CommentAdapter).notifyDataSetChanged()
            ToastUtils.showToast(activity, resources.getString(R.string.comment_success))

            // The model's count is raised only when the count view exists, while the card below
            // reads whatever count the model holds. For example, a count of 5 becomes 6 in both
            // places.
            if (mCommentCountView != null) {
                val count = (presenter as CommentRepliesPresenter).getModel() as CommentRepliesModel

                val commentCount = count.getReplyCount() + 1

                count.setReplyCount(commentCount)

                mCommentCountView?.setText("回复 ${Math.max(0, commentCount)}")

            }
            if (mCommentCardView != null) {
                mCommentCardView?.setReplyCount(
                    Math.max(
                        0,
                        ((presenter as CommentRepliesPresenter).getModel() as CommentRepliesModel).getReplyCount()
                    )
                )
            }
        }

        override fun onFailure(call: Call<RespOfCommentCommit>?, t: Throwable?) {
            if (isDetachedFromView()) {
                return
            }
            // The network state picks the message: no connection gives the network-error toast,
            // and any other failure gives the generic failure toast.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, resources.getString(R.string.comment_network_error))
            } else {
                ToastUtils.showToast(activity, resources.getString(R.string.comment_fail))
            }
        }
    }

    /**
     * Used for the delete dialog's cancel button. It only reports the click to ClickAgent.
     */
    private class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
        }
    }
}
