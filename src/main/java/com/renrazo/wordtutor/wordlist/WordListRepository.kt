package com.renrazo.wordtutor.wordlist

import com.renrazo.base.network.ApiFactory
import com.renrazo.network.await
import com.openvideo.api.model.proto.WordListResponse
import com.openvideo.proto.api.model.VocListResponse

/**
 * Fetches the word list pages of a book or unit, PAGE_SIZE words at a time.
 */
class WordListRepository {

    suspend fun requestWordList(listType: Int, sortType: Int, offset: Int, packId: Int, unitId: Int): WordListResponse {
        return ApiFactory.getEdClientApi().GetWordList(listType, sortType, offset, PAGE_SIZE, packId, unitId).await()
    }

    /** The same list as word texts only (the word detail pages' next page). */
    suspend fun getTopicWordList(listType: Int, sortType: Int, offset: Int, packId: Int, unitId: Int): VocListResponse {
        return ApiFactory.getEdClientApi().GetTopicWordList(listType, sortType, offset, PAGE_SIZE, packId, unitId).await()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
