/*
 * Function object that gives any BubbleLayout it is invoked on the same arrow look and arrow
 * position.
 */
package com.renrazo.common.bubble

import com.renrazo.uikit.widget.BubbleLayout

class BubbleLookSetter(private val arrowLook: BubbleLayout.Look,
                  private val arrowLookPosition: Int) :
        Function1<BubbleLayout, Unit> {
    override fun invoke(layout: BubbleLayout) {
        layout.setLook(arrowLook)
        layout.setLookPosition(arrowLookPosition)
    }
    
}
