/*
 * Sets the height of whatever layout params it receives to the value captured at construction, as
 * a one-argument function.
 */
package com.renrazo.common.dialog

import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function1

internal class InputViewHeightFunction (private val value : Int) :
    Function1<ViewGroup.LayoutParams, Unit> {
    override fun invoke(it: ViewGroup.LayoutParams) {
        // The body runs only when PatchProxy reports the call as not supported.
        if (!PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 26790).isSupported) {
            it.height = value
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
