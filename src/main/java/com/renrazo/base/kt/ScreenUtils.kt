package com.renrazo.base.kt

import com.renrazo.doraemon.utility.getScreenHeight as screenHeightPx
import com.renrazo.doraemon.utility.getScreenWidth

/** The screen's size in pixels, from the application's display. */
object ScreenUtils {
    fun screenWidth(): Int = getScreenWidth()

    fun screenHeight(): Int = screenHeightPx()

    fun getScreenHeight(): Int = screenHeightPx()
}
