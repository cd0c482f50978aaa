package com.renrazo.base.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.renrazo.base.R
import com.renrazo.base.SchemaHandler

/**
 * Tells a user that what they tapped needs a membership; the open button takes them to the
 * membership purchase page (//purchase) with enterFrom as its enter_from.
 */
class MemberDialog(context: Context, private val enterFrom: String) : Dialog(context) {

    init {
        setContentView(R.layout.privilege_dialog)
        findViewById<TextView>(R.id.privilege_open).setOnClickListener {
            dismiss()
            val extras = Bundle()
            extras.putString("enter_from", enterFrom)
            SchemaHandler.openSchema(context, "//purchase", extras)
        }
        findViewById<TextView>(R.id.privilege_cancel).setOnClickListener { dismiss() }
    }
}
