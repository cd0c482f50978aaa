package com.renrazo.xspace.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ViewModeHelper {
    var expanded: Boolean = false

    fun getSpanCount(): Int {
        // Expanded shows three columns per row, collapsed shows two.
        return if (expanded) 3 else 2
    }

    /** The user_lesson_type the lesson requests send; no page of this program sets one, so 0. */
    fun getCurrentLessonType(): Int = 0

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * NONE means unsynchronized initialization: first access from two threads at once can
         * build two instances.
         */
        val instance: ViewModeHelper by lazy(LazyThreadSafetyMode.NONE) {
            val result = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, false, 68285)
            if (result.isSupported) {
                result.result as ViewModeHelper
            } else {
                ViewModeHelper()
            }
        }

        fun getInstance(): ViewModeHelper {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 68286)
            if (result.isSupported) {
                return result.result as ViewModeHelper
            }
            return instance
        }
    }
}
