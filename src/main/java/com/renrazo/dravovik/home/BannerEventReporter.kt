package com.renrazo.dravovik.home

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Show events of the home banners: the banner's schema, the page and the place on it. */
object BannerEventReporter {
    @JvmStatic
    fun reportShow(schema: String?, pageName: String, position: String) {
        val params = JSONObject()
        params.put("schema", schema ?: "")
        params.put("page_name", pageName)
        params.put("position", position)
        AppLogNewUtils.onEventV3("banner_show", params)
    }
}
