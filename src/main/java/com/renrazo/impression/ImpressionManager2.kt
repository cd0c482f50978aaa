package com.renrazo.impression

import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects impressions for the log session: pages save theirs (saveImpressions) or register a
 * callback that packs them; when the session writes a batch, everything collected goes into the
 * batch's JSON under "impressions" and is cleared. A new session starts empty.
 */
class ImpressionManager2 private constructor() {

    interface ImpressionCallback {
        fun packImpressions(curRealTimeMillis: Long, force: Boolean): List<ImpressionItem>?
    }

    private val callbacks = LinkedHashSet<ImpressionCallback>()
    private val saved = ArrayList<ImpressionItem>()
    private var sessionId = 0L

    @Synchronized
    fun registerCallback(callback: ImpressionCallback) {
        callbacks.add(callback)
    }

    @Synchronized
    fun unregisterCallback(callback: ImpressionCallback) {
        callbacks.remove(callback)
    }

    @Synchronized
    fun saveImpressions(items: List<ImpressionItem>?) {
        if (items != null) saved.addAll(items)
    }

    @Synchronized
    fun onSessionStart(sessionId: Long) {
        this.sessionId = sessionId
        saved.clear()
    }

    @Synchronized
    fun onSessionBatchEvent(sessionId: Long, batchName: String?, extraJson: JSONObject?) {
        if (sessionId != this.sessionId || extraJson == null) return
        val now = System.currentTimeMillis()
        callbacks.forEach { cb -> cb.packImpressions(now, true)?.let { saved.addAll(it) } }
        if (saved.isEmpty()) return
        val array = JSONArray()
        saved.forEach {
            array.put(JSONObject().put("key", it.key).put("start", it.startTime).put("duration", it.duration))
        }
        extraJson.put("impressions", array)
        saved.clear()
    }

    companion object {
        private val instance = ImpressionManager2()

        @JvmStatic
        fun getInstance(): ImpressionManager2 = instance
    }
}
