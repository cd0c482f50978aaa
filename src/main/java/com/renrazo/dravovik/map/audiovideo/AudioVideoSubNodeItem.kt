/*
 * Renders a map sub-node as a container with a text label and an icon. bindConfig switches the
 * container background, label background, label colour and icon between two fixed resource sets
 * depending on selected, then sets the label text. Child views come from findCachedView, which
 * memoizes findViewById results per instance.
 */
package com.renrazo.dravovik.map.audiovideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.map.config.MapSubNode

class AudioVideoSubNodeItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created lazily by findCachedView and maps a view id to the child found for it.
     */
    private var viewCache: HashMap<Int, View>? = null

    init {
        // Inflates into this view so that the cached lookups below can find the children.
        LayoutInflater.from(context).inflate(R.layout.eo, this)
        (findCachedView(R.id.adr) as TextView).typeface = FontTypeUtils.sMuliBoldFontTypeface
    }

    fun bindConfig(config: MapSubNode) {
        if (PatchProxy.proxy(arrayOf(config), this, patchRedirect, false, 41396).isSupported) {
            return
        }

        // Both branches set all four resources, so rebinding a reused view never mixes selected
        // and unselected styling.
        if (config.selected) {
            (findCachedView(R.id.alo) as FrameLayout).setBackgroundResource(R.drawable.oo)
            (findCachedView(R.id.adr) as TextView).setBackgroundResource(R.drawable.oq)
            (findCachedView(R.id.adr) as TextView).setTextColor(getColor(R.color.q))
            (findCachedView(R.id.a8y) as ImageView).setImageResource(R.drawable.ai1)
        } else {
            (findCachedView(R.id.alo) as FrameLayout).setBackgroundResource(R.drawable.on)
            (findCachedView(R.id.adr) as TextView).setBackgroundResource(R.drawable.op)
            (findCachedView(R.id.adr) as TextView).setTextColor(getColor(R.color.o))
            (findCachedView(R.id.a8y) as ImageView).setImageResource(R.drawable.ai0)
        }
        (findCachedView(R.id.adr) as TextView).setText(config.text)
    }

    /**
     * The proxy result is returned whenever it is supported. Otherwise the lookup is memoized per
     * id.
     */
    fun findCachedView(id: Int): View {
        val patchRedirectResult = PatchProxy.proxy(arrayOf(id), this, patchRedirect, false, 41395)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as android.view.View
        } else {
            if (this.viewCache == null) {
                this.viewCache = HashMap()
            }

            var v: View? = this.viewCache!![id]
            if (v == null) {
                v = this.findViewById(id)
                // A missing id stores null, so the v!! below throws NullPointerException.
                this.viewCache!!.put(id, v)
            }

            return v!!
        }
    }
}
