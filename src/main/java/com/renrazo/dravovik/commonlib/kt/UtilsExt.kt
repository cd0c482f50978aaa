package com.renrazo.dravovik.commonlib.kt

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.renrazo.doraemon.CommonApplication

/** The application context (the running CommonApplication). */
fun getAppContext(): Context = CommonApplication.getAppContext()

@get:JvmName("appContextValue")
val appContext: Context
    get() = getAppContext()

val res: Resources
    get() = getAppContext().resources

/** dp to whole pixels with the display's density. */
fun Number.toPx(): Int = (toFloat() * res.displayMetrics.density + 0.5f).toInt()

fun Number.toPxF(): Float = toFloat() * res.displayMetrics.density

fun getResColor(id: Int): Int = ContextCompat.getColor(getAppContext(), id)

fun getResDrawable(id: Int): Drawable? = ContextCompat.getDrawable(getAppContext(), id)

fun getDrawableFromRes(id: Int): Drawable? = getResDrawable(id)

/** Shows the soft keyboard for this view. */
fun View.showSoftInput() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the soft keyboard this view has up. */
fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
