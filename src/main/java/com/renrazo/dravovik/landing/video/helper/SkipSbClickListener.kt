/*
 * Click handler that advances the registered dialogue view model by one step, and does nothing
 * when none is registered.
 */
package com.renrazo.dravovik.landing.video.helper

import android.view.View
import com.ss.android.agilelogger.ALog

/**
 * 适用于跳过一个节点步骤
 */
object SkipSbClickListener: Function1<View, Unit> {

    override fun invoke(v: View) {
        ALog.d("VideoDialogueFragment", "landingDebugSkipSb setOnClickListener")
        VideoDialogueHelper.getViewModel()?.let {
            it.handleNext()
        }
    }

}
