package com.renrazo.dravovik.review.wordbook

import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.audio.AudioListener
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.review.R

/**
 * The word book's rows (word, meanings, a play button); in edit mode each row has a checkbox, and
 * the adapter keeps the checked words. It is the checkboxes' listener.
 */
class WordBookAdapter(private val fragment: WordBookFragment) :
    BaseQuickAdapter<VocabularyEntity, BaseViewHolder>(R.layout.review_word_book_item),
    CompoundButton.OnCheckedChangeListener {

    private var editMode = false
    /** True while bind sets a checkbox from the selection, so onCheckedChanged ignores it. */
    private var ignoreCheck = false
    private var firstItemView: View? = null
    private var firstItemReady = false
    private val selectedItems = HashSet<VocabularyEntity>()
    /** The word whose audio is playing, "" for none. */
    private var playingId = ""
    private val audioPlayer = AudioPlayer(fragment.context, "words_note")

    init {
        audioPlayer.setAudioListener(object : AudioListener {
            override fun onPlayEnd(url: String?, audioKey: String?) {
                playingId = ""
                notifyDataSetChanged()
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: VocabularyEntity) {
        if (mData.indexOf(item) == 0) {
            firstItemView = holder.itemView
            firstItemReady = true
        }
        holder.setText(R.id.title, item.target)
        holder.setText(R.id.desc, item.sourceStr)
        holder.setGone(R.id.btn_play, !editMode)
        holder.setGone(R.id.select_cb, editMode)
        val play = holder.getView<View>(R.id.btn_play)
        play.isSelected = playingId == item.vocabularyId
        play.setOnClickListener {
            playingId = item.vocabularyId ?: ""
            audioPlayer.play(item.audio, item.target, 2)
            notifyDataSetChanged()
        }
        if (editMode) {
            holder.setOnCheckedChangeListener(R.id.select_cb, this)
            ignoreCheck = true
            holder.setChecked(R.id.select_cb, selectedItems.contains(item))
            ignoreCheck = false
            holder.setTag(R.id.select_cb, item)
        }
    }

    fun isEditMode(): Boolean = editMode

    fun setEditMode(on: Boolean) {
        editMode = on
        notifyDataSetChanged()
    }

    /** Entering or leaving edit mode clears the selection. */
    fun toggleEditMode() {
        selectedItems.clear()
        editMode = !editMode
        notifyDataSetChanged()
    }

    /** The live set of checked words. */
    fun getSelectedItems(): HashSet<VocabularyEntity> = selectedItems

    fun getFirstItemView(): View? = firstItemView

    /** The first row has been bound, so its view has a place on screen. */
    fun isFirstItemReady(): Boolean = firstItemReady

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        if (ignoreCheck) return
        val item = button?.tag as? VocabularyEntity ?: return
        if (checked) selectedItems.add(item) else selectedItems.remove(item)
        fragment.setDeleteEnabled(selectedItems.isNotEmpty())
    }
}
