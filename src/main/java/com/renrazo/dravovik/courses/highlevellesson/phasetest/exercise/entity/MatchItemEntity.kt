/*
 * Carries one match item's text, style, click and pairing state in mutable fields, with no
 * equality override, so instances compare by identity.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity

import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.match.MatchExerciseHelper

class MatchItemEntity(
        var id: Int = 0,

        var text: String,

        var textColor: Int = MatchExerciseHelper.normalColor,

        var textBackground: Int = MatchExerciseHelper.defaultDrawableRes,

        var clickable: Boolean = true,

        var index: Int = 0,

        var pairIndex: Int = 0,

        var animate: Boolean = false
)
