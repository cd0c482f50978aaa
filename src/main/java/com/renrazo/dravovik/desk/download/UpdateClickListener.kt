/*
 * Handles the update header's button: it reports the click to ClickAgent, passes click_update with
 * the lesson count to a_2.a, and then submits a task that hands the captured lessons to
 * DownloadService.updateDownloads. showUpdateHint fixes the count and lessons when it creates the
 * listener.
 */
package com.renrazo.dravovik.desk.download

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.frameworks.core.thread.c
import com.renrazo.base.modules.DownloadService
import com.renrazo.dravovik.entities.OfflineLessonEntity
import org.json.JSONObject

internal class UpdateClickListener(private val updateCount: Int, private val lessons: List<OfflineLessonEntity>?) : View.OnClickListener {

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        val json = JSONObject()
        json.put("position", "download")
        json.put("lesson_count", updateCount)
        com.ss.android.common.b.a_2.a("click_update", json)
        com.bytedance.frameworks.core.thread.a_2.a().b(object : c() {
            override fun run() {
                val downloadService = com.bytedance.frameworks.a.a.c.a(DownloadService::class.java)
                // The ?. skips the call when c.a returns no service; lessons may be null.
                downloadService?.updateDownloads(lessons)
            }
        })
    }

}
