package com.renrazo.dravovik.lesson.step

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.step.refine.LessonRefineHost
import com.renrazo.dravovik.model.nano.LessonRefineV3Response

/**
 * The refine step's module menu: one row per module (items: module type and title). type 0 is the
 * first-time guide (it only shows the modules), type 1 the menu opened from the list button: a
 * row other than the current module (mode) switches to it through the host.
 */
class ModuleSelectDialog(
        context: Context,
        private val anchor: View?,
        private val items: Array<Array<String>>,
        private val type: Int,
        private val mode: Int? = null,
        private val host: LessonRefineHost? = null
) : Dialog(context) {

    private var response: LessonRefineV3Response? = null

    fun setData(response: LessonRefineV3Response?) {
        this.response = response
    }

    override fun show() {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        items.forEach { item ->
            val moduleType = item[0].toIntOrNull() ?: 0
            val row = TextView(context)
            row.text = item[1]
            row.gravity = Gravity.CENTER_VERTICAL
            row.minHeight = (48 * context.resources.displayMetrics.density).toInt()
            row.isSelected = moduleType == mode
            row.setTextColor(context.resources.getColor(if (moduleType == mode) R.color.dq else R.color.g2))
            row.setOnClickListener {
                dismiss()
                if (type == 1 && moduleType != mode) {
                    host?.onModuleClick(mode ?: 0, moduleType)
                }
            }
            list.addView(row)
        }
        setContentView(list)
        super.show()
    }
}
