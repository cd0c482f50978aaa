package com.renrazo.base.utils

/** What leaving basic mode sets off: the features are read again. */
object BasicModeHelper {

    @JvmStatic
    fun onExitBasicMode() {
        Features.refresh()
    }
}
