/*
 * Holds shared view settings in one lazily created instance: whether the view is expanded and the
 * current lesson type. getSpanCount returns 3 while expanded and 2 otherwise.
 */
package com.renrazo.xspace.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ViewModeHelper {
    /**
     * Read by getSpanCount, so a change shows on its next call.
     */
    var expanded: Boolean = false

    /** The user's lesson type that lesson requests send (user_lesson_type); 0 until one is set. */
    @JvmField
    var currentLessonType: Int = 0

    fun getCurrentLessonType(): Int = currentLessonType

    fun getSpanCount(): Int {
        return if (expanded) 3 else 2
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * NONE adds no locking around creation; the first read builds the instance, taking the
         * patch proxy's result when supported.
         */
        private val sInstance: ViewModeHelper by lazy(LazyThreadSafetyMode.NONE) {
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
            return sInstance
        }
    }
}
