/*
 * Adapts a Kotlin lambda to a LiveData Observer. Each value passed to onChanged, null included,
 * goes to callback unless a patch in changeQuickRedirect claims the call.
 */
package com.renrazo.doraemon.utility

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 28256).isSupported) {
            return
        }
        callback(t)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
