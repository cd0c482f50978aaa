package com.renrazo.dubbing.model

import com.renrazo.dravovik.model.nano.DubVideo
import com.renrazo.dravovik.model.nano.DubWork

/**
 * Turns a dubbing work into the detail page's items (the work itself and one row per line), and a
 * dubbing lesson into the preview page's item.
 */
object DubbingWorkFactory {
    @JvmStatic
    val instance: DubbingWorkFactory
        get() = this

    /** The work as the page's current item (title, score, video). */
    fun createItem(work: DubWork, pageType: Int): DubbingItem2 {
        return DubbingItem2(
            videoId = work.videoId, topic = work.topic, category = work.category, title = work.title, subtitle = work.subTitle,
            video = work.video, workId = work.workId, score = work.dubScore, published = work.published
        )
    }

    /** One row per line of the work, in the order the lines come. */
    fun createItems(work: DubWork, pageType: Int): List<DubbingItem2> {
        return work.sentences.map { line ->
            DubbingItem2(videoId = work.videoId, workId = work.workId, video = work.video, sentence = line)
        }
    }

    /** The lesson as the preview page plays and logs it; its video is also the one loaded ahead. */
    fun create(lesson: DubVideo, displayMode: Int): DubbingItem {
        return DubbingItem(
            id = lesson.videoId, name = lesson.title,
            topic = listOf(lesson.topic), category = listOf(lesson.category),
            mainAudio = lesson.video, preloadAudio = lesson.video,
            trackCategory = lesson.topic, trackSubCategory = lesson.category, trackTitle = lesson.title
        )
    }
}
