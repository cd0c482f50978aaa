/*
 * Hands out the learn time DAO of the shared StudyRecordDatabase instance.
 */
package com.renrazo.dravovik.courses.statistics

import com.renrazo.base.cache.LearnTimeDao

object LearnTimeDatabaseManager {
    fun learnTimeDao(): LearnTimeDao = StudyRecordDatabase.getInstance().learnTimeDao()
}
