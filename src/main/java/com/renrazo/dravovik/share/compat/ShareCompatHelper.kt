package com.renrazo.dravovik.share.compat

import android.content.Context
import com.renrazo.dravovik.R

/**
 * Builds the share text of the clock-in calendar from what the page shows: days clocked in, total
 * hours and today's minutes. A built text is kept until the figures change or reset is called.
 */
class ShareCompatHelper(private val context: Context) {

    class Data(val clockCount: String, val totalTime: String, val studyTime: String)

    private var data: Data? = null
    private var content: String? = null

    fun setData(data: Data) {
        this.data = data
        content = null
    }

    fun reset() {
        content = null
    }

    /** The text to share on [channel]; null until the page has set its figures. */
    fun buildContent(channel: Int): String? {
        val d = data ?: return null
        return content ?: context.getString(R.string.attendance_share_content, d.clockCount, d.totalTime, d.studyTime)
            .also { content = it }
    }
}
