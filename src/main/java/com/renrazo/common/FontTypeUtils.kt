/*
 * Holds the two Muli typefaces for the app, read from its assets by loadFonts and kept for later
 * reads. Every getter returns null until loadFonts has run.
 */
package com.renrazo.common

import android.app.Application
import android.graphics.Typeface

object FontTypeUtils {
    
    private var muliBoldTypeface: Typeface? = null
    private var muliExtraBoldTypeface: Typeface? = null
    
    /**
     * Returns the same face as getTypeface(), as a property.
     */
    val sMuliBoldFontTypeface: Typeface?
        get() = muliBoldTypeface
    
    val muliExtraBoldFontTypeface: Typeface?
        get() = muliExtraBoldTypeface
    
    /** The app's bold face (Muli Bold), null until the fonts are loaded. */
    @JvmStatic
    fun getTypeface(): Typeface? = muliBoldTypeface

    fun loadFonts(application: Application) {
        try {
            muliBoldTypeface =
                    Typeface.createFromAsset(application.assets, "fonts/Muli-Bold.ttf")
            muliExtraBoldTypeface =
                    Typeface.createFromAsset(application.assets, "fonts/Muli-ExtraBold.ttf")
        } catch(e: Throwable){
        
        }
    }
    
}
