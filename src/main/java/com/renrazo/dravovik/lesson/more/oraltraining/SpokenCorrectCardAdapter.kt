/*
 * Binds vocabulary entries to card items that show the word and its phonetics, and plays a word's
 * audio when its voice view is tapped. bindSpokenView must be called first: it stores the
 * SpokenView that owns playback and registers the adapter as its own child-click listener. The
 * adapter remembers one active animation view, so starting a new word puts the previous one back
 * to its static image.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.FontHelper
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.commonlib.kt.toPx
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.lesson.R
import com.ss.android.common.log.EventLogger
import org.json.JSONObject

class SpokenCorrectCardAdapter : BaseQuickAdapter<VocabularyEntity, BaseViewHolder>(R.layout.spoken_correct_card_item),
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The voice animation of the card that is currently playing; each playVocabulary call replaces
     * it.
     */
    private var lottieView: CoveredLottieView? = null

    private var vocabulary: VocabularyEntity? = null

    private var spokenView: SpokenView? = null

    /**
     * The type passed to bindSpokenView, sent as the position field of the click log event.
     */
    private var position = ""

    override fun convert(helper: BaseViewHolder?, item: VocabularyEntity?) {
        bindViewHolder(helper, item)
    }

    fun getLottieView(): CoveredLottieView? {
        return lottieView;
    }

    fun setVocabulary(entity: VocabularyEntity?) {
        vocabulary = entity;
    }

    fun bindSpokenView(spokenView: SpokenView?, type: String) {
        this.spokenView = spokenView;
        this.setOnItemChildClickListener(this);
        position = type;
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Looks up the entity by the clicked adapter position. The position parameter shadows the
        // field, which is why the log below uses this.position.
        val entity: VocabularyEntity = mData.get(position)
        when(view?.id) {
            R.id.lottie_voice_layout -> {
                var args = JSONObject()
                args.put("button_type", "ost")
                args.put("type", "word")
                args.put("position", this.position)
                EventLogger.log("click_button", args)
                // Stops any current playback and freezes the previous card's animation before the
                // new word starts.
                AudioPlaybackController.stopPlayback()
                this.lottieView?.showStaticImage()
                var lottieView = view?.findViewById<View>(R.id.lottie_voice_layout) as CoveredLottieView
                playVocabulary(entity, lottieView)
            }
        }
    }

    fun bindViewHolder(rootView: BaseViewHolder?, entity: VocabularyEntity?) {
        var root = rootView?.getView<ConstraintLayout>(R.id.root_view)
        var layoutParams = root?.getLayoutParams()
        var width = UIUtils.getScreenWidth(root?.getContext())
        // Width is the screen width, reduced by 26.toPx() when the list holds more than one item.
        // A new layout params object with height 245.toPx() is made only if the root had none.
        if (data.size > 1) {
            width -= 26.toPx()
        }
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(width, 245.toPx())
        } else {
            layoutParams.width = width
        }
        root?.setLayoutParams(layoutParams)
        rootView?.setTypeface(R.id.word, FontHelper.TypefaceProvider.getTypeface())
        //单词
        rootView?.setText(R.id.word, entity?.target)
        //音标
        val sign = rootView?.getView<TextView>(R.id.sign)
        // A null or empty phonetics string hides the line rather than showing the format with
        // nothing in it.
        if (TextUtils.isEmpty(entity?.phonetics)) {
            sign?.visibility = View.GONE
        } else {
            sign?.setVisibility(View.VISIBLE)
            sign?.text = mContext.getString(R.string.lesson_vocabulary_phonetics, entity?.phonetics)
        }
        rootView?.addOnClickListener(R.id.lottie_voice_layout)
    }

    fun playVocabulary(entity: VocabularyEntity?, lottie: CoveredLottieView?) {
        spokenView?.resetRecordButton()
        spokenView?.resetVoiceButton()
        vocabulary = entity
        // The previous view is reset and swapped even when the early return below is taken.
        lottieView?.showStaticImage()
        lottieView = lottie

        if (null == spokenView || null == vocabulary) {
            return
        }
        val audio = vocabulary?.audio
        // Queues the entity's audio only when both audioUrl and vid are non-empty; otherwise the
        // word's target text is passed to playText.
        if (audio != null && !TextUtils.isEmpty(audio.audioUrl) && !TextUtils.isEmpty(audio.vid)) {
            spokenView?.mPlayback?.queueAudio(audio, 2)
        } else {
            spokenView?.mPlaybackDelegate?.playText(vocabulary!!.target)
        }
        startLottie(null)
    }

    /**
     * Freezes the active animation and forgets the vocabulary; the lottieView reference itself is
     * kept.
     */
    fun clearVocabulary() {
        lottieView?.showStaticImage()
        vocabulary = null
    }

    private fun startLottie(audioEntity: AudioStructEntity?) {
        // Starts the current lottieView once it has loaded; does nothing when no view is set.
        lottieView?.playWhenLoaded()
    }

}
