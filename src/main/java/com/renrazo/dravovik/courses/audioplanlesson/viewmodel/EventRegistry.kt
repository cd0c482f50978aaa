package com.renrazo.dravovik.courses.audioplanlesson.viewmodel

import com.renrazo.base.event.LessonTargetEvent
import com.renrazo.base.event.UpdateDayReviewVocabularyEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

/**
 * Hands the bus events the audio plan reacts to (a reviewed word, a lesson started) to its view
 * model, from creation until clear().
 */
class EventRegistry(private val viewModel: AudioPlanLessonViewModel) {
    init {
        BusProvider.register(this)
    }

    @Subscriber
    fun onUpdateDayReviewVocabularyEvent(event: UpdateDayReviewVocabularyEvent) {
        viewModel.onUpdateDayReviewVocabularyEvent(event)
    }

    @Subscriber
    fun onLessonTargetEvent(event: LessonTargetEvent) {
        viewModel.onLessonTargetEvent(event)
    }

    fun clear() {
        BusProvider.unregister(this)
    }
}
