package com.renrazo.doraemon.utility

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Showing and hiding the soft keyboard. */
object KeyboardUtils {

    private fun imm(context: Context?): InputMethodManager? =
        (context ?: getAppContext()).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** Shows the keyboard for the view (else the activity's focused view). */
    @JvmStatic
    @JvmOverloads
    fun showKeyboard(context: Context?, view: View? = null) {
        val target = view ?: KYViewUtils.getActivity(context)?.currentFocus ?: return
        target.requestFocus()
        imm(context)?.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, view: View? = null) = showKeyboard(context, view)

    @JvmStatic
    @JvmOverloads
    fun showSoftInput(context: Context?, view: View? = null) = showKeyboard(context, view)

    /** Shows the keyboard once the context's window has a focused view. */
    @JvmStatic
    fun attach(context: Context?) {
        val view = KYViewUtils.getActivity(context)?.currentFocus ?: return
        view.post { showKeyboard(context, view) }
    }

    /** Hides the keyboard from the view (else the activity's focused view or its window). */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(context: Context?, view: View? = null) {
        val activity: Activity? = KYViewUtils.getActivity(context)
        val token = (view ?: activity?.currentFocus ?: activity?.window?.decorView)?.windowToken ?: return
        imm(context)?.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    @JvmOverloads
    fun hide(context: Context?, view: View? = null) = hideKeyboard(context, view)

    @JvmStatic
    @JvmOverloads
    fun hideSoftInput(context: Context?, view: View? = null) = hideKeyboard(context, view)

    /** True when the visible part of the activity's window is less than 80% of its height. */
    @JvmStatic
    fun isKeyboardShowing(activity: Activity?): Boolean {
        val decor = activity?.window?.decorView ?: return false
        val rect = Rect()
        decor.getWindowVisibleDisplayFrame(rect)
        val height = decor.rootView.height
        return height > 0 && rect.bottom < height * 0.8f
    }
}
