package com.renrazo.share

/** Reports shares to the backend (set as ShareManager.reportListener). */
interface ShareEventReporter {
    fun onShareImage(imageType: Int, targetType: Int)
    fun onShareResult(shared: Boolean, shareData: Any, type: Int)
}
