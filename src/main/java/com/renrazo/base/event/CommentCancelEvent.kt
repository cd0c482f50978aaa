package com.renrazo.base.event

/** A comment was left unfinished, with the stars given so far. */
class CommentCancelEvent @JvmOverloads constructor(val stars: Int = 0)
