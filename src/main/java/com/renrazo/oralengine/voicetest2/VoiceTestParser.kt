/*
 * Turns JSON scoring results into VoiceTestResponse objects: overall accuracy, fluency and
 * integrity scores, per-word and per-phone scores, recognized text, or per-token grammar
 * corrections across several sentences. The score-based public parsers share buildResponse for the
 * common fields and scores, then add word details through parseWords. parseSentenceResult builds
 * SentenceCaptResult entries, sorts them with SentenceCaptComparator and trims the list to a limit
 * taken from the request. Each method first consults PatchProxy and returns its result when that
 * is supported; otherwise it runs its own body. Parse errors are caught and passed to
 * EnsureManager, so a bad payload yields a partly filled response instead of an exception.
 */
package com.renrazo.oralengine.voicetest2

import com.bytedance.services.apm.api.EnsureManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.oralengine.phonemes.PhonemeMapper
import java.io.File
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.json.JSONObject

object VoiceTestParser {

    /**
     * Shared by every PatchProxy.proxy call in this object; SentenceCaptComparator has its own
     * copy in its companion.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Fills the fields common to the score-based parsers: the raw text, engine name, request data,
     * timing, request id, code, record path, audio url and the three rounded scores.
     */
    private fun buildResponse(jsonText: String, path: String, request: VoiceTestRequest, totalTime: Long): VoiceTestResponse {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below; every method here opens with the same guard, each under its own number.
        val proxyResult = PatchProxy.proxy(arrayOf(jsonText, path, request, totalTime), this, changeQuickRedirect,
                false, 64561)
        if (proxyResult.isSupported) {
            return proxyResult.result as VoiceTestResponse
        }

        // Fields set before the try block survive any JSON failure, so even unparsable text still
        // yields the raw text, engine name, refText, coreType and totalTime.
        val response = VoiceTestResponse()
        response.rawJsonText = jsonText
        response.engineName = "ai_lab"
        response.refText = request.refText
        response.coreType = request.coreType
        response.totalTime = totalTime

        try {
            val json = JSONObject(jsonText)
            response.requestId = json.optString("reqid")
            response.code = json.optInt("code")

            // The path is built from the payload's reqid, not from the request, and is empty when
            // no directory is given.
            response.filePath = resolveRecordPath(json, path)

            // 提取 audio_url
            val addition = json.optJSONObject("addition")
            response.audioUrl = addition?.optString("audio_url") ?: ""

            // getJSONObject throws when "scores" is absent, so requestId, code, filePath and
            // audioUrl are kept and the three score fields are left untouched.
            val scoresObj = json.getJSONObject("scores")

            val accuracy = scoresObj.optDouble("accuracy", 0.0)
            val fluency = scoresObj.optDouble("fluency", 0.0)
            val integrity = scoresObj.optDouble("integrity", 0.0)

            // roundToInt rounds half up, so an accuracy of 84.5 becomes 85 and 84.4 becomes 84.
            response.accuracy = accuracy.roundToInt()
            response.fluency = fluency.roundToInt()
            response.integrity = integrity.roundToInt()
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }

        return response
    }

    /**
     * Whole-sentence scoring with no word list: overall and surveyScore both copy the rounded
     * accuracy.
     */
    fun parseResult(jsonText: String, path: String, request: VoiceTestRequest, totalTime: Long): VoiceTestResponse {
        val proxyResult = PatchProxy.proxy(arrayOf(jsonText, path, request, totalTime), this, changeQuickRedirect,
                false, 64560)
        if (proxyResult.isSupported) {
            return proxyResult.result as VoiceTestResponse
        }

        val response = buildResponse(jsonText, path, request, totalTime)
        // overall 用 accuracy
        response.overall = response.accuracy
        response.surveyScore = response.overall
        return response
    }

    /**
     * Single-word scoring: overall is accuracy, and words are parsed with no exclusions, so every
     * word with phones gets phone details.
     */
    fun parseWordResult(jsonText: String, path: String, request: VoiceTestRequest, totalTime: Long, cluster: String): VoiceTestResponse {
        val proxyResult = PatchProxy.proxy(arrayOf(jsonText, path, request, totalTime, cluster), this,
                changeQuickRedirect, false, 64556)
        if (proxyResult.isSupported) {
            return proxyResult.result as VoiceTestResponse
        }

        val response = buildResponse(jsonText, path, request, totalTime)
        try {
            // The text is parsed again here; if that fails, the response keeps only what
            // buildResponse already set.
            val json = JSONObject(jsonText)
            // 单词评测：overall = accuracy
            response.overall = response.accuracy
            response.surveyScore = response.overall
            response.words = parseWords(json, null, cluster)

            // 非 ez_pronun cluster：用 overall 覆盖每个单词的 score
            if (cluster != "ez_pronun") {
                // For a cluster other than ez_pronun, a word that scored 40 while accuracy rounded
                // to 72 is reported as 72, so word and overall scores agree.
                response.words.forEach { word ->
                    word.score = response.overall
                }
            }
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }

        return response
    }

