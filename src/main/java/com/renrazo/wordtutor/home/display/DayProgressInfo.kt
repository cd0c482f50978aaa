/*
 * Carries a fixed ring progress plus two text labels for a day, whose setters can be intercepted
 * by a hot-patch proxy.
 */
package com.renrazo.wordtutor.home.display

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DayProgressInfo(
    val ringProgress: Float,
    dayNumberText: String = "",
    dayTitle: String = ""
) {
    var dayNumberText: String = dayNumberText
        set(value) {
            // When the proxy reports the call as supported, the setter returns early and the old
            // value stays.
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 66340).isSupported) {
                return
            }
            field = value
        }
    var dayTitle: String = dayTitle
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, patchRedirect, false, 66341).isSupported) {
                return
            }
            field = value
        }
    companion object {
        // Robust hot-patch redirect hook
        @JvmStatic
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
