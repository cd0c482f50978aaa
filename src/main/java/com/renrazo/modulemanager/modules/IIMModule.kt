/*
 * Declares the contract for an instant messaging module. It covers startup with the application,
 * opening a customer service chat room, handling channel messages, and reacting to app foreground
 * or background switches and account login or logout.
 */
package com.renrazo.modulemanager.modules

import android.app.Application
import android.content.Context
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.renrazo.annotation.base.IModule
import com.renrazo.doraemon.Keepable

interface IIMModule : IModule, Keepable {
    fun init(app: Application)
    fun openCustomerServiceChatRoom(context: Context, enterFrom: String, param: String, logParams: String, extJson: String)
    fun handleIMMsg(wsChannelMsg: WsChannelMsg): Boolean
    fun notifyAppTaskSwitchChange(background: Boolean)
    fun notifyOnAccountLogin()
    fun notifyOnAccountLogout()
}