    /**
     * Like parseWordResult, but words in excludeWords get no phone list, and for clusters other
     * than ez_pronun overall averages all three scores rather than copying accuracy.
     */
    fun parseWordResultExcluding(jsonText: String, path: String, request: VoiceTestRequest, totalTime: Long, excludeWords: HashSet<String>, cluster: String): VoiceTestResponse {
        val proxyResult = PatchProxy.proxy(arrayOf(jsonText, path, request, totalTime, excludeWords, cluster), this,
                changeQuickRedirect, false, 64555)
        if (proxyResult.isSupported) {
            return proxyResult.result as VoiceTestResponse
        }

        val response = buildResponse(jsonText, path, request, totalTime)
        try {
            val json = JSONObject(jsonText)

            // 非 ez_pronun cluster：overall = ceil((accuracy + fluency + integrity) / 3)
            // ez_pronun cluster：overall = accuracy
            response.overall = if (cluster == "ez_pronun") {
                response.accuracy
            } else {
                // The integer sum is divided by a float, then rounded up: accuracy 80, fluency 75
                // and integrity 90 give 245 / 3 = 81.67, so overall is 82.
                val total = (response.accuracy + response.fluency + response.integrity) / 3f
                ceil(total).toInt()
            }
            response.surveyScore = response.overall

            // Word scores are not overwritten with overall here, unlike parseWordResult.
            response.words = parseWords(json, excludeWords, cluster)
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }

        return response
    }

    /**
     * Reads only the recognized text from result.text; no scores are read.
     */
    fun parseTextResult(jsonText: String, path: String, totalTime: Long, reqId: String): VoiceTestResponse {
        val proxyResult = PatchProxy.proxy(arrayOf(jsonText, path, totalTime, reqId), this, changeQuickRedirect,
                false, 64559)
        if (proxyResult.isSupported) {
            return proxyResult.result as VoiceTestResponse
        }

        val response = VoiceTestResponse()
        response.rawJsonText = jsonText
        response.engineName = "ai_lab"
        response.totalTime = totalTime
        try {
            val json = JSONObject(jsonText)
            // The request id comes from the caller, not from the payload, and the same id also
            // names the record file.
            response.requestId = reqId
            response.code = json.optInt("code")
            response.filePath = resolveRecordFile(reqId, path)

            // A missing "result" object throws here, leaving code and filePath set but no text.
            val resultObj = json.getJSONObject("result")
            val originalSentenceText = resultObj.optString("text")
            response.originalSentenceText = originalSentenceText
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }

        return response
    }

