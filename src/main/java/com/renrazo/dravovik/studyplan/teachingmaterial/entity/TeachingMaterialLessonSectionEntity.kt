package com.renrazo.dravovik.studyplan.teachingmaterial.entity

import com.chad.library.adapter.base.entity.SectionEntity

/** A row of a level's list: a unit header (name, cover, status, "UNIT nn.") or one of its lessons. */
class TeachingMaterialLessonSectionEntity : SectionEntity<TeachingMaterialLessonDataEntity> {
    var imageUrl: String = ""
    var unitStatus = 0
    var courseIndex: String = ""

    constructor(isHeader: Boolean, header: String, imageUrl: String, unitStatus: Int, courseIndex: String) : super(isHeader, header) {
        this.imageUrl = imageUrl
        this.unitStatus = unitStatus
        this.courseIndex = courseIndex
    }

    constructor(lesson: TeachingMaterialLessonDataEntity) : super(lesson)
}
