package com.renrazo.dravovik.course.vip

import com.renrazo.dravovik.entities.CourseEntity

/**
 * What the VIP exclusive page's header shows: the course, the VIP expiry (the server's text, or
 * the time in seconds) and whether the batch-download action stays hidden (no lessons to download).
 */
class VipInfo(
    private val course: CourseEntity?,
    private val expireText: String?,
    private val expireTime: Long,
    private val downloadHidden: Boolean
) {
    fun getCourse(): CourseEntity? = course

    fun getExpireText(): String? = expireText

    fun getExpireTime(): Long = expireTime

    fun isDownloadHidden(): Boolean = downloadHidden
}
