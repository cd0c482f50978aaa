package com.renrazo.dubbing.dub

import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.mediaview.SimpleMediaView

/** Plays a dubbing page's videos (by play URL) in the page's player view: the first of the list it is given. */
class DubbingVideoManager(private val player: () -> SimpleMediaView?) {
    private val videoIds = ArrayList<String>()

    /** forgets the list and stops the video */
    fun clear() {
        videoIds.clear()
        player()?.i()
    }

    /** takes the list (empty URLs left out) and puts its first video in the player, playing it with [autoPlay] */
    fun playVideoList(autoPlay: Boolean, ids: List<String>) {
        videoIds.clear()
        ids.filterTo(videoIds) { it.isNotEmpty() }
        val first = videoIds.firstOrNull() ?: return
        val view = player() ?: return
        view.setPlayEntity(b_2().b(first).a(autoPlay))
        if (autoPlay) {
            view.g()
        }
    }

    /** puts the video at [url] in the player and plays it (an empty URL plays nothing) */
    fun play(url: String) {
        if (url.isEmpty()) return
        val view = player() ?: return
        if (view.playEntity?.f != url) {
            view.setPlayEntity(b_2().b(url))
        }
        view.g()
    }
}
