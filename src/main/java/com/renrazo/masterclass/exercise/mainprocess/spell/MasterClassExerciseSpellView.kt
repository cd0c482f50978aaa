/*
 * Shows a spelling exercise in a vertical layout that contains a KeyboardView. Key presses fill
 * the stem's first empty blank, and delete clears the last filled blank. createOptionView builds
 * the stem parts (text-voice, or audio plus text), then an image, then the blank stem when chunks
 * exist. bindEntity finds the keyboard in the inflated layout to attach the listener, so a bind
 * before initLayout leaves the keyboard without one. Entering the Option stage shows the keyboard
 * and scrolls down, and hiding the option view hides it again.
 */
package com.renrazo.masterclass.exercise.mainprocess.spell

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.renrazo.common.widget.KeyboardView
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseStage
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseBaseView
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseFillBlankStemView
import com.renrazo.masterclass.exercise.mainprocess.widget.OralExerciseView

class MasterClassExerciseSpellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MasterClassExerciseBaseView(context, attrs, defStyleAttr), OralExerciseView {

    /**
     * Both callbacks act only when the operable stem is a fill-blank stem; otherwise key presses
     * and deletes are ignored.
     */
    private val keyboardListener = object : KeyboardView.ClickListener {
        override fun onKeyClick(key: Char) {
            if (stemViewOperable is MasterClassExerciseFillBlankStemView) {
                (stemViewOperable as MasterClassExerciseFillBlankStemView).fillFirstEmptyBlank(key.toString())
            }
        }

        override fun onDelete() {
            if (stemViewOperable is MasterClassExerciseFillBlankStemView) {
                (stemViewOperable as MasterClassExerciseFillBlankStemView).clearLastFilledBlank()
            }
        }

    }

    override fun initLayout() {
        orientation = LinearLayout.VERTICAL
        // R.layout.o5 is another area's layout (same short name): this row's layout is masterclass_exercise_spell.
        inflate(context, R.layout.masterclass_exercise_spell, this)
    }

    override fun bindEntity(entity: ExerciseEntity?) {
        super.bindEntity(entity)
        // If the id is not found in the inflated layout, no listener is attached and key presses
        // have no effect.
        findViewById<KeyboardView>(R.id.a08)?.let {
            it.clickListener = keyboardListener
        }
    }

    override fun createOptionView() {
        if (isSpecialExercise()) {
            createStemTextVoiceView()
        } else {
            createStemAudioView()
            createStemTextView()
        }
        createStemImageView()
        createViews()
    }

    private fun createViews() {
        entity?.lessonNode?.exerciseNode?.exercise?.chunks?.takeIf { it.isNotEmpty() }?.also {
            val stemView = MasterClassExerciseFillBlankStemView(context).apply {
                bindData(this@MasterClassExerciseSpellView.entity)
            }
            visible(stemView, false)
            // Unlike the sort view, blanks are not cancellable here and no cancel listener is set.
            stemView.setBlankCancelable(false)
            stemView.setOnOptionCompleteListener(this.onOptionCompleteListener)
            stemViewList.add(stemView)
            stemViewOperable = stemView
        }
    }

    override fun changeStage(stage: ExerciseStage) {
        when (stage) {
            // The keyboard is made visible before the base class switches stage, and the view then
            // scrolls to the bottom; other stages only get the base behaviour.
            ExerciseStage.Option -> {
                setKeyboardViewVisible(true)
                super.changeStage(stage)
                scrollToBottom()
            }
            else -> {
                super.changeStage(stage)
            }
        }
    }

    /**
     * Left empty, so this view creates no separate option view.
     */
    override fun createStemViews() {

    }

    override fun hideOptionView() {
        super.hideOptionView()
        // Runs after the base class hides the option view, so the keyboard is hidden along with
        // it.
        setKeyboardViewVisible(false)
    }

    private fun setKeyboardViewVisible(visible: Boolean) {
        findViewById<KeyboardView>(R.id.a08)?.also {
            visible(it, visible)
        }
    }

    override fun isOptionChecked(): Boolean {
        return stemViewOperable?.isOptionChecked() ?: false
    }
}
