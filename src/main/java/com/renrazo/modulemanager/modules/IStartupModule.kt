/*
 * Start, stop and device-config hooks, returned by ModuleManager.getStartupModule.
 */
package com.renrazo.modulemanager.modules

import android.app.Activity
import com.renrazo.annotation.base.IModule

interface IStartupModule : IModule {
    fun onActivityStart(activity: Activity)
    fun onStop()
    fun onStart()
    fun onDeviceConfigUpdated()
}
