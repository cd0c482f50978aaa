/*
 * Declares a module contract for registering and unregistering screenshot listeners, setting up
 * and tearing down screenshot handling, taking a screenshot path and opening feedback with an
 * optional Bundle.
 */
package com.renrazo.modulemanager.modules

import android.content.Context
import android.os.Bundle
import com.renrazo.annotation.base.IModule

interface IFeedbackModule : IModule {
    fun register(callbackListener: ScreenShotCallbackListener?)
    fun unregister(callbackListener: ScreenShotCallbackListener?)
    fun initScreenShot(context: Context)
    fun onDestroy()
    fun onShot(context: Context, path: String?)
    fun jumpFeedBack(context: Context, bundle: Bundle?)

    interface ScreenShotCallbackListener {
        fun onShot(path: String?)
    }
}
