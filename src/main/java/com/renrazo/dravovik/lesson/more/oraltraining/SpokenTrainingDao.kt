/*
 * Declares reads and deletes of a user's spoken-training records, for all lessons or for one. Each
 * delete returns the number of rows removed.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

interface SpokenTrainingDao {
    fun querySpokenTraining(lessonId: String, userId: String): SpokenTrainingEntity?

    fun getRecords(userId: String): List<SpokenTrainingEntity>?

    fun getRecords(userId: String, lessonId: Long): List<SpokenTrainingEntity>?

    fun deleteRecords(userId: String): Int

    fun deleteRecords(userId: String, lessonId: Long): Int
}
