/*
 * Renders a generic course card showing its title, subtitle and button text, with the layout
 * inflated once in init. The whole row opens the card's schema when tapped.
 */
package com.renrazo.masterclass.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.MasterClassNormalCard
import android.view.View

class MasterClassNormalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
context,
attrs,
defStyleAttr
) {

    init {
        View.inflate(context, R.layout.ov, this)
    }

    fun bindCard(card: MasterClassNormalCard?) {
        // A null card returns early, leaving the earlier texts and any earlier click listener in
        // place.
        if (card == null) {
            return
        }

        findViewById<TextView>(R.id.ay7)?.text = card.title
        findViewById<TextView>(R.id.ay6)?.text = card.subTitle
        findViewById<ShapeButton>(R.id.ay5)?.text = card.buttonText
        // The listener is set on the row rather than on the button, and each bind replaces the
        // previous one, so a rebound row opens only the latest card's schema.
        setOnClickListener {
            SchemaHandler.openSchema(context, card.schema)
        }
    }
}
