/*
 * Draws one answer option of a choice exercise as a rounded card holding a content text, a status
 * icon, a duration text and an optional voice button. bindOption records the option's position,
 * fills the texts, shows the voice button only for audio options and resets the card to its normal
 * look. The owner then moves the card between the normal, selected, correct and wrong states. Each
 * state sets the enabled flag, swaps the content text for the status icon or back, recolours the
 * duration text, loads the green or white trumpet and repaints fill and stroke. Taps on the card
 * or the voice button reach the VoiceClickListener along with the stored position.
 */
package com.renrazo.masterclass.exercise.mainprocess.choose

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.ss.android.article.base.utils.TouchDelegateHelper
import kotlinx.android.synthetic.main.masterclass_choose_option_item.view.asj as voice
import kotlinx.android.synthetic.main.masterclass_choose_option_item.view.ask as time
import kotlinx.android.synthetic.main.masterclass_choose_option_item.view.asm as img_status
import kotlinx.android.synthetic.main.masterclass_choose_option_item.view.asn as tv_option_index

class ChooseOptionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Computed once and applied to all four sides in init.
     */
    private val padding = 16.toPx()
    /**
     * Set by bindOption and sent back with every listener call so the owner can tell which option
     * was tapped; it is 0 before the first bind.
     */
    private var position = 0

    /**
     * Null until setOnVoiceClickListener is called, and while it is null onClick drops every tap.
     */
    private var voiceClickListener: VoiceClickListener? = null

    init {
        // R.layout.nj is another area's layout (same short name): this row's layout is masterclass_choose_option_item.
        inflate(context, R.layout.masterclass_choose_option_item, this)
        // ShapeConstraintLayout sets the corner radius with updateShape and the colours with updateAppearance.
        updateShape(12.toPx())
        setPadding(padding, padding, padding, padding)

        // The card and the voice button share this listener; onClick tells them apart by comparing
        // the view it receives.
        setOnClickListener(this)
        voice?.setOnClickListener(this)
        TouchDelegateHelper.getInstance(voice).delegate(10.toPxF())
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, redirect, false, 50592).isSupported) return
        // A tap on the card picks the option; a tap on the voice button plays its audio.
        if (v == this) {
            voiceClickListener?.onOptionClick(position, this)
        } else if (v == voice) {
            voiceClickListener?.onAudioClick(position, voice)
        }
    }

    fun bindOption(position: Int, content: String?, src: String?, isCall: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(position, content, src, (if (isCall) 1 else 0).toByte()), this, redirect, false, 50594).isSupported) return
        this.position = position
        tv_option_index?.text = content
        // For audio options two apostrophes are appended to src, so "3" is shown as "3''"; other
        // options show src unchanged.
        val trumpetText = if (isCall) src + "''" else src
        time?.text = trumpetText
        voice?.visible(isCall)
        // Binding always resets the look, so a reused card that last showed correct or wrong comes
        // back enabled and in the normal state.
        applyDefaultState()
    }

    fun setOnVoiceClickListener(listener: VoiceClickListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, redirect, false, 50595).isSupported) return
        voiceClickListener = listener
    }

    /**
     * Goes straight to setNormalState behind its own proxy id.
     */
    fun applyDefaultState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 50601).isSupported) return
        setNormalState()
    }

    fun setNormalState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 50593).isSupported) return
        enableView()
        tv_option_index.visible(true)
        img_status?.visible(false)
        time.setTextColor(getColor(R.color.ja))
        setGreenTrumpet()
        updateAppearance(getColor(R.color.e), strokeWidth = 0)
    }

    /**
     * Differs from the normal state only by a 1.toPx() stroke in R.color.r around the same
     * R.color.e fill.
     */
    fun setSelectedState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 50599).isSupported) return
        enableView()
        tv_option_index?.visible(true)
        img_status?.visible(false)
        time.setTextColor(getColor(R.color.ja))
        setGreenTrumpet()
        updateAppearance(getColor(R.color.e), strokeColor = getColor(R.color.r), strokeWidth = 1.toPx())
    }

    /**
     * Disabling the card stops taps on it from reaching onOptionClick. The fill uses R.color.r,
     * which is the selected stroke colour, together with the z4 icon, the white trumpet and
     * R.color.q duration text.
     */
    fun setCorrectState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 50597).isSupported) return
        disableView()
        tv_option_index.visible(false)
        img_status?.visible(true)
        img_status?.setImageResource(R.drawable.z4)
        time?.setTextColor(getColor(R.color.q))
        setWhiteTrumpet()
        updateAppearance(getColor(R.color.r), strokeWidth = 0)
    }

    /**
     * Follows the same steps as setCorrectState except for the z5 icon and the R.color.b fill.
     */
    fun setWrongState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 50596).isSupported) return
        disableView()
        tv_option_index.visible(false)
        img_status?.visible(true)
        img_status?.setImageResource(R.drawable.z5)
        time?.setTextColor(getColor(R.color.q))
        setWhiteTrumpet()
        updateAppearance(getColor(R.color.b), strokeWidth = 0)
    }

    fun enableView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 50589).isSupported) return
        // Only this layout's own flag changes; setEnabled does not reach child views, so the voice
        // button keeps its enabled state.
        isEnabled = true
    }

    fun disableView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 50600).isSupported) return
        isEnabled = false
    }

    private fun setGreenTrumpet() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 50590).isSupported) return
        // The body runs only when the other file has to be loaded, so repeated calls in the same
        // colour, such as moving from normal to selected, do not reload the animation.
        if (voice.lottieFileName != "green_trumpet.json") {
            voice.apply {
                lottieFileName = "green_trumpet.json"
                lottieView?.setAnimation(lottieFileName)
                // The static image is switched along with the animation: a0e goes with the green
                // file and a0f with the white one.
                staticView?.setImageResource(R.drawable.a0e)
            }
        }
    }

    private fun setWhiteTrumpet() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 50598).isSupported) return
        if (voice.lottieFileName != "white_trumpet.json") {
            voice.apply {
                lottieFileName = "white_trumpet.json"
                lottieView?.setAnimation(lottieFileName)
                staticView?.setImageResource(R.drawable.a0f)
            }
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
