package com.renrazo.base.event

/** A lesson's ranking settings changed. */
class RankingConfigChangedEvent(val lessonId: String?)
