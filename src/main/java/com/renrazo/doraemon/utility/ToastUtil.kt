package com.renrazo.doraemon.utility

import com.renrazo.common.toast.ToastUtils

/** Shows the text as a toast in the application context; an empty text shows nothing. */
fun showToast(text: String?) {
    if (text.isNullOrEmpty()) return
    ToastUtils.showToast(getAppContext(), text)
}

fun showToast(resId: Int) {
    ToastUtils.showToast(getAppContext(), resId)
}

@JvmName("showToastText")
fun String?.showToast() = showToast(this)

fun showToastRes(resId: Int) = showToast(resId)

fun toast(text: String?) = showToast(text)

fun toast(resId: Int) = showToast(resId)

@JvmName("toastText")
fun String?.toast() = showToast(this)

fun toastRes(resId: Int) = showToast(resId)

/** Shows the string resource as a toast. */
@JvmName("toastResId")
fun Int.toastRes() = showToast(this)
