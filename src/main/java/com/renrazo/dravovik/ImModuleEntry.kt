package com.renrazo.dravovik

import android.app.Application
import android.content.Context
import com.renrazo.modulemanager.modules.IAppInitModule
import com.renrazo.modulemanager.modules.IIMModule

/**
 * The app-init module: when the main page starts (onAttach) or the app is created (onCreate) it
 * sets up the IM module with the application; when the main page goes (onDestroy) the IM module
 * is told the app is in the background.
 */
class ImModuleEntry : IAppInitModule {

    private var app: Application? = null

    private fun imModule(): IIMModule? = com.bytedance.frameworks.a.a.c.a(IIMModule::class.java)

    override fun onAttach(base: Context) {
        val application = base.applicationContext as? Application ?: base as? Application ?: return
        app = application
        imModule()?.init(application)
    }

    override fun onCreate() {
        val application = app ?: return
        imModule()?.init(application)
    }

    override fun onDestroy() {
        imModule()?.notifyAppTaskSwitchChange(true)
    }
}
