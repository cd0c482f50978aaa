/*
 * Holds a dialog listener and, when load runs in a coroutine, asks ImDialogRepository to load the
 * dialog and report to that listener. A supported Robust patch for this method runs in its place.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.courses.step.imdialog.ImDialogListener
import com.renrazo.dravovik.courses.step.imdialog.ImDialogRepository

class ImDialogLoader(listener: ImDialogListener) {

    private val listener: ImDialogListener = listener

    suspend fun load() {
        // A supported patch result means the patched code already ran, so the repository call is
        // skipped.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 35316).isSupported) {
            return
        }
        ImDialogRepository.loadDialog(listener)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
