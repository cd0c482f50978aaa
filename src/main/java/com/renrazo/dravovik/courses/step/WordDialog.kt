/*
 * Shows a tapped lesson word in a dialog that closes on an outside tap. setData stores the word
 * and its target, and onCreate reads them once to build a centred text view, so setData must run
 * before the dialog is first shown.
 */
package com.renrazo.dravovik.courses.step

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

/**
 * Shows a word of a lesson that the user tapped, by itself, centred.
 */
class WordDialog(context: Context) : Dialog(context) {

    private var vocabularyId: String = ""
    private var word: String = ""
    private var position: Int = 0
    private var target: String = ""

    fun setData(vocabularyId: String, target: String, word: String, position: Int) {
        this.vocabularyId = vocabularyId
        this.target = target
        this.word = word
        this.position = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(context).apply {
            // An empty target shows only the word; any other target goes on a second line under
            // it.
            text = if (target.isEmpty()) word else "$word\n$target"
            textSize = 24f
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
        })
        setCanceledOnTouchOutside(true)
    }
}
