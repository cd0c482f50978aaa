package com.renrazo.dravovik.courses.comment

/**
 * A comment's review status changed (-3: the comment is gone).
 */
class CommentStatusEvent(val commentId: String, val status: Int)
