/*
 * Shows an exercise stem as a vertical list of sentence lines, plus an optional text line filled
 * from stemCn. refreshState finds the list and text views in the inflated layout and attaches the
 * adapter; until it runs, bindExercise's updates reach no views. updateAnswer stores a normalised
 * answer in userAnswer, which bindExercise reads only for type 4 when building blank lines, so
 * updateAnswer must run first for that answer to show. Each line's styleType comes from
 * resolveItemType.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.SentenceStemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.ExerciseAnswerChecker
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

class ChoiceExerciseTextStemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseExerciseStemView(context, attrs, defStyleAttr) {

    private var stemCnTextView: TextView? = null
    /**
     * Reused across binds: bindExercise clears and refills it, then passes it to the adapter.
     */
    private val items: MutableList<SentenceStemEntity> = mutableListOf()
    private var recyclerView: RecyclerView? = null
    private val adapter: SentenceListViewAdapter = SentenceListViewAdapter()
    /**
     * Stays null until updateAnswer runs, and is null whenever the exercise, its options or its
     * saved answer are missing.
     */
    private var userAnswer: String? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.qv, this, true)
    }

    override fun refreshState() {
        recyclerView = contentView?.findViewById(R.id.bgh)
        val linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView?.apply {
            layoutManager = linearLayoutManager
            adapter = this@ChoiceExerciseTextStemView.adapter
        }
        stemCnTextView = contentView?.findViewById(R.id.bgg)
    }

    override fun updateAnswer(exerciseWithUserAnswer: ExerciseWithUserAnswer, status: Int) {
        // Status 1 builds a bracketed list from the option texts, so options a and b give "[a,b]";
        // any other status unwraps the saved answer instead.
        userAnswer = if (status == 1) {
            exerciseWithUserAnswer.exercise?.options?.joinToString(
                prefix = "[",
                postfix = "]",
                separator = ","
            ) { it.text }
        } else {
            // Each comma-separated piece loses its first and last character, so "[a],[b]" becomes
            // "a,b"; every piece must be at least two characters long for substring to succeed.
            exerciseWithUserAnswer.exerciseAnswer?.userAnswer?.split(",")
                ?.joinToString(separator = ",") {
                    it.substring(1, it.length - 1)
                }
        }
    }

    override fun bindExercise(exercise: Exercise) {
        items.clear()
        if (exercise.type == 4) {
            items.addAll(
                ExerciseAnswerChecker.instance.buildBlankLines(
                    exercise.stemLines,
                    phaseTestMode,
                    userAnswer,
                    exercise.options
                )
            )
        } else {
            items.addAll(ExerciseAnswerChecker.instance.buildStemLines(exercise.stemLines, 0))
        }
        // Applied after building, so every line carries the same style whichever builder produced
        // it.
        val newItemType = resolveItemType(exercise.type)
        items.forEach {
            it.styleType = newItemType
        }
        adapter.setNewData(items)
        // The view is only made visible when stemCn is non-empty, and is hidden otherwise.
        if (exercise.stemCn?.isNotEmpty() == true) {
            stemCnTextView?.visible(true)
            stemCnTextView?.text = exercise.stemCn
        } else {
            stemCnTextView?.visible(false)
            stemCnTextView?.text = ""
        }
    }

    /**
     * For example, type 4 in phaseTestMode 1 gives 2, type 3 in phaseTestMode 0 gives 1, and any
     * unlisted type gives 0.
     */
    private fun resolveItemType(type: Int): Int {
        return when (type) {
            61, 65, 67, 3, 1 -> {
                if (phaseTestMode == 0) {
                    1
                } else {
                    0
                }
            }
            4 -> {
                if (phaseTestMode == 1) {
                    2
                } else {
                    0
                }
            }
            else -> {
                0
            }
        }
    }

}
