/*
 * Reads the current text of the EditText under R.id.wf in the dialog's input view and hands it to
 * the given callback, as a no-argument function used for the negative click.
 */
package com.renrazo.common.dialog

import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class OLStyleInputDialogNegativeClick (private val dialog : OLStyleInputDialog, private val block : Function1<String?, Unit>) :
    Function0<Unit> {
    override fun invoke() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26792).isSupported) {
            // Yields null when inputView is unset or the view is missing, so the callback must
            // accept null.
            val content = (dialog.inputView?.findViewById<android.view.View>(R.id.wf) as EditText?)?.text?.toString()
            block.invoke(content)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
