/*
 * Abstract ConstraintLayout that builds one exercise from a subclass layout with a stem view, an
 * option view and an optional submit button, and turns the user's choice into a
 * PhaseTestExerciseAnswer for the PhaseTestCallback. The child views must exist before binding.
 * When containerView is null, refreshViews calls inflateContainer, which fills the child fields,
 * and setupListeners then makes this view the option listener. An option click stores answerString
 * and answerCorrect. Depending on canSubmit, the answer is either submitted after a short delay or
 * held until the submit button is tapped.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.dravovik.courses.highlevellesson.phasetest.PhaseTestCallback
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.ExerciseAnswerChecker
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer

/**
 * <p>
 * 练习模板基类
 * </p>
 */
abstract class BaseExerciseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), OptionClickedListener {

    /**
     * 练习数据
     */
    var exercise: Exercise? = null
    /**
     * 练习结果数据
     */
    var exerciseWithUserAnswer: ExerciseWithUserAnswer? = null
    /**
     * inflate 得到的布局容器
     */
    var containerView: View? = null
    /**
     * 选项模板
     */
    var optionView: BaseExerciseOptionView? = null

    var stemView: BaseExerciseStemView? = null
    /**
     * 对应按钮容器
     */
    private var submitButton: ShapeConstraintLayout? = null

    /**
     * 练习题切换监听器
     */
    var exerciseChangeListener: PhaseTestCallback? = null

    /**
     * Set by each option click and cleared after a submit-button tap; it both gates the button and
     * picks the button's alpha.
     */
    @JvmField
    var answerCorrect: Boolean = false

    /**
     * Stays -1 until bindExercise stores the exercise's position, which is passed unchanged into
     * the built answer.
     */
    var progressIndex = -1

