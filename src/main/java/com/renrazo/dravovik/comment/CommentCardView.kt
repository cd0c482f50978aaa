/*
 * Shows one comment as a card with avatar, name, identity badge, spanned content, time, reply and
 * like counts, plus an inline list of sub-replies and an optional "view all" footer. bindComment
 * fills every child view from a CommentEntity, resets the per-bind reply state, wires the click
 * and long-click handlers, and ends by passing a log JSON to the inherited setup. Taps go to a
 * CommentActionListener, except likes: they flip the local digg state and count at once, then send
 * a digg request whose success posts a CommentDiggEvent on the message bus. subComments and
 * subReplyCount let addSubComment, removeSubComment and setReplyCount patch the list and counters
 * without a rebind.
 */
package com.renrazo.dravovik.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.bytedance.common.utility.DimensionUtils
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.AppRouter
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.utility.ColorUtils
import com.renrazo.base.utility.DateFormatter
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.kt.loadDrawable
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.model.nano.ReqOfDiggComment
import com.renrazo.dravovik.model.nano.RespOfDiggComment
import com.ss.android.article.base.utils.ViewAnimator
import com.ss.android.common.applog.AppLogger
import com.ss.android.messagebus.BusProvider

import java.math.BigDecimal

import org.jetbrains.anko.j
import org.jetbrains.anko.k

import org.json.JSONObject

/**
 * All three constructors end here, so the layout is inflated and the child views are looked up
 * once per instance, during init.
 */
