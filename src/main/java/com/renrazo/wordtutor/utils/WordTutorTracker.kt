package com.renrazo.wordtutor.utils

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Collects the steps a user goes through in the word tutor (first-use landing, home events) and
 * reports them together as one AppLog v3 event, in the order they happened.
 */
object WordTutorTracker {
    private val steps = ArrayList<String>()

    @Synchronized
    fun recordStep(step: String) {
        steps.add(step)
    }

    fun onEvent(eventName: String) {
        recordStep(eventName)
    }

    /** Sends the recorded steps (nothing when there are none) and starts over. */
    @Synchronized
    fun report() {
        if (steps.isEmpty()) return
        val params = JSONObject()
        params.put("steps", steps.joinToString(","))
        AppLogNewUtils.onEventV3("word_tutor_steps", params)
        steps.clear()
    }

    fun flush() {
        report()
    }
}
