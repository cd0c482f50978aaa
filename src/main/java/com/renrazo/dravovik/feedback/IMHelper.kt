package com.renrazo.dravovik.feedback

import android.app.Application
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.learning.customerservicesdk.a_2

/**
 * Sets up the customer-service SDK once and hands it the realtime-channel messages; a message
 * arriving before setup is not taken.
 */
object IMHelper {

    @JvmStatic
    fun init(app: Application) {
        if (!a_2.isInitialized()) {
            a_2.a(app)
        }
    }

    @JvmStatic
    fun handleMsg(msg: WsChannelMsg): Boolean {
        if (!a_2.isInitialized()) return false
        return a_2.a(msg)
    }
}
