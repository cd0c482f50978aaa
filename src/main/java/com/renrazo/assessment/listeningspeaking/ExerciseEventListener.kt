package com.renrazo.assessment.listeningspeaking

import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise

/**
 * 练习子页面向 Fragment 回传事件的接口
 */
interface ExerciseEventListener {
    /**
     * 提交答案
     */
    fun submitAnswer(
            req: ReqOfAnswerUESTCLevelTestExercise,
            index: Int,
            interactive: Boolean,
    )

    /**
     * 按钮点击
     */
    fun onButtonClicked(buttonName: String, index: Int, interactive: Boolean)

    /**
     * 结束练习
     */
    fun onLevelFinished(level: Int, suffix: Int, hasNextLevel: Boolean)

    /**
     * 子页面状态切换
     */
    fun onSubPageStateChanged(level: Int, state: Int)

    /**
     * 是否有待移除的子页面
     */
    fun isFinishPending(): Boolean?
}
