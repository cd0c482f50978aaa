package com.renrazo.base.utility

import android.net.Uri
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** The footer banner's report helpers: where a tap came from, and the banner's show event. */
object FooterBannerEvents {

    /** The banner link's enter_from parameter ("" when it has none). */
    @JvmStatic
    fun enterFromOf(schema: String?): String {
        if (schema.isNullOrEmpty()) return ""
        return try {
            Uri.parse(schema).getQueryParameter("enter_from") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** Reports that the banner with this link was shown. */
    @JvmStatic
    fun reportShow(schema: String?) {
        val params = JSONObject()
        params.put("schema", schema ?: "")
        params.put("enter_from", enterFromOf(schema))
        AppLogNewUtils.onEventV3("footer_banner_show", params)
    }
}
