/*
 * Implements IIMModule by forwarding each call. Chat-room opening, login, logout and background
 * changes go to a_2, while init and incoming WebSocket channel messages go to IMHelper.
 */
package com.renrazo.dravovik.feedback

import android.app.Application
import android.content.Context
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.learning.customerservicesdk.a_2
import com.renrazo.modulemanager.modules.IIMModule

class IMModuleImpl : IIMModule {
    override fun openCustomerServiceChatRoom(context: Context, enterFrom: String, param: String, logParams: String, extJson: String) {
        a_2.a(context, enterFrom, param, logParams, extJson)
    }

    override fun notifyOnAccountLogin() {
        a_2.a()
    }

    override fun notifyOnAccountLogout() {
        a_2.b()
    }

    override fun notifyAppTaskSwitchChange(background: Boolean) {
        a_2.a(background)
    }

    override fun init(app: Application) {
        IMHelper.init(app)
    }

    override fun handleIMMsg(wsChannelMsg: WsChannelMsg): Boolean {
        // IMHelper's Boolean result is passed back unchanged.
        return IMHelper.handleMsg(wsChannelMsg)
    }
}
