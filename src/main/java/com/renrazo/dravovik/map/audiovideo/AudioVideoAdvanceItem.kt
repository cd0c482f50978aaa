/*
 * Builds a horizontal row for a checkpoint node. The constructor inflates the layout and sets
 * default padding and background. bind then fills the title, its colour and an optional image from
 * a CheckpointNodeStyle. Child views are looked up through findViewCached, which builds an
 * id-to-view map on first use so that repeated binds skip findViewById.
 */
package com.renrazo.dravovik.map.audiovideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.hideView
import com.renrazo.doraemon.utility.setViewVisible
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.map.CourseMapBitmapManager
import com.renrazo.dravovik.map.config.CheckpointNodeStyle

class AudioVideoAdvanceItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.em, this, true)
        orientation = HORIZONTAL
        // Default padding is 12.toPx() on the left, top and bottom and zero on the right.
        setPadding(12.toPx(), 12.toPx(), 0, 12.toPx())
        setBackgroundResource(R.drawable.e0)
    }

    fun bind(bitmapManager: CourseMapBitmapManager, config: CheckpointNodeStyle) {
        if (PatchProxy.proxy(arrayOf(bitmapManager, config), this, changeQuickRedirect, false, 41365).isSupported) {
            return
        }
        findViewCached<TextView>(R.id.bmq)?.text = config.title
        // The colour is set on every bind, so reusing the item with a different highlight state
        // always repaints the title.
        if (config.isHighlighted) {
            findViewCached<TextView>(R.id.bmq)?.setTextColor(config.highlightedColor)
        } else {
            findViewCached<TextView>(R.id.bmq)?.setTextColor(config.normalColor)
        }
        // A null imageUrl hides the image view. Otherwise the view is made visible first and
        // loaded through the bitmap manager, with placeholderResId passed along.
        if (config.imageUrl != null) {
            findViewCached<EZImageView>(R.id.acy)?.setViewVisible()
            bitmapManager.loadImage(config, findViewCached<EZImageView>(R.id.acy), config.placeholderResId)
        } else {
            findViewCached<EZImageView>(R.id.acy)?.hideView()
        }
        // A non-enlarged config leaves padding untouched, so once an enlarged config is bound the
        // 22/6 padding stays for later binds.
        if (config.isEnlarged) {
            setPadding(22.toPx(), 6.toPx(), 22.toPx(), 6.toPx())
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun <V : View?> findViewCached(viewId: Int): V? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(viewId), this, changeQuickRedirect, false, 41364)
        if (result.isSupported) {
            return result.result as V?
        }
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var v = viewCache?.get(viewId)
        // A cached null counts as a miss, so an id missing from the layout is searched again on
        // every call. The cast to V is unchecked.
        if (v == null) {
            v = findViewById(viewId)
            viewCache?.put(viewId, v)
        }
        return v as V?
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
