/*
 * Base for the settings objects: a subclass names its settings interface and gets back that
 * interface's settings string parsed as a JSONObject.
 */
package com.renrazo.base.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

abstract class BaseSettings<T : ISettings> {

  companion object {
    /**
     * getSettings and getSettingsString2 use this companion field, not the same-named field each
     * subclass declares.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  abstract fun getSettingsClass(): Class<T>

  fun getSettings(): JSONObject? {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25560)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as JSONObject?
    }
    // A new JSONObject is built on every call, with nothing cached; text that is not a JSON object
    // throws JSONException to the caller.
    return JSONObject(getSettingsString2())

  }

  fun getSettingsString2(): String {
    val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25561)
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result as String
    }
    // Passes getSettingsClass() to e.a and returns getSettingsString() from the result.
    return com.bytedance.news.common.settings.e.a(getSettingsClass()).getSettingsString()

  }

}
