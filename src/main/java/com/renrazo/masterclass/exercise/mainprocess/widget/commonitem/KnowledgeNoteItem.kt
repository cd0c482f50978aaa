/*
 * Fills the container bvg with the notes of one drill exercise: a text line per knowledge-point
 * name, then a VocabularyItem per vocabulary entry, then a GrammarNoteItem per grammar entry. Each
 * row is full width with a 16dp top margin. Rows are only appended, so every call to showExercise
 * adds another set after any earlier rows. The listener stored by setOnAudioViewClickListener
 * reaches only vocabulary rows, and only those created after it was set.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.Grammar
import com.renrazo.dravovik.model.nano.MasterClassDrillLessonExercise
import com.renrazo.dravovik.model.nano.Vocabulary
import com.renrazo.masterclass.exercise.mainprocess.widget.AudioClickListener
import kotlinx.android.synthetic.main.masterclass_knowledge_note.view.*

class KnowledgeNoteItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Read only while vocabulary rows are built, so replacing it later does not update rows
    // already shown.
    private var audioClickListener: AudioClickListener? = null

    init {
        orientation = VERTICAL
        // R.layout.nr is another area's layout (same short name): this row's layout is masterclass_knowledge_note.
        LinearLayout.inflate(context, R.layout.masterclass_knowledge_note, this)
    }

    fun showExercise(masterClassDrillLessonExercise: MasterClassDrillLessonExercise?) {
        // A null exercise adds nothing. Each of the three arrays is also skipped when null, so any
        // mix of present and absent sections works.
        masterClassDrillLessonExercise ?: return

        val kpAnnoArray = masterClassDrillLessonExercise.kpAnno
        val vocabularyAnno = masterClassDrillLessonExercise.vocabularyAnno
        val grammarAnno = masterClassDrillLessonExercise.grammarAnno

        kpAnnoArray?.forEach { kpAnno ->
            val textView = TextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 16.toPx(), 0, 0)
                }
                text = kpAnno.kpName
                setTextColor(R.color.ja.getColor())
                textSize = 16f
            }
            bvg?.addView(textView)
        }

        vocabularyAnno?.forEach { vocabulary ->
            val vocabularyItem = VocabularyItem(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 16.toPx(), 0, 0)
                }
                // Passes in the current listener, which may be null, before the row is bound.
                setOnAudioViewClickListener(this@KnowledgeNoteItem.audioClickListener)
            }
            vocabularyItem.bindVocabulary(vocabulary)
            bvg?.addView(vocabularyItem)
        }

        grammarAnno?.forEach { grammar ->
            val grammarItem = GrammarNoteItem(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 16.toPx(), 0, 0)
                }
            }
            // Grammar rows get no audio listener.
            grammarItem.bindGrammar(grammar)
            bvg?.addView(grammarItem)
        }
    }

    fun setOnAudioViewClickListener(listener: AudioClickListener?) {
        audioClickListener = listener
    }
}
