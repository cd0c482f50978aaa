package com.renrazo.dravovik.studyplan.teachingmaterial.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renrazo.dravovik.model.nano.TeachingMaterialLessonData
import com.renrazo.dravovik.model.nano.TeachingMaterialLevelData
import com.renrazo.dravovik.model.nano.TeachingMaterialUnitData
import com.renrazo.dravovik.model.nano.TeachingMaterialsOverview
import java.io.Serializable

/**
 * A teaching-material level: its units with their lessons, the counts of finished and all lessons,
 * and the advanced exam. The overview answer comes in the same type: its level labels (tabs), tip
 * and the selected level's data.
 */
class TeachingMaterialLevelDataEntity() : Parcelable, Serializable {
    var labels: List<TeachingMaterialLabelEntity>? = null
    var tip: String = ""
    var data: TeachingMaterialLevelDataEntity? = null

    var title: String = ""
    var finishLessonCount = 0
    var totalLessonCount = 0
    var allLevelSchema: String = ""
    var unitData: List<TeachingMaterialUnitDataEntity>? = null
    var advancedExam: TeachingMaterialAdvancedExamEntity? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeachingMaterialLevelDataEntity> {
            override fun createFromParcel(parcel: Parcel): TeachingMaterialLevelDataEntity =
                    parcel.readSerializable() as TeachingMaterialLevelDataEntity

            override fun newArray(size: Int): Array<TeachingMaterialLevelDataEntity?> = arrayOfNulls(size)
        }

        /** The overview answer: level labels, tip and the selected level's data. */
        fun from(overview: TeachingMaterialsOverview): TeachingMaterialLevelDataEntity = TeachingMaterialLevelDataEntity().apply {
            labels = overview.labels?.map { TeachingMaterialLabelEntity(it.labelId, it.labelName, it.selected) }
            tip = overview.tip
            data = overview.data?.let { from(it) }
        }

        /** One level's units, lessons, counts and exam. */
        fun from(level: TeachingMaterialLevelData): TeachingMaterialLevelDataEntity = TeachingMaterialLevelDataEntity().apply {
            title = level.title
            finishLessonCount = level.finishLessonCount
            totalLessonCount = level.totalLessonCount
            allLevelSchema = level.allLevelSchema
            unitData = level.unitData?.map { TeachingMaterialUnitDataEntity.from(it) }
            advancedExam = level.advancedExam?.let {
                TeachingMaterialAdvancedExamEntity(it.title, it.subTitle, it.status, it.schema, it.imageUrl)
            }
        }
    }
}

/** A level tab: its id, name and whether it is the user's level. */
class TeachingMaterialLabelEntity(val labelId: String, val labelName: String, val selected: Boolean) : Serializable

/** The level's advanced exam: status 1 locked, 2 open, 3 done. */
class TeachingMaterialAdvancedExamEntity(val title: String, val subTitle: String, val status: Int,
                                         val schema: String, val imageUrl: String) : Serializable

/** A unit of a level (a unit row of the list), with its lessons. */
class TeachingMaterialUnitDataEntity : MultiItemEntity, Serializable {
    var unitName: String = ""
    var imageUrl: String = ""
    var unitStatus = 0
    var courseIndex: String = ""
    var lessonList: List<TeachingMaterialLessonDataEntity>? = null

    override fun getItemType(): Int = 0

    companion object {
        fun from(unit: TeachingMaterialUnitData): TeachingMaterialUnitDataEntity = TeachingMaterialUnitDataEntity().apply {
            unitName = unit.unitName
            imageUrl = unit.imageUrl
            unitStatus = unit.unitStatus
            lessonList = unit.lessonList?.map { TeachingMaterialLessonDataEntity.from(it) }
        }
    }
}

/** A lesson row: status 1 locked, 2 current, 3 and 4 open; last = 1 on a unit's final lesson. */
class TeachingMaterialLessonDataEntity : MultiItemEntity, Serializable {
    var lessonId: String = ""
    var lessonName: String = ""
    var lessonStatus = 0
    var schema: String = ""
    var last = 0

    override fun getItemType(): Int = 1

    companion object {
        fun from(lesson: TeachingMaterialLessonData): TeachingMaterialLessonDataEntity = TeachingMaterialLessonDataEntity().apply {
            lessonId = lesson.lessonId
            lessonName = lesson.lessonName
            lessonStatus = lesson.lessonStatus
            schema = lesson.schema
        }
    }
}
