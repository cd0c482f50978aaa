/*
 * Renders one comment as a card with its avatar, name, text, time, reply and like counters, an
 * optional type badge and a short list of reply rows, and it handles the card's clicks.
 * bindComment fills every view from a CommentEntity and must be called for each reuse, since it
 * clears the reply list and count kept from earlier bindings. Like toggles update the local state
 * and count at once, send a network request, post a CommentDiggEvent on the bus and log an event.
 * addReply, removeSubComment, setReplyCount and updateDigg let callers patch a card after binding
 * without rebinding it.
 */
package com.renrazo.dravovik.courses.comment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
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
import com.bytedance.common.utility.collection.b_2
import com.bytedance.common.utility.n
import com.bytedance.common.utility.o
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.SchemaHandler
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.TimeFormatter
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.courses.widget.SelectionActionHelper
import com.renrazo.dravovik.courses.widget.SelectionTextHelper
import com.renrazo.dravovik.courses.widget.SentenceTextView
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.model.nano.ReqOfDiggComment
import com.renrazo.dravovik.model.nano.RespOfDiggComment
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Properties declared after the init block, such as selectionListener, are still unset while
 * initView runs, so initView must not use them; bindListeners reads them later, after
 * construction.
 */
class CommentCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CommentDurationRelativeLayout(context, attrs, defStyleAttr) {
    private var topIcon: ImageView? = null
    private var avatarView: EZImageView? = null
    private var typeIcon: ImageView? = null
    private var nickNameView: TextView? = null
    private var contentView: SentenceTextView? = null
    private var timeView: TextView? = null
    private var deleteView: TextView? = null
    private var replyView: TextView? = null
    private var diggView: TextView? = null
    private var viewAllView: TextView? = null
    private var repliesLayout: LinearLayout? = null
    private var dividerView: View? = null
    private var containerLayout: RelativeLayout? = null
    /**
     * Only filled when pageType is -3, so addReply and removeSubComment can edit a local copy; in
     * other modes it stays empty and removeSubComment finds nothing to remove.
     */
    private val replies = mutableListOf<CommentEntity>()
    private var replyCount: Long? = 0L
    var noteSchema = ""
    /**
     * Current like state of the bound comment, flipped locally before the server answers.
     */
    var diggType: Boolean = false
    /**
     * Local like count, moved by one on every toggle or updateDigg call and never re-read from the
     * server.
     */
    var diggCount: Int = 0
    var showDecoration = true
    var lessonId: String? = null
    var mPageType: Int = 0
    var privilege: Int = 0
    var activity: Activity? = null
    var commentDiggEvent: CommentDiggEvent? = null
    private var adapterListener: CommentAdapter.CommentActionListener? = null
    /**
     * Created before the init block runs and shared by every like request this card sends.
     */
    private val diggCallback: DiggCallback = DiggCallback()
    var comment: CommentEntity? = null
    /**
     * Must be set before bindComment, which hands it to the content view; setting it later has no
     * effect until the next bind.
     */
    var popupListener: BubbleListener? = null

    companion object {}

    init {
        initView()
    }

    private fun initView() {
        // Passing true attaches the inflated layout to this view, so root is this card and the
        // lookups below search its children.
        val root = LayoutInflater.from(context).inflate(R.layout.dw, this, true)
        topIcon = root.findViewById(R.id.rm)
        avatarView = root.findViewById<EZImageView>(R.id.ez)
        typeIcon = root.findViewById(R.id.acp)
        nickNameView = root.findViewById(R.id.br4)
        contentView = root.findViewById(R.id.sa)
        timeView = root.findViewById(R.id.b6n)
        deleteView = root.findViewById(R.id.vu)
        replyView = root.findViewById(R.id.b1c)
        diggView = root.findViewById(R.id.ak_)
        repliesLayout = root.findViewById(R.id.bco)
        dividerView = root.findViewById(R.id.iy)
        containerLayout = root.findViewById(R.id.b4o)
        // Built in code rather than inflated, and reused across bindings as the trailing "view
        // all" row of the replies list.
        viewAllView = TextView(context)
        viewAllView?.let {
            it.setTextColor(it.context.resources.getColor(R.color.u3))
            it.textSize = 13f
            it.includeFontPadding = false
            it.gravity = Gravity.CENTER_VERTICAL
        }
        // Resolved once at construction from this view's context.
        activity = KYViewUtils.getActivity(this)
        TouchDelegateHelper.getInstance(diggView).let { it.a(0f, 10.toPxF()) }
        TouchDelegateHelper.getInstance(contentView).let { it.a(0f, 10.toPxF()) }
    }

