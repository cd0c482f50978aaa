/*
 * Draws the links between matched items of two columns. For each key-to-value entry it places a
 * round dot at the left edge at height positions[key] and another at the right edge at
 * positions[value], then joins them with a thin line. setPositions supplies the heights and does
 * not redraw; setMatchedMap stores the map and invalidates the view.
 */
package com.renrazo.dravovik.landing.video.card.exercise

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R

class MatchVocabularyLineView : View {

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    private var matchedMap: Map<Int, Int>? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Cleared on each call to setPositions, which adds one slot per entry and fills slots from index
     * 0.
     */
    private val positions = mutableListOf<Float>()


    init {
        paint.color = getColor(R.color.r)
        paint.strokeWidth = 4.toPxF()
        paint.strokeCap = Paint.Cap.ROUND
    }

    fun setMatchedMap(matchedMap: Map<Int, Int>) {
        this.matchedMap = matchedMap
        invalidate()
    }

    /**
     * Leaves positions equal to positionArray, element by element; call it before setMatchedMap,
     * because only that call triggers a redraw.
     */
    fun setPositions(positionArray: List<Float>) {
        positions.clear()
        for (i in positionArray) {
            positions.add(0f)
        }
        var index = 0
        for (x in positionArray) {
            positions[index] = x
            index++
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Reset on every draw because the line pass below leaves the paint at width 1; without
        // this, dots after the first draw would be thin.
        paint.strokeWidth = 4.toPxF()

        // This pass indexes positions directly, so every key and value must have a position by the
        // time the view draws.
        matchedMap?.forEach { data ->
            canvas?.drawPoint(2.toPxF(), positions[data.key], paint)
            // Dots sit 2 units in from each edge, half the 4-unit round stroke, so each dot just
            // reaches the edge.
            canvas?.drawPoint((width - 2.toPxF()), positions[data.value], paint)
        }

        paint.strokeWidth = 1.toPxF()
        matchedMap?.forEach { data ->
            canvas?.drawLine(2.toPxF(), positions.getOrNull(data.key) ?: 0f, (width - 2.toPxF()), positions.getOrNull(data.value)
                    ?: 0f, paint)
        }
    }

    companion object
}
