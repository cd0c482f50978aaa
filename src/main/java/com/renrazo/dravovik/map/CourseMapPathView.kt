/*
 * A plain View whose painting is handed to an ordered list of drawers and whose size changes are
 * passed on to a SizeAware listener. Callers register drawers with addDrawer, and onDraw runs each
 * one in insertion order on the same canvas, so later drawers paint over earlier ones.
 */
package com.renrazo.dravovik.map

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.map.drawer.BaseDrawer
import com.renrazo.dravovik.map.config.MapNode
import com.renrazo.dravovik.map.SizeAware.SizeChangeListener

class CourseMapPathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SizeAware {

    override var sizeChangeListener: SizeChangeListener? = null

    private val drawers: MutableList<BaseDrawer<out MapNode>> = mutableListOf()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, changeQuickRedirect, false, 41268).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs after the superclass has handled the change and passes on only the new width and
        // height.
        sizeChangeListener?.onSizeChanged(w, h)
    }

    fun addDrawer(baseDrawer: BaseDrawer<out MapNode>) {
        if (PatchProxy.proxy(arrayOf(baseDrawer), this, changeQuickRedirect, false, 41266).isSupported) {
            return
        }
        // No invalidate follows and duplicates are not filtered, so a drawer added twice draws
        // twice and appears only at the next redraw.
        drawers.add(baseDrawer)
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 41269).isSupported) {
            return
        }
        drawers.forEach {
            it.draw(canvas)
        }
    }




    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
