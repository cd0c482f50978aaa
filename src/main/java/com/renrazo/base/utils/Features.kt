package com.renrazo.base.utils

import com.renrazo.xspace.utils.FunctionMode

/**
 * The features open to the user: all of them, or in basic mode only those that need no personal
 * data. refresh reads the mode again after it changed.
 */
object Features {

    @Volatile
    var isBasicMode: Boolean = false
        private set

    @JvmStatic
    fun refresh() {
        isBasicMode = FunctionMode.isBasicMode()
    }
}
