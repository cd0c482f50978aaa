package com.renrazo.dravovik

import android.app.Application
import android.content.Context
import com.renrazo.doraemon.CommonApplication
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAppInitModule

/**
 * The app's IM start-up (IAppInitModule): the Application's init starts the IM module, and the
 * main screen tells it when the app's task comes to the front (onAttach) and goes (onDestroy).
 */
class ImModuleEntry : IAppInitModule {

    override fun init() {
        onCreate()
    }

    override fun onCreate() {
        val app = CommonApplication.getAppContext() as? Application ?: return
        ModuleManager.getIMModule()?.init(app)
    }

    override fun onAttach(base: Context) {
        ModuleManager.getIMModule()?.notifyAppTaskSwitchChange(false)
    }

    override fun onDestroy() {
        ModuleManager.getIMModule()?.notifyAppTaskSwitchChange(true)
    }
}
