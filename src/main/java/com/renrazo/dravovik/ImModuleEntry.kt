package com.renrazo.dravovik

import android.app.Application
import android.content.Context
import com.bytedance.im.core.client.IMClient
import com.renrazo.doraemon.CommonApplication
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAppInitModule

/**
 * The app's IM start-up (IAppInitModule): the Application's init hands the IM SDK the app's client
 * bridge (ImMessageClient) and starts the IM module, and the
 * main screen tells it when the app's task comes to the front (onAttach) and goes (onDestroy).
 */
class ImModuleEntry : IAppInitModule {

    override fun init() {
        onCreate()
    }

    override fun onCreate() {
        val app = CommonApplication.getAppContext() as? Application ?: return
        IMClient.inst().setBridge(ImMessageClient())
        ModuleManager.getIMModule()?.init(app)
    }

    override fun onAttach(base: Context) {
        ModuleManager.getIMModule()?.notifyAppTaskSwitchChange(false)
    }

    override fun onDestroy() {
        ModuleManager.getIMModule()?.notifyAppTaskSwitchChange(true)
    }
}
