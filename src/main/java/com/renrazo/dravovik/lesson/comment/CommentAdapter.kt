/*
 * Shows a list of comment entities, binding each row's CommentCardView with the item, the lesson
 * id, the page type, the user privilege and the shared listener. The adapter keeps no per-row
 * state. Everything a card needs is passed at bind time, so changing userPrivilege or listener
 * only affects rows bound after the change.
 */
package com.renrazo.dravovik.lesson.comment

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CommentEntity
import org.json.JSONException

class CommentAdapter(
        private var lessonId: String,
        val lifecycle: Lifecycle,
        private val commentType: Int = -1,
        var userPrivilege: Int)
    : BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.fl) {
    var listener: CommentActionListener? = null

    override fun convert(helper: BaseViewHolder?, item: CommentEntity?) {
        bind(helper, item)
    }

    /**
     * Rows whose layout lacks the ja view are left unbound. commentType is -1 when the caller does
     * not supply one.
     */
    protected fun bind(holder: BaseViewHolder?, item: CommentEntity?) {
        val view = holder?.getView<CommentCardView>(R.id.ja)
        if (view != null) {
            view.bind(lifecycle, item, listener, lessonId, pageType = commentType, privilege = userPrivilege)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        var view: TextView? = holder.getView<TextView>(R.id.jo)
        if (view != null) {
            view.setEnabled(false)
        }
        if (view != null) {
            view.setEnabled(true)
        }
    }

    interface CommentActionListener {
        @Throws(JSONException::class)
        fun onDelete(item: CommentEntity?): Boolean

        fun onDigg(item: CommentEntity?): Boolean

        fun onReply(item: CommentEntity?): Boolean
    }

    companion object
}