    /**
     * Collects grammar-correction tokens from every sentence in "results", averages sentence
     * fluency and counts words in the raw sentences.
     */
    fun parseSentenceResult(request: VoiceTestRequest?, jsonText: String, path: String, totalTime: Long, reqId: String): VoiceTestResponse {
        val proxyResult = PatchProxy.proxy(arrayOf(request, jsonText, path, totalTime, reqId), this,
                changeQuickRedirect, false, 64562)
        if (proxyResult.isSupported) {
            return proxyResult.result as VoiceTestResponse
        }

        val response = VoiceTestResponse()
        response.rawJsonText = jsonText
        response.engineName = "ai_lab"
        response.totalTime = totalTime
        try {
            val json = JSONObject(jsonText)
            response.requestId = reqId
            response.code = json.optInt("code")
            response.filePath = resolveRecordFile(reqId, path)

            val sentenceCaptResults = mutableListOf<SentenceCaptResult>()
            // 汇总所有句子的fluency分数和总单词数
            var fluencyScoreSum = 0.0
            var totalWordCnt = 0
            val jsonArray = json.optJSONArray("results")
            if (jsonArray != null) {
                val len = jsonArray.length()
                for (i in 0 until len) {
                    // Each element is turned back into a string and reparsed, so a non-object
                    // element throws and stops the whole loop.
                    val sentenceObj = JSONObject(jsonArray.get(i).toString())
                    val pronObj = sentenceObj.optJSONObject("pronunciation")
                    val scoresObj = pronObj?.optJSONObject("scores")
                    // A sentence without pronunciation scores adds 0 but still counts in the
                    // divisor used for the average.
                    val fluencyScore = scoresObj?.optDouble("fluency", 0.0) ?: 0.0
                    fluencyScoreSum += fluencyScore

                    val audioObj = sentenceObj.optJSONObject("audio")
                    val originalSentenceRecordUrl = audioObj?.optString("uri") ?: ""

                    val grammarObj = sentenceObj.optJSONObject("grammar")
                    val originalSentence = sentenceObj.optString("raw_sentence") ?: ""
                    // Words are counted from raw_sentence, regardless of how many tokens the
                    // grammar block holds.
                    totalWordCnt += countWords(originalSentence)

                    val tokensArray = grammarObj?.optJSONArray("tokens")
                    if (tokensArray != null) {
                        val length = tokensArray.length()
                        for (j in 0 until length) {
                            val wordObj = JSONObject(tokensArray.get(j).toString())
                            val wordCaptResult = parseWordCaptResult(wordObj)
                            if (wordCaptResult != null) {
                                // Each token becomes its own entry that repeats the sentence text
                                // and audio uri, so a sentence with three tokens yields three
                                // entries.
                                sentenceCaptResults.add(SentenceCaptResult(originalSentence, originalSentenceRecordUrl, wordCaptResult))
                            }
                        }
                    }
                }
            }

            // The sort is by ascending errorScore, so entries with the lowest error scores come
            // first and are the ones kept by the cut below.
            sentenceCaptResults.sortWith(SentenceCaptComparator.COMPARATOR)
            if (jsonArray != null && jsonArray.length() > 0) {
                // Sentence fluencies of 80 and 70 give 75; 80 and a sentence without scores give
                // 40.
                val fluencyScore = fluencyScoreSum / jsonArray.length()
                response.fluency = fluencyScore.roundToInt()
            }

            // 获取最多展示的句纠结果数量，并做安全校验（只在开启有效时才需响应句纠结果）
            val maxSentenceCount = if (request != null && request.enableGrammarCorrect) {
                request.aiLabGrammarCorrectResultNum
            } else {
                0
            }
            if (maxSentenceCount > 0) {
                if (sentenceCaptResults.size > maxSentenceCount) {
                    // 截取前 maxSentenceCount 个数据
                    response.sentenceCaptResults = sentenceCaptResults.subList(0, maxSentenceCount)
                } else {
                    response.sentenceCaptResults = sentenceCaptResults
                }
            }

            response.totalWordCnt = totalWordCnt
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }

        return response
    }

    /**
     * Orders SentenceCaptResult entries by the errorScore of their WordCaptResult, from lowest to
     * highest.
     */
    private class SentenceCaptComparator : Comparator<SentenceCaptResult> {
        override fun compare(o1: SentenceCaptResult, o2: SentenceCaptResult): Int {
            return compareErrorScore(o1, o2)
        }

        private fun compareErrorScore(o1: SentenceCaptResult, o2: SentenceCaptResult): Int {
            val proxyResult = PatchProxy.proxy(arrayOf(o1, o2),
                    this, changeQuickRedirect, false, 64553)
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            } else {
                // Double.compare puts NaN after every number and treats -0.0 as less than 0.0, so
                // the ordering stays consistent for sorting.
                return java.lang.Double.compare(o1.wordCaptResult.errorScore, o2.wordCaptResult.errorScore)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            val COMPARATOR: SentenceCaptComparator = SentenceCaptComparator()
        }
    }

