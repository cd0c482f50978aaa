package com.renrazo.dravovik.courses

import com.renrazo.dravovik.audio.LessonCellPlayItem
import com.renrazo.dravovik.entities.LessonDetailEntity

/**
 * What the lesson page offers the views and fragments inside it: the lesson shown, its play
 * queue, and the player bar's state.
 */
interface LessonContext {
    fun getLessonId(): String?

    fun getLessonDetail(): LessonDetailEntity?

    fun getPlayItems(): ArrayList<LessonCellPlayItem>?

    fun getPlayerHeight(): Int

    fun isLessonPlaying(): Boolean

    fun onPlayClicked()

    fun onPlayStateChanged()

    fun markPendingReturn()

    fun refreshPlayer()

    fun refreshLessonState()
}
