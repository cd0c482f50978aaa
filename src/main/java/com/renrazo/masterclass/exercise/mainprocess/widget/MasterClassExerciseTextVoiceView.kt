/*
 * Shows a text line with an audio control below the avatar row. Each setter keeps its value and
 * forwards it straight to the ExerciseTextVoiceItem, so the setters take effect on the item as
 * soon as they are called. release is passed on to the item, and bindExercise only refreshes the
 * avatar.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.masterclass.exercise.mainprocess.model.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.ExerciseTextVoiceItem

import java.util.HashMap

class MasterClassExerciseTextVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr), ExerciseBindable,
    ExerciseItem {

    private val textVoiceItem: ExerciseTextVoiceItem = ExerciseTextVoiceItem(context)
    private var audioClickListener: AudioClickListener? = null
    /**
     * These hold the last values given to the setters, alongside forwarding them to the item.
     */
    private var audioEntity: AudioStructEntity? = null
    private var audioLocalUrl: String? = null
    private var viewCache: HashMap<Int, View>? = null

    init {
        // Both dimensions wrap their content, with a 12 dp top margin, the same as the plain text
        // view.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 12.toPx(), 0, 0)
        textVoiceItem.layoutParams = layoutParams
        addBottomView(textVoiceItem)
    }

    override fun getView(): View {
        return this
    }

    override fun bindExercise(entity: ExerciseEntity?) {
        // There is no null check here, unlike the note and text views, so a null entity goes
        // straight to AvatarDataMapper.
        setAvatarData(AvatarDataMapper.getAvatarData(entity))
    }

    fun setText(text: String?) {
        textVoiceItem.setText(text)
    }

    fun setAudioViewStyle(audioViewStyle: Int) {
        textVoiceItem.setAudioViewStyle(audioViewStyle)
    }

    fun setAudioEntity(audioEntity: AudioStructEntity?) {
        this.audioEntity = audioEntity
        textVoiceItem.setAudioEntity(audioEntity)
    }

    fun setAudioLocalUrl(audioLocalUrl: String?) {
        this.audioLocalUrl = audioLocalUrl
        textVoiceItem.setAudioLocalUrl(audioLocalUrl)
    }

    override fun release() {
        // Forwards to the item, which is the child here that is given the audio entity and local
        // URL.
        textVoiceItem.release()
    }

    override fun isInteractive(): Boolean {
        return false
    }

    override fun onHidden() {
    }

    override fun onClear() {
    }

    fun setOnAudioViewClickListener(listener: AudioClickListener) {
        this.audioClickListener = listener
        // The listener is forwarded immediately, so unlike in the note view it reaches the item
        // even when set after binding.
        textVoiceItem.setOnAudioViewClickListener(listener)
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }

        return view
    }

}
