package com.renrazo.dravovik.courses.dynamic

interface MediaPlayDao {
    fun insert(entity: MediaPlayRecordEntity)

    fun delete(entity: MediaPlayRecordEntity)

    /** Where the media last stopped (its record), or null when none is kept. */
    fun query(mediaId: String): MediaPlayRecordEntity?
}
