/*
 * Builds a title, a number picker bounded to MIN_COUNT..MAX_COUNT and a confirm text once in init.
 * bindData sets the texts, the start value and the confirm listener. setCallback may come at any
 * time before the tap, since the field is read on click.
 */
package com.renrazo.dravovik.studyplan.setting

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.renrazo.dravovik.model.nano.SelectLessonNumItem

/**
 * Lets the user pick how many lessons the plan holds, starting at the item's selected count. The
 * confirm button hands the count, in Message.arg1, to the callback and closes the dialog.
 */
class LessonNumDialog(activity: Activity) : Dialog(activity) {

    private var callback: Handler.Callback? = null
    private val titleView = TextView(activity)
    private val picker = NumberPicker(activity)
    private val confirmView = TextView(activity)

    init {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(40, 40, 40, 40)
        titleView.textSize = 18f
        confirmView.textSize = 16f
        picker.minValue = MIN_COUNT
        picker.maxValue = MAX_COUNT
        root.addView(titleView)
        root.addView(picker)
        root.addView(confirmView)
        setContentView(root)
    }

    fun setCallback(callback: Handler.Callback) {
        this.callback = callback
    }

    fun bindData(item: SelectLessonNumItem?, confirmText: String?) {
        titleView.text = item?.title
        confirmView.text = confirmText
        // A missing item or count starts the picker at 1, and any count outside 1..10 is clamped,
        // e.g. 0 gives 1 and 15 gives 10.
        picker.value = (item?.selectedCount ?: MIN_COUNT).coerceIn(MIN_COUNT, MAX_COUNT)
        confirmView.setOnClickListener {
            val msg = Message.obtain()
            msg.arg1 = picker.value
            // No callback means no report, but the dialog still closes.
            callback?.handleMessage(msg)
            dismiss()
        }
    }

    companion object {
        private const val MIN_COUNT = 1
        private const val MAX_COUNT = 10
    }
}
