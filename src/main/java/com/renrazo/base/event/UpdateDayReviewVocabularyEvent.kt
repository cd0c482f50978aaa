/*
 * Value event holding nullable vocabulary JSON, a done flag and a Double percent.
 */
package com.renrazo.base.event

import org.json.JSONObject

data class UpdateDayReviewVocabularyEvent(val vocabulary: JSONObject?, val done: Boolean, val percent: Double)
