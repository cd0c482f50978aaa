package com.renrazo.dravovik.courses.more.oraltraining.report.helper

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrazo.base.widget.CommonToolbarLayout

/**
 * The spoken-training report's header as it scrolls: the toolbar turns from clear to white while
 * the score block ([targetView]) scrolls under it.
 */
object ReportScrollHelper {
    fun onScrollChanged(activity: Activity, scrollY: Int, header: ConstraintLayout?, toolbar: CommonToolbarLayout?, targetView: View?) {
        if (activity.isFinishing || toolbar == null) {
            return
        }
        val range = (targetView?.height ?: 0).coerceAtLeast(1)
        val alpha = (255 * scrollY.coerceIn(0, range) / range)
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
    }
}
