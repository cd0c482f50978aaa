/*
 * Abstract ConstraintLayout base for the stem area of an exercise. Subclasses bind the exercise
 * data with bindExercise and redraw with refreshState. The mode setter and the answer hook do
 * nothing more in the base class.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

/**
 * <p>
 * 练习题干模板基类
 * </p>
 */
abstract class BaseExerciseStemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 题干模板的内容
     */
    var contentView: View? = null

    var phaseTestMode: Int = 0

    /**
     * Has the same effect as assigning phaseTestMode directly; the base class never reads the
     * value.
     */
    fun setMode(mode: Int) {
        phaseTestMode = mode
    }

    /**
     * Apart from the guard the body is empty; correctCount defaults to 0, and BaseExerciseView
     * does not call this method.
     */
    open fun updateAnswer(exerciseWithUserAnswer: ExerciseWithUserAnswer, correctCount: Int = 0) {
        if (PatchProxy.proxy(arrayOf(exerciseWithUserAnswer, correctCount), this, changeQuickRedirect, false, 34413).isSupported) return
    }

    /**
     * 填充练习数据
     */
    abstract fun bindExercise(exercise: Exercise)

    /**
     * 刷新题干状态
     */
    abstract fun refreshState()

    /**
     * Static and shared by every stem view; null unless assigned.
     */
    companion object {

        /**
         * 热修复补丁
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
