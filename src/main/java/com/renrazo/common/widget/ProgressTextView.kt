/*
 * Shows an integer progress value as a percent label: assigning progress stores it and rewrites
 * the view's text at once.
 */
package com.renrazo.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.util.Locale

class ProgressTextView : AppCompatTextView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    var progress: Int = 0
        set(value) {
            // If the patch redirect handles this call, the setter returns before storing the value
            // or touching the text.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, patchRedirect, false, 27107).isSupported) {
                return
            }
            field = value
            // The doubled percent sign is a literal %, so 42 becomes the text "42%".
            text = String.format(Locale.CHINA, "%d%%", field)
        }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }


}
