/*
 * Abstract ConstraintLayout base for the option area of an exercise. A host such as
 * BaseExerciseView first registers itself through bindOptionClickedListener. It then calls
 * setupListeners, bindExercise and refreshState, which the concrete subclass implements.
 * disableClick is a one-way switch the host flips once an answer is being submitted. Each method
 * guarded by PatchProxy returns at once when the shared changeQuickRedirect takes the call.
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
 * 练习选项模板基类
 * </p>
 */
abstract class BaseExerciseOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 选项模板的内容
     */
    var contentView: View? = null

    /**
     * 是否禁用点击事件
     */
    var disableClickEvent: Boolean = false

    var phaseTestMode: Int = 0

    /**
     * Null until bindOptionClickedListener runs; the base class stores it but never invokes it.
     */
    var optionClickedListener : OptionClickedListener? = null

    /** The content view's lookup of a child by id; subclasses cache their lookups. */
    open fun findViewCached(id: Int): View? = findViewById(id)

    /**
     * 绑定点击监听事件
     */
    fun bindOptionClickedListener(optionClickedListener: OptionClickedListener) {
        if (PatchProxy.proxy(arrayOf(optionClickedListener), this, changeQuickRedirect, false, 34411).isSupported) return
        this.optionClickedListener = optionClickedListener
    }

    /**
     * 练习绑定接口
     */
    open fun bindExerciseWithUserAnswer(exerciseWithUserAnswer: ExerciseWithUserAnswer) {
        // Beyond the guard the base body does nothing, so a subclass that needs the user's answer
        // must override it.
        if (PatchProxy.proxy(arrayOf(exerciseWithUserAnswer), this, changeQuickRedirect, false, 34408).isSupported) return
    }

    /**
     * 设置事件监听方法
     */
    abstract fun setupListeners()

    /**
     * 填充练习数据
     */
    abstract fun bindExercise(exercise: Exercise)

    /**
     * 刷新选项状态
     */
    abstract fun refreshState()

    /**
     * 禁用所有选项点击事件
     */
    fun disableClick() {
        // Nothing in this class sets the flag back to false.
        disableClickEvent = true
    }

    /**
     * Static, so one redirect is shared by every option view; it is null unless assigned.
     */
    companion object {

        /**
         * 热修复补丁
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
