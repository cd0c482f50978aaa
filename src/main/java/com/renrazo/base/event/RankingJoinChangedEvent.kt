package com.renrazo.base.event

/** The user joined or left a lesson's ranking. */
class RankingJoinChangedEvent(val lessonId: String?, val joined: Boolean)
