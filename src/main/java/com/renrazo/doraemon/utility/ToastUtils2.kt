package com.renrazo.doraemon.utility

/** Toasts in the application context (an empty text shows nothing). */
object ToastUtils2 {

    @JvmStatic
    fun show(text: String?) = showToast(text)

    @JvmStatic
    fun show(resId: Int) = showToast(resId)

    @JvmStatic
    fun showToast(text: String?) = com.renrazo.doraemon.utility.showToast(text)

    @JvmStatic
    fun showToast(resId: Int) = com.renrazo.doraemon.utility.showToast(resId)
}
