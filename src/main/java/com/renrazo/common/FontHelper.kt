package com.renrazo.common

import android.graphics.Typeface

/** The faces pages set on their texts, loaded once by FontTypeUtils. */
object FontHelper {

    object TypefaceProvider {
        /** The face of figures (levels, counts, ranks): Muli ExtraBold, null until loaded. */
        @JvmStatic
        fun getNumberTypeface(): Typeface? = FontTypeUtils.muliExtraBoldFontTypeface

        /** The face of section titles (the word book's index letters): Muli Bold, null until loaded. */
        @JvmStatic
        fun getTypeface(): Typeface? = FontTypeUtils.sMuliBoldFontTypeface
    }

    /** The face of page titles: Muli ExtraBold, null until loaded. */
    fun getTitleTypeface(): Typeface? = FontTypeUtils.muliExtraBoldFontTypeface
}
