package com.renrazo.base.event

/** A lesson was added to or taken from the favourites (meta: the lesson's meta message). */
class LessonFavorEvent(val lessonMeta: Any?)
