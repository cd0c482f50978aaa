/*
 * Gives Java callers static access to the package's top-level colour, string and drawable lookups,
 * resolved through the application context.
 */
package com.renrazo.doraemon.utility

import android.graphics.drawable.Drawable

/** Resources of the application context. */
object ResourceUtils {

    @JvmStatic
    fun getColor(id: Int): Int = com.renrazo.doraemon.utility.getColor(id)

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = com.renrazo.doraemon.utility.getString(id, *args)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = com.renrazo.doraemon.utility.getDrawable(id)
}
