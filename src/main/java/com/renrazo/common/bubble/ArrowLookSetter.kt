/*
 * A reusable function object that sets a BubbleLayout's arrow side and arrow position in one call.
 */
package com.renrazo.common.bubble

import com.renrazo.uikit.widget.BubbleLayout

class ArrowLookSetter(private val arrowLook: BubbleLayout.Look, private val arrowLookPosition: Int):
    (BubbleLayout) -> Unit{

    override fun invoke(layout: BubbleLayout) {
        layout.look = arrowLook
        layout.lookPosition = arrowLookPosition
    }
}
