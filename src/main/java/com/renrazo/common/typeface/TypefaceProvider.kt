package com.renrazo.common.typeface

import android.graphics.Typeface
import com.renrazo.common.FontTypeUtils

/** The face of count figures: Muli ExtraBold, null until FontTypeUtils has loaded it. */
object TypefaceProvider {
    @JvmStatic
    fun getTypeface(): Typeface? = FontTypeUtils.muliExtraBoldFontTypeface
}
