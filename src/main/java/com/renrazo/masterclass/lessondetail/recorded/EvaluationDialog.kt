/*
 * A dialog built in code. setOptions rebuilds its whole column: avatar, title, a tappable row per
 * option, reason field and two buttons. select keeps one row marked, and both buttons dismiss and
 * then report to the listener. The init block attaches only an empty root, so setOptions has to
 * run before the dialog is shown.
 */
package com.renrazo.masterclass.lessondetail.recorded

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.common.dialog.SafeDialog
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils

/**
 * Asks the learner, after a recorded lesson, how it went: the teacher's picture, the options to
 * pick one of, a reason to write, then submit (the picked option and the reason) or skip.
 */
class EvaluationDialog(context: Context) : SafeDialog(context, 0) {

    interface EvaluationListener {
        fun onSubmit(index: Int, reason: String)
        fun onSkip()
    }

    private var listener: EvaluationListener? = null
    /**
     * A value of -1 means nothing is picked, and the submit button ignores taps while it holds.
     */
    private var selectedIndex = -1
    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = 20.toPx()
        setPadding(padding, padding, padding, padding)
    }
    private val avatar = EZImageView(context)
    private val optionViews = ArrayList<TextView>()
    /**
     * This is a single field, so every rebuild re-adds the same EditText and any text already
     * typed stays.
     */
    private val reasonInput = EditText(context).apply { setHint(R.string.masterclass_evaluation_reason_hint) }

    init {
        setContentView(root)
        // Back presses and outside taps don't close it; only the skip and submit buttons do.
        setCancelable(false)
    }

    fun setOptions(options: Array<String>?, teacherAvatarUrl: String?) {
        // Clearing the views, the rows and the pick first lets setOptions be called again without
        // doubling rows or keeping an old selection.
        root.removeAllViews()
        optionViews.clear()
        selectedIndex = -1
        root.addView(avatar, LinearLayout.LayoutParams(48.toPx(), 48.toPx()))
        ImageLoaderUtils.loadImage(avatar, teacherAvatarUrl)
        root.addView(TextView(context).apply { setText(R.string.masterclass_evaluation_title) })
        options?.forEachIndexed { index, option ->
            val optionView = TextView(context).apply {
                text = option
                setPadding(0, 8.toPx(), 0, 8.toPx())
                // Each row captures its own position, so the third option reports 2 to onSubmit.
                setOnClickListener { select(index) }
            }
            optionViews.add(optionView)
            root.addView(optionView)
        }
        root.addView(reasonInput)
        root.addView(Button(context).apply {
            setText(R.string.masterclass_evaluation_submit)
            setOnClickListener {
                // Nothing is sent until an option is picked.
                if (selectedIndex >= 0) {
                    dismiss()
                    listener?.onSubmit(selectedIndex, reasonInput.text.toString())
                }
            }
        })
        root.addView(Button(context).apply {
            setText(R.string.masterclass_evaluation_skip)
            setOnClickListener {
                dismiss()
                listener?.onSkip()
            }
        })
    }

    private fun select(index: Int) {
        selectedIndex = index
        // Only the tapped row is selected and every other row is cleared, so just one option shows
        // as picked.
        optionViews.forEachIndexed { i, view -> view.isSelected = i == index }
    }

    fun setListener(listener: EvaluationListener?) {
        this.listener = listener
    }
}
