package com.renrazo.base.modules

/** The accessibility service's hooks into the pages. */
interface MService {
    /** Whether the pages are to send their touch and key results to the accessibility service. */
    fun isAccessibilityEnabled(): Boolean
}
