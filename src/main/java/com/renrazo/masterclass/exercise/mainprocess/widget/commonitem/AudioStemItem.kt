/*
 * A rounded row view that shows an audio clip's duration and sets its own width in proportion to
 * that duration. bind converts the AudioStruct to an entity, writes the duration text and resizes
 * the row. Taps on either the animation view or the play area go through onClick to notifyClick,
 * which passes the animation view and the stored entity to the AudioClickListener. Until bind
 * succeeds, the entity is null.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.AudioStruct
import com.renrazo.masterclass.exercise.mainprocess.util.DurationCalculator
import com.renrazo.masterclass.exercise.mainprocess.widget.AudioClickListener
import com.renrazo.masterclass.utils.AudioStructConverter

class AudioStemItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ShapeConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var entity: AudioStructEntity? = null
    private var audioViewClickListener: AudioClickListener? = null
    private var lottieView: CoveredLottieView? = null
    private var playArea: View? = null
    private var durationText: TextView? = null
    /**
     * Holds the last width computed by bind, in pixels.
     */
    private var width: Int = 0

    init {
        // R.layout.ng is another area's layout (same short name): this row's layout is masterclass_audio_stem_item.
        val layoutView: View = inflate(getContext(), R.layout.masterclass_audio_stem_item, this)
        lottieView = layoutView.findViewById(R.id.dr);
        playArea = layoutView.findViewById(R.id.dz);
        durationText = layoutView.findViewById(R.id.dy);

        // Both views share this class as their listener, and onClick tells them apart by id.
        lottieView?.setOnClickListener(this)
        playArea?.setOnClickListener(this)
    }

    fun bind(struct: AudioStruct?) {
        if (PatchProxy.proxy(arrayOf(struct), this, quickRedirect, false, 51090).isSupported) {
            return
        }
        // A null struct leaves the previous entity, text and width unchanged.
        if (struct == null) {
            return
        }

        entity = AudioStructConverter.toEntity(struct);

        val duration = DurationCalculator.calculate(struct)
        // A 30-second clip shows as 30''.
        val durationText = "${duration}''"
        this.durationText?.text = durationText

        // Width grows with the duration up to one minute, never below the minimum width
        val layoutParams = getLayoutParams()
        // Suppose screenWidth is 1080 and 68.toPx() is 204, which leaves 876. Above 60 seconds the
        // row takes the full 876. For 30 seconds the integer division 876 / 60 gives 14, and 14 *
        // 30 gives 420. For 5 seconds the result is 70, which is raised to MIN_WIDTH.
        if (duration > 60) {
            width = screenWidth - 68.toPx()
        } else {
            width = (screenWidth - 68.toPx()) / 60 * duration
            if (width < MIN_WIDTH) {
                width = MIN_WIDTH
            }
        }
        // Because bind reads and writes the layout params, the view must already sit in a parent
        // layout when bind runs.
        layoutParams.width = width
        setLayoutParams(layoutParams)
    }

    fun setOnAudioViewClickListener(listener: AudioClickListener?) {
        audioViewClickListener = listener
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, quickRedirect, false, 51093).isSupported) {
            return
        }
        val id = v?.id
        // Clicks from any other view id are ignored.
        if (id == R.id.dr || id == R.id.dz) {
            notifyClick()
        }
    }

    fun notifyClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 51094).isSupported) {
            return
        }
        // With no listener set, the click is dropped. If bind has not run yet, the entity passed
        // is null.
        audioViewClickListener?.apply {
            playAudio(lottieView, entity)
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
        /**
         * This is computed once, when the companion object is first initialised.
         */
        private val MIN_WIDTH = 112.toPx()
    }
}
