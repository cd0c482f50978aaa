/*
 * Shows a guide overlay that highlights one view and places a guide layout beside it, with the
 * layout and placement chosen by viewType. Construction inflates the layout for type 1 or 2 into
 * this view and sets the background colour. showAround then finds the target's position inside the
 * parent, pads this view so the guide content sits next to the target, and calls
 * CoverView.showHighlight. hide only sets the view to GONE.
 */
package com.renrazo.dravovik.home.guidecover

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.widget.CoverView
import com.renrazo.base.widget.CoverView.CoverListener
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import java.util.HashMap

class HomeCardCoverView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        private val viewType: Int = 0) : CoverView(context, attrs, defStyleAttr) {
    /**
     * inflate with attachToRoot true returns the root, so this field holds this view itself, and
     * setPadding on it moves all inflated content. It stays null for a viewType other than 1 or 2.
     */
    private var guideView: View? = null
    private var viewCache: HashMap<Int, View?>? = null
    private fun init(context: Context) {
        setDrawableGuideLine(false)
        if (viewType == 1) {
            guideView = LayoutInflater.from(context).inflate(R.layout.ip, this, true)
        } else if (viewType == 2) {
            guideView = LayoutInflater.from(context).inflate(R.layout.io, this, true)
        }
        setBgColor(ContextCompat.getColor(context, R.color.je))
    }

    fun showAround(view: View, click: CoverListener) {
        if (PatchProxy.proxy(arrayOf<Any>(view, click), this, changeQuickRedirect, false, 42195).isSupported) {
            return
        }
        val originalLocation = IntArray(2)
        view.getLocationInWindow(originalLocation)
        val offsetLocation = IntArray(2)
        val viewGroup = parent as? View
        viewGroup?.getLocationInWindow(offsetLocation)
        // Subtracting the parent's window position gives the target's position inside the parent.
        // For example, a target at (300, 500) in a parent at (0, 80) gives (300, 420). With no
        // View parent the offset stays (0, 0).
        val offsetX = originalLocation[0] - offsetLocation[0]
        val offsetY = originalLocation[1] - offsetLocation[1]
        val targetArea = RectF().also { rectF ->
            rectF.left = offsetX.toFloat()
            rectF.right = (offsetX + view.width).toFloat()
            rectF.top = offsetY.toFloat()
            rectF.bottom = (offsetY + view.height).toFloat()
        }
        // For any other viewType nothing is padded or highlighted, so the call has no visible
        // effect.
        when (viewType) {
            1 -> {
                // The guide content starts 4 toPx below the target's bottom edge. If this view
                // spans the screen width, the content ends 18 toPx past the target's right edge.
                guideView?.setPadding(
                        0,
                        targetArea.bottom.toInt() + 4.toPx(),
                        getScreenWidth() - targetArea.right.toInt() - 18.toPx(),
                        0
                )
                showHighlight(targetArea, 11.5.toPxF(), "", click)
            }
            2 -> {
                // The guide content starts 24 toPx right of the target's left edge and 87 toPx
                // above its top edge, which places it above the target.
                guideView?.setPadding(
                        targetArea.left.toInt() + 24.toPx(),
                        targetArea.top.toInt() - 87.toPx(),
                        0,
                        0
                )
                showHighlight(targetArea, 20.toPxF(), "", click)
            }
        }
    }

    public fun hide() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42198).isSupported) {
            return
        }
        visibility = View.GONE
    }

    override fun findCachedView(id: Int): View? {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(id), this, changeQuickRedirect, false, 42197)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        viewCache?.let { viewCache ->
            var view = viewCache[id]
            if (view == null) {
                view = findViewById(id)
                viewCache[id] = view
            }
            return view
        }
        return null
    }

    /**
     * This block comes after the property declarations, and Kotlin runs initializers in order, so
     * guideView = null runs first and does not reset the inflated view.
     */
    init {
        init(context)
    }

    companion object {
        private val changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
