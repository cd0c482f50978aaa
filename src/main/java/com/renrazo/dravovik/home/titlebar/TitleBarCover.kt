/*
 * Keeps an icon view, a red-dot view and type codes for a home title bar. attachCover creates a
 * HomeCoverView and registers a pre-draw callback on the icon. In that callback the cover is added
 * full-size to the activity's content view, and then showAround is called with the icon, the label
 * from getTypeLabel and the caller's block.
 */
package com.renrazo.dravovik.home.titlebar

import android.content.Context
import android.view.ViewGroup
import com.renrazo.doraemon.utility.addOnPreDrawListener
import com.renrazo.doraemon.utility.getActivity
import com.renrazo.doraemon.utility.getString
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.guidecover.HomeCoverView
import com.renrazo.tablayout.widget.MsgView

class TitleBarCover(iconView: EZImageView, var redDotView: MsgView) {

    var iconView: EZImageView? = iconView
    var titleType: Int = -1 //用于处理封面文案
    var redType: Int = -1
    private var title: String = ""
    private var subtitle: String = ""
    private var description: String = ""
    /**
     * Assigned only by attachCover, which creates it before the pre-draw callback that uses it is
     * registered.
     */
    private lateinit var coverView: HomeCoverView

    fun setTitle(title: String) {
        this.title = title
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun setDescription(description: String) {
        this.description = description
    }

    //处理封面文案
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun getTypeLabel(): String {
        // titleType picks the label: 1 gives R.string.rh, 2 gives R.string.rg, and -1 (the
        // default) or any other value gives an empty label.
        return when (titleType) {
            1 -> getString(R.string.rh)
            2 -> getString(R.string.rg)
            else -> {
                ""
            }
        }
    }

    fun attachCover(context: Context, block: () -> Unit) {
        coverView = HomeCoverView(context)
        // If iconView is null, coverView is still created but never added or shown.
        iconView?.addOnPreDrawListener {
            val params = ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
            // If the context yields no activity or content view, addView is skipped but showAround
            // below still runs on the unattached cover.
            context.getActivity()?.findViewById<ViewGroup>(android.R.id.content)
                ?.addView(coverView, params)
            coverView.showAround(it, getTypeLabel(), block)
        }
    }

    companion object
}
