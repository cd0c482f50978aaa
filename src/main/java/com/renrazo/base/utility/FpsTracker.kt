/*
 * track hangs one scroll listener on the list. Leaving idle starts a timer and a draw listener
 * that counts frames; returning to idle removes the counter and logs the scene, frames and
 * duration. parseSchema stands apart and copies a link's query parameters into a map.
 */
package com.renrazo.base.utility

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Counts the frames a list draws while it scrolls and logs them per scene ("fps" event with the
 * frames and milliseconds of each scroll); parseSchema reads a lesson schema's query parameters.
 */
object FpsTracker {

    @JvmStatic
    fun track(recyclerView: RecyclerView?, scene: String) {
        recyclerView ?: return
        // Both listeners share these captured values across scrolls; start 0 means no scroll is
        // being measured.
        var frames = 0
        var start = 0L
        val counter = android.view.ViewTreeObserver.OnDrawListener { frames++ }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                // Only the first non-idle state opens a run, so a drag that turns into a fling
                // logs once, when the list settles to idle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && start == 0L) {
                    frames = 0
                    start = System.currentTimeMillis()
                    view.viewTreeObserver.addOnDrawListener(counter)
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && start != 0L) {
                    view.viewTreeObserver.removeOnDrawListener(counter)
                    val params = JSONObject().put("scene", scene).put("frames", frames)
                            .put("duration", System.currentTimeMillis() - start)
                    AppLogNewUtils.onEventV3("fps", params)
                    start = 0L
                }
            }
        })
    }

    @JvmStatic
    fun parseSchema(schema: String?): Map<String, String> {
        val params = HashMap<String, String>()
        // A null or empty schema gives an empty map; a name repeated in the query keeps its first
        // value.
        if (schema.isNullOrEmpty()) return params
        val uri = Uri.parse(schema)
        for (name in uri.queryParameterNames) {
            params[name] = uri.getQueryParameter(name) ?: ""
        }
        return params
    }
}
