package com.renrazo.dravovik.audio2.playlist

import com.renrazo.dravovik.audio.LessonCellPlayItem
import com.renrazo.dravovik.entities.LessonItem

/**
 * The lessons of a slider as the player's queue ("play_list"), starting at the tapped one: the
 * lessons from position on, then those before it (as AudioPlayerManager.buildPlayList does for
 * cell lists).
 */
object AudioController {
    @JvmStatic
    fun buildPlayList(lessons: List<LessonItem>?, position: Int): ArrayList<LessonCellPlayItem> {
        val list = ArrayList<LessonCellPlayItem>()
        val size = lessons?.size ?: 0
        for (i in 0 until size) {
            val item = lessons!![(maxOf(position, 0) + i) % size]
            val lesson = item.lesson ?: continue
            val id = lesson.lessonId ?: continue
            val playItem = LessonCellPlayItem(id, id)
            playItem.title = lesson.title ?: ""
            playItem.description = lesson.courseName ?: ""
            playItem.imageUrl = lesson.imageUrl ?: ""
            playItem.duration = lesson.duration
            item.schema?.let { playItem.openUrl = it }
            list.add(playItem)
        }
        return list
    }
}
