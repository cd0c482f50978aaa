package com.renrazo.dravovik.review

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.renrazo.base.AppRouter
import com.renrazo.dravovik.R

/**
 * The week review's score: the score, "<label> <count><unit>" and a button that opens the schema
 * it was given (or just closes the dialog when there is none).
 */
class ScoreDialog(private val activity: Activity?) : Dialog(activity!!) {

    private var schema: String = ""

    init {
        setContentView(R.layout.week_review_score_dialog)
        findViewById<View>(R.id.week_review_score_button).setOnClickListener {
            dismiss()
            if (schema.isNotEmpty()) {
                AppRouter.open(activity, schema)
            }
        }
    }

    fun update(score: String, count: String, buttonText: String, label: String, unit: String, schema: String) {
        this.schema = schema
        findViewById<TextView>(R.id.week_review_score).text = score
        findViewById<TextView>(R.id.week_review_score_count).text = "$label $count$unit"
        findViewById<TextView>(R.id.week_review_score_button).text = buttonText
    }
}
