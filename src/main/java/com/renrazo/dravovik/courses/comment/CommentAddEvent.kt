package com.renrazo.dravovik.courses.comment

import com.renrazo.dravovik.entities.CommentEntity

/**
 * A comment or a reply was posted.
 */
class CommentAddEvent(val comment: CommentEntity)
