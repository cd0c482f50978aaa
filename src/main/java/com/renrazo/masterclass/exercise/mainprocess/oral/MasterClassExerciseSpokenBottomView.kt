/*
 * Draws the bottom bar of a spoken exercise: a microphone animation, a wave animation and a tips
 * text, all taken from the layout inflated in init. Taps on the mic or wave view arrive at
 * onClick, which passes them to the matching BaseClickListener and on to onSpokenBottomCallback as
 * onMicClick or onWaveClick. The owner drives the bar's look with resetToIdle, startRecognizing
 * and setWaveAnim. Each of these ends by choosing between the wave and idle containers through
 * setWaveVisible. Every method first asks PatchProxy whether the call is handled elsewhere and
 * returns early if so.
 */
package com.renrazo.masterclass.exercise.mainprocess.oral

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.BaseClickListener
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R

class MasterClassExerciseSpokenBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Wave and idle containers; setWaveVisible always sets them to opposite visibility.
     */
    private var waveView: View? = null
    private var idleView: View? = null

    private var micAnimView: LottieAnimationView? = null
    private var waveAnimView: LottieAnimationView? = null

    private var tipsText: TextView? = null

    /**
     * Receives mic and wave taps; while it is null, taps do nothing.
     */
    var onSpokenBottomCallback: SpokenBottomCallback? = null

    init {
        // Attached to this layout, so the inflated views are children of this ConstraintLayout.
        // R.layout.o6 is another area's layout (same short name): this bar's layout is masterclass_spoken_bottom.
        LayoutInflater.from(context).inflate(R.layout.masterclass_spoken_bottom, this, true)
        waveView = findViewById(R.id.bw7)
        idleView = findViewById(R.id.i4)
        micAnimView = findViewById(R.id.ay9)
        waveAnimView = findViewById(R.id.bw6)
        tipsText = findViewById(R.id.bn4)

        // This view listens to both, so onClick tells them apart by id.
        micAnimView?.setOnClickListener(this)
        waveAnimView?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 50764).isSupported) return
        // A tap from any other view, or a null view, is ignored.
        when (v?.id) {
            R.id.ay9 -> micClickListener.onClick(v)
            R.id.bw6 -> waveClickListener.onClick(v)
        }
    }

    /**
     * Declared after init, which does no harm because init only registers this view as listener
     * and taps arrive later.
     */
    private val micClickListener = object : BaseClickListener() {
        override fun onViewClick(view: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 50759)
                    .isSupported
            ) return
            onSpokenBottomCallback?.onMicClick()
        }
    }

    private val waveClickListener = object : BaseClickListener() {
        override fun onViewClick(view: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 50760)
                    .isSupported
            ) return
            onSpokenBottomCallback?.onWaveClick()
        }
    }

    fun setWaveAnim(showWave: Boolean) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>((if (showWave) 1 else 0).toByte()), this, changeQuickRedirect, false, 50761).isSupported) return
        // On show, the wave container is made visible before playing; on hide, the animation is
        // cancelled before the container is hidden.
        if (showWave) {
            setWaveVisible(true)
            waveAnimView?.playAnimation()
        } else {
            waveAnimView?.cancelAnimation()
            setWaveVisible(false)
        }
    }

    fun resetToIdle() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50765).isSupported) return
        micAnimView?.cancelAnimation()
        // Replaces the Lottie animation with the static drawable R.drawable.jq and re-enables the
        // taps that startRecognizing turned off.
        micAnimView?.setImageDrawable(getDrawable(R.drawable.jq))
        micAnimView?.isEnabled = true

        setWaveVisible(false)
    }

    fun startRecognizing() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50766).isSupported) return
        // Lottie loads recognize.json from assets. Disabling the mic means taps on it are not
        // delivered while recognition runs.
        micAnimView?.setAnimation("recognize.json")
        micAnimView?.playAnimation()
        micAnimView?.isEnabled = false

        setWaveVisible(false)
    }

    private fun setWaveVisible(showWave: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (showWave) 1 else 0).toByte()), this, changeQuickRedirect, false, 50768).isSupported) return
        waveView?.visible(showWave)
        idleView?.visible(!showWave)
    }

    /**
     * color is a resolved color value, not a resource id, since it goes straight to setTextColor.
     */
    fun setWaveTipsColor(color: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(color), this, changeQuickRedirect, false, 50767).isSupported) return
        tipsText?.setTextColor(color)
    }
}
