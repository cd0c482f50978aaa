package com.renrazo.dravovik.courses.audioplanlesson.viewmodel

/** Where the plan list scrolls to: a list index (headers not counted), smoothly or at once. */
data class ScrollPosition(val position: Int, val smooth: Boolean)