class CommentCardView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : CommentDurationRelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    private var mExcellentView: ImageView? = null
    private var mAvatarView: SimpleDraweeView? = null
    private var mIdentifyView: ImageView? = null
    private var mUserNameView: TextView? = null
    private var mContentView: TextView? = null

    private var mSendTimeView: TextView? = null
    private var mDeleteView: TextView? = null
    private var mReplyView: TextView? = null
    private var mLikeView: TextView? = null
    //看大家评论顶部的view
    private var mViewAllRepliesView: TextView? = null
    //回复
    private var mSubRepliesLayout: LinearLayout? = null
    private var mBottomDecoration: View? = null
    private var mRootView: RelativeLayout? = null

    /**
     * Filled at bind time only when the page type is -3, so removeSubComment finds nothing to
     * remove on other page types until addSubComment puts entries in.
     */
    private val subComments = mutableListOf<CommentEntity>()
    /**
     * Nullable running total of replies, which can exceed subComments.size; the "view all" footer
     * and the reply label are derived from it.
     */
    private var subReplyCount: Long? = 0

    /**
     * Current like state shown on the card; onDigg, logDuration and bindComment all overwrite it.
     */
    var diggType: Boolean = false
    var diggCount = 0
    var showDecoration = true
    var lessonId: String? = null
    var mPageType = 0
    var privilege: Int = 0

    var activity: Activity? = null

    /**
     * Rebuilt by each sendDiggRequest; diggCallback posts whatever value it holds when a response
     * arrives.
     */
    var commentDiggEvent: CommentDiggEvent? = null

    init {
        registerScrollListener()
    }

    /**
     * Inflates comment_card_view and attaches it to this view, then caches every child reference
     * used by the binding code.
     */
    private fun registerScrollListener() {
        val view = LayoutInflater.from(context).inflate(R.layout.comment_card_view, this, true)

        mExcellentView = view.findViewById(R.id.comment_excellent)
        mAvatarView = view.findViewById(R.id.avatar)
        mIdentifyView = view.findViewById(R.id.ivIdentify)
        mUserNameView = view.findViewById(R.id.user_name)
        mContentView = view.findViewById(R.id.content)
        mSendTimeView = view.findViewById(R.id.send_time)
        mDeleteView = view.findViewById(R.id.delete)
        mReplyView = view.findViewById(R.id.reply)
        mLikeView = view.findViewById(R.id.like)
        mSubRepliesLayout = view.findViewById(R.id.sub_replies)
        mBottomDecoration = view.findViewById(R.id.bottom_decoration)
        mRootView = view.findViewById(R.id.root_view)

        // Built in code rather than inflated, and reused across binds; renderSubReplies re-appends
        // this single instance after it clears the layout.
        mViewAllRepliesView = TextView(context).apply {
            k.a(this, context.resources.getColor(R.color.w700))
            textSize = 13f
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
        }
        activity = ColorUtils.getActivity(this)

        ViewAnimator.with(mLikeView).expand(0f, ThrowableUtils.dp2px(10))
        ViewAnimator.with(mContentView).expand(0f, ThrowableUtils.dp2px(10))
    }

    /**
     * c must be non-null with a non-null createTime despite the nullable type, because the !! on
     * the time and reply count lines throws otherwise. pageType -3 renders replies from a local
     * copy, and -2 switches to the highlighted reply style.
     */
    fun bindComment(lifecycle: Lifecycle?,
                    c: CommentEntity?,
                    listener: CommentAdapter.CommentActionListener?,
                    lessonId: String,
                    showDecoration: Boolean = false,
                    hideOperation: Boolean = false,
                    needLogDuration: Boolean = true,
                    pageType: Int = -1,
                    privilege: Int = 0) {
        // Resets per-comment state first, because this view can be rebound to a different comment.
        this.subComments.clear()
        this.subReplyCount = 0
        this.diggType = c?.isDigg ?: false
        this.lessonId = lessonId
        this.showDecoration = showDecoration
        this.mPageType = pageType
        // The avatar URL is stored as a view tag so that rebinding the same user skips a reload;
        // on a fresh view the tag is null and its string form is "null", so the image loads.
        if (!StringUtils.equal(mAvatarView?.getTag(R.id.avatar_view_tag).toString(), c?.user?.avatarUrl)) {
            ImageLoader.load(mAvatarView, c?.user?.avatarUrl, 40f, 40f)
            mAvatarView?.setTag(R.id.avatar_view_tag, c?.user?.avatarUrl)
        }
        mUserNameView?.text = c?.user?.nickName
        mContentView?.text = buildContentText(c)
        // createTime is in seconds; multiplying by 1000 gives the milliseconds the formatter
        // takes.
        mSendTimeView?.text = DateFormatter.getInstance(context).format(c?.createTime!! * 1000L)
        mReplyView?.text = formatCount(c!!.replyCount.toInt(), R.string.comment)
        diggCount = c!!.diggCount
        updateDiggView(diggCount, diggType)
        setDiggDrawable(diggType)
        setTopVisible(c.isTop)
        setIdentityIcon(c.identity)
        if (!hideOperation) {
            //此处表示为调用看全部回复传入的数据
            if (this.mPageType == -3) {
                // Copies the replies into subComments so that later add and remove calls can edit
                // them and redraw from that list.
                c.replyList?.apply {
                    this@CommentCardView.subComments.addAll(this)
                }
                subReplyCount = c.replyCount
                renderSubReplies(mSubRepliesLayout, this.subComments, subReplyCount)
            } else {
                renderSubReplies(mSubRepliesLayout, c.replyList, c.replyCount)
            }
        } else {
            mSubRepliesLayout?.visibility = View.GONE
            mDeleteView?.visibility = View.GONE
        }
        setListeners(listener, c)

        // Delete is shown only when the comment author matches the logged-in user id and
        // operations are not hidden.
        if (TextUtils.equals(c.user?.userId, LoginManager.getInstance().userId) && !hideOperation) {
            mDeleteView?.visibility = View.VISIBLE
        } else {
            mDeleteView?.visibility = View.GONE
        }
        mBottomDecoration?.visibility = if (showDecoration) View.VISIBLE else View.GONE

        if (this.mPageType == -2 && !hideOperation) {
            mRootView?.setBackgroundColor(this@CommentCardView.context.resources.getColor(R.color.n50))
            mReplyView?.visibility = View.GONE
            mLikeView?.visibility = View.VISIBLE
        }
        this.privilege = privilege

        // Log keys are group_id, comment_id and reply_id; the lessonId parameter goes in as
        // group_id.
        val logExtra = JSONObject()
        logExtra.put("group_id", lessonId)
        logExtra.put("comment_id", c.commentId)
        logExtra.put("reply_id", c.replyId)
        setup(lifecycle, logExtra, needLogDuration)
    }

    /**
     * One shared listener dispatches on view id, so every view registered below must have an id
     * handled in the when.
     */
    private fun setListeners(listener: CommentAdapter.CommentActionListener?, comment: CommentEntity?) {

        mListener = listener
        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.sub_replies -> {
                    // Tapping the sub-reply block opens the comment's schema through the router
                    // and logs a click_view_all_comment event.
                    AppRouter.open(context, comment?.schema)
                    val logExtra = JSONObject()
                    logExtra.put("lesson_id", lessonId)
                    logExtra.put("comment_id", comment?.commentId)
                    AppLogger.onEvent("click_view_all_comment", logExtra)
                }
                // Taps on the card background, the content and the reply label all lead to the
                // same onReply handler.
                R.id.root_view, R.id.content, R.id.reply -> {
                    onReply(comment)
                }
                R.id.like -> onDigg(comment)
                R.id.delete -> onDelete(comment)
            }
        }
        mSubRepliesLayout?.setOnClickListener(clickListener)
        mRootView?.setOnClickListener(clickListener)
        mReplyView?.setOnClickListener(clickListener)
        mLikeView?.setOnClickListener(clickListener)
        mDeleteView?.setOnClickListener(clickListener)
        mContentView?.setOnClickListener(clickListener)
        // A long press on the content opens CommentPopupMenu with two actions: the first copies
        // the displayed text (spans included) to the clipboard, the second opens the report
        // dialog.
        mContentView?.setOnLongClickListener {
            val popupMenu = CommentPopupMenu(context)
            popupMenu.setOnDismissListener({
                mContentView?.let {
                    k.a(it, Color.TRANSPARENT)
                }
            })
            popupMenu.show(mContentView, {
                val clipData = ClipData.newPlainText("", mContentView?.text)
                val clipboardManager = context?.getSystemService(Activity.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboardManager?.setPrimaryClip(clipData)
            }, {
                showReportDialog(comment?.user?.userId, comment?.commentId, lessonId)
            })

            // Returning true consumes the long press, so the content's click listener does not
            // also fire.
            true
        }
    }

    private var mListener: CommentAdapter.CommentActionListener? = null

    /**
     * Only a successful response with a non-null body posts the event; failures leave the
     * optimistic UI change in place.
     */
    private val diggCallback: Callback<RespOfDiggComment> = object: Callback<RespOfDiggComment> {
        override fun onResponse(call: Call<RespOfDiggComment>?, response: SsResponse<RespOfDiggComment>?) {
            if (response != null && response.isSuccessful && response.body() != null) {
                BusProvider.post(commentDiggEvent)
            }
        }

        override fun onFailure(call: Call<RespOfDiggComment>?, e: Throwable?) {}
    }

    /**
     * Forwards to the listener's handleLike; with no listener set, nothing happens.
     */
    private fun onReply(c: CommentEntity?) {
        mListener?.handleLike(c)
    }

    private fun onDigg(comment: CommentEntity?) {
        // With no listener the Elvis returns early; otherwise the toggle only goes ahead when
        // canReply allows it.
        if (mListener?.canReply(comment) ?: return) {
            diggType = !diggType
            comment?.commentId?.apply {
                lessonId?.apply {
                    // The request is sent only when both the comment id and the lesson id are
                    // non-null, but the local toggle below happens either way.
                    sendDiggRequest(comment.commentId!!, diggType, lessonId!!)
                }
            }
            // The UI updates before the server replies. For example, 5 likes and not liked becomes
            // 6 and liked, then a second tap returns to 5.
            setDiggDrawable(diggType)
            if (diggType) {
                diggCount++
            } else {
                diggCount--
            }
            updateDiggView(diggCount, diggType)
            trackButtonClick(0)
        }
    }

    /**
     * The delete decision is left to the listener; the click is logged whatever it returns.
     */
    private fun onDelete(comment: CommentEntity?) {
        mListener?.canDelete(comment)
        trackButtonClick(1)
    }

    private fun showReportDialog(receiverId: String?, commentId: String?, lessonId: String?) {
        val dialog = CommentReportDialog(context)
        dialog.setReceiverId(receiverId)
        dialog.setCommentId(commentId)
        dialog.setLessonId(lessonId)
        dialog.show()
        trackButtonClick(2)
    }

    /**
     * Types 0, 1 and 2 match like, delete and report; any other value logs click_button without a
     * button_type.
     */
    private fun trackButtonClick(type: Int) {
        val logExtra = JSONObject()
        when (type) {
            0 -> logExtra.put("button_type", "comment_like")
            1 -> logExtra.put("button_type", "comment_del")
            2 -> logExtra.put("button_type", "comment_report")
            3 -> logExtra.put("button_type", "comment_report_confirm")
        }
        AppLogger.onEvent("click_button", logExtra)
    }

    /**
     * commentDiggEvent is stored before the call is queued, so the callback posts this request's
     * event unless another request replaces it first.
     */
    private fun sendDiggRequest(commentId: String, isDigg: Boolean, lessonId: String) {
        val diggRequest = ReqOfDiggComment()
        diggRequest.commentId = commentId
        // 1: digg, 2: cancel digg
        diggRequest.actionType = if (isDigg) 1 else 2
        diggRequest.parentId = lessonId
        commentDiggEvent = CommentDiggEvent(commentId, isDigg, mPageType)
        ApiRequestHelper.enqueue(ApiFactory.getEzClientApi().diggComment(diggRequest), diggCallback)
    }

    /**
     * Swaps the left compound drawable between the active and inactive like icons at their
     * intrinsic size.
     */
    private fun setDiggDrawable(isDigg: Boolean) {
        mLikeView?.apply {
            val icon = if (isDigg) context.getDrawable(R.drawable.icon_pinglun_like_active)
                    else context.getDrawable(R.drawable.icon_pinglun_like)
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
    }

    private fun setTopVisible(isTop: Boolean) {
        mExcellentView?.apply {
            visibility = if (isTop) View.VISIBLE else View.GONE
        }
    }

    /**
     * Identities 1 to 4 pick a badge; any other value, including 0, hides the badge.
     */
    private fun setIdentityIcon(identity: Int) {
        mIdentifyView?.visibility = View.VISIBLE
        when (identity) {
            1 -> mIdentifyView?.setImageResource(R.drawable.icon_pinglun_zhubo)
            2 -> mIdentifyView?.setImageResource(R.drawable.icon_pinglunyouhua_teacher)
            3 -> mIdentifyView?.setImageResource(R.drawable.icon_pinglunyouhua_customer_service)
            4 -> mIdentifyView?.setImageResource(R.drawable.icon_pinglunyouhua_pm)
            else -> mIdentifyView?.visibility = View.GONE
        }
    }

    /**
     * Unlike setIdentityIcon, an unknown identity falls back to the first badge instead of null;
     * the only caller passes non-zero identities.
     */
    private fun getIdentityDrawable(identity: Int): Drawable? {
        var drawable: Drawable? = null
        when (identity) {
            1 -> drawable = loadDrawable(R.drawable.icon_pinglun_zhubo)
            2 -> drawable = loadDrawable(R.drawable.icon_pinglunyouhua_teacher)
            3 -> drawable = loadDrawable(R.drawable.icon_pinglunyouhua_customer_service)
            4 -> drawable = loadDrawable(R.drawable.icon_pinglunyouhua_pm)
            else -> { drawable = loadDrawable(R.drawable.icon_pinglun_zhubo) }
        }
        return drawable
    }

    /**
     * Liked counts use color g500 and unliked counts use n900; a zero count shows the default
     * label rather than "0".
     */
    private fun updateDiggView(digg: Int, isDigg: Boolean) {
        if (isDigg) {

            mLikeView?.setTextColor(context.resources.getColor(R.color.g500))
        } else {
            mLikeView?.setTextColor(context.resources.getColor(R.color.n900))
        }
        mLikeView?.text = formatCount(digg, R.string.comment_digg)
    }

    /**
     * Returns the label for null or 0, a one-decimal value followed by 万 from 10000 up, and the
     * plain number otherwise.
     */
    private fun formatCount(count: Int?, defaultStrId: Int): String {
        if (count == null || count == 0) return context.getString(defaultStrId)
        // For example, 12345 gives 1.2345, which rounds half-up to 1.2 and prints as "1.2万"; 15050
        // gives 1.505, which rounds to 1.5.
        if (count >= 10000) {
            return String.format("%.1f万", BigDecimal(count).divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP))
        }
        return count.toString()
    }

    /**
     * Matches on commentId, removes every entry with that id but decrements the count only once,
     * then redraws the list and the reply label.
     */
    fun removeSubComment(commentId: String) {
        if (subComments.any { it.commentId == commentId }) {
            subComments.removeAll { it.commentId == commentId }
            subReplyCount = subReplyCount?.minus(1)
            renderSubReplies(mSubRepliesLayout, this.subComments, subReplyCount)
            mReplyView?.text = formatCount(subReplyCount?.toInt(), R.string.comment)
        }
    }

    /**
     * Moves the like count one step toward isDigg without checking the current state, so each call
     * is expected to carry a changed state.
     */
    fun logDuration(isDigg: Boolean){
        diggType = isDigg
        setDiggDrawable(diggType)
        if (diggType) {
            diggCount++
        } else {
            diggCount--
        }
        updateDiggView(diggCount, diggType)
    }

    /**
     * Puts the new reply first in both the list and the layout without a full redraw, then
     * refreshes the "view all" text and the reply label from the incremented count.
     */
    fun addSubComment(inserted: CommentEntity?) {
        inserted?.apply {
            subComments.add(0, inserted)
            subReplyCount = subReplyCount?.plus(1)
            mSubRepliesLayout?.visibility = View.VISIBLE
            mSubRepliesLayout?.addView(createSubReplyView(inserted), 0)
            mViewAllRepliesView?.text = String.format(context.resources.getString(R.string.comment_view_all_replies), subReplyCount)
            mReplyView?.text = formatCount(subReplyCount?.toInt(), R.string.comment)
        }
    }

    /**
     * Updates only the count and the reply label; the sub-reply views stay as they are.
     */
    fun setReplyCount(commentCount: Int) {
        subReplyCount = commentCount.toLong()
        mReplyView?.text = formatCount(subReplyCount?.toInt(), R.string.comment)
    }

    /**
     * With a reply target, the text reads "回复" + name + space + content. The grey span covers the
     * two-character prefix and the name: for a name "Ann" it spans indices 0 to 5.
     */
    private fun buildContentText(data: CommentEntity?): SpannableString {
        var spannedString: SpannableString
        if (StringUtils.isEmpty(data?.replyUserName)) {
            spannedString = SpannableString(data?.content)
        } else {
            val content =  "回复" + data?.replyUserName + " " + data?.content
            spannedString = SpannableString(content)
            val reviewColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.n500))
            spannedString.setSpan(reviewColorSpan, 0, (data?.replyUserName?.length ?: 0) + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return  spannedString
    }

    /**
     * Builds one sub-reply line as the author's nickname, an optional "回复" + target, "：" and then
     * the content, with the nickname in bold.
     */
    private fun createSubReplyView(data: CommentEntity): TextView {
        val view = TextView(context).apply {
            k.a(this, context.resources.getColor(R.color.n900))
            textSize = 14f
            includeFontPadding = false
        }
        val spannedString: SpannableString
        when (data.identity){
            0 -> {
                // Identity 0 has no badge, so the reply prefix starts right after the nickname and
                // the grey span runs from nickname length over the 2 prefix characters plus the
                // target name.
                spannedString = SpannableString(data.user?.nickName + (if (StringUtils.isEmpty(data.replyUserName)) "" else ("回复" + data.replyUserName)) + "：" + data.content)
                if (!StringUtils.isEmpty(data.replyUserName)) {
                    val reviewColorSpan = ForegroundColorSpan(Color.parseColor("#" + Integer.toHexString(context.resources.getColor(R.color.n500)).substring(2)))
                    spannedString.setSpan(reviewColorSpan, data.user?.nickName?.length ?: 0, (data.user?.nickName?.length ?: 0) + 2 + (data.replyUserName?.length ?: 0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            else -> {
                // Badge holders get three spaces after the nickname; for a nickname "Bo" and
                // target "Al" the text is "Bo   回复Al：…" and the grey span covers indices 5 to 9.
                spannedString = SpannableString(data.user?.nickName + "   " + (if (StringUtils.isEmpty(data.replyUserName)) "" else ("回复" + data.replyUserName)) + "：" + data.content)
                if (!StringUtils.isEmpty(data.replyUserName)) {
                    val reviewColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.n500))
                    spannedString.setSpan(reviewColorSpan, (data.user?.nickName?.length ?: 0) + 3, (data.user?.nickName?.length ?: 0) + 3 + 2 + (data.replyUserName?.length ?: 0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }

        when (data.identity){
            0 -> {/*skip*/}
            else -> {
                // Bounds must be set before the drawable goes into an ImageSpan, otherwise it has
                // no size to draw.
                var drawable = getIdentityDrawable(data.identity)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                val start: Int = data.user?.nickName?.length ?: -1
                drawable?.apply {
                    // The badge replaces the middle of the three spaces; with nickname length 2 it
                    // covers index 3, leaving one space on each side.
                    spannedString.setSpan(ImageSpan(drawable), start + 1, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        val boldSpan = StyleSpan(Typeface.BOLD)
        spannedString.setSpan(boldSpan, 0, data.user?.nickName?.length ?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        view.text = spannedString
        j.b(view, DimensionUtils.dip2Px(context, 3.0F).toInt())
        j.d(view, DimensionUtils.dip2Px(context, 3.0F).toInt())
        return view
    }

    /**
     * An empty or null list hides the layout and leaves the "view all" footer unchanged; otherwise
     * every reply gets its own line.
     */
    @SuppressLint("SetTextI18n")
    private fun renderSubReplies(layout: LinearLayout?, subReplies: List<CommentEntity>?, count: Long?) {
        if (CollectionUtils.isEmpty(subReplies)) {
            layout?.visibility = View.GONE
            return
        }
        // Clearing first also detaches the shared footer view, which would throw if added while it
        // still had a parent.
        layout?.removeAllViews()
        layout?.visibility = View.VISIBLE
        val size = subReplies!!.size
        for (i in 0 until size) {
            layout?.addView(createSubReplyView(subReplies[i]))
        }
        // The footer appears only when the total count is above 2, whatever the number of replies
        // actually drawn.
        if ((count ?: 0L) > 2) {
            mViewAllRepliesView?.text = String.format(context.resources.getString(R.string.comment_view_all_replies), count)
            // After addView the footer carries LinearLayout params, which are MarginLayoutParams,
            // so the cast below holds and the 8dp top margin can be applied.
            layout?.addView(mViewAllRepliesView)
            (mViewAllRepliesView?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = DimensionUtils.dip2Px(context, 8f).toInt()
            }.apply {
                mViewAllRepliesView?.layoutParams = this
            }
        }
    }
}
