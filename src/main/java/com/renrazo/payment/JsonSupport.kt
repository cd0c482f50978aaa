/*
 * Gives implementers default JSON helpers that delegate to JsonHelper, where bad input falls back
 * to an empty object instead of throwing. CashierPayManager overrides both defaults only to try
 * PatchProxy first, then calls them through super.
 */
package com.renrazo.payment

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONException
import org.json.JSONObject

interface JsonSupport {
    fun toJsonString(data: Map<String, String>?): String {
        return JsonHelper.toJsonString(this, data)
    }

    fun parseJsonObject(json: String?): JSONObject {
        return JsonHelper.parseJsonObject(this, json)
    }

    object JsonHelper {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun toJsonString(support: JsonSupport, data: Map<String, String>?): String {
            val patchProxy =
                PatchProxy.proxy(arrayOf(support, data), null, changeQuickRedirect, true, 64727)
            if (patchProxy.isSupported) {
                return patchProxy.result as String
            }

            // A null or empty map gives "{}". A map {a=1} gives {"a":"1"}, and an exception from
            // JSONObject also yields "{}".
            if (data != null && data.isNotEmpty()) {
                try {
                    return JSONObject(data).toString()
                } catch (e: Exception) {
                    return "{}"
                }
            }
            return "{}"
        }

        @JvmStatic
        fun parseJsonObject(support: JsonSupport, json: String?): JSONObject {
            val patchProxy =
                PatchProxy.proxy(arrayOf(support, json), null, changeQuickRedirect, true, 64726)
            if (patchProxy.isSupported) {
                return patchProxy.result as JSONObject
            }

            // Null or empty text gives an empty object. So does text that is not a JSON object,
            // such as "[1]" or "{a", because the JSONException is caught.
            return if (TextUtils.isEmpty(json)) {
                JSONObject()
            } else {
                try {
                    JSONObject(json)
                } catch (e: JSONException) {
                    JSONObject()
                }
            }
        }
    }
}
