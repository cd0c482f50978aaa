/*
 * Draws one connector segment of the progress row, coloured by state. initViews must run after
 * construction and before setState, or the safe calls leave the segment uncoloured.
 */
package com.renrazo.assessment.listeningspeaking.progressview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class ProgressViewLine : FrameLayout {
    /**
     * The layout is inflated into this frame when the property initialiser runs, after the
     * superclass constructor.
     */
    private var rootView: View? = inflate(context, R.layout.st, this)
    private var shapeButton: ShapeButton? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun initViews() {
        shapeButton = rootView?.findViewById(R.id.aya)
    }

    fun setState(state: Int) {
        // State 0 uses one colour for both fill and stroke, while any other value uses separate
        // fill and stroke colours.
        if (state == 0) {
            shapeButton?.setColors(
                solidColor = R.color.j.getColor(),
                strokeColor = R.color.j.getColor(),
            )
        } else {
            shapeButton?.setColors(
                solidColor = R.color.m.getColor(),
                strokeColor = R.color.n.getColor(),
            )
        }
    }
}
