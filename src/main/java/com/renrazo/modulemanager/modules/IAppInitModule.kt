/*
 * Application lifecycle hooks, with onAttach taking the base Context. ModuleManager returns this
 * from getAppInitModule.
 */
package com.renrazo.modulemanager.modules

import android.content.Context
import com.renrazo.annotation.base.IModule

interface IAppInitModule : IModule {
    fun onAttach(base: Context)
    fun onCreate()
    fun onDestroy()
}
