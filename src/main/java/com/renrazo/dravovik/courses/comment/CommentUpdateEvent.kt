package com.renrazo.dravovik.courses.comment

import com.renrazo.dravovik.entities.CommentEntity

/**
 * The replies of a comment changed: replyCommentId names a reply that was deleted, comment the
 * comment as it is now (when the sender has it).
 */
class CommentUpdateEvent(val commentId: String, val comment: CommentEntity? = null, val replyCommentId: String? = null)
