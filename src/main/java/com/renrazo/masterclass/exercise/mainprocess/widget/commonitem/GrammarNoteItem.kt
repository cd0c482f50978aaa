/*
 * Shows one grammar note as a title above its content, filling each text view only when the
 * matching Grammar field has text.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.Grammar

class GrammarNoteItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var titleView: TextView? = null
    private var contentView: TextView? = null

    init {
        // Orientation is set before inflating, so the inflated children stack top to bottom.
        orientation = VERTICAL
        // R.layout.nn is another area's layout (same short name): this row's layout is masterclass_grammar_note.
        inflate(context, R.layout.masterclass_grammar_note, this)
        titleView = findViewById(R.id.b51)
        contentView = findViewById(R.id.b4x)
    }

    /**
     * Views are only ever made visible here, never hidden. A null grammar, or an empty title or
     * content, leaves that view's visibility and text as they already were.
     */
    fun bindGrammar(grammar: Grammar?) {
        if (grammar == null) return
        if (grammar.title.isNotEmpty()) {
            titleView?.visible(true)
            titleView?.text = grammar.title
        }
        if (grammar.content.isNotEmpty()) {
            contentView?.visible(true)
            contentView?.text = grammar.content
        }
    }

}
