package com.renrazo.masterclass.exercise.mainprocess.widget

import com.meituan.robust.ChangeQuickRedirect

/**
 * 1.guide  引导
 * 2.stem   题干
 * 3.option 选项
 * 4.user   用户选择
 * 5.feedback 反馈
 * 6.note  薄记
 *
 */
internal enum class ExerciseStage {
    /**
     * Redo and End come after Note and are not covered by the list above.
     */
    Guide, Stem, Option, User, Feedback, Note, Redo, End

    ;

    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
