package com.renrazo.dravovik.map.entities

import com.renrazo.dravovik.model.nano.GetAudioLessonMapResponse

/** The level a map response is about, with the links of its two buttons (material, more). */
class CourseMapLevelData(val levelId: Int, val materialSchema: String?, val moreSchema: String?) {
    companion object {
        @JvmStatic
        fun fromResponse(response: GetAudioLessonMapResponse?): CourseMapLevelData? {
            response ?: return null
            return CourseMapLevelData(response.curLevelId, response.materialSchema, response.moreSchema)
        }
    }
}
