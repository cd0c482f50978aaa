/*
 * Callback that carries a chosen answer, possibly null, and whether it is correct.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise

/**
 * 选项点击事件
 */
interface OptionClickedListener {
    fun onOptionClick(answer: String?, correct: Boolean = false)
}
