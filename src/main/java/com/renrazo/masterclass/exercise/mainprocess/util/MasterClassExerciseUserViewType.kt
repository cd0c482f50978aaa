/*
 * Defines eight kinds of user-answer view as enum constants, with a nullable static patch redirect
 * field.
 */
package com.renrazo.masterclass.exercise.mainprocess.util

import com.meituan.robust.ChangeQuickRedirect

enum class MasterClassExerciseUserViewType {

    /**
     * Ordinal 0; the only constant that names no concrete view.
     */
    USER_VIEW_NONE,

    USER_VIEW_TEXT,
    USER_VIEW_SPELL_TEXT,
    USER_VIEW_SORT_TEXT,
    USER_VIEW_AUDIO,
    USER_VIEW_IMAGE,
    USER_VIEW_TEXT_VOICE,
    USER_VIEW_TEXT_HIDE;

    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
