package com.renrazo.dravovik.courses.comment.list

import com.renrazo.base.arch.BaseArchView

interface CommentMvpView : BaseArchView {
    /**
     * The comment was deleted on the server.
     */
    fun onCommentClick(commentId: String)
}
