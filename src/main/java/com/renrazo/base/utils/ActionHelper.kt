package com.renrazo.base.utils

/**
 * Runs an icon's configured action: reports it and opens its schema (as a banner tap does). The
 * H5 popup content goes with actions that show a popup; the program has no popup page, so it is
 * not shown.
 */
object ActionHelper {
    @JvmStatic
    fun handleAction(actionType: Int, callType: Int, schema: String?, popupContentH5: String?) {
        EventTracker2.trackBannerAction(actionType, callType, schema)
    }
}
