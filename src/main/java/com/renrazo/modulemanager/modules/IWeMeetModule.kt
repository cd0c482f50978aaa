package com.renrazo.modulemanager.modules

import com.renrazo.annotation.base.IModule

/**
 * The live-class module, loaded by name in ModuleManager.initWeMeetModule.
 */
interface IWeMeetModule : IModule {
    fun registerWeMeetChannelHandler()
}
