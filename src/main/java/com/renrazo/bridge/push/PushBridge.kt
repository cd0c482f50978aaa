/*
 * Lets a page open the notification settings and learn whether the app may show notifications;
 * both calls answer at once.
 */
package com.renrazo.bridge.push

import androidx.core.app.NotificationManagerCompat
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.base.SchemaHandler
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.doraemon.utility.getAppContext
import org.json.JSONObject
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/** app.openPush opens the app's notification settings; app.checkPushStatus answers {status: 1 on, 0 off}. */
open class PushBridge {

    @BridgeMethod(a = "app.openPush", b = "public", c = "SYNC")
    fun openPush(@BridgeContext bridgeContext: CallContext): BridgeResult {
        // d() is passed as it is, null included, and the answer is success either way.
        SchemaHandler.openPushSetting(bridgeContext.d())
        return BridgeResultFactory.success()
    }

    @BridgeMethod(a = "app.checkPushStatus")
    fun checkPushStatus(@BridgeContext bridgeContext: CallContext): BridgeResult {
        // When d() gives null, the app context is used, so the status is still read; notifications
        // turned off for the app give status 0.
        val enabled = NotificationManagerCompat.from(bridgeContext.d() ?: getAppContext()).areNotificationsEnabled()
        return BridgeResultFactory.success(JSONObject().put("status", if (enabled) 1 else 0))
    }
}
