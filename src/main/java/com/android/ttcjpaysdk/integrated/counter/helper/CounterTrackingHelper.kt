package com.android.ttcjpaysdk.integrated.counter.helper

import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import com.android.ttcjpaysdk.base.AnalyticsReporter
import org.json.JSONObject

/**
 * The counter's timing and result tracking.
 */
object CounterTrackingHelper {

    /** Measures from its creation (the counter page opening). */
    class TimingTracker {
        val startTime: Long = SystemClock.elapsedRealtime()

        fun elapsed(): Long = SystemClock.elapsedRealtime() - startTime

        companion object {
            @JvmStatic
            fun track(event: String, params: JSONObject?) {
                AnalyticsReporter.getInstance().report(event, params)
            }
        }
    }

    /** The result report's parameters: how long the counter was open. */
    @JvmStatic
    fun buildTrackParams(tracker: TimingTracker?): JSONObject {
        val params = JSONObject()
        params.put("duration", tracker?.elapsed() ?: 0L)
        return params
    }

    /** A dialog sits above the bottom in portrait; it is centred in landscape. */
    @JvmStatic
    fun shouldOffsetDialog(config: Configuration?, context: Context?): Boolean {
        val orientation = config?.orientation ?: context?.resources?.configuration?.orientation
        return orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
