/*
 * A FrameLayout that inflates its own item layout into itself, sets a background drawable and
 * wrap-content size, and lets callers change its text; FmTagSwitchView fills these items and swaps
 * them in.
 */
package com.renrazo.dravovik.home.adapter.fmCard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.dravovik.R

class FmTagSwitchItemView @JvmOverloads constructor(context: Context,
                                                    attr: AttributeSet? = null,
                                                    defStyle:Int = 0)
    : FrameLayout(context, attr, defStyle) {

    companion object {
        val patchRedirect: ChangeQuickRedirect? = null
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.iv, this, true)
        background = getDrawable(R.drawable.ha)

        // ViewSwitcher keeps a child's existing layout params when it adds the child, so setting
        // them here makes each item wrap its text rather than take a default width.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setText(text: String) {
        // When the PatchProxy guard reports the call as supported, the method returns at once and
        // the text is left unchanged.
        if (PatchProxy.proxy(arrayOf<Any>(text), this, patchRedirect, false, 42089).isSupported) {
            return
        }
        // If the inflated layout has no such TextView, run is skipped and nothing happens.
        findViewById<TextView>(R.id.bek)?.run {
            this.text = text
        }
    }
}
