package com.renrazo.dravovik.courses.comment.detail

import com.renrazo.dravovik.entities.AudioItem
import com.renrazo.dravovik.entities.CommentEntity

/**
 * What the replies page knows of its comment: the comment, how many replies it has, where the next
 * page of replies starts, whether the user may write (commentType 0: the lesson is locked), and
 * the lesson it belongs to.
 */
class CommentDetailState(private val reload: () -> Unit) {
    var comment: CommentEntity? = null
    var replyCount = 0
    var cursor = 0L
    var commentType = 1
    var canWrite = true
    var audioItem: AudioItem? = null

    fun refresh() = reload()
}
