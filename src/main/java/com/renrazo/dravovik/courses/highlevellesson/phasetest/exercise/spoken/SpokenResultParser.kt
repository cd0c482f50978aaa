/*
 * Converts oral grading JSON into WordDetailEntity records. Both parsers default a missing start
 * or end index to -1, a missing score to 0.0 and a missing word to an empty string.
 * parseAccuracyDetails reads a snake_case "accuracy_details" array and returns the entities
 * re-serialized through JsonUtils. parseWordInfos reads a camelCase array and returns the list
 * itself.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spoken

import com.renrazo.doraemon.utility.JsonUtils
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.WordDetailEntity
import org.json.JSONArray
import org.json.JSONObject

object SpokenResultParser {

    fun parseAccuracyDetails(result: String?): String {
        // Null or empty input returns an empty string; other text that is not a JSON object makes
        // the JSONObject constructor throw JSONException.
        result ?: return ""
        if (result.isEmpty()) return ""

        val list = mutableListOf<WordDetailEntity>()

        val accuracyDetails = JSONObject(result).optJSONArray("accuracy_details")
        // A missing array returns an empty string, while a present but empty array returns the
        // serialized empty list.
        accuracyDetails?.let {
            val len = it.length()
            for (i in 0 until len) {
                // Each element is turned into text and parsed again, so an element that is not an
                // object, such as a number, throws JSONException.
                val detailResult = it.get(i).toString()
                val detail = JSONObject(detailResult)
                val startIndex = detail.optInt("start_index", -1)
                val endIndex = detail.optInt("end_index", -1)
                val score = detail.optDouble("score", 0.0)
                val refWord = detail.optString("ref_word", "")

                val detailEntity = WordDetailEntity(startIndex = startIndex, endIndex = endIndex, score = score, refWord = refWord)
                list.add(detailEntity)
            }
            return JsonUtils.toJson(list)
        }
        return ""
    }

    fun parseWordInfos(data: String): List<WordDetailEntity> {
        // Blank input gives an empty list; any other text that is not a JSON array throws
        // JSONException.
        if (data.isBlank()) return listOf()

        val list = mutableListOf<WordDetailEntity>()
        val jsonArray = JSONArray(data)
        for (i in 0 until jsonArray.length()) {
            // Elements that are not objects are skipped silently here, unlike
            // parseAccuracyDetails, which throws on them.
            jsonArray.optJSONObject(i)?.let {
                val startIndex = it.optInt("startIndex", -1)
                val endIndex = it.optInt("endIndex", -1)
                val score = it.optDouble("score", 0.0)
                val refWord = it.optString("refWord", "")

                val detailEntity = WordDetailEntity(startIndex = startIndex, endIndex = endIndex, score = score, refWord = refWord)
                list.add(detailEntity)
            }
        }
        return list
    }
}
