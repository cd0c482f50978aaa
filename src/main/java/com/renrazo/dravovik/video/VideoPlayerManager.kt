package com.renrazo.dravovik.video

import com.ss.ttvideoengine.PreloaderURLItem
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine

/**
 * Preloads video clips by URL through the video engine's preloader, each URL once.
 */
class VideoPlayerManager {

    private val preloaded = HashSet<String>()

    /**
     * Adds a preload task per URL not preloaded before, PRELOAD_SIZE bytes each. silent tasks run
     * at the lowest priority. URL tasks carry no resolution (it applies to video-model preloads).
     */
    fun preload(silent: Boolean, urls: List<String>, resolution: Resolution = Resolution.Standard) {
        urls.filter { it.isNotEmpty() && preloaded.add(it) }.forEach { url ->
            val item = PreloaderURLItem(url.hashCode().toString(), null, PRELOAD_SIZE, arrayOf(url))
            item.setPriorityLevel(if (silent) 0 else 10000)
            TTVideoEngine.addTask(item)
        }
    }

    companion object {
        const val PRELOAD_SIZE = 800L * 1024L
    }
}