    /**
     * The defaults apply when the caller leaves parameters out, so pageType -1 selects neither the
     * -2 nor the -3 layout branch.
     */
    fun bindComment(lifecycle: Lifecycle, entity: CommentEntity?, actionListener: CommentAdapter.CommentActionListener?, lessonId: String, showDiv: Boolean = false, sub: Boolean = false, isDigged: Boolean = true, pageType: Int = -1, isInCourse: Int = 0) {
        replies.clear()
        replyCount = 0
        comment = entity
        diggType = entity?.isDigg ?: false
        this.lessonId = lessonId
        this.showDecoration = showDiv
        this.mPageType = pageType
        // The avatar URL is kept as a tag on the image view, and the image is reloaded only when
        // n.a returns false for the stored tag and the new URL; a recycled card with the same user
        // skips the reload.
        if (!n.a(avatarView?.getTag(R.id.f7).toString(), entity?.user?.getAvatarUrl())) {
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(avatarView)
                    .imageUrl(entity?.user?.getAvatarUrl())
                    .asAvatar(true)
                    .build())
            avatarView?.setTag(R.id.f7, entity?.user?.getAvatarUrl())
        }
        nickNameView?.text = entity?.user?.getNickName()

        contentView?.let { it.text = buildContentSpan(entity) }
        // createTime is multiplied by 1000 before formatting; the double-bang throws if the entity
        // or its createTime is null.
        timeView?.let { it.text = TimeFormatter.getInstance(context).formatTime(entity?.createTime!! * 1000L) }
        replyView?.text = formatCount(entity?.replyCount?.toInt(), R.string.ks)
        val replyDrawable = context.getDrawable(R.drawable.a7n)
        // setCompoundDrawables draws with the drawable's current bounds, so a 20 by 20 size is set
        // here first; without it the icon would not show.
        replyDrawable.let { drawable -> drawable?.setBounds(0, 0, 20.toPx(), 20.toPx()) }
        replyView?.setCompoundDrawables(replyDrawable, null, null, null)

        diggCount = entity?.diggCount ?: 0
        updateDiggCountText(diggCount, diggType)

        setDiggDrawable(diggType)

        setTopVisible(entity?.isTop ?: false)
        // The entity must be non-null from here on, or this line throws.
        setTypeIcon(entity!!.type)

        if (!sub) {
            if (mPageType == -3) {
                // Page type -3 copies the replies and their count locally, so later addReply or
                // removeSubComment calls can rebuild the list from this copy.
                entity?.replyList?.let { replies.addAll(it) }
                replyCount = entity?.replyCount
                bindReplies(repliesLayout, replies, replyCount)
            } else {
                bindReplies(repliesLayout, entity?.replyList, entity?.replyCount)
            }
        } else {
            // Reply cards show no nested replies and cannot be deleted from here.
            repliesLayout?.visibility = View.GONE
            deleteView?.visibility = View.GONE
        }
        contentView?.let {
            // Receives the built span as plain text, so for replies the clickable text includes
            // the reply prefix and name.
            it.setClickableText(buildContentSpan(entity).toString())
            it.setPopupWindowListener(popupListener)
        }
        bindListeners(actionListener, entity)

