package com.renrazo.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.renrazo.common.utils.WindowUtils
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R

/**
 * RootLayoutDialog
 *
 * Dialog whose content is a rootLayout inflated from [rootLayoutResId]. Subclasses
 * are supposed to manipulate the children (and recursively their children) of the rootLayout.
 */
open class RootLayoutDialog(context: Context, @LayoutRes val rootLayoutResId: Int)
    : SafeDialog(context, R.style.fc) {
    val rootLayout: ViewGroup by unsafeLazy {
        // With a null parent, the layout params on the layout's root element are ignored. A root
        // element that is not a ViewGroup throws on the cast.
        val view = LayoutInflater.from(context).inflate(rootLayoutResId, null)
        view as ViewGroup
    }

    /**
     * Runs in the base constructor, before subclass property initializers, so subclasses cannot
     * affect the inflated content here.
     */
    init {
        setUpContent()
    }

    private fun setUpContent() {
        setContentView(rootLayout)
        applyWindowStyle()
    }

    private fun applyWindowStyle() {
        window?.let { WindowUtils.applyWindowStyle(it) }
    }
}
