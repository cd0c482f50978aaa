package com.renrazo.wordtutor.wordlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.wordtutor.viewmodel.BaseFavorVocViewModel
import com.openvideo.api.model.proto.WordItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of the word list: the word, its meaning (when explanations are on), the day it was
 * learned (learned list) and a word-book toggle that adds the word to or removes it from the
 * word book.
 */
class LearnWordListAdapter : BaseQuickAdapter<WordItem, BaseViewHolder>(R.layout.word_tutor_word_list_item) {

    interface WordItemActionListener {
        fun removeWord(word: BaseFavorVocViewModel.VocWord)
        fun addWord(word: BaseFavorVocViewModel.VocWord)
        fun setLottieView(view: KYLottieAnimationView?)
    }

    var itemActionListener: WordItemActionListener? = null
    var playbackDelegate: PlaybackDelegate? = null
    /** Learned list: each row shows the day its word was learned. */
    var showHeader = false
    var showParaphrase = false
    /** No index bar on the right, so rows take the full width. */
    var indexEmpty = false

    private val collectedIds = HashSet<Long>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun updateCollectState(vocId: Long, collected: Boolean) {
        if (collected) collectedIds.add(vocId) else collectedIds.remove(vocId)
        data.indexOfFirst { it.vocInfo?.id == vocId }.takeIf { it >= 0 }?.let {
            notifyItemChanged(it + headerLayoutCount)
        }
    }

    override fun convert(helper: BaseViewHolder, item: WordItem) {
        val vocId = item.vocInfo?.id ?: 0L
        val word = item.vocInfo?.word?.takeIf { it.isNotEmpty() } ?: item.text
        helper.itemView.setPadding(helper.itemView.paddingLeft, helper.itemView.paddingTop,
            if (indexEmpty) 0 else 44.toPx(), helper.itemView.paddingBottom)
        helper.getView<TextView>(R.id.word_list_item_word).text = word
        helper.getView<TextView>(R.id.word_list_item_meaning).apply {
            text = item.vocInfo?.meaning ?: ""
            visibility = if (showParaphrase) View.VISIBLE else View.GONE
        }
        helper.getView<TextView>(R.id.word_list_item_date).apply {
            text = dateFormat.format(Date(item.listTime * 1000L))
            visibility = if (showHeader) View.VISIBLE else View.GONE
        }
        val collected = collectedIds.contains(vocId)
        helper.getView<ImageView>(R.id.word_list_item_collect).apply {
            isSelected = collected
            contentDescription = context.getString(if (collected) R.string.word_list_remove_word else R.string.word_list_add_word)
            setOnClickListener {
                val vocWord = BaseFavorVocViewModel.VocWord(vocId, word)
                if (collectedIds.contains(vocId)) itemActionListener?.removeWord(vocWord) else itemActionListener?.addWord(vocWord)
            }
        }
    }
}