        // Delete is offered only on a top-level card whose author id equals the logged-in user id.
        if (TextUtils.equals(entity?.user?.getUserId(), ModuleManager.getAccountModule()?.getLoginUserId()) && !sub) {
            deleteView?.visibility = View.VISIBLE
        } else {
            deleteView?.visibility = View.GONE
        }
        dividerView?.visibility = if (showDiv) View.VISIBLE else View.GONE

        // Page type -2 recolors the card background and turns the reply counter into a blank,
        // padded button, which overrides the count text set earlier.
        if (mPageType == -2 && !sub) {
            containerLayout?.setBackgroundColor(context.resources.getColor(R.color.iz))
            replyView?.visibility = View.VISIBLE
            replyView?.setPadding(32.toPx(), 0, 0, 8.toPx())
            replyView?.text = ""
            diggView?.visibility = View.VISIBLE
        }
        privilege = isInCourse

        val diggParams = JSONObject()
        diggParams.put("group_id", lessonId)
        diggParams.put("comment_id", entity?.commentId)
        diggParams.put("reply_id", entity?.replyId)
        // Hands the lesson, comment and reply ids, along with isDigged, to setup in the parent
        // layout class.
        setup(lifecycle, diggParams, isDigged)
    }

    private fun bindListeners(actionListener: CommentAdapter.CommentActionListener?, entity: CommentEntity?) {
        this.adapterListener = actionListener
        // One listener serves every clickable child and chooses the action by view id; a view
        // whose id matches no branch, such as the container, does nothing when clicked.
        val listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    // Tapping the reply counter or the avatar both go to the adapter's handleLike.
                    R.id.b1c, R.id.ez -> notifyReply(entity)
                    R.id.ak_ -> toggleDigg(entity)
                    R.id.vu -> notifyDelete(entity)
                    R.id.bco -> {
                        val bundle = Bundle()
                        bundle.putString("note_schema", noteSchema)
                        // Opens the comment's own schema and passes noteSchema along in the
                        // bundle, then logs which lesson and comment were expanded.
                        SchemaHandler.openSchema(context, entity?.schema, bundle)
                        val viewAllParams = JSONObject()
                        viewAllParams.put("lesson_id", lessonId)
                        viewAllParams.put("comment_id", entity?.commentId)
                        AppLogNewUtils.onEventV3("click_view_all_comment", viewAllParams)
                    }
                }
            }
        }
        repliesLayout?.setOnClickListener(listener)
        containerLayout?.setOnClickListener(listener)
        replyView?.setOnClickListener(listener)
        diggView?.setOnClickListener(listener)
        deleteView?.setOnClickListener(listener)
        avatarView?.setOnClickListener(listener)
        // noteSchema is read at this point, so it has to be assigned before bindComment for the
        // selection menu to receive it.
        contentView?.setupSelectionMenu(SelectionActionHelper.buildMenuItems(true), selectionListener, noteSchema)
    }

    private val selectionListener = object : SelectionTextHelper.SelectionListener {
        override fun onTextSelected(selectionInfo: SelectionTextHelper.SelectionInfo, textView: TextView, itemText: String) {
            // The chosen menu label is compared with the report string resource; report opens the
            // dialog for the bound comment, and every other item goes to the shared selection
            // handler tagged "audio_review".
            if (itemText == getString(R.string.a7x)) {
                showReportDialog(comment?.user?.getUserId(), comment?.commentId, lessonId)
            } else {
                SelectionActionHelper.createSelectionListener(context, noteSchema, "audio_review").onTextSelected(selectionInfo, textView, itemText)
            }
        }
    }

    private fun notifyReply(entity: CommentEntity?) {
        adapterListener?.handleLike(entity)
    }

    private fun toggleDigg(entity: CommentEntity?) {
        // A like can only be toggled when the adapter's canReply returns true for this entity.
        if (adapterListener?.canReply(entity) == true) {
            this.diggType = !diggType
            if (entity?.commentId != null && lessonId != null) {
                // The request is sent without waiting on anything, and the icon, count and bus
                // event below change right away; DiggCallback never reverts them.
                requestDigg(entity.commentId, diggType, lessonId!!)
                setDiggDrawable(diggType)
                if (diggType) {
                    diggCount++
                } else {
                    diggCount--
                }
                // Other cards showing the same comment can sync from this event, which carries the
                // page type so listeners can tell where it came from.
                BusProvider.post(CommentDiggEvent(entity.commentId, diggType, diggCount, mPageType))
                updateDiggCountText(diggCount, diggType)
                trackButtonClick(0)
            }
        }
    }

    private fun notifyDelete(entity: CommentEntity?) {
        // Only asks the adapter to handle the delete; the card itself stays unchanged here.
        adapterListener?.canDelete(entity)
        trackButtonClick(1)
    }

    private fun showReportDialog(userId: String?, commentId: String?, groupId: String?) {
        ReportDialog(context).apply {
            this.userId = userId
            this.commentId = commentId
            this.groupId = groupId
            show()
            // Logged as soon as the dialog appears, whether or not a report is sent afterwards.
            trackButtonClick(2)
        }
    }

    /**
     * 点赞：0
     * 删除评论：1
     * 举报评论：2
     * 举报确认：3
     * */
    private fun trackButtonClick(flag: Int) {
        val params = JSONObject()
        // An unknown flag leaves params empty, and click_button is still logged without a button
        // type.
        when (flag) {
            0 -> params.put("button_type", "comment_like")
            1 -> params.put("button_type", "comment_del")
            2 -> params.put("button_type", "comment_report")
            3 -> params.put("button_type", "comment_report_confirm")
        }
        AppLogNewUtils.onEventV3("click_button", params)
    }

    private fun requestDigg(commentId: String, isDigg: Boolean, parentId: String) {
        val request = ReqOfDiggComment()
        request.setCommentId(commentId)
        // Action type 1 adds a like and 2 removes one; the lesson id is sent as the parent id.
        request.setActionType(if (isDigg) 1 else 2)
        request.setParentId(parentId)
        val call = ApiFactory.getEzClientApi().diggComment(request)
        NetRequestProxy.enqueue(call, diggCallback)
    }

    private fun setDiggDrawable(hasDigg: Boolean) {
        // Picks the filled or the empty like icon and gives it explicit bounds for the same reason
        // as the reply icon.
        val diggIcon = context.getDrawable(if (hasDigg) R.drawable.a9o else R.drawable.a9n)
        diggIcon.let { drawable -> drawable?.setBounds(0, 0, 20.toPx(), 20.toPx()) }
        diggView?.setCompoundDrawables(diggIcon, null, null, null)
    }

    private fun setTopVisible(hasTop: Boolean) {
        topIcon?.let { it.visibility = if (hasTop) View.VISIBLE else View.GONE }
    }

    private fun setTypeIcon(type: Int) {
        // The badge is made visible first and then hidden again for any type outside 1 to 4, so a
        // recycled card never keeps an old badge.
        typeIcon?.visibility = View.VISIBLE
        when (type) {
            1 -> {
                typeIcon?.setImageResource(R.drawable.a_g)
            }
            2 -> {
                typeIcon?.setImageResource(R.drawable.a_j)
            }
            3 -> {
                typeIcon?.setImageResource(R.drawable.a_h)
            }
            4 -> {
                typeIcon?.setImageResource(R.drawable.a_i)
            }
            else -> {
                typeIcon?.visibility = View.GONE
            }
        }
    }

    /**
     * Used for the inline icon in reply rows; unlike setTypeIcon, an unknown type falls back to
     * the type 1 drawable instead of showing nothing.
     */
    private fun getTypeDrawable(type: Int): Drawable? {
        return when (type) {
            2 -> getDrawable(R.drawable.a_j)
            3 -> getDrawable(R.drawable.a_h)
            1 -> getDrawable(R.drawable.a_g)
            4 -> getDrawable(R.drawable.a_i)
            else -> getDrawable(R.drawable.a_g)
        }
    }

    private fun updateDiggCountText(count: Int, isDigg: Boolean) {
        // A liked comment uses the highlight color for the counter and an unliked one uses the
        // normal gray.
        diggView?.let {
            if (isDigg)
                it.setTextColor(context.resources.getColor(R.color.r)) else
                it.setTextColor(context.resources.getColor(R.color.j6))
        }
        diggView?.text = formatCount(count, R.string.ku)
    }

    /**
     * Null, zero or negative counts show the placeholder string. Counts below 10000 print as plain
     * digits, for example 9999 prints as 9999. Larger counts are divided by 10000 and rounded half
     * up to one decimal, for example 15000 becomes 1.5 followed by the ten-thousand suffix.
     */
    private fun formatCount(count: Int?, placeHolder: Int): String = if (count != null && count > 0) {
        if (count < 10000) {
            "${count}"
        } else {
            val number = BigDecimal(count).divide(BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP)
            String.format("%.1f万", number)
        }
    } else {
        context.getString(placeHolder)
    }

    fun removeSubComment(commentId: String) {
        // Acts only when the id is found in the local copy, so the count drops by one once per
        // real removal.
        if (replies.any { it.commentId == commentId }) {
            replies.removeAll {
                it.commentId == commentId
            }
            // Rebuilds every reply row from the shortened list and then updates the counter text.
            replyCount = replyCount?.minus(1)
            bindReplies(repliesLayout, replies, replyCount)
            replyView?.text = formatCount(replyCount?.toInt(), R.string.ks)
        }
    }

    /**
     * 点赞
     * */
    fun updateDigg(isDigg: Boolean) {
        diggType = isDigg
        setDiggDrawable(diggType)
        if (diggType) {
            diggCount++
        } else {
            diggCount--
        }
        updateDiggCountText(diggCount, diggType)
    }

    fun addReply(entity: CommentEntity?) {
        if (entity != null) {
            // Inserts at index 0 in both the list and the layout so the new reply shows first; the
            // "view all" label text is refreshed but the row is not added here.
            replies.add(0, entity)
            replyCount = replyCount?.plus(1)
            repliesLayout?.visibility = View.VISIBLE
            repliesLayout?.addView(createReplyView(entity), 0)
            viewAllView?.text = String.format(context.resources.getString(R.string.l_), replyCount)
            replyView?.text = formatCount(replyCount?.toInt(), R.string.ks)
        }
    }

    /**
     * Changes only the stored count and the counter label; the reply rows and the "view all" label
     * stay as they are.
     */
    fun setReplyCount(replyCount: Int) {
        this.replyCount = replyCount.toLong()
        replyView?.text = formatCount(this.replyCount?.toInt(), R.string.ks)
    }

    private fun buildContentSpan(entity: CommentEntity?): SpannableString {
        val content: SpannableString
        // For a reply to someone, the text gets the two-character reply prefix plus the name,
        // colored together. For example, name Ann colors the range 0 to 5.
        if (n.a(entity?.replyUserName)) {
            content = SpannableString(entity?.content)
        } else {
            val raw = "回复${entity?.replyUserName} ${entity?.content}"
            content = SpannableString(raw)
            content.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.o)),
                    0,
                    2 + (entity?.replyUserName?.length ?: 0),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return content
    }

    private fun createReplyView(entity: CommentEntity): TextView {
        // Builds one reply row as a text view styled here in code, with the author name in bold
        // and an optional reply prefix.
        val timeSpecialRow = TextView(context)
        timeSpecialRow.setTextColor(context.resources.getColor(R.color.j6))
        timeSpecialRow.textSize = 14f
        timeSpecialRow.includeFontPadding = false
        val content: SpannableString
        if (entity.type != 0) {
            // Typed replies put three spaces after the nickname. The colored range starts at
            // nickname length plus 3, skipping those spaces. For a 4-character name replying to
            // Ann, that is 7 to 12.
            content = SpannableString("${entity.user?.getNickName()}   ${if (!n.a(entity.replyUserName)) "回复${entity.replyUserName}" else ""}：${entity.content}")
            if (!n.a(entity.replyUserName)) {
                content.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.o)),
                        3 + (entity.user?.getNickName()?.length ?: 0),
                        3 + (entity.user?.getNickName()?.length ?: 0) + 2 + (entity.replyUserName?.length
                                ?: 0),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val drawable = getTypeDrawable(entity.type)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            //ImageSpan占用的字符长度为1，也就是无论图片大小是多少，占用的length都为1
            //将图片或字体加到昵称后面，而且要避开最后一个字符，否则在计算时会出异常
            val span = entity.user?.getNickName()?.length ?: -1
            if (drawable != null)
                // With a 4-character name, the icon covers index 5, the middle of the three
                // spaces.
                content.setSpan(ImageSpan(drawable), span + 1, span + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            content = SpannableString("${entity.user?.getNickName()}${if (!n.a(entity.replyUserName)) "回复${entity.replyUserName}" else ""}：${entity.content}")
            if (!n.a(entity.replyUserName)) {
                // Typed-out case: the color's hex form is rebuilt without its alpha digits, so the
                // resulting span color is fully opaque.
                val rgbColor = "#" + Integer.toHexString(context.resources.getColor(R.color.o)).substring(2)
                //Integer.toHexString的前两位是alpha透明度，所以要把前面的两位去掉
                val color = Color.parseColor(rgbColor)
                content.setSpan(
                        ForegroundColorSpan(color),
                        entity.user?.getNickName()?.length ?: 0,
                        (entity.user?.getNickName()?.length ?: 0) + 2 + (entity.replyUserName?.length
                                ?: 0),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // The bold range ends at the nickname length, so an empty or missing name gives a
        // zero-length span.
        content.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                entity.user?.getNickName()?.length ?: 0,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        timeSpecialRow.text = content
        timeSpecialRow.setPadding(
                timeSpecialRow.paddingLeft, o.b(context, 3f).toInt(), timeSpecialRow.paddingRight, o.b(context, 3f).toInt())
        return timeSpecialRow
    }

    private fun bindReplies(layout: LinearLayout?, list: List<CommentEntity>?, count: Long?) {
        // Clearing first also detaches the shared viewAllView, which must have no parent before it
        // can be added again below.
        layout?.removeAllViews()

        // When b_2.a returns true for the list, the whole replies block is hidden and no rows are
        // built.
        if (b_2.a(list)) {
            layout?.visibility = View.GONE
            return
        }

        layout?.visibility = View.VISIBLE
        for (i in 0 until list!!.size) {
            layout?.addView(createReplyView(list[i]))
        }
        // The "view all" row is added only when the total exceeds 2, and it shows the full count,
        // not the number of rows built.
        if ((count ?: 0L) > 2) {
            viewAllView?.text = String.format(context.resources.getString(R.string.l_), count)
            layout?.addView(viewAllView)
            // The cast depends on the layout params the parent created when viewAllView was added
            // on the line above.
            val pm = (viewAllView?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = LinearLayout.LayoutParams.WRAP_CONTENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                topMargin = o.b(context, 8f).toInt()
            }
            viewAllView?.layoutParams = pm
        }
    }

    /**
     * Stateless callback for like requests. A successful body is read but not used, and failures
     * are ignored, so the optimistic UI state is never rolled back.
     */
    class DiggCallback : Callback<RespOfDiggComment> {
        override fun onResponse(call: Call<RespOfDiggComment>?, response: SsResponse<RespOfDiggComment>?) {
            if (response != null && response.isSuccessful) {
                response.body()
            }
        }

        override fun onFailure(call: Call<RespOfDiggComment>?, t: Throwable?) {

        }
    }
}
