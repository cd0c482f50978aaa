package com.renrazo.dravovik.courses.comment

/**
 * A comment was liked (isDigg) or unliked; position is the page type of the card that did it.
 */
class CommentDiggEvent(val commentId: String, val isDigg: Boolean, val diggCount: Int, val position: Int)
