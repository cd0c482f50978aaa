/*
 * Inflates write_comment_layout into itself and lets callers set the hint on its edit_text view.
 */
package com.renrazo.dravovik.courses.comment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrazo.dravovik.R

class WriteCommentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                         defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private lateinit var mTextView: TextView
    private lateinit var sendButton: TextView

    init {
        initViews()
    }

    private fun initViews() {
        // With attachToRoot true, the inflated views become children of this layout, so the
        // findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.write_comment_layout, this, true)
        sendButton = findViewById(R.id.send_btn)
        mTextView = findViewById(R.id.edit_text)
    }

    fun setHint(text:String){
        mTextView.hint = text
    }
}
