package com.renrazo.dravovik.courses.dynamic

/**
 * The DAOs of LessonDynamicDatabase: lesson states, followed words and media play records kept
 * on the device.
 */
object DynamicDataManager {
    fun lessonDynamicDao(): LessonDynamicDao = LessonDynamicDatabase.getInstance().getDaoGroup()

    fun vocabularyDynamicDao(): VocabularyDynamicDao = LessonDynamicDatabase.getInstance().getLessonDao()

    fun mediaPlayRecordDao(): MediaPlayDao = LessonDynamicDatabase.getInstance().getMediaPlayDao()

    fun getCache(): DynamicDataManager = this

    /**
     * Reads the database: call it off the main thread.
     */
    fun getLessonDynamic(lessonId: String, userId: String, isVip: Boolean): LessonDynamicEntity? =
        lessonDynamicDao().query(lessonId, userId, isVip)
}
