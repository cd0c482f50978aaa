/*
 * Loads the audio plan lesson response and publishes it through LiveData: the card list, the
 * header with a learned-count progress, the initial scroll position and the bottom popup. Card
 * items are built on Dispatchers.IO, and the result is assigned once withContext returns.
 * lessonCardList keeps the raw cards from the latest response so that a daily review vocabulary
 * event can patch the review card in place and then trigger a reload without a loading indicator.
 * A lesson target event changes a matching lesson's button text and scrolls to that card.
 */
package com.renrazo.dravovik.courses.audioplanlesson.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.event.LessonTargetEvent
import com.renrazo.base.event.UpdateDayReviewVocabularyEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.dravovik.entities.AudioPlanItem
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.model.nano.AudioBottomPopup
import com.renrazo.dravovik.model.nano.AudioLessonCard
import com.renrazo.dravovik.model.nano.Explanation
import com.renrazo.dravovik.model.nano.GetAudioPlanLessonResponse
import com.renrazo.network.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioPlanLessonViewModel : BaseViewModel() {
    val lessonCardsLiveData = MutableLiveData<List<AudioPlanItem>>() // 每日计划列表
    val scrollPositionLiveData = MutableLiveData<ScrollPosition>() //根据index滚动课程列表到对应的位置
    val bottomPopupLiveData = MutableLiveData<AudioBottomPopup>() // 底部浮层信息
    val headerLiveData = MutableLiveData<LessonPageState>()
    var allLessonsFinished = false
    val currentIndexLiveData = MutableLiveData<Int>()
    val lessonCardList = mutableListOf<AudioLessonCard>()

    fun loadAudioPlanLesson(showLoading: Boolean = true) {
        val call = ApiFactory.getEzClientApi().getAudioPlanLesson()
        request(
            showLoading = showLoading,
            call = call,
            onResponse = {
                it.data?.run { onGetPlanLessonData(this) } ?: throw ApiError(it.errNo, it.errTips)
            }
        )
    }

    private suspend fun onGetPlanLessonData(response: GetAudioPlanLessonResponse) {
        // The count starts at all cards and drops by one per type-3 card. For example, 5 cards
        // with one type 3 and two with status 3 give totalPlan 4 and finishedCount 2, shown as
        // "已学（2/4）". With several type-3 cards, dayReviewIndex keeps the last one.
        var totalPlan = response.cards?.size ?: 0
        var finishedCount = 0
        var hasDayReviewCard = false
        var dayReviewIndex = 0
        // 类型 3 为每日复习卡片，不计入计划总数；状态 3 为已完成
        response.cards?.forEachIndexed { index, card ->
            if (card.type == 3) {
                dayReviewIndex = index
                totalPlan -= 1
                hasDayReviewCard = true
            } else if (card.status == 3) finishedCount++
        }
        // With null or empty cards, both counts are 0, so this becomes true.
        allLessonsFinished = finishedCount == totalPlan
        // The list is cleared before refilling so it mirrors only the latest response, which is
        // the list the review event searches.
        lessonCardList.clear()
        response.cards?.run {
            lessonCardList.addAll(toMutableList())
        }
        val lessonCards = withContext(Dispatchers.IO) {
            buildPlanItems(response.cards, totalPlan, hasDayReviewCard, dayReviewIndex)
        }
        lessonCardsLiveData.value = lessonCards

        // 头部
        val headerState = LessonPageState(
            title = response.pageTitle,
            materialSchema = response.materialSchema,
            exploreSchema = response.exploreSchema
        )
        // The title and progress are set only when response.title is non-empty; otherwise the
        // header keeps pageTitle and has no progress text.
        if (!TextUtils.isEmpty(response.title)) {
            headerState.apply {
                title = response.title
                progress = "已学（$finishedCount/$totalPlan）"
            }
        }
        headerLiveData.value = headerState

        // 定位计划
        scrollPositionLiveData.value = ScrollPosition(response.defaultPos, false)

        // 底部浮层
        bottomPopupLiveData.value = response.bottomPopup
    }

    private fun buildPlanItems(
        cards: Array<AudioLessonCard>?,
        totalPlan: Int,
        hasDayReviewCard: Boolean,
        reviewCardIndex: Int
    ): List<AudioPlanItem> {
        val result = mutableListOf<AudioPlanItem>()
        cards?.run {
            // An empty array returns an empty list, the same result as a null array.
            if (isEmpty()) return@run
            forEach { result.add(buildPlanItem(it, totalPlan, hasDayReviewCard, reviewCardIndex)) }
        }
        return result
    }

    private fun buildPlanItem(
        card: AudioLessonCard?,
        totalPlan: Int, hasDayReviewCard: Boolean,
        reviewCardIndex: Int
    ): AudioPlanItem {
        val newItem = AudioPlanItem()

        // A null card yields an AudioPlanItem with only its default values.
        card?.run {
            newItem.status = status
            newItem.type = type
            newItem.totalPlan = totalPlan
            newItem.hasDayReviewCard = hasDayReviewCard
            newItem.reviewCardIndex = reviewCardIndex
            // 1：课程卡片，2：普通卡片，3：每日复习卡片
            when (type) {
                1 -> newItem.lessonCard = lessonCard
                2 -> newItem.normalCard = normalCard
                3 -> newItem.dayReviewCard = dayReviewCard
            }
        }
        return newItem
    }

    fun onUpdateDayReviewVocabularyEvent(event: UpdateDayReviewVocabularyEvent) {
        // Only the first type-3 card with a non-null dayReviewCard is updated, and the loop breaks
        // after it.
        for (index in 0 until lessonCardList.size) {
            val currentCard = lessonCardList[index]
            val reviewCard = currentCard.dayReviewCard
            if (currentCard.type != 3 || reviewCard == null) {
                continue
            }
            if (event.done) {
                currentCard.status = 3
            }
            // The event's vocabulary is turned into text with toString and parsed by Gson into a
            // VocabularyEntity.
            val vocabularyEntity = GsonFactory.getGson().fromJson(
                event.vocabulary?.toString(),
                VocabularyEntity::class.java
            )
            reviewCard.target = vocabularyEntity.target
            reviewCard.phonetics = vocabularyEntity.phonetics
            val list = vocabularyEntity.source
            val explanationList = mutableListOf<Explanation>()
            list?.let {
                for (e in list) {
                    val explanation =
                        Explanation().apply {
                            partOfSpeech = e.partOfSpeech
                            text = e.meaning
                        }
                    explanationList.add(explanation)
                }
            }
            // The source is replaced even when the parsed list is null, in which case it becomes
            // an empty array.
            reviewCard.source = explanationList.toTypedArray()
            currentIndexLiveData.value = index
            break
        }
        // The reload runs whether or not a card matched, and it shows no loading indicator.
        loadAudioPlanLesson(false)
    }

    fun onLessonTargetEvent(event: LessonTargetEvent) {
        var index = -1
        lessonCardsLiveData.value?.run {
            for ((i, currentCard) in withIndex()) {
                // The string form of lessonId is compared, so a missing lessonCard gives the text
                // "null".
                if (currentCard.lessonCard?.lessonId.toString() == event.lessonId) {
                    // 只更新单个卡片
                    val lessonCard = currentCard.lessonCard
                    if (TextUtils.equals(lessonCard?.buttonText, "开始学习")) {
                        lessonCard?.buttonText = "继续学习"
                        index = i
                    }
                }
                // The loop stops only after a card was actually changed; a matching card with
                // other button text does not stop it.
                if (index != -1) break
            }
        }
        if (index != -1) {
            currentIndexLiveData.value = index
            scrollPositionLiveData.value = ScrollPosition(index, true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventRegistry.clear()
    }

    /**
     * The registry is created with the view model and cleared in onCleared.
     */
    private val eventRegistry = EventRegistry(this)
}
