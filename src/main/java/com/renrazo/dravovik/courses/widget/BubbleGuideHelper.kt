package com.renrazo.dravovik.courses.widget

import android.content.Context
import com.renrazo.doraemon.utility.getAppContext

/**
 * The word-bubble guide is shown once: shouldShowGuide is true until markGuideShown (or
 * onGuideShown) records that it was shown.
 */
object BubbleGuideHelper {
    private const val PREFS_NAME = "word_bubble_guide"
    private const val KEY_SHOWN = "guide_shown"

    private fun prefs() = getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun shouldShowGuide(): Boolean = !prefs().getBoolean(KEY_SHOWN, false)

    @JvmStatic
    fun markGuideShown() {
        prefs().edit().putBoolean(KEY_SHOWN, true).apply()
    }

    @JvmStatic
    fun onGuideShown() = markGuideShown()

    /** The note page of the lesson shown (where a bubble's "take a note" leads), or null. */
    private var noteSchema: String? = null

    @JvmStatic
    fun getNoteDetailSchema(): String? = noteSchema

    /** The scene (note schema) the selection menus of the word bubbles take; "" when none. */
    @JvmStatic
    fun currentChannel(): String = noteSchema ?: ""

    @JvmStatic
    fun setNoteDetailSchema(schema: String?) {
        noteSchema = schema
    }
}
