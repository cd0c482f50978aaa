package com.renrazo.dubbing.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.dubbing.adapter.DubHotRecommendAdapter
import com.renrazo.dubbing.mapper.DubVideoItem
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Logs each video card once when it is on screen while the page is visible. */
object DubVideoExposureHelper {
    private val shownIds = HashSet<Long>()

    fun startExposure(recyclerView: RecyclerView?, adapter: DubHotRecommendAdapter?) {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        adapter ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        for (position in first..last) {
            val item = adapter.getItem(position - adapter.headerLayoutCount) ?: continue
            val video = item.video ?: continue
            if (item.itemType == DubVideoItem.TYPE_VIDEO && shownIds.add(video.videoId)) {
                AppLogNewUtils.onEventV3("dubbing_video_show", JSONObject().put("video_id", video.videoId))
            }
        }
    }

    /** The page left the screen: cards count again on the next visit. */
    fun stopExposure(recyclerView: RecyclerView?, adapter: DubHotRecommendAdapter?) {
        shownIds.clear()
    }
}
