/*
 * Builds the report section that lists mastered knowledge points. The constructor inflates the
 * layout, then showLearnedNotes writes a count header and adds one row per point to a container.
 * The lazy view lookups first run inside that method, so they find the inflated layout.
 */
package com.renrazo.masterclass.exercise.report

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.MasterClassDrillLessonKnowledgePoint

class MasterClassExerciseReportLearnedNotesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val notesContainer: LinearLayout? by lazy {
        findViewById<LinearLayout>(R.id.ae_)
    }

    private val llKnowledgePoints : View? by lazy {
        findViewById<View>(R.id.biq)
    }

    init {
        inflate(context, R.layout.o0, this)
    }

    /**
     * A null list returns before anything changes. An empty list still writes a count of 0 and
     * makes the biq view visible, with no rows. New rows are appended after any the container
     * already holds.
     */
    fun showLearnedNotes(knowledgePoints: MutableList<MasterClassDrillLessonKnowledgePoint>?) {
        if (knowledgePoints == null) return
        val lengthCount = knowledgePoints.size
        var notesCount = String.format("已掌握 %d 个知识点", lengthCount)
        var spb = SpannableStringBuilder(notesCount)
        var span = ForegroundColorSpan(getColor(R.color.r))
        // Colors the characters right after the fixed prefix, where the count starts
        spb.setSpan(span, 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.aea)?.apply {
            text = spb
        }
        llKnowledgePoints?.visible(true)
        for (knowledgePoint in knowledgePoints) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.ny, notesContainer, false)
            val tvKpName = view.findViewById<TextView>(R.id.a3h)
            tvKpName.text = knowledgePoint.kpName
            notesContainer?.addView(view)
        }
    }
}
