package com.renrazo.dravovik.courses

/**
 * A lesson's comment count changed (a comment was added or deleted).
 */
class CommentCountEvent(val lessonId: String?, val commentCount: Long)
