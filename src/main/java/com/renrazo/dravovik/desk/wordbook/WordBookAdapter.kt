/*
 * Binds each word book vocabulary entry to a row with its target word, source text, a play
 * animation and a selection checkbox, and keeps playback and selection state shared across all
 * rows. Tapping a row's play button starts its audio and stores that entry's vocabularyId, and a
 * full rebind then animates only the matching row. When playback completes, the listener set up in
 * init clears the id and rebinds again. In edit mode, checkbox changes update selectedItems and
 * pass whether anything is selected to fragment.setDeleteEnabled.
 */
package com.renrazo.dravovik.desk.wordbook

import android.view.View
import android.widget.CompoundButton
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.audio.PlaybackListener
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.utility.LottieUtils
import org.json.JSONObject

class WordBookAdapter(private val fragment: WordBookFragment) :
    BaseQuickAdapter<VocabularyEntity, BaseViewHolder>(R.layout.word_book_item),
    CompoundButton.OnCheckedChangeListener {

    private var editMode: Boolean = false
    /**
     * Raised while bindItem restores a recycled checkbox's state, so onCheckedChanged ignores that
     * programmatic change.
     */
    private var ignoreCheck: Boolean = false
    private var firstItemView: View? = null
    /**
     * Becomes true after the first row is bound and is never reset.
     */
    private var bound: Boolean = false
    private var audioPlayer: AudioPlayer
    private val playbackListener: PlaybackListener
    // vocabulary id of the item being played
    private var selectedVocabularyId: String
    /**
     * Entries checked in edit mode; membership follows VocabularyEntity's equals and hashCode, and
     * toggleEditMode empties it on every switch.
     */
    private val selectedItems = HashSet<VocabularyEntity>()

    override fun convert(holder: BaseViewHolder?, o: VocabularyEntity?) {
        bindItem(holder!!, o!!)
    }

    fun setEditMode(on: Boolean) {
        editMode = on
    }

    fun getEditMode(): Boolean {
        return editMode
    }

    fun getFirstItemView(): View? {
        return firstItemView
    }

    fun getBound(): Boolean {
        return bound
    }

    protected fun bindItem(holder: BaseViewHolder, item: VocabularyEntity) {
        // Keeps the view last bound for whichever entry sits at index 0 of the data list.
        if (mData.indexOf(item) == 0) {
            firstItemView = holder.itemView
        }
        val animationView = holder.getView<LottieAnimationView>(R.id.btn_play)

        holder.setText(R.id.title, item.target)
        holder.setText(R.id.desc, item.sourceStr)
        // The play button and the checkbox take opposite visibility, switched by editMode.
        holder.setGone(R.id.btn_play, !editMode)
        holder.setGone(R.id.select_cb, editMode)
        animationView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ClickAgent.onClick(view)
                audioPlayer.play(item.audio, item.target, 2)
                selectedVocabularyId = item.vocabularyId
                // Rebinds every row so the previously playing row stops its animation and this one
                // starts it.
                notifyDataSetChanged()
                val jsonObject = JSONObject()
                jsonObject.put("position", "words_note")
                com.ss.android.common.b.a.a("vocabulary_play", jsonObject)
            }
        })

        if (selectedVocabularyId == item.vocabularyId) {
            LottieUtils.playAnimation(animationView, animationView, item.audio)
        } else {
            LottieUtils.stopAnimation(animationView, animationView)
        }

        if (editMode) {
            holder.setOnCheckedChangeListener(R.id.select_cb, this)
            // The listener is attached before setChecked, so without this flag restoring the state
            // would fire onCheckedChanged and read the tag left by a previously bound item; the
            // tag is refreshed only afterwards.
            ignoreCheck = true
            holder.setChecked(R.id.select_cb, selectedItems.contains(item))
            ignoreCheck = false
            holder.setTag(R.id.select_cb, item)
        }
        bound = true
    }

    fun toggleEditMode() {
        selectedItems.clear()
        editMode = !editMode
        notifyDataSetChanged()
    }

    fun getSelectedItems(): HashSet<VocabularyEntity> {
        return selectedItems
    }

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        if (ignoreCheck) {
            return
        }

        val item = button?.tag as VocabularyEntity

        if (checked) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        fragment.setDeleteEnabled(!selectedItems.isEmpty())
    }

    init {
        // The fragment must already have a context when the adapter is built, otherwise the !!
        // throws.
        audioPlayer = AudioPlayer(fragment.context!!)
        playbackListener = object : PlaybackListener {
            override fun onPlayComplete(lessonId: String?) {
                resetPlayback()
            }
        }
        selectedVocabularyId = ""
        audioPlayer.setPlaybackListener(playbackListener)
    }

    /**
     * Runs when playback completes; stops the player and rebinds so the finished row's animation
     * stops.
     */
    private fun resetPlayback() {
        selectedVocabularyId = ""
        audioPlayer.stop()
        notifyDataSetChanged()
    }
}
