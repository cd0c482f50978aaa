/*
 * Backs a paged word list screen: route arguments choose the learned or to-learn list and the pack
 * and unit, then the repository is asked for pages, with the offset and hasMore flag kept between
 * calls. The first page sets the total and shows either the words or an empty-state header, and
 * may set a study or review button; later pages go to loadMoreWords. The UI reads everything
 * through LiveData fields. The instance registers on the message bus when built and unregisters in
 * onCleared, taking explain and collect events. loadExtJson has to run before getWordList, since
 * it sets listType, packId and unitId.
 */
package com.renrazo.wordtutor.wordlist

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renrazo.base.event.VocabularyCollectEvent
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ActivityPopupInfo
import com.renrazo.wordtutor.mainprocess.enties.ParcelableVocPageEntity
import com.renrazo.wordtutor.mainprocess.enties.convert
import com.renrazo.wordtutor.mainprocess.enties.fromVocEntity
import com.renrazo.wordtutor.utils.AudioConverter
import com.renrazo.wordtutor.utils.RouteHelper
import com.renrazo.wordtutor.viewmodel.BaseFavorVocViewModel
import com.openvideo.api.model.proto.BookInfoResponse
import com.openvideo.api.proto.model.PackInfo
import com.openvideo.api.model.proto.VocInfo
import com.openvideo.api.model.proto.WordItem
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordListViewModel : BaseFavorVocViewModel() {
    companion object {
        /**
         * Lives in the companion, so it outlives any one view model and is seen by every instance
         * until set again.
         */
        private var sharedPages: ArrayList<ParcelableVocPageEntity>? = null

        fun getSharedPages(): ArrayList<ParcelableVocPageEntity>? = sharedPages

        fun setSharedPages(value: ArrayList<ParcelableVocPageEntity>?) {
            sharedPages = value
        }
    }

    val jumpPages = MutableLiveData<Pair<ArrayList<ParcelableVocPageEntity>, Int>>()
    val reviewEnabled = MutableLiveData<Boolean>()
    val loadMoreState = MutableLiveData<Int>()
    val loadMoreWords = MutableLiveData<List<WordItem>>()
    val headerText = MutableLiveData<DialogContent>()
    val navigationTarget = MutableLiveData<NavigationTarget>()
    val pageState = MutableLiveData<ListStatus>()
    /**
     * Kept private and exposed only as the read-only requestResultList, so only toggleExpanded can
     * change it.
     */
    private var expanded = MutableLiveData(false)
    val requestResultList: LiveData<Boolean>
        get() = expanded
    val explainEnabled = MutableLiveData<Boolean>()
    val collectState = MutableLiveData<VocabularyCollectState>()
    val bookInfo = MutableLiveData<ActivityPopupInfo>()

    /**
     * Nullable because loadExtJson assigns params?.getInt, which gives null when no Bundle
     * arrives.
     */
    var packId: Int? = 0
    var unitId: Int? = 0
    // 0: learned words, 1: words still to learn
    var listType = 1
    var totalCount = 0
    /**
     * The server's nextOffset, sent with the next request; it stays unchanged when a page reports
     * no more.
     */
    var offset = 0
    var hasMore = false
    var isFirstLoad = true
    private var canReview = false
    private var packName: String? = ""
    var emptyStateShown = false
    private val repository by lazy { WordListRepository() }

    init {
        BusProvider.register(this)
    }

    /**
     * The flags are reset before the request so its response takes the first-load branch again and
     * replaces the list.
     */
    fun reloadWordList(sortType: Int) {
        offset = 0
        hasMore = false
        isFirstLoad = true
        emptyStateShown = false
        getWordList(sortType)
    }

    fun getWordList(sortType: Int) {
        requestWithBlock(
            true,
            {
                repository.requestWordList(listType, sortType, offset, packId = packId ?: 0, unitId = unitId ?: 0)
            },
            null,
            onResponse = { wordListRsp ->
                if (wordListRsp.hasMore == 1) {
                    hasMore = true
                    offset = wordListRsp.nextOffset
                } else {
                    hasMore = false
                }
                if (isFirstLoad) {
                    totalCount = wordListRsp.total
                    // An empty first page sets emptyStateShown through updateHeaderText, which
                    // updateNavigationTarget then reads.
                    if (wordListRsp.vocList.isNullOrEmpty()) {
                        updateHeaderText()
                    } else {
                        val isReciteBox = listType == 0
                        pageState.value = ListStatus(wordListRsp.vocList.toList(), wordListRsp.total, isReciteBox)
                        // loadMoreState codes: 0 when the first page held everything, 1 when a
                        // later page ends the list, 2 when more pages follow.
                        if (!hasMore) loadMoreState.value = 0
                    }
                    isFirstLoad = false
                    // The study or review button is set only when no unit is selected.
                    if (!isUnitSelected()) {
                        updateNavigationTarget()
                    }
                } else {
                    loadMoreWords.value = wordListRsp.vocList.toList()
                    loadMoreState.value = if (hasMore) 2 else 1
                }
                if (listType == 0) {
                    updateBookInfo(wordListRsp.bookInfoResponse)
                }
            }
        )
    }

    private fun updateBookInfo(bookInfoRsp: BookInfoResponse?) {
        // The return inside the elvis leaves the previous bookInfo value untouched when the
        // response has none.
        bookInfo.value = AudioConverter.convertBookInfo(bookInfoRsp?.bookInfo ?: return)
    }

    private fun updateHeaderText() {
        emptyStateShown = true
        if (listType == 0) {
            headerText.value = DialogContent(
                title = getString(R.string.word_list_learned_empty_title),
                content = getString(R.string.word_list_learned_empty_content)
            )
        } else {
            headerText.value = DialogContent(
                title = getString(R.string.word_list_unlearned_empty_title),
                content = getString(R.string.word_list_unlearned_empty_content)
            )
        }
    }

    private fun updateNavigationTarget() {
        // Cases: empty learned list gives study; empty to-learn list without canReview returns and
        // sets no button; with canReview it gives review; a non-empty learned list gives review; a
        // non-empty to-learn list gives study.
        val navigateToReviewView = when {
            emptyStateShown -> {
                when (listType) {
                    0 -> false
                    else -> {
                        if (!canReview) {
                            return
                        }
                        true
                    }
                }
            }
            listType == 0 -> true
            else -> false
        }

        if (!navigateToReviewView) {
            val navigationBundle = RouteHelper.buildStudyBundle(
                "recite_book_words",
                packId = packId ?: 0,
                packName = packName ?: ""
            )
            navigationTarget.value = NavigationTarget(
                text = getString(R.string.word_list_start_study),
                url = "//word_tutor/study",
                bundle = navigationBundle
            )
        } else {
            // The review type follows the unit selection, and the review bundle is built from that
            // type alone.
            val reviewType = if (isUnitSelected()) "recite_unit_words" else "recite_book_words"
            val navigationBundle = RouteHelper.buildReviewBundle(reviewType)
            navigationTarget.value = NavigationTarget(
                text = getString(R.string.word_list_start_review),
                url = "//word_tutor/review",
                bundle = navigationBundle
            )
        }
    }

    fun toggleExpanded() {
        // A null value counts as false, so the first toggle yields true.
        expanded.value = expanded.value != true
    }

    fun wordListJumpToDetailView(wordList: List<WordItem>, startIndex: Int, source: String) {
        viewModelScope.launch {
            // The conversion runs on the IO dispatcher, so the result is published with postValue,
            // not by setting value.
            withContext(Dispatchers.IO) {
                val pagesWrapper = ArrayList<ParcelableVocPageEntity>()
                val vocabularies = ArrayList<VocInfo>(wordList.size)
                wordList.forEach {
                    vocabularies.add(it.vocInfo)
                }
                // convert gets the start index, the list total and the list type along with the
                // words, so the detail pages can place them in the whole list.
                val pages = convert(vocabularies, startIndex, totalCount, source, listType)
                pages.forEach {
                    pagesWrapper.add(fromVocEntity(it))
                }
                jumpPages.postValue(Pair(pagesWrapper, startIndex))
            }
        }
    }

    // The route's arguments, which BaseVmFragment hands over before the page builds its views.
    override fun loadExtJson(params: Bundle?) {
        super.loadExtJson(params)
        // parseListType maps only "learned_word_list" to 0; any other id, the empty default
        // included, gives 1.
        val subTabId = params?.getString("sub_tab_id", "") ?: ""
        listType = parseListType(subTabId)
        packId = params?.getInt("pack_id", 0)
        // The unit list hands the unit over as "unit_info" (its PackInfo message).
        unitId = params?.getByteArray("unit_info")?.let { PackInfo.parseFrom(it).unitId } ?: params?.getInt("unit_id", 0)
        canReview = params?.getBoolean("can_review", false) ?: false
        packName = params?.getString("pack_name", "")
    }

    /**
     * Passes on the list's filters and current paging position (offset, hasMore, page size 20)
     * along with the tapped index.
     */
    fun buildDetailBundle(currentIndex: Int, first: ArrayList<ParcelableVocPageEntity>, sortType: Int): Bundle {
        return Bundle().apply {
            putInt("activity_trans_type", 6)
            putInt("extra_detail_current_index", currentIndex)
            putInt("pack_id", packId ?: 0)
            putInt("unit_id", unitId ?: 0)
            putInt("list_type", listType)
            putInt("sort_type", sortType)
            putInt("offset", offset)
            putInt("count", 20)
            putBoolean("has_more", hasMore)
            putString("extra_source_type", "source_word_list")
        }
    }

    fun isUnitSelected(): Boolean {
        // Only exactly 0 means the whole pack; a null or non-zero unitId counts as a selected
        // unit.
        return unitId == null || 0 != unitId
    }

    private fun parseListType(subTabId: String): Int {
        return if ("learned_word_list" == subTabId) {
            0
        } else {
            1
        }
    }

    override fun onCleared() {
        super.onCleared()
        BusProvider.unregister(this)
    }

    /**
     * Reached through the bus registration made in init.
     */
    @Subscriber
    private fun onUpdateExplain(event: NoticeDialog) {
        explainEnabled.value = event.showExplain
    }

    @Subscriber
    fun onVocabularyCollectChange(event: VocabularyCollectEvent) {
        collectState.value = VocabularyCollectState(
            try {
                // An id that doesn't parse as a Long is reported as 0.
                event.vocabularyId.toLong()
            } catch (ignored: Exception) {
                0
            }, event.follow)
    }

    fun setReviewEnabled(enable: Boolean) {
        // Without a selected unit the call is ignored and reviewEnabled keeps its last value.
        if (isUnitSelected()) {
            reviewEnabled.value = enable
        }
    }
}
