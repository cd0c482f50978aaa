package com.renrazo.dravovik.course

import com.chad.library.adapter.base.BaseViewHolder

internal object HolderTextBinder {
    fun setTextOrHide(holder: BaseViewHolder?, id: Int, text: String?) {
        val v = text
        // Null or empty text hides the view. A null holder makes this a no-op.
        if (v == null || v.isEmpty()) holder?.setVisible(id, false) else holder?.setText(id, v)
    }
}
