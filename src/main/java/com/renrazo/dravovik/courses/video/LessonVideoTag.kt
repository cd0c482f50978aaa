package com.renrazo.dravovik.courses.video

import android.os.Bundle

/** The extras a lesson's video entity carries: its tag, by which layers and reports tell a lesson video. */
object LessonVideoTag {
    const val TAG = "lesson_video"

    @JvmStatic
    fun get(): Bundle {
        val bundle = Bundle()
        bundle.putString("video_tag", TAG)
        return bundle
    }
}
