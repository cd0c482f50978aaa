/*
 * Defines the four page kinds of an exercise screen as enum constants, plus a nullable static
 * patch redirect field.
 */
package com.renrazo.masterclass.exercise.mainprocess.util

import com.meituan.robust.ChangeQuickRedirect

enum class MasterClassExercisePageType {

    TYPE_OPENING,            // 开场白
    TYPE_QUESTION_COMMON,    // 普通题型
    TYPE_QUESTION_FOREIGN,   // 外教
    TYPE_QUESTION_ORAL_VIDEO // 口语视频

    ;

    companion object {
        /**
         * Null until assigned from outside.
         */
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
