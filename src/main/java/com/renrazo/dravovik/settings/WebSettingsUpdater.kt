/*
 * Listens for settings changes and, whatever JSON arrives, including null, asks WebBridge to
 * update its config with 1335 and then refresh it; a supported PatchProxy result skips both calls.
 */
package com.renrazo.dravovik.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.settings.SettingsListener
import com.renrazo.base.web.WebBridge
import org.json.JSONObject

object WebSettingsUpdater : SettingsListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun onSettingsChanged(jsonObject: JSONObject?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(jsonObject),
                this,
                changeQuickRedirect,
                false,
                62415
            ).isSupported
        ) {
            WebBridge.updateConfig(1335)
            WebBridge.refreshConfig()
        }
    }
}
