package com.renrazo.dravovik.courses.more.oraltraining.report.model

/**
 * A section of the spoken-training report: 1 the lines to work on (Array<OralSentenceCase>),
 * 2 the sounds to work on (Array<OralPhoneticCase>), 3 the advice text (String), 4 the course
 * banners (SpecialCourseIntro).
 */
class ReportItem(val type: Int, val data: Any?)
