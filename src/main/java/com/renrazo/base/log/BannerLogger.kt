package com.renrazo.base.log

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Show events of banners: the banner's link, the page and the place on it. */
object BannerLogger {
    @JvmStatic
    fun logShow(openUrl: String?, pageName: String, position: String) {
        val params = JSONObject()
        params.put("schema", openUrl ?: "")
        params.put("page_name", pageName)
        params.put("position", position)
        AppLogNewUtils.onEventV3("banner_show", params)
    }
}
