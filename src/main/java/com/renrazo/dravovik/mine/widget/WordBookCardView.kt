package com.renrazo.dravovik.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.VocabularyBookCard

/**
 * The mine tab's word-book card: its title, the line about the user's words and a button that
 * opens the word book (the card's button schema). Hidden while there is no card.
 */
class WordBookCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The card for the fragment's page, or null for a fragment without a context. */
        @JvmStatic
        fun newInstance(owner: Fragment, card: VocabularyBookCard?): WordBookCardView? {
            val context = owner.context ?: return null
            return WordBookCardView(context).also { it.setNewData(card) }
        }
    }

    private val titleView: TextView
    private val textView: TextView
    private val buttonView: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.mine_word_book_card, this, true)
        titleView = findViewById(R.id.word_book_card_title)
        textView = findViewById(R.id.word_book_card_text)
        buttonView = findViewById(R.id.word_book_card_button)
    }

    fun setNewData(card: VocabularyBookCard?) {
        if (card == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        titleView.text = card.title
        textView.text = card.smallCardText
        buttonView.text = card.buttonText
        val schema = card.buttonSchema
        buttonView.setOnClickListener {
            if (!schema.isNullOrEmpty()) SchemaHandler.openSchema(context, schema)
        }
    }
}
