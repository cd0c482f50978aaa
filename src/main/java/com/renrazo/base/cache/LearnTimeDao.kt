package com.renrazo.base.cache

import androidx.lifecycle.LiveData

/**
 * learn_time_entity of StudyRecordDatabase: one row of learning time per user and type.
 */
interface LearnTimeDao {
    fun loadLearnTimeEntitys(userId: String): LiveData<List<LearnTimeEntity>>

    fun query(userId: String, type: Int): LearnTimeEntity?

    fun insert(entity: LearnTimeEntity)
}
