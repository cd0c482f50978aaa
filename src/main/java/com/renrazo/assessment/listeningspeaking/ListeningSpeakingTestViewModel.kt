/*
 * Drives one listening-and-speaking level test screen: it loads an exercise group, publishes one
 * chunk at a time to the UI through LiveData, and sends each answer to the server.
 * requestTestExercise stores the response, publishes chunk 0 and preloads the group's video
 * chunks. submitAnswer either sends an answer right away or, for the final question, queues it and
 * calls advanceSubmissions. advanceSubmissions sends the queue one request at a time until it is
 * empty, then shows the next chunk or navigates to the result page. pendingAnswers,
 * hasPendingAnswers, currentIndex and response are shared by these steps, so requestTestExercise
 * must succeed before any question or answer call does anything.
 */
package com.renrazo.assessment.listeningspeaking

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.feed.proto.CardItem
import com.renrazo.dravovik.model.nano.LAOLevelTestChunk
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise
import com.renrazo.dravovik.model.nano.ReqOfGetUESTCLevelTestExercise
import com.renrazo.dravovik.model.nano.RespOfGetUESTCLevelTestExercise
import com.renrazo.dravovik.video.VideoPreloadHelper
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListeningSpeakingTestViewModel : BaseViewModel() {

    private var testId = "0"
    private var testRound = 0
    /**
     * Replaced by the server's nextLaoExerciseGroupId after each non-warm-up load, so the next
     * request asks for the following group.
     */
    var exerciseGroupId = 0L
    private var source = ""

    /**
     * Filled asynchronously by loadCoverImage and passed into every later ScenePlayEntity; it
     * stays null until a load succeeds, and a failed load keeps the previous bitmap.
     */
    var coverBitmap: Bitmap? = null

    val loading = MutableLiveData<Boolean>()
    val submitting = MutableLiveData<Boolean>()

    // status: 0 = not sent yet, 2 = request failed, 3 = request in flight
    class PendingAnswer(val answer: ReqOfAnswerUESTCLevelTestExercise, var status: Int)

    /**
     * Answers are removed only when their request succeeds, so a failed answer stays here with
     * status 2 until it is resent.
     */
    val pendingAnswers: MutableList<PendingAnswer> = mutableListOf()
    /**
     * Set while advanceSubmissions is draining the queue; the request callbacks in
     * submitSingleAnswer act only when it is true.
     */
    var hasPendingAnswers = false

    private var vocabExerciseIdx: Int = 0

    var response: RespOfGetUESTCLevelTestExercise? = null

    val questionLiveData = MutableLiveData<ScenePlayEntity>()
    val navigateLiveData = MutableLiveData<String>()

    val warmUpTextLiveData = MutableLiveData<String>()

    var resultPageSchema = ""
    private var currentIndex = 0
    /**
     * Chooses what publishQuestion does when the index runs past the last chunk: it clears the
     * warm-up text instead of navigating.
     */
    private var warmUp = false

    /**
     * exercise_group_id arrives as a string and is parsed with toLong; test_round falls back to 2
     * when absent.
     */
    override fun loadExtJson(data: Bundle?) {
        super.loadExtJson(data)
        testId = data?.getString("test_id", "0") ?: "0"
        testRound = data?.getInt("test_round", 2) ?: 2
        source = data?.getString("source", "") ?: ""
        exerciseGroupId = data?.getString("exercise_group_id", "0")?.toLong() ?: 0L
    }

    fun getRequestResultList(): Boolean {
        // True when the test was opened from the vocabulary level test
        return source == "vocab_level_test"
    }

    fun requestTestExercise(isWarmingUpType: Boolean = false) {
        this.warmUp = isWarmingUpType

        val req = ReqOfGetUESTCLevelTestExercise().apply {
            this.testId = this@ListeningSpeakingTestViewModel.testId.toLong()
            this.testRound = this@ListeningSpeakingTestViewModel.testRound
            this.vocabExerciseIdx = this@ListeningSpeakingTestViewModel.vocabExerciseIdx
            this.exerciseGroupId = this@ListeningSpeakingTestViewModel.exerciseGroupId
            this.requestLaoWarmUp = isWarmingUpType
        }

        val call = ApiFactory.getEzClientApi().getUESTCLevelTestExercise(req)

        // The success block runs as a coroutine, so the withContext switch moves the preload work
        // off the main thread after chunk 0 has been published.
        request(true, call, null, null, {
            response = it
            if (!isWarmingUpType) {
                exerciseGroupId = it.nextLaoExerciseGroupId
            }
            publishQuestion()

            withContext(Dispatchers.Default) {
                playVideoChunks()
            }
        })
    }

    /**
     * Called with index 0 after loading and with later indices as the user moves on; it does
     * nothing until a response with exercises exists.
     */
    fun publishQuestion(index: Int = 0) {
        val response = response ?: return
        val exercises = response.laoLevelTestExerciseGroupInfo?.laoLevelTestExercises ?: return
        val chunk = exercises.getOrNull(index)
        val sentence = buildSentenceText(response)
        if (chunk == null) {
            if (warmUp) {
                warmUpTextLiveData.value = ""
            } else {
                navigateLiveData.value = resultPageSchema
            }
        } else {
            // The total time passed in is the sum over every video chunk, and the elapsed time is
            // the sum over video chunks before this index.
            questionLiveData.value = ScenePlayEntity(
                chunk, index,
                response.groupIdx,
                response.groupsCnt,
                remainingDuration(exercises.size),
                remainingDuration(index),
                response.laoLevelTestExerciseGroupInfo?.title ?: "",
                coverBitmap, warmUp, sentence,
                response.laoLevelTestExerciseGroupInfo.laoLevel == 1)
        }

        // A type 3 chunk starts loading the next chunk's cover, so the bitmap can be ready when
        // that chunk is published.
        if (chunk?.chunkType == 3) {
            loadCoverImage(exercises.getOrNull(index + 1))
        }
    }

    private fun loadCoverImage(chunk: LAOLevelTestChunk?) {
        val coverImgUrl = chunk?.coverImgUrl ?: return
        ImageLoaderUtils.loadBitmap(OLImageRequestBuilder(null)
                .imageUrl(ImageLoaderUtils.formatUrl(coverImgUrl, getScreenWidth(), getScreenHeight()))
                .imageLoaderListener(object : ImageResultCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        coverBitmap = bitmap
                    }

                    override fun onLoadFailed(throwable: Throwable?) {}
                })
                .build())
    }

    /**
     * Only type 1 and type 4 chunks are preloaded; chunks with no audio info or no video model
     * from the helper are dropped by toVideoModels.
     */
    private fun playVideoChunks() {
        val chunks = response?.laoLevelTestExerciseGroupInfo?.laoLevelTestExercises
                ?.filter { it.chunkType == 1 || it.chunkType == 4 }
        val models = toVideoModels(chunks)
        VideoPreloadHelper().preload(
            false, models, Resolution.ExtremelyHigh)
    }

    private fun toVideoModels(list: List<LAOLevelTestChunk>?): List<VideoModel> {
        val videoModels = mutableListOf<VideoModel>()
        list ?: return videoModels

        list.forEach {
            val audioInfo = it.sceneVideo?.audioInfo
            if (audioInfo != null) {
                val videoModel = ListeningSpeakingHelper.instance.getVideoModel(audioInfo)
                if (videoModel != null) {
                    videoModels.add(videoModel)
                }
            }
        }
        return videoModels
    }

    // Sums the durations of the video chunks (type 1 or 4) placed before [start]
    private fun remainingDuration(start: Int): Int {
        // Example: chunk types 1 (10), 3, 4 (5), 1 (8) with start 3 give 10 + 5 = 15.
        var time = 0
        val chunks = response?.laoLevelTestExerciseGroupInfo?.laoLevelTestExercises
                ?.filterIndexed { index, it -> (it.chunkType == 1 || it.chunkType == 4) && (index < start) }
        chunks?.forEach {
            val duration = it.sceneVideo?.audioInfo?.duration ?: 0
            time += duration.toInt()
        }
        return time
    }

    /**
     * With types 1, 1, 3 and index 1: there is no type 1 chunk after index 1, so visibleExceptLast
     * is true when goodJob is false, and the answer is queued with isLast set.
     */
    fun submitAnswer(answer: ReqOfAnswerUESTCLevelTestExercise, index: Int, goodJob: Boolean) {
        val visibleExceptLast = hasNoMoreQuestions(index) && !goodJob
        // For an earlier question without goodJob, the next chunk is shown at once, without
        // waiting for the request.
        if (!goodJob && !hasNoMoreQuestions(index)) {
            publishQuestion(index + 1)
        }
        answer.testId = testId.toLong()
        answer.testRound = testRound
        answer.answerLaoLevelTestExerciseReq.isLast = visibleExceptLast

        val status = PendingAnswer(answer, 0)
        // Non-final answers are sent immediately and kept in pendingAnswers until they succeed, so
        // the final answer's drain also waits for them.
        if (!visibleExceptLast) {
            submitSingleAnswer(status)
        } else {
            // Saved so advanceSubmissions can publish currentIndex + 1 once the queue is empty.
            currentIndex = index
            pendingAnswers.add(status)
            advanceSubmissions()
        }

        ListeningSpeakingHelper.instance.logQuizResult(
            answer.answerLaoLevelTestExerciseReq.isCorrect, index, response, goodJob)
    }

    fun reportAnswer(answer: ReqOfAnswerUESTCLevelTestExercise, index: Int, isFiller: Boolean) {
        ListeningSpeakingHelper.instance.logQuizResult(
            answer.answerLaoLevelTestExerciseReq.isCorrect, index, response, isFiller, true)
    }

    /**
     * Counts only type 1 chunks after index, while hasNextChunk counts chunks of any type.
     */
    private fun hasNoMoreQuestions(index: Int): Boolean {
        return response?.laoLevelTestExerciseGroupInfo?.laoLevelTestExercises
                ?.filterIndexed { i, it -> (it.chunkType == 1 && i > index) }?.isEmpty() ?: true
    }

    private fun submitSingleAnswer(entity: PendingAnswer) {
        if (!pendingAnswers.contains(entity)) {
            pendingAnswers.add(entity)
        }
        // Marked as in flight before sending, so advanceSubmissions will not send a second request
        // while this one is open.
        entity.status = 3
        val call = ApiFactory.getEzClientApi().answerUESTCLevelTestExercise(entity.answer)
        request(false, call, {
            // A failed answer is not retried here; the next advanceSubmissions call resends it
            // before any unsent answer.
            entity.status = 2
            if (hasPendingAnswers) {
                loading.value = false
            }
        }, null, {
            pendingAnswers.remove(entity)
            if (hasPendingAnswers) {
                // The result page schema is taken only from responses that arrive while draining,
                // and an empty schema keeps the previous one.
                val resultSchema = it.answerLaoLevelTestExerciseResp?.testResultPageSchema
                if (resultSchema != null && resultSchema.isNotEmpty()) {
                    resultPageSchema = resultSchema
                }
                advanceSubmissions()
            }
        })
    }

    /**
     * Sends at most one request per call, and each success calls this again, so the answers go out
     * one after another.
     */
    fun advanceSubmissions() {
        submitting.value = true
        val waiting: List<PendingAnswer> = pendingAnswers.filter { it.status == 3 }
        val pending: List<PendingAnswer> = pendingAnswers.filter { it.status == 2 }
        if (waiting.isNotEmpty()) {
            hasPendingAnswers = true
        } else if (pending.isNotEmpty()) {
            hasPendingAnswers = true
            submitSingleAnswer(pending[0])
        } else if (pendingAnswers.isNotEmpty()) {
            hasPendingAnswers = true
            submitSingleAnswer(pendingAnswers[0])
        } else {
            hasPendingAnswers = false
            loading.value = true
            // With three chunks and currentIndex 1, 3 > 2, so chunk 2 is published; at
            // currentIndex 2 the user goes to resultPageSchema.
            if (!hasNextChunk()) {
                navigateLiveData.value = resultPageSchema
            } else {
                publishQuestion(currentIndex + 1)
            }
        }
    }

    /**
     * Joins the card item texts of every chunk in order, each followed by a space, so texts "a"
     * and "b" give "a b "; null items and null texts are skipped.
     */
    private fun buildSentenceText(response: RespOfGetUESTCLevelTestExercise): String {
        val cardItems = response.laoLevelTestExerciseGroupInfo
                ?.laoLevelTestExercises
                ?.mapNotNull {
                    it.sceneVideo?.cardItems
                        .takeIf { arr -> arr?.isNotEmpty() ?: false }
                }?.fold(mutableListOf<CardItem?>(), { acc, arr ->
                    acc.addAll(arr)
                    acc
                }) ?: listOf()

        val sb = StringBuffer()
        cardItems.forEach {
            val text = it?.text
            if (text != null) {
                sb.append(text).append(" ")
            }
        }
        return sb.toString()
    }

    /**
     * Decides between publishing the next chunk and navigating once the answer queue is empty.
     */
    private fun hasNextChunk(): Boolean {
        val exercises = response?.laoLevelTestExerciseGroupInfo
                ?.laoLevelTestExercises
        return exercises != null && exercises.size > currentIndex + 1
    }

    /**
     * Only logs the entered content through the helper, together with the current response; the
     * view model's state does not change.
     */
    fun enterContent(index: Int, enterContent: String, isPlaceHolder: Boolean, isReview: Boolean = false) {
        ListeningSpeakingHelper.instance.logGiveUpClose(
                index, response, enterContent, isPlaceHolder, isReview)
    }

    /**
     * Only logs the button click through the helper; the view model's state does not change.
     */
    fun clickButton(buttonType: String, index: Int, isPlaceHolder: Boolean, isReview: Boolean = false) {
        ListeningSpeakingHelper.instance.logButtonClick(
                buttonType, index, response, isPlaceHolder, isReview)
    }

}
