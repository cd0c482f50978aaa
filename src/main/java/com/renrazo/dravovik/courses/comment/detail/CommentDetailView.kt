/*
 * Presenter callbacks: reload the replies, or remove a deleted comment.
 */
package com.renrazo.dravovik.courses.comment.detail

import com.renrazo.base.arch.BaseArchView

interface CommentDetailView : BaseArchView {
    fun reloadComments()

    fun onCommentDeleted(commentId: String)
}
