/*
 * A stateless singleton block that paints a BubbleLayout's bubble with the color resource
 * R.color.e.
 */
package com.renrazo.common.bubble

import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.uikit.widget.BubbleLayout

object BubbleColorSetter : (BubbleLayout) -> Unit{
    override fun invoke(layout: BubbleLayout) {
        layout.setBubbleColor(getColor(R.color.e))
    }

}
