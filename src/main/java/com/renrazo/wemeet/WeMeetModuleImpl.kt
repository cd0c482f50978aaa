package com.renrazo.wemeet

import com.renrazo.frontier.WsChannelManager
import com.renrazo.modulemanager.modules.IWeMeetModule
import com.renrazo.wemeet.channel.WeMeetChannelHandler

/**
 * The live rooms' module, made by name in ModuleManager.initWeMeetModule: it puts the rooms'
 * handler on the realtime channel.
 */
class WeMeetModuleImpl : IWeMeetModule {
    override fun registerWeMeetChannelHandler() {
        WsChannelManager.registerMessageHandler(WeMeetChannelHandler.MSG_TYPE, WeMeetChannelHandler())
    }
}
