package com.renrazo.dravovik.courses.dynamic

interface MediaPlayDao {
    fun insert(entity: MediaPlayRecordEntity)

    fun delete(entity: MediaPlayRecordEntity)
}
