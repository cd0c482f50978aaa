/*
 * Builds its layout in code rather than from a resource: a vertical column with a tip text above a
 * button that closes the dialog. Each call to show logs an event that names the page.
 */
package com.renrazo.base.widget

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.base.R
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Tells that a downloaded lesson of a paid course plays for members only; from names the page. */
class DownloadTipDialog(context: Context, private val from: String) : Dialog(context) {
    init {
        // Converts 16 dp to pixels by hand; for example, a density of 2.0 gives 32 px of padding
        // on each side.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(context).apply { setText(R.string.download_tip_text) })
        root.addView(Button(context).apply {
            setText(R.string.download_tip_button)
            setOnClickListener { dismiss() }
        })
        setContentView(root)
    }

    override fun show() {
        // The event is logged after super.show on every call, including a call while the dialog is
        // already up.
        super.show()
        val params = JSONObject()
        params.put("position", from)
        AppLogNewUtils.onEventV3("download_tip_show", params)
    }
}
