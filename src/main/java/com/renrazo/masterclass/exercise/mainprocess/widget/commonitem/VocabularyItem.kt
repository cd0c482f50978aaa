/*
 * A FrameLayout row that shows one vocabulary entry: the word, its phonetics, a joined meaning
 * line and an audio button. The init block inflates the layout, sets fonts and connects the audio
 * view's click to audioViewClickListener. The click passes audioView together with the audioEntity
 * that bindVocabulary stored, so a tap before binding passes a null entity, and a tap without a
 * listener does nothing.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.Vocabulary
import com.renrazo.masterclass.exercise.mainprocess.widget.AudioClickListener
import com.renrazo.masterclass.utils.AudioStructConverter
import com.ss.android.article.base.utils.TouchDelegateHelper

class VocabularyItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var targetTextView: TextView? = null
    private var phoneticsTextView: TextView? = null
    private var explanationTextView: TextView? = null
    @JvmField
    var audioView: CoveredLottieView? = null

    @JvmField
    var audioViewClickListener: AudioClickListener? = null
    @JvmField
    var audioEntity: AudioStructEntity? = null
    /**
     * bindVocabulary appends to this text and never clears it, so each call adds to whatever was
     * there before.
     */
    private var meaningText = ""

    init {
        // R.layout.o9 is another area's layout (same short name): this row's layout is masterclass_vocabulary_item.
        val itemView = View.inflate(context, R.layout.masterclass_vocabulary_item, this)
        targetTextView = itemView.findViewById(R.id.bvk)
        phoneticsTextView = itemView.findViewById(R.id.bvh)
        audioView = itemView.findViewById(R.id.bvi)
        explanationTextView = itemView.findViewById(R.id.bvj)

        targetTextView?.typeface = FontTypeUtils.sMuliBoldFontTypeface
        phoneticsTextView?.typeface = FontTypeUtils.sMuliBoldFontTypeface

        audioView?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 51307).isSupported) return
                // The listener and entity are read when the tap happens, so any listener or
                // binding set later still applies.
                this@VocabularyItem.audioViewClickListener?.onAudioClick(audioView, audioEntity)
            }
        })
    }

    fun bindVocabulary(vocabulary: Vocabulary?) {
        if (PatchProxy.proxy(arrayOf(vocabulary), this, changeQuickRedirect, false, 51310).isSupported) return
        if (vocabulary == null) return
        // A vocabulary without audio sets audioEntity to null, and the click listener then passes
        // that null on.
        audioEntity = vocabulary.audio?.let { AudioStructConverter.toAudioStructEntity(it) }
        // For example, the phonetics kæt is shown as /kæt/.
        val phonetics = "/" + vocabulary.phonetics + "/"
        targetTextView?.text = vocabulary.target
        phoneticsTextView?.text = phonetics

        // Sources [(n., dog), (v., follow)] give "n.dog; v.follow". The part of speech is placed
        // directly before its text with no space. The "; " separator is added only after a
        // non-empty text and never after the last entry.
        vocabulary.source?.forEachIndexed { index, source ->
            if(!source.partOfSpeech.isNullOrEmpty()){
                meaningText += source.partOfSpeech
            }
            if(!source.text.isNullOrEmpty()){
                meaningText += source.text
                if (index < vocabulary.source.size - 1) {
                    meaningText += "; "
                }
            }
        }
        explanationTextView?.text = meaningText
        // Passes 20 converted by toPxF to TouchDelegateHelper for audioView. This runs on every
        // bind that gets past the null check.
        TouchDelegateHelper.getInstance(audioView).delegate(20.toPxF())
    }

    /**
     * Does the same as assigning the public audioViewClickListener field directly. Passing null
     * stops taps from reaching any listener.
     */
    fun setOnAudioViewClickListener(listener: AudioClickListener?) {
        audioViewClickListener = listener
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
