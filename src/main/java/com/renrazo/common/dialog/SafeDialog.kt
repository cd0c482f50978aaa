package com.renrazo.common.dialog

import android.app.Dialog
import android.content.Context

/**
 * SafeDialog
 *
 * Safe dialog which would check for lifecycle status while showing/dismissing.
 */
open class SafeDialog : Dialog {
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * Showing on a finishing or destroyed activity would throw, so the call is dropped.
     */
    override fun show() {
        if (context.isContextAlive())
            super.show()
    }

    /**
     * The dismissal is skipped, not deferred, when the activity is gone.
     */
    override fun dismiss() {
        if (context.isContextAlive())
            super.dismiss()
    }
}
