/*
 * Binds each CommentEntity row of lesson_comment_item to the CommentCardView found at
 * comment_layout. The adapter holds the per-list settings: lesson id, lifecycle, view type,
 * display flags, note schema, bubble listener and action listener. It hands all of them to every
 * card it binds. Setting noteSchema or a listener after rows are bound affects only rows bound
 * later.
 */
package com.renrazo.dravovik.courses.comment

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.entities.CommentEntity
import org.json.JSONException

class CommentAdapter(private var lessonId: String, private val lifecycle: Lifecycle, private val viewType: Int = -1, private var displayFlags: Int) : BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.lesson_comment_item) {
    var listener: CommentActionListener? = null
    var noteSchema = ""
    var bubbleListener: BubbleListener? = null

    public override fun convert(holder: BaseViewHolder?, commentEntity: CommentEntity?) {
        bindComment(holder, commentEntity)
    }

    protected fun bindComment(holder: BaseViewHolder?, commentEntity: CommentEntity?) {
        // If the holder is null or has no comment_layout view, the safe-call chain stops and no
        // binding happens.
        holder?.getView<CommentCardView>(R.id.comment_layout)?.also {
            it.noteSchema = noteSchema
            it.popupListener = bubbleListener
        }?.bindComment(this.lifecycle, commentEntity, this.listener, this.lessonId, false, false, false, viewType, displayFlags)
    }

    /**
     * This is passed unchanged to each card: handleLike may throw JSONException, and canReply and
     * canDelete answer per comment.
     */
    interface CommentActionListener {
        @Throws(JSONException::class)
        fun handleLike(commentEntity: CommentEntity?): Boolean

        fun canReply(commentEntity: CommentEntity?): Boolean
        fun canDelete(commentEntity: CommentEntity?): Boolean
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The content TextView is disabled and then re-enabled each time its row is attached, so
        // it is left enabled on every attach.
        holder.getView<TextView>(R.id.content)?.let {
            it.isEnabled = false
            it.isEnabled = true
        }
    }

    companion object CommentAdapterCompanion
}
