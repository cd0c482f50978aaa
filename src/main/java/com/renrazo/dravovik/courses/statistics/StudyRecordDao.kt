/*
 * Stores, lists and deletes a user's study time rows, keyed by userId.
 */
package com.renrazo.dravovik.courses.statistics

interface StudyRecordDao {
    fun insert(record: StudyDurationRecordEntity): Long

    fun queryRecords(userId: String): List<StudyDurationRecordEntity>

    fun deleteRecords(userId: String, maxId: Long): Int
}
