package com.renrazo.dravovik.dialog

/** Whether a share dialog of the clock-in pages is up (set when a share completes, cleared when the page goes). */
class DialogStateHolder private constructor() {

    @Volatile
    var isShowing: Boolean = false
        private set

    fun setShowing(showing: Boolean) {
        isShowing = showing
    }

    companion object {
        @JvmStatic
        val instance: DialogStateHolder = DialogStateHolder()
    }
}
