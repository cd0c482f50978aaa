package com.renrazo.dravovik.courses.audioplanlesson.viewmodel

/**
 * The header of the audio plan page: its title, the progress under it, and the two entries (the
 * materials and the recommended courses) with their links.
 */
class LessonPageState(
    var title: String? = null,
    var materialSchema: String? = null,
    var exploreSchema: String? = null
) {
    var progress: String? = null
    var hint: String? = null

    val subtitle: String? get() = progress
    val secondarySchema: String? get() = materialSchema
    val tipSchema: String? get() = exploreSchema
}
