/*
 * Function object that sets a ShapeButton's text and puts the given icon at its start edge.
 */
package com.renrazo.common.bubble

import com.renrazo.common.widget.shape.ShapeButton

class ButtonTextSetter(private val text: CharSequence, private val iconId: Int) :
        Function1<ShapeButton, Unit> {
    override fun invoke(button: ShapeButton) {
        button.setText(text)
        // Resource id 0 leaves the top, end and bottom without a drawable.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
    }
    
}