    /**
     * Holds the last non-null answer reported by an option click; it stays an empty string if none
     * was chosen, and buildAnswer evaluates whatever is held.
     */
    var answerString = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 34430).isSupported) return
            field = value
        }

    /**
     * Stored by setExerciseOralRegion; nothing in this class reads it.
     */
    var oralRegion = 0

    fun setExerciseOralRegion(region: Int) {
        this.oralRegion = region
    }

    /**
     * 刷新所有状态
     */
    fun refreshViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 34418).isSupported) return
        // The layout is inflated only when no container exists yet, so the refresh below reaches
        // the current children.
        if (containerView == null) inflateContainer()
        // Either child may be null when its id getter returns null, so each refresh is skipped on
        // its own.
        optionView?.refreshState()
        stemView?.refreshState()
    }

    /**
     * 填充布局容器
     */
    open fun inflateContainer() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 34427).isSupported) return
        // Because this view is passed as the parent, the layout's children are attached here and
        // the returned view is this view itself, so the lookups below search those children.
        containerView = inflate(context, getContainerViewId(), this)
        // A null id skips the lookup, and an id that is not found leaves the field null; every
        // later ?. call on a null field does nothing.
        getOptionViewId()?.let {
            optionView = containerView?.findViewById(it)
        }
        getStemViewId()?.let {
            stemView = containerView?.findViewById(it)
        }
        getSubmitButtonId()?.let {
            submitButton = containerView?.findViewById(it)
        }
    }

    /**
     * 获取布局容器ID，由子类实现
     */
    abstract fun getContainerViewId(): Int

    /**
     * 获取选择选项模板ID，由子类实现
     */
    abstract fun getOptionViewId(): Int?

    abstract fun getStemViewId(): Int?

    /**
     * 获取提交按钮ID，由子类实现
     */
    abstract fun getSubmitButtonId(): Int?

    /**
     * 是否能进行提交，由子类实现
     */
    abstract fun canSubmit(): Boolean

    /**
     * 练习绑定接口
     */
    open fun bindExercise(exercise: Exercise, progressIndex: Int) {
        // Call this only after inflateContainer: before it the child fields are null and neither
        // child receives the exercise, although it is still stored for buildAnswer.
        if (PatchProxy.proxy(arrayOf(exercise, progressIndex), this, changeQuickRedirect, false, 34428).isSupported) return
        this.exercise = exercise
        this.progressIndex = progressIndex
        stemView?.bindExercise(exercise)
        optionView?.bindExercise(exercise)
    }

    /**
     * 练习绑定接口
     */
    open fun bindExerciseWithUserAnswer(exerciseWithUserAnswer: ExerciseWithUserAnswer) {
        // The option view receives the user answer before the exercise data, and the stem gets
        // only the exercise; progressIndex is left unchanged.
        if (PatchProxy.proxy(arrayOf(exerciseWithUserAnswer), this, changeQuickRedirect, false, 34419).isSupported) return
        this.exerciseWithUserAnswer = exerciseWithUserAnswer
        optionView?.bindExerciseWithUserAnswer(exerciseWithUserAnswer)
        stemView?.bindExercise(exerciseWithUserAnswer.exercise)
        optionView?.bindExercise(exerciseWithUserAnswer.exercise)
    }

    fun bindExerciseChangeListener(exerciseChangeListener: PhaseTestCallback) {
        if (PatchProxy.proxy(arrayOf(exerciseChangeListener), this, changeQuickRedirect, false, 34426).isSupported) return
        this.exerciseChangeListener = exerciseChangeListener
    }

    /**
     * 选项点击事件
     */
    override fun onOptionClick(answer: String?, correct: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(answer, correct), this, changeQuickRedirect, false, 34424).isSupported) return
        // A null answer returns before any state changes, so it neither submits nor alters the
        // button.
        if (answer == null) return
        answerString = answer
        answerCorrect = correct
        // Example: when option "B" is clicked as correct and canSubmit() is true, the options are
        // disabled and an answer built from "B" is submitted 200 ms later. When canSubmit() is
        // false, onAnswerChanged("B") runs and the button alpha is set to 1.0.
        if (canSubmit()) {
            // Disabling the options first keeps further clicks from changing answerString during
            // the delay.
            disableOptionClick()
            // 延迟提交答案
            postDelayed({
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 34417).isSupported) return@postDelayed
                // The posted lambda runs later on the UI thread, and buildAnswer reads
                // answerString and exercise at that moment.
                exerciseChangeListener?.onAnswerSubmitted(buildAnswer())
            }, 200L)
        } else {
            onAnswerChanged(answerString)
            updateSubmitAlpha()
        }
    }

    /**
     * The button is at full opacity only after a click reported as correct and at 0.4 otherwise,
     * which matches the click handler that ignores taps while answerCorrect is false.
     */
    open fun updateSubmitAlpha() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 34421).isSupported) return
        if (answerCorrect) {
            submitButton?.alpha = 1.0f
        } else {
            submitButton?.alpha = 0.4f
        }
    }

    /**
     * 禁用选项点击事件
     */
    open fun disableOptionClick() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 34425).isSupported) return
        optionView?.disableClick()
    }

    /**
     * 设置监听
     */
    open fun setupListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 34423).isSupported) return

        optionView?.setupListeners()
        // From here on this view is the listener the option view holds.
        optionView?.bindOptionClickedListener(this)

        submitButton?.setOnClickListener { view ->
            if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 34416).isSupported) return@setOnClickListener
            // A tap submits only when the last option click was reported correct; otherwise it is
            // ignored.
            if (!answerCorrect) {
                return@setOnClickListener
            }
            exerciseChangeListener?.onAnswerSubmitted(
                    buildAnswer())
            disableOptionClick()
            // Clearing the flag after submitting makes a repeated tap do nothing.
            answerCorrect = false
        }
    }

    /**
     * 构建练习结果
     */
    open fun buildAnswer(): PhaseTestExerciseAnswer {
        val patchCache = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 34429)
        // When the redirect takes the call, its result is cast and returned instead.
        if (patchCache.isSupported) return patchCache.result as PhaseTestExerciseAnswer
        // Grades answerString against the bound exercise; the returned answer and score go into
        // the result together with progressIndex.
        val exerciseAnswer = ExerciseAnswerChecker.evaluateExercise(answerString, exercise)
        return ExerciseAnswerChecker.buildAnswer(
                exercise, exerciseAnswer.answer, exerciseAnswer.score, progressIndex
        )
    }

    /**
     * Empty in the base class; it is called only for clicks that are not submitted at once.
     */
    open fun onAnswerChanged(answer: String) {
        if (PatchProxy.proxy(arrayOf(answer), this, changeQuickRedirect, false, 34422).isSupported) return
    }

    companion object {

        /**
         * 热修复补丁
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
