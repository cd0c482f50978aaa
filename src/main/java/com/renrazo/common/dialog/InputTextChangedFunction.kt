/*
 * Enables the ShapeButton found under R.id.bc7 in the given OLDialogInputView only while the
 * changed text is non-empty; it takes the four arguments of a text-change callback.
 */
package com.renrazo.common.dialog

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.dravovik.R
import kotlin.jvm.functions.Function4

internal class InputTextChangedFunction (private val thisApply : OLDialogInputView) :
    Function4<CharSequence?, Int, Int, Int, Unit> {
    override fun invoke(text: CharSequence?, p2: Int, p3: Int, p4: Int) {
        if (!PatchProxy.proxy(arrayOf(text, p2, p3, p4), this, changeQuickRedirect, false, 26789).isSupported) {
            (thisApply.findViewById<android.view.View>(R.id.bc7) as ShapeButton?)?.isEnabled = (text?.length ?: 0) > 0
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
