package com.renrazo.base.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.renrazo.base.R

/**
 * Tells a user whose lesson is locked that comments open once the lesson is unlocked; position
 * names the page that showed it.
 */
class CommentTipDialog(context: Context, val position: String) : Dialog(context) {

    init {
        setContentView(R.layout.comment_tip_dialog)
        findViewById<TextView>(R.id.comment_tip_ok).setOnClickListener { dismiss() }
    }
}
