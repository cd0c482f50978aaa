package com.renrazo.dravovik.courses.comment

/**
 * A top-level comment was deleted.
 */
class CommentDeleteEvent(val commentId: String)
