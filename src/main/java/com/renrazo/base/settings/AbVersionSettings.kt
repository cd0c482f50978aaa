/*
 * Passes AB test version ids to TeaAgent and keeps a static AB-enabled flag. Both methods first
 * call PatchProxy with their own id and return early when it reports the call as supported.
 */
package com.renrazo.base.settings

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.applog.TeaAgent

//ab测试
class AbVersionSettings : com.bytedance.news.common.settings.api.e {

    override fun a(vid: String) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(vid), this, changeQuickRedirect, false, 25557)
        if (patchProxyResult.isSupported) {
            return
        }

        // TextUtils.isEmpty drops an empty id, so this method never hands TeaAgent an empty
        // version.
        if (TextUtils.isEmpty(vid)) {
            return
        }
        TeaAgent.setAbSDKVersion(vid)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var abEnabled: Boolean = false

        fun setAbEnabled(enabled: Boolean) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(enabled), this, changeQuickRedirect, false, 25556)
            if (patchProxyResult.isSupported) {
                return
            }

            // The setter only stores the value in the static field.
            abEnabled = enabled
        }
    }

}
