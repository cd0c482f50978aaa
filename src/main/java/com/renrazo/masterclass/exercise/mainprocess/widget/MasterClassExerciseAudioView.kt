/*
 * A view that shows an exercise's avatar header with an audio stem item placed beneath it. The
 * init block builds the audio item once and adds it as a bottom view. Each bindData call maps the
 * entity into avatar data and binds the question audio into that same item. The click listener is
 * only stored when it is set, and it reaches the audio item on the next non-null bindData call. So
 * it must be set before binding to take effect.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.masterclass.exercise.mainprocess.model.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AudioStemItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem

class MasterClassExerciseAudioView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr), ExerciseBindable, ExerciseItem {

    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Kept here and handed to audioStemItem only inside bindData.
     */
    private var audioClickListener: AudioClickListener? = null

    private val audioStemItem = AudioStemItem(context)

    /**
     * Runs after the property initializers, so audioStemItem already exists here. It gets a 12 dp
     * top gap, converted by toPx, below the avatar content.
     */
    init {
        audioStemItem.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 12.toPx(), 0, 0)
            }
        }
        addBottomView(audioStemItem)
    }

    override fun bindData(entity: ExerciseEntity?) {
        // When an installed patch reports the call as handled, the body below is skipped entirely.
        if (PatchProxy.proxy(arrayOf(entity), this, changeQuickRedirect, false, 50924).isSupported) {
            return
        }
        // A null entity leaves the avatar, the audio and the listener exactly as they were.
        if (entity == null) {
            return
        }

        // Forwarded before binding, so the audio item has the latest listener when its content is
        // set.
        audioStemItem.setOnAudioViewClickListener(audioClickListener)

        setAvatarData(AvatarDataMapper.toAvatarData(entity))

        // Any null link in this chain yields null, and that null is still passed to bind.
        val audioEntity = entity.lessonExerciseNode?.exerciseNode?.exercise?.questionAudio
        audioStemItem.bind(audioEntity)
    }

    override fun getView(): View = this

    override fun onShow() {

    }

    override fun onHide() {

    }

    fun setAudioEntity(audioEntity: AudioStructEntity?) {

    }

    fun setAudioLocalUrl(audioLocalUrl: String?) {

    }

    fun setOnAudioViewClickListener(listener: AudioClickListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 50928).isSupported) {
            return
        }
        // Has no visible effect until bindData runs again.
        audioClickListener = listener
    }

    override fun stopAudio() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50927).isSupported) {
            return
        }
        // Stopping is delegated entirely to the stem item's notifyClick.
        audioStemItem.notifyClick()
    }

    override fun isPlaying(): Boolean {
        // Always false; the audio item's playback state is not consulted.
        return false
    }


}
