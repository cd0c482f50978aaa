package com.renrazo.base.speech

import android.content.Context
import android.widget.Toast
import com.chivox.core.CoreService
import com.chivox.core.Engine
import com.chivox.core.OnLaunchProcessListener
import com.renrazo.base.R
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * The Chivox side of the lesson pages' scoring (used when the AiLab engine is off or not ready)
 * and the reading of both engines' replies: the score of a take, and the result handed to the
 * page.
 */
class SpeechEngineHolder private constructor() {

    private var engine: Engine? = null

    /** Whether a Chivox take is under way. */
    fun isBusy(): Boolean = engine?.isRunning == true

    /** Ends the Chivox take under way; the core answers with what was recorded. */
    fun cancel() {
        CoreService.getInstance().recordStop(engine)
    }

    /** The first time, tells the user how the recording works. */
    fun showHint(context: Context) {
        val prefs = context.getSharedPreferences("speech_engine", Context.MODE_PRIVATE)
        if (!prefs.getBoolean("hint_shown", false)) {
            prefs.edit().putBoolean("hint_shown", true).apply()
            Toast.makeText(context, R.string.speech_record_hint, Toast.LENGTH_LONG).show()
        }
    }

    fun launch(context: Context, params: com.chivox.cube.a.b, listener: OnLaunchProcessListener) {
        val e = engine ?: Engine().also { engine = it }
        CoreService.getInstance().recordStart(context, e, params, listener)
    }

    /**
     * The AiLab result as the page gets it: the reply with the time the take took (ms since
     * [startTime]) and the words the reply marked as not read ("#").
     */
    fun evaluate(result: String, startTime: Long, integrities: Set<String>): String {
        return try {
            val json = JSONObject(result)
            json.put("total_time", System.currentTimeMillis() - startTime)
            json.put("missing_words", JSONArray(integrities.map { it.replace("#", "") }))
            json.toString()
        } catch (e: Exception) {
            result
        }
    }

    /** The Chivox result as the page gets it: the core's reply as it came. */
    fun submit(result: String): String = result

    /** The score of an AiLab take: its accuracy (0-100), 0 when the reply has none. */
    fun sentenceType(result: String): Int {
        return try {
            JSONObject(result).optJSONObject("scores")?.optDouble("accuracy", 0.0)?.roundToInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /** The score of a Chivox take: its overall score, 0 when the core gave none. */
    fun paragraphType(result: String): Int {
        return try {
            JSONObject(result).optDouble("overall", 0.0).roundToInt()
        } catch (e: Exception) {
            0
        }
    }

    companion object {
        private val INSTANCE = SpeechEngineHolder()

        @JvmStatic
        fun getInstance(): SpeechEngineHolder = INSTANCE
    }
}
