package com.renrazo.base.utils

import com.renrazo.base.BaseApplication

/** Whether the app's start-up work (the boot thread) has finished, as the application records it. */
object BootFinishHelper {

    @JvmStatic
    fun isFinished(): Boolean = BaseApplication.getApp()?.bootFinish() == true
}
