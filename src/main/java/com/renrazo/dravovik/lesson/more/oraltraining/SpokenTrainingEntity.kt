package com.renrazo.dravovik.lesson.more.oraltraining

/**
 * A user's spoken-training history of a lesson, a row of spoken_training_record
 * (LessonDynamicDatabase); historyList is a JSON list of SpokenHistoryEntity.
 */
class SpokenTrainingEntity {
    var lessonId: String = ""
    var userId: String = ""
    var chooseUser: String = ""
    var historyList: String = ""
    var recordTime: Long = 0
}
