/*
 * Lists the review's wrongly answered words and keeps, in collectedIds, which of them are marked
 * as in the word book. A tap on the mark only reports the wish through resultCallback. The mark
 * itself changes only when updateCollectState is called, which records the id and redraws that
 * row. A tap on a row turns the whole list into VocEntity pages and hands them, with the tapped
 * position, to favorListener.
 */
package com.renrazo.wordtutor.mainprocess.review.result

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.mainprocess.enties.VocEntity
import com.renrazo.wordtutor.viewmodel.BaseFavorVocViewModel
import com.openvideo.api.edclient.model.WrongVocabulary
import com.openvideo.api.model.proto.VocInfo

/**
 * The words answered wrongly in the review: each row shows the word and its meaning and a
 * word-book toggle (accepted = add to the word book, dismissed = remove); a tap on the row opens
 * the word detail pages at that word.
 */
class ReviewResultAdapter(
    private val context: Context,
    private val resultCallback: ResultCallback,
    private val favorListener: WordFavorListener
) : BaseQuickAdapter<WrongVocabulary, BaseViewHolder>(R.layout.word_tutor_review_result_item) {

    /**
     * Starts empty, so every word shows as not yet added until updateCollectState says otherwise.
     */
    private val collectedIds = HashSet<Long>()

    init {
        // The pages are rebuilt from the current data on each tap, each with its index and the
        // list size; for example, three words give indexes 0 to 2 with total 3.
        setOnItemClickListener { _, _, position ->
            val entities = data.mapIndexed { i, wrong ->
                VocEntity(
                    source = SOURCE_REVIEW_RESULT,
                    vocInfo = VocInfo().setId(wrong.vocId).setWord(wrong.vocabulary).also { it.meaning = wrong.meaning },
                    index = i,
                    total = data.size
                )
            }
            favorListener.openWordDetails(entities, position, SOURCE_REVIEW_RESULT)
        }
    }

    /** The wrong words not yet in the word book. */
    fun getUncollectedWords(): List<BaseFavorVocViewModel.VocWord> {
        // Example: words with ids 1, 2 and 3 and collectedIds {2} give the words 1 and 3.
        return data.filter { !collectedIds.contains(it.vocId) }
            .map { BaseFavorVocViewModel.VocWord(it.vocId, it.vocabulary) }
    }

    fun updateCollectState(vocId: Long, collected: Boolean) {
        if (collected) collectedIds.add(vocId) else collectedIds.remove(vocId)
        data.indexOfFirst { it.vocId == vocId }.takeIf { it >= 0 }?.let {
            // Adapter positions count header views before the data, so the data index is shifted
            // by headerLayoutCount. An id that is not in the data redraws nothing.
            notifyItemChanged(it + headerLayoutCount)
        }
    }

    override fun convert(helper: BaseViewHolder, item: WrongVocabulary) {
        helper.getView<TextView>(R.id.review_result_item_word).text = item.vocabulary
        helper.getView<TextView>(R.id.review_result_item_meaning).text = item.meaning
        val collected = collectedIds.contains(item.vocId)
        helper.getView<ImageView>(R.id.review_result_item_collect).apply {
            isSelected = collected
            contentDescription = context.getString(if (collected) R.string.word_list_remove_word else R.string.word_list_add_word)
            setOnClickListener {
                val vocWord = BaseFavorVocViewModel.VocWord(item.vocId, item.vocabulary)
                // Reads collectedIds at tap time rather than the value bound above, so a row that
                // has not been redrawn still reports the current state.
                if (collectedIds.contains(item.vocId)) {
                    resultCallback.onResultDismissed(vocWord)
                } else {
                    resultCallback.onResultAccepted(vocWord)
                }
            }
        }
    }

    companion object {
        const val SOURCE_REVIEW_RESULT = "source_review_result"
    }
}
