/*
 * Builds the report section for knowledge points that are not yet mastered. It shows a count
 * header, then one row per point with its name, its description and an action button. Pressing a
 * button opens the point's schema when the network is available and shows a toast otherwise. The
 * point's id is recorded as a click in both cases. The content view is inflated in init, before
 * the lazy container lookup runs in showNotLearnedNotes.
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

import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.MasterClassDrillLessonKnowledgePoint
import com.renrazo.masterclass.exercise.mainprocess.util.KnowledgeEventTracker
import com.renrazo.network.NetworkUtils
import com.ss.android.article.base.utils.TouchDelegateHelper

class MasterClassExerciseReportNotLearnedNotesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val notesContainer: LinearLayout? by lazy {
        findViewById<LinearLayout>(R.id.aq8)
    }


    init {
        inflate(context, R.layout.o1, this)
    }

    /**
     * A null list returns without touching the header. Each call adds new rows after any that are
     * already present.
     */
    fun showNotLearnedNotes(knowledgePoints: MutableList<MasterClassDrillLessonKnowledgePoint>?){

        if (knowledgePoints == null) return

        val lengthCount = knowledgePoints.size
        var notesCount = String.format("未掌握 %d 个知识点", lengthCount)
        var spb = SpannableStringBuilder(notesCount)
        var span = ForegroundColorSpan(getColor(R.color.r))
        // Colors the characters right after the fixed prefix, where the count starts
        spb.setSpan(span, 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.aq9)?.apply {
                text = spb
            }


        for (knowledgePoint in knowledgePoints) {
            val notGottenView =
                LayoutInflater.from(context).inflate(R.layout.o2, notesContainer, false)
            val nameView = notGottenView.findViewById<TextView>(R.id.apq)
            nameView.text = knowledgePoint.kpName
            val descView = notGottenView.findViewById<TextView>(R.id.app)
            descView.text = knowledgePoint.kpDesc
            val button = notGottenView.findViewById<ShapeButton>(R.id.a3_)
            TouchDelegateHelper.getInstance(button).delegate(4.toPxF())
            val buttonData = knowledgePoint.button
            // The button is hidden when the point has no button data, or when that data's text is
            // null or empty. The click listener below is attached in every case.
            if (buttonData == null || buttonData.text.isNullOrEmpty()) {
                button?.visible(false)
            } else {
                button?.text = buttonData.text
            }
            button?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    if (NetworkUtils.isNetworkAvailable(context)){
                        SchemaHandler.openSchema(context,knowledgePoint.button.schema)
                    } else {
                        showToast(R.string.c)
                    }
                    KnowledgeEventTracker.recordKnowledgeClick(knowledgePoint.kpId.toString())
                }
            })
            notesContainer?.addView(notGottenView)
        }
    }
}
