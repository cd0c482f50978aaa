package com.renrazo.dravovik.events

/** Posted when a lesson's download has finished. */
class LessonDownloadDoneEvent(val lessonId: String?)
