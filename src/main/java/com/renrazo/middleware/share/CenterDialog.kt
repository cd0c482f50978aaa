/*
 * A cancelable dialog shown in the middle of its window with a dimmed background. Each constructor
 * inflates R.layout.nv and then runs setupWindow, which configures the window and finds the
 * message view. show ignores any Exception raised while showing.
 */
package com.renrazo.middleware.share

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R

class CenterDialog : Dialog {

    /**
     * setupWindow sets this from the inflated layout. It stays null if PatchProxy takes over
     * setupWindow.
     */
    private var messageView: TextView? = null

    constructor(context: Context) : this(context, R.style.f8)

    /**
     * setContentView has to run before setupWindow, because findViewById there searches the
     * content that was just set.
     */
    constructor(context: Context, style: Int) : super(context, style) {
        setContentView(R.layout.nv)
        setupWindow()
    }

    private fun setupWindow() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64046).isSupported) {
            return
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.let {
            it.attributes.gravity = Gravity.CENTER
            val layoutParams = it.attributes
            // dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.5 darkens what lies
            // behind by half.
            layoutParams.dimAmount = 0.5f
            // Assigning the attributes back is what makes the window apply the edits made above.
            it.attributes = layoutParams
        }
        messageView = findViewById(R.id.ao2)
    }

    override fun show() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64048).isSupported) {
            return
        }
        try {
            // Any Exception from super.show() is caught and dropped, so callers never receive one
            // from showing.
            super.show()
        } catch (ignored: Exception) {
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