    private fun countWords(jsonText: String?): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(jsonText), this, changeQuickRedirect,
                false, 64557)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }

        val words = (jsonText?.trim() ?: "").split(Regex("\\s+")).filter { it.isNotEmpty() }
        return words.size
    }

    /**
     * Missing keys fall back to defaults from the opt* getters; null is returned only when
     * building the result throws an Exception.
     */
    private fun parseWordCaptResult(wordObj: JSONObject): WordCaptResult? {
        val proxyResult = PatchProxy.proxy(arrayOf(wordObj), this, changeQuickRedirect,
                false, 64563)
        if (proxyResult.isSupported) {
            return proxyResult.result as WordCaptResult?
        }

        try {
            val originalToken = wordObj.optString("original_token")
            val originalIndex = wordObj.optInt("original_index")
            val correctedToken = wordObj.optString("corrected_token")
            val correctedIndex = wordObj.optInt("corrected_index")
            val errorType = wordObj.optString("error_type")
            val errorTypeCn = wordObj.optString("error_type_cn")
            val errorScore = wordObj.optDouble("error_score", 0.0)

            return WordCaptResult(originalToken,
                    originalIndex, correctedToken, correctedIndex, errorType, errorTypeCn, errorScore)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Builds one VoiceTestResponseWord per accuracy_details entry with its indexes, times,
     * lowercased word and percent score, plus phone details unless the word is excluded.
     */
    private fun parseWords(
            jsonObj: JSONObject,
            excludeWords: HashSet<String>?,
            cluster: String
    ): MutableList<VoiceTestResponseWord> {
        val proxyResult = PatchProxy.proxy(arrayOf(jsonObj, excludeWords, cluster), this, changeQuickRedirect,
                false, 64554)
        if (proxyResult.isSupported) {
            return proxyResult.result as MutableList<VoiceTestResponseWord>
        }

        val words = mutableListOf<VoiceTestResponseWord>()
        try {
            // Without accuracy_details the list is returned empty; a failure partway through
            // returns the words gathered so far.
            val detailArr = jsonObj.optJSONArray("accuracy_details") ?: return words
            val length = detailArr.length()
            for (i in 0 until length) {
                val detailObj = detailArr.optJSONObject(i)
                val w = VoiceTestResponseWord()
                w.startIndex = detailObj.optInt("start_index")
                w.endIndex = detailObj.optInt("end_index")
                w.startTime = detailObj.optLong("start_time")
                w.endTime = detailObj.optLong("end_time")
                // The word is lowercased with the default locale before the exclusion check, so
                // excludeWords only matches lowercase entries.
                val refWord = detailObj.optString("ref_word").toLowerCase(Locale.getDefault())
                w.refWord = refWord
                // optDouble without a default gives NaN for a missing score; toPercent keeps NaN
                // and roundToInt throws, which ends the loop.
                w.score = toPercent(detailObj.optDouble("score")).roundToInt()

                val phoneArr = detailObj.optJSONArray("phones")
                val isExclude = excludeWords != null && excludeWords.contains(refWord)
                if (!isExclude && phoneArr != null) {
                    val ipaMapper = PhonemeMapper()
                    val phones = mutableListOf<VoiceTestResponsePhone>()
                    val phoneLength = phoneArr.length()
                    for (j in 0 until phoneLength) {
                        val phoneObj = phoneArr.optJSONObject(j)
                        val ph = VoiceTestResponsePhone()
                        if (cluster == "ez_pronun") {
                            // ez_pronun cluster：使用 proficiency_score
                            ph.score = phoneObj.optDouble("proficiency_score", 0.0).roundToInt()
                            // In ez_pronun, a phone counts as an error below 80, while the other
                            // clusters use 60.
                            ph.isError = ph.score < 80
                        } else {
                            // 其他 cluster：使用 score/recognition_score * 100，最高 100
                            val score = phoneObj.optDouble("score", 0.0)
                            val recognitionScore = phoneObj.optDouble("recognition_score", 0.0)
                            // A recognition score of 0 counts as a full 100; otherwise score 0.45
                            // over recognition 0.9 gives 50, which is flagged as an error, and any
                            // ratio above 100 is capped at 100.
                            val aiLabScore = if (recognitionScore == 0.0) {
                                100
                            } else {
                                val s = score / recognitionScore * 100
                                if (s > 100) 100 else s.roundToInt()
                            }
                            ph.score = aiLabScore
                            ph.isError = ph.score < 60
                        }
                        // Both the reference phone and the recognized phone are converted from
                        // ARPAbet to IPA by PhonemeMapper before being stored.
                        ph.refPhone = ipaMapper.arpabetToIpa(phoneObj.optString("ref_phone"))
                        ph.recPhone = ipaMapper.arpabetToIpa(phoneObj.optString("recognition_result"))
                        phones.add(ph)
                    }

                    w.phones = phones
                }

                words.add(w)
            }
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }

        return words
    }

    /**
     * Builds "<dir><separator>rec_<reqid>.wav" from the payload's reqid, for example
     * "/a/rec_x1.wav" on Unix for directory "/a" and reqid "x1".
     */
    private fun resolveRecordPath(jsonObj: JSONObject, fallbackDir: String): String {
        val proxyResult = PatchProxy.proxy(arrayOf(jsonObj, fallbackDir), this, changeQuickRedirect,
                false, 64558)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        // An empty directory means no file path at all, not a path relative to the current
        // directory.
        if (fallbackDir.isEmpty()) return ""
        try {
            val reqId = jsonObj.optString("reqid")
            return fallbackDir + File.separator + "rec_" + reqId + ".wav"
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }
        return ""
    }

    /**
     * Same naming scheme as resolveRecordPath, but the id is given directly, so there is no JSON
     * to read and no try block.
     */
    private fun resolveRecordFile(reqId: String, fallbackDir: String): String {
        val proxyResult = PatchProxy.proxy(arrayOf(reqId, fallbackDir), this, changeQuickRedirect,
                false, 64564)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        if (fallbackDir.isEmpty()) return ""
        return fallbackDir + File.separator + "rec_" + reqId + ".wav"
    }

    /**
     * 将 0-1 的分数换算为百分制，不小于 1 时取 100
     */
    private fun toPercent(score: Double): Double {
        // A score of 0.734 becomes 73.4, which parseWords rounds to 73; 1.5 becomes 100.
        return if (score >= 1) 100.0 else score * 100
    }
}
