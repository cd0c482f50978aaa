/*
 * Shows one comment as a card: bind fills in the avatar, name, content, time, reply and like
 * counts, the pin and level icons and a list of inline replies from a CommentEntity, then wires up
 * the click handlers. Taps on the content, the action area or the reply button go to the
 * CommentActionListener. The like button flips the local like state, sends a request and posts a
 * CommentUpdateEvent, and a long press offers copy and report. The card keeps diggType and
 * diggCount, and for page type -3 its own subComments and subCommentCount, so addReply,
 * deleteSubComment and setSubCommentCount can change it without a rebind; bind must run first,
 * since it sets the listener, lessonId and page type.
 */
package com.renrazo.dravovik.lesson.comment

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
import android.text.style.CharacterStyle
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
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.SchemaHandler
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.ActivityUtils
import com.renrazo.doraemon.utility.DateFormatter
import com.renrazo.doraemon.utility.ResourceUtils
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.comment.CommentDiggEvent as CommentUpdateEvent
import com.renrazo.dravovik.courses.comment.ReportDialog
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.model.nano.ReqOfDiggComment
import com.renrazo.dravovik.model.nano.RespOfDiggComment
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetworkExecutor
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.messagebus.BusProvider
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject

class CommentCardView : CommentDurationRelativeLayout {

    private var topImage: ImageView? = null // 置顶图标
    private var avatar: EZImageView? = null // 头像
    private var levelIcon: ImageView? = null // 班级图标
    private var nickName: TextView? = null // 姓名
    var contentText: TextView? = null // 评论内容
    private var timeText: TextView? = null // 评论时间
    private var deleteButton: TextView? = null // 删除按钮
    private var replyButton: TextView? = null // 回复按钮
    private var diggButton: TextView? = null // 点赞按钮
    private var replyLinear: LinearLayout? = null // 回复区域
    private var viewAllReplies: TextView? = null // 查看全部ｘｘ条回复
    /**
     * Set on each bind by setClickListeners; it is null until then, so the reply, like and delete
     * handlers do nothing before bind.
     */
    private var commentListener: CommentAdapter.CommentActionListener? = null

    var diggType = false // 当前是否点赞
    var diggCount = 0 // 当前点赞数
    /**
     * Filled only when bind runs with page type -3; under other page types it stays empty, so
     * deleteSubComment finds nothing to remove.
     */
    private var subComments: MutableList<CommentEntity> = mutableListOf() // 子评论列表
    /**
     * Reply total for the card, separate from subComments.size; it drives the reply-button count
     * and the "view all" text.
     */
    private var subCommentCount: Long? = 0
    var showDecoration = true // 调用处设置是否显示分割线
    /**
     * One shared callback for every like request this card sends; it holds no per-request state.
     */
    private val diggCallback = DiggCallback()
    /**
     * Sent as the parent id of like requests, added to tracking params and passed as the third
     * argument of the report dialog.
     */
    var lessonId: String? = null
    var mPageType: Int = 0
    var privilege = 0
    var activity: Activity? = null

    private var divider: View? = null

