package com.renrazo.dravovik.courses.more.oraltraining

/**
 * The recording-wave view of the spoken pages; its one copy stands in lesson.more.oraltraining.
 */
typealias CoveredLottieView = com.renrazo.dravovik.lesson.more.oraltraining.CoveredLottieView
