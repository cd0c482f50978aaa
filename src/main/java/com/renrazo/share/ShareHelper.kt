package com.renrazo.share

import android.content.Context
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ShareHelper {
    /** Whether WeChat is installed, so that a share or mini program can open in it. */
    @JvmStatic
    fun isWeChatAvailable(context: Context?, appId: String?): Boolean {
        if (context == null) return false
        return WXAPIFactory.createWXAPI(context, appId, true).isWXAppInstalled
    }
}
