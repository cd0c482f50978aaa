/*
 * Sends a "show" analytics event tagged audio_extend_study and slide_word_bubble each time the
 * selection menu appears.
 */
package com.renrazo.dravovik.courses.more.culture

import com.renrazo.base.arch.Analytics
import com.renrazo.base.web.WebMenuListener

/**
 * 划词菜单弹出时上报埋点
 */
class CultureMenuShowListener : WebMenuListener {

    override fun onMenuShow() {
        Analytics.logEvent("show", enterFrom = "audio_extend_study", position = "slide_word_bubble")
    }
}
