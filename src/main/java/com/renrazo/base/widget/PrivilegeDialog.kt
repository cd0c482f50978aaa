package com.renrazo.base.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.renrazo.base.R
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.entities.IconCellEntity

/**
 * Tells a user that a locked lesson opens with the membership the icon cell offers: its title,
 * and a button that opens its schema (the purchase page). position names the page that showed it.
 */
class PrivilegeDialog(context: Context, val position: String, private val iconCell: IconCellEntity?) : Dialog(context) {

    init {
        setContentView(R.layout.privilege_dialog)
        val title = iconCell?.title
        if (!title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.privilege_title).text = title
        }
        findViewById<TextView>(R.id.privilege_open).setOnClickListener {
            dismiss()
            SchemaHandler.openSchema(context, iconCell?.schema)
        }
        findViewById<TextView>(R.id.privilege_cancel).setOnClickListener { dismiss() }
    }
}