    var commentDiggEvent: CommentUpdateEvent? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        registerScrollListener()
    }

    private var actionView: RelativeLayout? = null
    /**
     * Despite its name, this inflates the card layout into this view, caches every child view and
     * builds the "view all replies" TextView in code; it runs once, from the constructor.
     */
    private fun registerScrollListener() {
        LayoutInflater.from(context).inflate(R.layout.bu, this, true).apply {
            topImage = findViewById(R.id.j_)
            avatar = findViewById(R.id.d_)
            levelIcon = findViewById(R.id.v1)
            nickName = findViewById(R.id.arl)
            contentText = findViewById(R.id.jo)
            timeText = findViewById(R.id.ae2)
            deleteButton = findViewById(R.id.mv)
            replyButton = findViewById(R.id.ab7)
            diggButton = findViewById(R.id.zz)
            replyLinear = findViewById(R.id.aip)
            divider = findViewById(R.id.f0)
            actionView = findViewById(R.id.acn)
            // Created here rather than inflated, so renderReplies can append this one instance at
            // the end of the reply list on each render.
            viewAllReplies = TextView(context)

            viewAllReplies?.apply {
                setTextColor(context.resources.getColor(R.color.p5))
                textSize = 13f
                includeFontPadding = false
                gravity = Gravity.CENTER_VERTICAL
            }
            // Looked up while the card is still being built from its context; it may be null if no
            // Activity can be found.
            activity = ActivityUtils.getActivity(this@CommentCardView)
        }
        TouchDelegateHelper.b(diggButton).a(0f, 10.toPxF())
        TouchDelegateHelper.b(contentText).a(0f, 10.toPxF())
    }

    fun bind(
        lifecycle: Lifecycle,
        comment: CommentEntity?,
        actionListener: CommentAdapter.CommentActionListener?,
        lessonId: String,
        showDecoration: Boolean = false,
        plainStyle: Boolean = false,
        shouldLog: Boolean = true,
        pageType: Int = -1,
        privilege: Int = 0
    ) {
        // Reset first, because the view can be rebound to a different comment and must not keep
        // the previous comment's replies or count.
        subComments.clear()
        subCommentCount = 0

        diggType = comment?.hasDigg ?: false
        this.lessonId = lessonId
        this.showDecoration = showDecoration
        mPageType = pageType

        // 设置头像
        if (!com.bytedance.common.utility.StringUtils.equal(avatar?.getTag(R.id.dh).toString(),
                comment?.user?.avatarUrl)) {
            ImageLoaderUtils.loadAvatar(avatar, comment?.user?.avatarUrl)
            avatar?.setTag(R.id.dh, comment?.user?.avatarUrl)
        }
        nickName?.text = comment?.user?.nickName  // 设置姓名

        // 设置评论内容
        contentText?.text = buildContent(comment)
        // 设置时间
        timeText?.text = DateFormatter.getInstance(context).formatTime(comment?.createTime!! * 1000)

        // Uses the "!!" operator, so a comment with a null replyCount (or a null comment) throws
        // here, and the same holds for createTime above.
        replyButton?.text = formatCount(comment?.replyCount!!.toInt(), R.string.g8) // 设置回复数量
        val replyIcon = context.getDrawable(R.drawable.wa)
        replyIcon?.setBounds(0, 0, 20.toPx(), 20.toPx())
        replyButton?.setCompoundDrawables(replyIcon, null, null, null)

        // 点赞
        diggCount = comment?.diggCount ?: 0
        // The count and text color are set first, then the icon; onDiggClick and updateDigg use
        // the same two calls after a toggle.
        updateDiggView(diggCount, diggType)
        setDiggDrawable(diggType)

        setTopVisible(comment?.isTop ?: false)
        // The "!!" operator also makes every later access to comment non-null within bind.
        setLevelIcon(comment!!.level)

        if (!plainStyle) {
            // 设置回复部分
            if (mPageType == -3) {
                subComments.apply {
                    comment.replies?.let { addAll(it) }
                }
                subCommentCount = comment.replyCount
                renderReplies(replyLinear, subComments, subCommentCount)
            } else {
                renderReplies(replyLinear, comment.replies, comment.replyCount)
            }
        } else {
            // In plain style, the reply list and delete button are hidden whatever the data holds;
            // the delete check below keeps that hidden state through its plainStyle condition.
            replyLinear?.visibility = View.GONE
            deleteButton?.visibility = View.GONE
        }

        setClickListeners(actionListener, comment)
        // 只有当前用户的评论才能删除
        if (TextUtils.equals(comment.user?.userId,
                ModuleManager.getAccountModule()?.getUserId()) && !plainStyle) {
            deleteButton?.visibility = View.VISIBLE
        } else {
            deleteButton?.visibility = View.GONE
        }
        divider?.visibility = if (showDecoration) View.VISIBLE else View.GONE

        // Page type -2 gives the action row a background color, hides the reply button and forces
        // the like button visible. No other branch undoes these changes on a later bind.
        if (mPageType == -2 && !plainStyle) {
            actionView?.setBackgroundColor(context.resources.getColor(R.color.fv))
            replyButton?.visibility = View.GONE
            diggButton?.visibility= View.VISIBLE
        }


        this.privilege = privilege

        // Tracking params (lesson, comment and reply id) go with shouldLog to the parent class's
        // init, together with the lifecycle.
        val trackParams = JSONObject().apply {
            put("group_id", lessonId)
            put("comment_id", comment.id)
            put("reply_id", comment.replyId)
        }
        init(lifecycle, trackParams, shouldLog)
    }

    /**
     * Uses one listener for every tappable child and dispatches on view id. The action area, the
     * content text and the reply button all lead to onReply, so tapping anywhere on the row starts
     * a reply.
     */
    private fun setClickListeners(actionListener: CommentAdapter.CommentActionListener?, comment: CommentEntity?) {
        commentListener = actionListener
        val clickListener = View.OnClickListener {
            when (it.id) {
                // The reply list (R.id.aip) opens the comment's schema and sends a
                // "click_view_all_comment" event with the lesson and comment ids.
                R.id.aip -> {
                    SchemaHandler.openSchema(context, comment?.schema)
                    com.ss.android.common.c.a.a("click_view_all_comment", JSONObject().apply {
                        put("lesson_id", lessonId)
                        put("comment_id", comment?.id)
                    })
                }
                R.id.acn, R.id.jo, R.id.ab7 -> { // 点击回复按钮
                    onReplyClick(comment)
                }
                R.id.zz -> { // 点击点赞按钮
                    onDiggClick(comment)
                }
                R.id.mv -> { // 点击删除按钮
                    onDeleteClick(comment)
                }
            }
        }
        replyLinear?.setOnClickListener(clickListener)

        actionView?.setOnClickListener(clickListener)
        replyButton?.setOnClickListener(clickListener)
        diggButton?.setOnClickListener(clickListener)
        deleteButton?.setOnClickListener(clickListener)
        contentText?.setOnClickListener(clickListener)
        // Long press on the content is handled apart from the tap, through
        // CommentLongClickListener.
        contentText?.setOnLongClickListener(CommentLongClickListener(comment))
    }

    @Throws(JSONException::class)
    fun onReplyClick(comment: CommentEntity?) {
        commentListener?.onReply(comment)
    }

    /**
     * Acts only when the listener returns true from onDigg. The UI then flips at once, before any
     * server response, and sendDigg's request runs asynchronously. Example: unliked with 4 likes →
     * diggType true, count 5, filled icon, and an event carrying (id, true, 5, pageType).
     */
    fun onDiggClick(comment: CommentEntity?) {
        if (commentListener?.onDigg(comment) == true) {
            diggType = !diggType
            val commentId = comment?.id
            // The request, icon, count, event and log all need both ids. Without them only
            // diggType has flipped, and the view is left as it was.
            if (commentId != null && lessonId != null) {
                sendDigg(commentId, diggType, lessonId!!)
                setDiggDrawable(diggType)
                if (diggType) {
                    diggCount++
                } else {
                    diggCount--
                }
                // The event carries the new state and count, so other views can match this card.
                BusProvider.post(CommentUpdateEvent(commentId, diggType, diggCount, mPageType))
                updateDiggView(diggCount, diggType)
                logButtonClick(0)
            }
        }
    }

    /**
     * Deletion is handed entirely to the listener; the card does not remove itself, and the log is
     * sent even when there is no listener.
     */
    fun onDeleteClick(comment: CommentEntity?) {
        commentListener?.onDelete(comment)
        logButtonClick(1)
    }

    fun showReportDialog(userId: String?, commentId: String?, replyId: String?) {
        val reportDialog = ReportDialog(context)
        reportDialog.userId = userId
        reportDialog.commentId = commentId
        // The replyId parameter fills the dialog's groupId; the long-press handler passes lessonId
        // here.
        reportDialog.groupId = replyId
        reportDialog.show()
        logButtonClick(2)
    }

    /**
     * Reads nothing from the server. A successful response is only checked and its body fetched,
     * and a failure does nothing, so the UI state set in onDiggClick stays either way.
     */
    class DiggCallback : Callback<RespOfDiggComment> {

        override fun onResponse(call: Call<RespOfDiggComment>,
                                resp: SsResponse<RespOfDiggComment>?) {
            if (resp == null || !resp.isSuccessful)
                return
            resp.body()
        }

        override fun onFailure(call: Call<RespOfDiggComment>, t: Throwable) {

        }
    }

    /**
     * Description: 点击事件的埋点打印
     */
    private fun logButtonClick(pageId: Int) {
        val params = JSONObject().apply {
            when (pageId) {
                0 -> put("button_type", "comment_like")
                1 -> put("button_type", "comment_del")
                2 -> put("button_type", "comment_report")
                3 -> put("button_type", "comment_report_confirm")
            }
        }
        com.ss.android.common.c.a.a("click_button", params)
    }

    /**
     * actionType 1 means liked and 2 means unliked; parentId is the lesson id.
     */
    private fun sendDigg(commentId: String, hasDigg: Boolean, parentId: String) {
        val reqDigg = ReqOfDiggComment().apply {
            this.setCommentId(commentId)
            this.setActionType(if (hasDigg) 1 else 2)
            this.setParentId(parentId)
        }
        NetworkExecutor.enqueue(ApiFactory.getEzClientApi().diggComment(reqDigg),
            diggCallback)
    }

    private fun setDiggDrawable(hasDigg: Boolean) {
        val diggIcon = context.getDrawable(if (hasDigg) R.drawable.xl else R.drawable.xk)
        diggIcon?.setBounds(0, 0, 20.toPx(), 20.toPx())
        diggButton?.setCompoundDrawables(diggIcon, null, null, null)
    }

    private fun setTopVisible(hasTop: Boolean) {
        topImage?.visibility = if (hasTop) View.VISIBLE else View.GONE
    }

    /**
     * Levels 1 to 4 each get their own icon; any other level, including 0, hides the icon.
     */
    private fun setLevelIcon(levelId: Int) {
        levelIcon?.visibility = View.VISIBLE
        when (levelId) {
            1 -> levelIcon?.setImageResource(R.drawable.yb)
            2 -> levelIcon?.setImageResource(R.drawable.ye)
            3 -> levelIcon?.setImageResource(R.drawable.yc)
            4 -> levelIcon?.setImageResource(R.drawable.yd)
            else -> levelIcon?.visibility = View.GONE
        }
    }

    /**
     * Same level-to-icon mapping as setLevelIcon, but unknown levels fall back to the level-1 icon
     * instead of returning null; it is only called for nonzero levels.
     */
    private fun getLevelDrawable(levelId: Int): Drawable? {
        return when (levelId) {
            1 -> ResourceUtils.getDrawable(R.drawable.yb)
            2 -> ResourceUtils.getDrawable(R.drawable.ye)
            3 -> ResourceUtils.getDrawable(R.drawable.yc)
            4 -> ResourceUtils.getDrawable(R.drawable.yd)
            else -> ResourceUtils.getDrawable(R.drawable.yb)
        }
    }

    /**
     * The text color marks the liked state; a zero count shows the R.string.g_ label in place of a
     * number.
     */
    private fun updateDiggView(count: Int, digg: Boolean) {
        if (digg) {
            diggButton?.setTextColor(context.resources.getColor(R.color.dj))
        } else {
            diggButton?.setTextColor(context.resources.getColor(R.color.g2))
        }
        diggButton?.text = formatCount(count, R.string.g_)
    }

    /**
     * Null, zero or negative counts show the plain label. From 10000 up, the count is divided by
     * 10000 and rounded half-up to one decimal with a "万" suffix: 12345 → 1.2345 → "1.2万", and
     * 15050 → 1.505 → "1.5万". Below that it is the plain number, for example 9999 → "9999".
     */
    private fun formatCount(num: Int?, strRes: Int): String {
        if (num == null || num <= 0) {
            return context.getString(strRes)
        }
        return if (num >= 10000) {
            val count = BigDecimal(num)
            String.format("%.1f万", count.divide(BigDecimal(10000))
                .setScale(1, BigDecimal.ROUND_HALF_UP))
        } else num.toString()
    }

    fun deleteSubComment(commentId: String) {
        // Does nothing unless the id is in subComments. Every entry with that id is removed, but
        // the count drops by only one before the list is rebuilt.
        if (subComments.any { it.id == commentId }) {
            subComments.apply {
                removeAll { it.id == commentId }
            }
            subCommentCount = subCommentCount?.minus(1L)
            renderReplies(replyLinear, subComments, subCommentCount)
            replyButton?.text = formatCount(subCommentCount?.toInt(), R.string.g8)
        }
    }

    /**
     * Sets the like state from outside and then moves the count by one in the matching direction,
     * whatever the previous state was. Unlike onDiggClick, it sends no request and posts no event.
     */
    fun updateDigg(digg: Boolean) {
        diggType = digg
        // 点赞
        setDiggDrawable(diggType)
        if (diggType) {
            diggCount++
        } else {
            diggCount--
        }
        updateDiggView(diggCount, diggType)

    }

    fun addReply(reply: CommentEntity?) {
        reply?.let {
            // Adds the reply at the top of both the list and the layout, so the newest reply shows
            // first without a full re-render. The "view all" text is refreshed even if that view
            // is not attached.
            subComments.add(0, reply)
            subCommentCount = subCommentCount?.plus(1L)
            replyLinear?.visibility = View.VISIBLE
            replyLinear?.addView(createReplyView(reply), 0)
            viewAllReplies?.text = String.format(context.resources.getString(R.string.gp),
                subCommentCount)
            replyButton?.text = formatCount(subCommentCount?.toInt(), R.string.g8)
        }
    }

    /**
     * Changes only the stored count and the reply-button label; the rendered replies and the "view
     * all" text are left as they are.
     */
    fun setSubCommentCount(newCount: Int) {
        subCommentCount = newCount.toLong()
        replyButton?.text = formatCount(subCommentCount?.toInt(), R.string.g8)
    }

    private fun buildContent(comment: CommentEntity?): SpannableString {
        var messageContent: SpannableString
        // With a reply target, the text becomes the two-character prefix, the name, a space, then
        // the content. The color span covers the prefix and name, for example name "Ann" → indices
        // 0 to 5 of "回复Ann hi".
        if (com.bytedance.common.utility.StringUtils.isEmpty(comment?.replyUserName)) {
            messageContent = SpannableString(comment?.content)
        } else {
            messageContent = SpannableString("回复" + comment?.replyUserName + " " + comment?.content)
            val what = ForegroundColorSpan(context.resources.getColor(R.color.fw))
            messageContent.setSpan(what,
                0,
                2 + (comment?.replyUserName?.length ?: 0),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        }
        return messageContent
    }

    private fun createReplyView(subComment: CommentEntity): TextView {
        val textView = TextView(context)
        textView.apply {
            setTextColor(context.resources.getColor(R.color.g2))
            textSize = 14f
            includeFontPadding = false
        }

        // Nonzero levels put three spaces after the nickname, and the level icon replaces the
        // middle one. Level 0 puts the reply prefix right after the name.
        val span = if (subComment.level != 0) {
            SpannableString(
                subComment.user?.nickName + "   " + (if (!com.bytedance.common.utility.StringUtils.isEmpty(
                        subComment.replyUserName)) "回复${subComment.replyUserName}" else "") + "："
                        + subComment.content
            )
        } else {
            SpannableString(
                subComment.user?.nickName + (if (!com.bytedance.common.utility.StringUtils.isEmpty(
                        subComment.replyUserName)) "回复${subComment.replyUserName}" else "") + "："
                        + subComment.content
            )
        }
        if (!com.bytedance.common.utility.StringUtils.isEmpty(subComment.replyUserName)) {
            val what = if (subComment.level != 0) {
                ForegroundColorSpan(context.resources.getColor(R.color.fw))
            } else {
                // Removes the leading two hex digits (the alpha byte of an eight-digit value), so
                // Color.parseColor reads an opaque RGB color.
                ForegroundColorSpan(Color.parseColor("#" + Integer.toHexString(context.resources.getColor(R.color.fw))
                    .substring(2)))
            }
            // The offsets follow the layouts built above. With name "Bo" and target "Ann" at
            // nonzero level, "Bo   回复Ann：…" is colored from 5 to 10; at level 0, "Bo回复Ann：…" is
            // colored from 2 to 7.
            if (subComment.level != 0) {
                span.setSpan(what,
                    (subComment.user?.nickName?.length ?: 0) + 3,
                    (subComment.user?.nickName?.length ?: 0) + 3 + 2 + (subComment.replyUserName?.length ?: 0),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                span.setSpan(what,
                    subComment.user?.nickName?.length ?: 0,
                    (subComment.user?.nickName?.length ?: 0) + 2 + (subComment.replyUserName?.length ?: 0),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        if (subComment.level != 0) {
            val drawable = getLevelDrawable(subComment.level)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            // 等级图标放在昵称后的空格处
            val nameLength = subComment.user?.nickName?.length ?: -1
            if (drawable != null) {
                val imageSpan = ImageSpan(drawable)
                span.setSpan(imageSpan,
                    nameLength + 1,
                    nameLength + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The nickname, from the start up to its length, is always bolded.
        val texStyle: CharacterStyle = StyleSpan(Typeface.BOLD)
        span.setSpan(texStyle,
            0,
            subComment.user?.nickName?.length ?: 0,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = span
        textView.setPadding(textView.paddingLeft,
            UIUtils.dip2Px(context, 3f).toInt(),
            textView.paddingRight, UIUtils.dip2Px(context, 3f).toInt())
        return textView
    }

    /**
     * Rebuilds the layout each time: it is cleared, hidden if there are no replies, otherwise
     * filled with one view per reply. removeAllViews also detaches the shared "view all" view, so
     * adding it again does not fail for already having a parent.
     */
    private fun renderReplies(linear: LinearLayout?, subComments: List<CommentEntity>?, count: Long?) {
        linear?.removeAllViews()
        if (CollectionUtils.isEmpty(subComments)) {
            linear?.visibility = View.GONE
        } else {
            linear?.visibility = View.VISIBLE
            val len = subComments!!.size
            for (i in 0..len - 1) {
                linear?.addView(createReplyView(subComments[i]))
            }
            // The "view all" row is added only when the total count is above 2. It uses the count
            // passed in, not the list size, so for example 2 shown replies with count 7 gives
            // "view all 7".
            if ((count ?: 0L) > 2) {
                viewAllReplies?.text = String.format(context.resources.getString(R.string.gp),
                    count)
                linear?.addView(viewAllReplies)
                // The cast works because LinearLayout.addView gives the child
                // LinearLayout.LayoutParams, which are margin params; the top margin then
                // separates the row from the last reply.
                val lp = viewAllReplies?.layoutParams as ViewGroup.MarginLayoutParams
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
                lp.topMargin = UIUtils.dip2Px(context, 8f).toInt()
                viewAllReplies?.layoutParams = lp
            }
        }
    }

    /**
     * 评论列表长按事件
     */
    inner class CommentLongClickListener(val comment: CommentEntity?) :
        View.OnLongClickListener {

        /**
         * Clears the content background when the popup is dismissed. Copy takes the text as shown,
         * including any reply prefix, and report passes lessonId as the dialog's third field.
         * Returning true consumes the long press, so the tap handler does not also fire.
         */
        override fun onLongClick(v: View?): Boolean {
            val commentPopupMenu = CommentPopupMenu(context)
            commentPopupMenu.setOnDismissListener {
                contentText?.setBackgroundColor(Color.TRANSPARENT)
            }
            commentPopupMenu.show(contentText, {
                //复制动作
                val clipData = ClipData.newPlainText("", contentText?.text)
                val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmb?.setPrimaryClip(clipData)
            }, {
                showReportDialog(comment?.user?.userId, comment?.id, lessonId)
            })
            return true
        }

    }

    companion object

}
