/*
 * Subclass of d that carries a showing flag and passes videoType, 1001 unless reassigned, to d's
 * constructor; getVideoType returns that value unless the proxy supplies one.
 */
package com.renrazo.dravovik.courses.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.videoshop.d.d

class VideoPlayEvent(val showing: Boolean) : d(videoType) {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Read as each instance is built, so changing it affects only events created afterwards.
         */
        @JvmField
        var videoType = 1001

        fun getVideoType(): Int {
            val patchRedirect: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 37063)
            if (patchRedirect.isSupported) {
                return patchRedirect.result as Int
            }
            return videoType
        }
    }

}
