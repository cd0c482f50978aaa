package com.renrazo.dravovik.guide

/** The camp sign-up's outcome, for the camp guide: on a failure the guide opens the main page before it closes. */
class CampResultEvent(private val success: Boolean) {
    fun isSuccess(): Boolean = success
}
