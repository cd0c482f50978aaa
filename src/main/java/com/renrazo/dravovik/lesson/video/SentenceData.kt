package com.renrazo.dravovik.lesson.video

import com.renrazo.dravovik.entities.SentenceEntity

/**
 * A sentence of a lesson as a sentence view shows it: the sentence and the lesson it belongs to
 * (its highlights are reported against that lesson).
 */
class SentenceData(@JvmField var sentence: SentenceEntity?, @JvmField var lessonId: String?)
