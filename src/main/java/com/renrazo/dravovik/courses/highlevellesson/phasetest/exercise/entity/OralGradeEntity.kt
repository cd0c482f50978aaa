/*
 * Holds oral scores and optional details in mutable fields, defaulting to zero and null.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.meituan.robust.ChangeQuickRedirect
import com.renrazo.oralengine.voicetest2.VoiceTestResponse

class OralGradeEntity(
        var overall: Int = 0,
        var accuracy: Int = 0,
        var fluency: Int = 0,
        var integrity: Int = 0,
        var details: OralGradeDetailsEntity? = null
) {
    companion object {
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Copies the response's four scores and wraps its rawJsonText as details. There is no
         * equals override, so results compare by identity.
         */
        fun convert(data: VoiceTestResponse): OralGradeEntity {
            return OralGradeEntity(data.overall, data.accuracy, data.fluency, data.integrity, OralGradeDetailsEntity(data.rawJsonText))
        }
    }
}
