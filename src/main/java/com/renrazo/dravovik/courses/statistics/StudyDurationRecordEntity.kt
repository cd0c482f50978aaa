package com.renrazo.dravovik.courses.statistics

/**
 * One stretch of study time on a lesson, a row of study_duration_record (StudyRecordDatabase).
 * recordType is the kind of study: StatisticsTracker.TYPE_PAGE, TYPE_AUDIO or another page type.
 */
class StudyDurationRecordEntity {
    var id: Long = 0
    var userId: String = ""
    var lessonId: String = ""
    var startTime: Long = 0
    var endTime: Long = 0
    var recordType: Int = 0
}
