/*
 * Click listener that closes the dialog it was built with. If PatchProxy reports the call as
 * supported, it returns without dismissing.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.pop

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.uikit.dialog.ImitateIOSDialog

class DialogDismissListener internal constructor(private val dialog: ImitateIOSDialog) : View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(view: View?) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 42566).isSupported) {
            return
        }
        dialog.dismiss()
    }
}
