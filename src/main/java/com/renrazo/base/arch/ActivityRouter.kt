package com.renrazo.base.arch

import android.content.Context
import android.os.Bundle
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.audio.LessonCellPlayItem
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.entities.AudioItem

/**
 * Starts lesson audio from a list of cards: the list becomes the player's queue ("play_list") and
 * playback starts at the chosen item (the first one when none is chosen).
 */
object ActivityRouter {

    @JvmStatic
    fun playAudioList(context: Context?, items: List<AudioItem>, target: AudioItem?, source: String) {
        if (items.isEmpty()) return
        val playList = ArrayList<LessonCellPlayItem>()
        items.forEach { playList.add(toPlayItem(it, source)) }
        val start = target ?: items[0]
        val extras = Bundle()
        extras.putParcelableArrayList("play_list", playList)
        AudioPlayerManager.playFromMediaId(start.lessonId ?: "", extras)
    }

    /** Plays the list like playAudioList and opens the chosen lesson's page. */
    @JvmStatic
    fun launchAudioPlayerActivity(context: Context?, items: List<AudioItem>, target: AudioItem?, source: String) =
        openAudioPlayer(context, items, target, source)

    fun openAudioPlayer(context: Context?, items: List<AudioItem>, target: AudioItem?, source: String) {
        playAudioList(context, items, target, source)
        val schema = (target ?: items.firstOrNull())?.schema
        if (context != null && !schema.isNullOrEmpty()) {
            SchemaHandler.openSchema(context, schema)
        }
    }

    private fun toPlayItem(item: AudioItem, source: String): LessonCellPlayItem {
        val lesson = item.lesson
        return LessonCellPlayItem(item.audioId ?: item.lessonId ?: "", item.lessonId ?: "").apply {
            title = lesson?.title ?: ""
            description = lesson?.description ?: ""
            duration = lesson?.duration ?: 0L
            imageUrl = item.imageUrl ?: lesson?.imageUrl ?: ""
            openUrl = item.schema ?: ""
            logExtras = source
        }
    }
}
