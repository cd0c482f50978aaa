/*
 * Shows a guide overlay that highlights one view with a margin around it and shows a tip text next
 * to it. Construction inflates the guide layout into this view and finds the mask child.
 * showAround sets the tip, finds the target's position inside the parent, pads this view and sets
 * the mask's end margin from the target's right edge, then calls CoverView.showHighlight. When the
 * highlight finishes, the caller's block runs and then the view hides itself. findCachedView
 * stores findViewById results by id.
 */
package com.renrazo.dravovik.home.guidecover

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.widget.CoverView
import com.renrazo.base.widget.CoverView.CoverListener
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.updateMarginLayoutParams
import com.renrazo.dravovik.R
import im.quar.autolayout.utils.ScreenUtils
import java.util.HashMap

class HomeCoverView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : CoverView(context, attrs, defStyleAttr) {

    /**
     * inflate with attachToRoot true returns the root, so this field is this view itself, and
     * padding it moves all guide content.
     */
    private var guideLayout: View? = null
    private var maskView: View? = null
    private var viewCache: HashMap<Int, View?>? = null

    private fun init(context: Context) {
        setDrawableGuideLine(false)
        guideLayout = LayoutInflater.from(context).inflate(R.layout.iz, this, true)
        maskView = guideLayout?.findViewById(R.id.aa6)
        setBgColor(ContextCompat.getColor(context, R.color.je))
    }

    fun setGuideText(tip: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tip), this, changeQuickRedirect, false, 42202).isSupported) {
            return
        }
        // The inflated layout must contain a TextView with this id, or the cast throws.
        val guideTv = findCachedView(R.id.aa5) as TextView
        guideTv.text = tip
    }

    /**
     * 引导框在指定view位置展示
     *
     * 展示引导后，需要自行保存状态值（记录哪些功能引导已经展示过）
     *
     * @param view 待点击的view
     * @param tip  引导提示
     * @param block 点击引导后的回调
     */
    fun showAround(view: View, tip: String?, block: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(view, tip, block), this, changeQuickRedirect, false, 42203).isSupported) {
            return
        }

        setGuideText(tip)

        val originalLocation = IntArray(2)
        view.getLocationInWindow(originalLocation)
        val offsetLocation = IntArray(2)
        val viewGroup: View? = parent as? View
        viewGroup?.getLocationInWindow(offsetLocation)
        val offsetX = originalLocation[0] - offsetLocation[0]
        val offsetY = originalLocation[1] - offsetLocation[1]
        //想要高亮的view位置
        val targetArea = RectF().also { rectF ->
            rectF.left = offsetX - 10.toPxF()
            rectF.right = offsetX + view.width + 10.toPxF()
            rectF.top = offsetY - 10.toPxF()
            rectF.bottom = offsetY + view.height + 10.toPxF()
        }

        val screenSize = ScreenUtils.getRealScreenSize(context)
        // If getRealScreenSize returns no first entry, nothing is positioned or highlighted,
        // although the tip text has already been set.
        screenSize.getOrNull(0)?.let {
            // The guide content starts 10 toPx below the grown rect. The first size entry minus
            // the rect's right edge is passed on as the mask's right margin.
            setMaskViewPaddingTop(
                    targetArea.bottom.toInt() + 10.toPx(),
                    it - targetArea.right.toInt()
            )

            showHighlight(targetArea, 22.toPxF(), "", object : CoverListener {
                override fun onFinish(isCover: Boolean) {
                    // Inside the anonymous listener, this refers to the listener object, not to
                    // the view.
                    if (PatchProxy.proxy(arrayOf<Any>(isCover), this, changeQuickRedirect, false, 42200).isSupported) {
                        return
                    }
                    // The caller's block runs before hide, whatever the value of isCover.
                    block()
                    hide()
                }
            })
        }
    }

    /**
     * 隐藏引导
     */
    fun hide() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42206).isSupported) {
            return
        }
        visibility = View.GONE
    }

    private fun setMaskViewPaddingTop(paddingTop: Int, marginRight: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(paddingTop, marginRight), this, changeQuickRedirect, false, 42205).isSupported) {
            return
        }
        guideLayout?.apply {
            // Only the top padding changes, and the other three sides keep their current values.
            this.setPadding(this.paddingLeft, paddingTop, this.paddingRight, this.paddingBottom)
        }

        // Each constant is converted on its own. For example, if toPx multiplies by 3, the result
        // is 66 - 48 - 9 = 9 px plus marginRight.
        val maskMargin = 22.toPx() - 16.toPx() - 3.toPx() + marginRight

        maskView?.updateMarginLayoutParams {
            this.marginEnd = maskMargin
        }
    }

    override fun findCachedView(id: Int): View? {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(id), this, changeQuickRedirect, false, 42204)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View
        }
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }

        viewCache?.let { viewCache ->
            var view: View? = viewCache[id]
            // A null entry is looked up again, so an id that is not found is searched for on every
            // call.
            if (view == null) {
                view = findViewById(id)
                viewCache[id] = view
            }
            return view
        }
        return null
    }

    /**
     * This runs after the property initializers above, so the nulls they assign do not overwrite
     * the views that init sets.
     */
    init {
        init(context)
    }

    companion object {
        private val changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
