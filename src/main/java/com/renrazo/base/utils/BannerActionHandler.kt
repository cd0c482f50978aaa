package com.renrazo.base.utils

/** Handles a banner tap: reports it and opens its schema. */
object BannerActionHandler {
    fun handle(actionType: Number?, callType: Number?, schema: String?) =
        EventTracker2.trackBannerAction(actionType?.toInt() ?: 0, callType, schema)
}
