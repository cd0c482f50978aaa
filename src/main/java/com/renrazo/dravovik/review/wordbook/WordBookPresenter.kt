/*
 * Backs the word book screen. createModel gives the page-list presenter a WordBookRequester, which
 * fetches all of the user's saved words in one myWordList call and turns them into
 * VocabularyEntity rows, replacing the whole list on each load. Deleting is a separate path:
 * deleteWords sends the chosen ids to myWordDelete and reports the outcome through its own
 * LiveData, and removeLocalWords drops the same words from the requester's loaded items. The model
 * must be the WordBookRequester made here, because removeLocalWords casts it to that type.
 */
package com.renrazo.dravovik.review.wordbook

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.pagelist.PageListView
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.model.nano.ReqOfMyWordDelete
import com.renrazo.dravovik.model.nano.ReqOfMyWordList
import com.renrazo.dravovik.model.nano.RespOfMyWordDelete
import com.renrazo.dravovik.model.nano.RespOfMyWordList
import com.renrazo.network.Resource

/** The view of the word book. */
interface WordBookView : PageListView

/** The user's saved words (myWordList, one list, no pages); deletes go through myWordDelete. */
class WordBookPresenter(context: Context?) : PageListPresenter(context) {

    override fun createModel(): BaseListLoader<*, *> = WordBookRequester()

    fun getRequester(): BaseListLoader<*, *>? = model

    /** Drops deleted words from the loaded list. */
    fun removeLocalWords(words: List<VocabularyEntity>) {
        (model as WordBookRequester).items.removeAll(words)
    }

    /**
     * The returned LiveData starts as loading(null) and is set once, either to success(true) or to
     * an error carrying false.
     */
    fun deleteWords(words: List<VocabularyEntity>): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>(Resource.loading(null))
        val request = ReqOfMyWordDelete()
        // One request carries the ids of all the given words, in list order.
        request.vocabularyId = words.map { it.vocabularyId }.toTypedArray()
        ApiFactory.getEzClientApi().myWordDelete(request).enqueue(object : Callback<RespOfMyWordDelete> {
            override fun onResponse(call: Call<RespOfMyWordDelete>?, response: SsResponse<RespOfMyWordDelete>?) {
                val body = response?.body()
                // Success needs both a body and errNo 0. A missing body or any other errNo becomes
                // an error with the server's errTips, which is null when there is no body.
                result.value = if (body != null && body.errNo == 0) Resource.success(true)
                else Resource.error(body?.errTips, false)
            }

            override fun onFailure(call: Call<RespOfMyWordDelete>?, t: Throwable?) {
                // A transport failure reports the throwable's message, which may be null.
                result.value = Resource.error(t?.message, false)
            }
        })
        return result
    }
}

/** Loads the word book (myWordList) into VocabularyEntity rows. */
class WordBookRequester : BaseListLoader<RespOfMyWordList, VocabularyEntity>() {

    /** Loads the list; key and extra name the cached answer, of which this list keeps none. */
    fun load(key: String, extra: String) = refresh()

    /**
     * Like load, it ignores both arguments and refreshes the whole list.
     */
    fun reload(key: String, extra: String) = refresh()

    override fun createRequest(): Call<RespOfMyWordList> = ApiFactory.getEzClientApi().myWordList(ReqOfMyWordList())

    override fun bindItems(response: RespOfMyWordList, list: MutableList<VocabularyEntity>, hasMore: Boolean) {
        // Clearing first makes each response replace the list instead of appending to it, since
        // one call returns the whole word book; hasMore is not read. Entries the converter turns
        // into null are skipped.
        list.clear()
        response.vocabularyList?.forEach { vocabulary ->
            Converter.vocabularyEntity(vocabulary, false)?.let { list.add(it) }
        }
    }
}
