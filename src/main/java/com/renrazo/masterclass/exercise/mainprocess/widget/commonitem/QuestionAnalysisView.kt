/*
 * Lists analysis paragraphs: showTexts turns each RichText into a 14sp TextView through
 * ExerciseTextFormatter and appends it to ax_ with an 8dp top margin, in array order.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.RichText
import com.renrazo.masterclass.exercise.mainprocess.util.ExerciseTextFormatter
import kotlinx.android.synthetic.main.masterclass_question_analysis.view.*

class QuestionAnalysisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // R.layout.nu is another area's layout (same short name): this row's layout is masterclass_question_analysis.
        FrameLayout.inflate(context, R.layout.masterclass_question_analysis, this)
    }

    // A null array returns at once and an empty one adds nothing. Rows are never removed, so
    // repeated calls append after the earlier ones.
    fun showTexts(texts: Array<RichText>?) {
        if (texts == null) return
        for (text in texts) {
            val textView = TextView(context).apply {
                textSize = 14f
                setTextColor(R.color.ja.getColor())
                // Each entry is formatted on its own, so each one keeps its own rich-text styling.
                setText(ExerciseTextFormatter.formatRichText(text))
                layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 8.toPx(), 0, 0)
                }
            }
            ax_?.addView(textView)
        }
    }
}
