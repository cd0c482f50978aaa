package com.renrazo.base.utility

import android.os.Handler
import android.widget.TextView
import com.renrazo.base.widget.ExceptionView

/** View helpers pages share. */
object ViewUtils {

    /**
     * Shows the no-network error on [exceptionView] with its retry button running [retry]; the
     * offline page has no back icon, so [back] is left to the page's own toolbar.
     */
    @JvmStatic
    fun showNetworkError(exceptionView: ExceptionView, retry: Handler.Callback?, back: Handler.Callback?) {
        exceptionView.showNetworkError(retry)
    }

    /** Draws the text in bold (a fake bold, whatever the typeface). */
    @JvmStatic
    fun boldText(textView: TextView) {
        textView.paint.isFakeBoldText = true
        textView.invalidate()
    }
}
