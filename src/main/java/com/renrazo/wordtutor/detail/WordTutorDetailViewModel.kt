/*
 * Backs a word detail screen by fetching a missing video unit for a word entry, paging in more
 * word list entries as the user nears the end, and reporting study time. loadEntity runs
 * ensureEntityComplete, which fetches the video unit, publishes the entry through currentEntity
 * and then preloads its video. loadMoreIfNeeded gates loadWordList, whose page passes through
 * applyWordListPage into entityList and moves offset forward. parseArguments should run first,
 * because it sets the paging fields and decides whether paging happens at all. pendingEntities and
 * isLoadingMore are checked so that a request already in flight is not started again.
 */
package com.renrazo.wordtutor.detail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.video.VideoPlayerManager
import com.renrazo.network.NetRequestProxy
import com.renrazo.network.await
import com.renrazo.wordtutor.mainprocess.enties.EntityConverter
import com.renrazo.wordtutor.mainprocess.enties.VocEntity
import com.renrazo.wordtutor.viewmodel.BaseFavorVocViewModel
import com.renrazo.wordtutor.wordlist.WordListRepository
import com.openvideo.proto.api.model.ReportStudyDurationRequest
import com.openvideo.proto.api.model.VocListResponse
import com.ss.ttvideoengine.Resolution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordTutorDetailViewModel : BaseFavorVocViewModel() {
    val currentEntity = MutableLiveData<VocEntity>()
    /**
     * Holds entries whose video unit request is running: added inside the request block and
     * removed on error or after the video preload, so ensureEntityComplete skips them meanwhile.
     */
    val pendingEntities = mutableListOf<VocEntity>()
    private val videoPreloader = VideoPlayerManager()

    private val repository: WordListRepository by lazy {
        WordListRepository()
    }

    val entityList = MutableLiveData<ArrayList<VocEntity>>()

    var listType = 1
    var packId: Int? = 0
    var unitId: Int? = 0
    var sortType = 0
    /**
     * Offset sent with the next page request, replaced by the offset the server returns for each
     * non-empty page.
     */
    var offset = 0
    var hasMore = false
    var total = 0
    var sourceType: String = ""
    /**
     * True only for the two word list source types; without it loadMoreIfNeeded never pages.
     */
    private var fromWordList = false
    private var isLoadingMore = false
    fun loadEntity(entity: VocEntity) {
        ensureEntityComplete(entity)
    }

    fun reportStudyDuration(studyTime: Long, practiceTime: Long) {
        val req = ReportStudyDurationRequest().apply {
            setStudyTime(studyTime)
            setPracticeTime(practiceTime)
        }
        // The outcome is not used by this class; StudyDurationCallback does nothing with either
        // result.
        NetRequestProxy.enqueue(ApiFactory.getEdClientApi().ReportStudyDuration(req), StudyDurationCallback())
    }

    private fun ensureEntityComplete(vocPageEntity: VocEntity) {
        if (pendingEntities.contains(vocPageEntity)) {
            return
        }

        if (needsEntityCompletion(vocPageEntity)) {
            // Entries without a vocInfo id are skipped without a request.
            val vocId = vocPageEntity.vocInfo?.id ?: return
            requestWithBlock(
                showLoading = false,
                requestBlock = {
                    pendingEntities.add(vocPageEntity)
                    ApiFactory.getEdClientApi().GetVideoUnit(vocId, vocPageEntity.packageId).await()
                },
                onError = {
                    pendingEntities.remove(vocPageEntity)
                },
                onResponse = { result ->
                    vocPageEntity.videoUnit = result.videoUnit
                    currentEntity.value = vocPageEntity
                    withContext(Dispatchers.Default) { preloadVideo(vocPageEntity) }
                    pendingEntities.remove(vocPageEntity)
                }
            )
        }
    }

    /**
     * Learn process entries are never fetched; any other entry is fetched only while its videoUnit
     * is null, so a filled entry is not fetched again.
     */
    private fun needsEntityCompletion(entity: VocEntity): Boolean {
        return when {
            entity.source == "source_learn_process" -> false

            entity.videoUnit == null -> true
            else -> false
        }
    }

    private fun loadWordList(source: String) {
        requestWithBlock(
            showLoading = false,
            requestBlock = {
                repository.getTopicWordList(
                    listType,
                    sortType,
                    offset,
                    packId = packId ?: 0,
                    unitId = unitId ?: 0
                )
            },
            onError = {
                isLoadingMore = false
            },
            onResponse = { result ->
                isLoadingMore = false
                total = result.total
                hasMore = result.hasMore == 1
                applyWordListPage(result, source)
            }
        )
    }

    /**
     * An empty page returns before offset changes, so the next request repeats the same offset.
     * The converter gets the offset from before this page, and entityList receives only this page,
     * not the whole list.
     */
    private fun applyWordListPage(result: VocListResponse, sourceType: String) {
        val topicWordList = result.topicWordList?.toList()?.map { it.word }
        if (topicWordList.isNullOrEmpty()) return
        val wordList = EntityConverter.convert(topicWordList, offset, total, sourceType, listType)
        entityList.value = wordList
        offset = result.offset
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so absent values become 0, and a null bundle
     * gives 0 as well, including listType.
     */
    fun parseArguments(arguments: Bundle?) {
        packId = arguments?.getInt("pack_id") ?: 0
        unitId = arguments?.getInt("unit_id") ?: 0
        listType = arguments?.getInt("list_type") ?: 0
        sortType = arguments?.getInt("sort_type") ?: 0
        offset = arguments?.getInt("offset") ?: 0
        hasMore = arguments?.getBoolean("has_more") ?: false
        sourceType = arguments?.getString("extra_source_type", "") ?: ""
        fromWordList = sourceType == "source_word_list" ||
            sourceType == "source_unit_word_list"
    }

    fun loadMoreIfNeeded(adapterPosition: Int, count: Int, source: String) {
        if (!fromWordList || !hasMore || isLoadingMore) return
        // Fetch the next page once the position is within three items of the end.
        if (adapterPosition < count - 3) return
        isLoadingMore = true
        loadWordList(source)
    }

    /**
     * Preloads only the entry's single video URL at standard resolution, and does nothing when
     * there is no URL.
     */
    private fun preloadVideo(entity: VocEntity?) {
        val url = entity?.videoUnit?.video?.videoInfo?.url
        if (url.isNullOrEmpty()) return

        val urlList = arrayListOf(url)
        videoPreloader.preload(true, urlList, resolution = Resolution.Standard)
    }

    class StudyDurationCallback : Callback<Any> {
        override fun onResponse(call: Call<Any>?, r: SsResponse<Any>?) {

        }

        override fun onFailure(call: Call<Any>?, t: Throwable?) {
        }

    }


}
