package com.android.ttcjpaysdk.base.utils

import android.content.Context
import android.graphics.Typeface

/**
 * The cashier's number font from the app's assets; null (the default font) when the app has none.
 */
object FontUtils {
    private const val FONT_PATH = "fonts/cj_pay_din.otf"
    private var typeface: Typeface? = null

    @JvmStatic
    fun getTypeface(context: Context?): Typeface? {
        if (typeface == null && context != null) {
            typeface = try {
                Typeface.createFromAsset(context.assets, FONT_PATH)
            } catch (e: Exception) {
                null
            }
        }
        return typeface
    }
}
