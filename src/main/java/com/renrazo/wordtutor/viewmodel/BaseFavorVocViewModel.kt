/*
 * Keeps the user's unknown-word collection in sync with the server. Add and remove calls first
 * drop words that are already in flight, then send the remaining ids in one request. On success,
 * each word gets a VocabularyCollectEvent broadcast and a courses-module update. Each direction
 * has its own pending list and lock object, so the same word instance cannot be in two adds at
 * once, though an add and a remove may overlap. Observers get the response through addResult or
 * removeResult and a bare completion signal through addDone or removeDone, all set only when
 * statusCode is 0.
 */
package com.renrazo.wordtutor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.RequestLiveData
import com.renrazo.base.event.VocabularyCollectEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.ApiError
import com.renrazo.network.await
import com.renrazo.network.util.ErrorMessageUtil
import com.openvideo.api.model.proto.AddUnknownVocsRequest
import com.openvideo.api.model.proto.AddUnknownVocsResponse
import com.openvideo.api.model.proto.RemoveUnknownVocsRequest
import com.openvideo.api.model.proto.RemoveUnknownVocsResponse
import com.ss.android.messagebus.BusProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseFavorVocViewModel : BaseViewModel() {
    // 网络请求回调
    @JvmField
    val removeResult = RequestLiveData<RemoveUnknownVocsResponse>()
    @JvmField
    val addResult = RequestLiveData<AddUnknownVocsResponse>()

    // 添加/删除单词的网络请求结束回调， onComplete
    @JvmField
    val removeDone = MutableLiveData<Unit>()
    @JvmField
    val addDone = MutableLiveData<Unit>()

    /**
     * Plain class with no equals override, so the pending-list filtering matches words by
     * instance: two VocWord objects with the same vocId count as different words.
     */
    class VocWord(val vocId: Long, val vocabulary: String)

    // 正在请求中的单词，避免重复请求
    @JvmField
    val pendingRemoves: MutableList<VocWord> = ArrayList()
    @JvmField
    val pendingAdds: MutableList<VocWord> = ArrayList()
    /**
     * Monitors for the synchronized blocks in markPending and unmarkPendingLocked; each guards
     * only its matching pending list.
     */
    @JvmField
    val removeLock = Any()
    @JvmField
    val addLock = Any()

    fun addWord(word: VocWord) {
        addWords(mutableListOf(word))
    }

    /**
     * Only words not already pending are sent. If every word is already in flight, or the list is
     * empty, nothing is requested.
     */
    fun addWords(words: List<VocWord>) {
        val pending = markPending(words, pendingAdds, addLock)
        if (pending.isNotEmpty()) {
            requestAddWords(pending)
        }
    }

    /**
     * Hands requestWithBlock a request block, an error handler and a response handler. Both
     * handlers first release the words from pendingRemoves, so a failed or rejected removal can be
     * retried at once.
     */
    private fun requestRemoveWords(words: List<VocWord>) {
        if (words.isEmpty()) return
        requestWithBlock(false, {
            val vocIds: List<Long> = collectVocIds(words)
            ApiFactory.getEdClientApi().RemoveUnknownVocs(RemoveUnknownVocsRequest().apply {
                this.vocIds = vocIds.toLongArray()
            }).await()
        }, {
            unmarkPendingLocked(words, pendingRemoves, removeLock)
            showToast(ErrorMessageUtil.getErrorMessage(it))
        }, onResponse = {
            unmarkPendingLocked(words, pendingRemoves, removeLock)
            if (it.statusCode != 0) {
                // A non-zero statusCode is reported like a transport error, and removeResult and
                // removeDone are left untouched.
                showToast(ErrorMessageUtil.getErrorMessage(ApiError(it.statusCode, it.statusMessage)))
            } else {
                // Event posting and course updates run on Dispatchers.IO. The toast and result
                // publishing below wait for this block to finish.
                withContext(Dispatchers.IO) {
                    words.forEach {
                        BusProvider.post(
                            VocabularyCollectEvent(
                                it.vocId.toString(),
                                it.vocabulary,
                                false,
                                null
                            )
                        )
                        // With no logged-in user the id falls back to an empty string. If the
                        // courses module is absent, the call is skipped.
                        ModuleManager.getCoursesModule()?.markLessonDone(
                            it.vocId.toString(),
                            ModuleManager.getAccountModule()?.getLoginUserId() ?: "",
                            0
                        )
                    }
                }
                showToast(getString(R.string.ajd))
                removeResult.setResult(it)
                removeDone.postValue(Unit)
            }
        })
    }

    fun removeWord(word: VocWord) {
        removeWords(mutableListOf(word))
    }

    fun removeWords(words: List<VocWord>) {
        val pending = markPending(words, pendingRemoves, removeLock)
        if (pending.isNotEmpty()) {
            requestRemoveWords(pending)
        }
    }

    private fun requestAddWords(words: List<VocWord>) {
        if (words.isEmpty()) return
        requestWithBlock(false, {
            val vocIds: List<Long> = collectVocIds(words)
            ApiFactory.getEdClientApi().AddUnknownVocs(AddUnknownVocsRequest().apply {
                this.vocIds = vocIds.toLongArray()
            }).await()
        }, {
            unmarkPendingLocked(words, pendingAdds, addLock)
            showToast(ErrorMessageUtil.getErrorMessage(it))
        }, onResponse = {
            unmarkPendingLocked(words, pendingAdds, addLock)
            if (it.statusCode != 0) {
                showToast(ErrorMessageUtil.getErrorMessage(ApiError(it.statusCode, it.statusMessage)))
            } else {
                // Unlike removal, the add result is published before the per-word events and
                // course records are written.
                addResult.setResult(it)
                withContext(Dispatchers.IO) {
                    words.forEach {
                        BusProvider.post(
                            VocabularyCollectEvent(
                                it.vocId.toString(),
                                it.vocabulary,
                                true,
                                null
                            )
                        )
                        ModuleManager.getCoursesModule()?.saveRecord(
                            it.vocId.toString(),
                            ModuleManager.getAccountModule()?.getLoginUserId() ?: "",
                            1
                        )
                    }
                }
                showToast(getString(R.string.air))
                addDone.postValue(Unit)
            }
        })
    }

    /**
     * Keeps input order, so words with ids 7 and 3 give [7, 3], which becomes the request's vocIds
     * array.
     */
    private fun collectVocIds(words: List<VocWord>): List<Long> {
        return mutableListOf<Long>().apply {
            words.forEach {
                add(it.vocId)
            }
        }
    }

    // 返回尚未在请求中的单词，并将其标记为请求中
    private fun markPending(
        words: List<VocWord>,
        pending: MutableList<VocWord>,
        lock: Any
    ): List<VocWord> = synchronized(lock) {
        // minus drops every word already found in pending. For example, words [a, b] with pending
        // [b] returns [a] and leaves pending as [b, a]. Repeats of one instance inside words are
        // not collapsed.
        val filtered = words.minus(pending)
        if (filtered.isNotEmpty()) {
            pending.addAll(filtered)
        }
        filtered
    }

    private fun unmarkPendingLocked(
        words: List<VocWord>,
        pending: MutableList<VocWord>,
        lock: Any
    ): Unit = synchronized(lock) {
        // Rebuilds the list in place instead of replacing it, because pendingAdds and
        // pendingRemoves are public val fields that must keep referring to the same list object.
        val newPending = pending.minus(words)
        pending.clear()
        pending.addAll(newPending)
    }
}
