package com.renrazo.base.cache

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A user's learning time of one type, a row of the learn_time_entity table (StudyRecordDatabase).
 */
@Entity(tableName = "learn_time_entity", primaryKeys = ["userId", "type"])
class LearnTimeEntity {
    @ColumnInfo(name = "userId")
    var userId: String = ""

    @ColumnInfo(name = "learnTime")
    var learnTime: Long = 0

    @ColumnInfo(name = "type")
    var type: Int = 0

    @ColumnInfo(name = "levelName")
    var levelName: String = ""

    @ColumnInfo(name = "levelId")
    var levelId: Int = 0

    @ColumnInfo(name = "standardNum")
    var standardNum: Int = 0

    @ColumnInfo(name = "schema")
    var schema: String = ""

    /** A record counts once it carries learning time for a user. */
    fun isValid(): Boolean = userId.isNotEmpty() && learnTime > 0
}
