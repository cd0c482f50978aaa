/*
 * Turns KeyboardView key presses into a typed answer capped at the number of non-tip options, and
 * reports the whole text after each change through optionClickedListener. The keyboard is looked
 * up in refreshState and only gets the listener in setupListeners, so refreshState has to run
 * first; otherwise keyboardView is still null and no listener is attached.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renrazo.common.widget.KeyboardView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseOptionView
import com.renrazo.dravovik.model.nano.Exercise

class SpellExerciseOptionView : BaseExerciseOptionView {

    private var keyboardView: KeyboardView? = null
    // 当前已经输入的答案
    private var typedText: StringBuilder = StringBuilder()
    // 答案的长度，为非 isTipWord 的选项数量
    private var answerLength = 0

    private val keyboardListener = object : KeyboardView.KeyListener {
        override fun onKeyClick(character: Char) {
            if (disableClickEvent) {
                return
            }
            // Keys past the answer length are dropped, so with answerLength 0 every key is
            // ignored. Example with answerLength 3: typing c, a, t reports "cat" with
            // answerEntered true, and a fourth key changes nothing.
            if (typedText.length >= answerLength) {
                return
            }
            val typeString = character.toString()
            typedText.append(typeString)
            val answerEntered = typedText.length == answerLength
            optionClickedListener?.onOptionClick(typedText.toString(), answerEntered)
        }

        override fun onDeleteClick() {
            if (disableClickEvent) {
                return
            }
            if (typedText.isEmpty()) {
                return
            }
            // Only the last character is removed; after "cat" this reports "ca" with answerEntered
            // false.
            val deleteIndex = typedText.lastIndex
            typedText.deleteCharAt(deleteIndex)
            val answerEntered = typedText.length == answerLength
            optionClickedListener?.onOptionClick(typedText.toString(), answerEntered)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        contentView = LayoutInflater.from(context).inflate(R.layout.qr, this, true)
    }

    override fun refreshState() {
        keyboardView = contentView?.findViewById(R.id.b_f)
    }

    override fun bindExercise(exercise: Exercise) {
        val options = exercise.options
        // Counts the options whose isTipWord is 0, so null options give a length of 0.
        answerLength = options?.filter { it.isTipWord == 0 }?.size ?: 0
    }

    override fun setupListeners() {
        keyboardView?.apply { setClickListener(keyboardListener) }
    }

}
