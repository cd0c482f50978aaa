package com.renrazo.dravovik.lesson.video.focus

/** Posted when the focus (key points) practice of a lesson is done. */
class FocusSwitchEvent(val lessonId: String)
