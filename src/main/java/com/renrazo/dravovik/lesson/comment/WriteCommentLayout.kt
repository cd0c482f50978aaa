/*
 * Compound layout that inflates the pv layout into itself and keeps references to its send button
 * and its hint text view. Every constructor delegates to the three-argument one, so the views are
 * always found before setHint can run.
 */
package com.renrazo.dravovik.lesson.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrazo.dravovik.R

class WriteCommentLayout : RelativeLayout {
    private lateinit var sendButton: TextView
    private lateinit var hintView: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.pv, this, true)
        sendButton = findViewById(R.id.ae1)
        hintView = findViewById(R.id.ok)
    }

    /**
     * Writes into the ok view found at construction.
     */
    fun setHint(text: String) {
        hintView.setText(text)
    }
}
