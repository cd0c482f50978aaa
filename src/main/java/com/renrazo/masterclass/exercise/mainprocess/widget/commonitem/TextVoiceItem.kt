/*
 * A FrameLayout row that shows a sentence next to a voice animation button. Every constructor ends
 * in the three-argument one, which calls initView to inflate the layout and look up its child
 * views through getCachedView, and getCachedView remembers findViewById results by id. Tapping the
 * voice view calls playVoice, an open hook, so subclasses supply what a tap does.
 * setAudioViewStyle swaps the animation file and static image, and setText fills the sentence.
 * Each method first calls PatchProxy with changeQuickRedirect and returns early when the result
 * reports isSupported.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.TextViewTailLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.courses.widget.SentenceTextView
import com.renrazo.masterclass.exercise.mainprocess.util.ExerciseTextFormatter
import java.util.HashMap

open class TextVoiceItem : FrameLayout {

    /**
     * Assigned in initView during construction. Reading these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootContainerView: View
    lateinit var voiceLottieView: CoveredLottieView
    private lateinit var sentenceTextView: SentenceTextView
    /**
     * Created on the first getCachedView call and maps a view id to what findViewById returned for
     * it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The two shorter constructors delegate here, so initView runs for every instance, after
     * FrameLayout's own constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51300).isSupported) return
        // Inflating with this as the parent attaches the layout as children, so the ids looked up
        // below are found inside this view.
        View.inflate(context, R.layout.p9, this)
        // These casts are to non-null types, so the layout must contain each of these ids: a null
        // lookup makes the cast throw.
        rootContainerView = getCachedView(R.id.b1f) as FrameLayout
        sentenceTextView = getCachedView(R.id.bgf) as SentenceTextView
        voiceLottieView = getCachedView(R.id.bvs) as CoveredLottieView
        voiceLottieView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 51296).isSupported) return
                playVoice(voiceLottieView)
            }
        })

        sentenceTextView.typeface = FontTypeUtils.sMuliBoldFontTypeface
        // The cast is nullable, so a layout without this id simply skips the max-width setting.
        val marTextView = getCachedView(R.id.bgi) as TextViewTailLayout?
        marTextView?.setTextViewMaxWidth(ExerciseTextFormatter.getTextViewMaxWidth())

    }

    fun setAudioViewStyle(audioViewStyle: Int) {
        if (PatchProxy.proxy(arrayOf(audioViewStyle), this, changeQuickRedirect, false, 51304).isSupported) return
        // Values other than 0, 1 or 2 leave the current animation and image unchanged. Each branch
        // stores the file name and then loads that same name, so the two stay in step. A null
        // lottieView or staticView skips only its own part.
        when (audioViewStyle) {
            0 -> {
                // voice white
                voiceLottieView.lottieFileName = "ol_voice_play_trumpet_hollow_white.json"
                voiceLottieView.lottieView?.setAnimation(voiceLottieView.lottieFileName)
                voiceLottieView.staticView?.setImageResource(R.drawable.a0f)
            }
            1 -> {
                // voice dark
                voiceLottieView.lottieFileName = "ol_voice_play_trumpet_hollow_black.json"
                voiceLottieView.lottieView?.setAnimation(voiceLottieView.lottieFileName)
                voiceLottieView.staticView?.setImageResource(R.drawable.a0d)
            }
            2 -> {
                // voice green
                voiceLottieView.lottieFileName = "ol_voice_play_trumpet_hollow_green.json"
                voiceLottieView.lottieView?.setAnimation(voiceLottieView.lottieFileName)
                voiceLottieView.staticView?.setImageResource(R.drawable.a0e)
            }
        }
    }

    open fun setText(text: CharSequence?) {
        if (PatchProxy.proxy(arrayOf(text), this, changeQuickRedirect, false, 51306).isSupported) return
        sentenceTextView.setText(text)
    }

    open fun getCachedView(id: Int): View? {
        // When the proxy handles the call, its result is returned as the view and the cache is not
        // touched.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 51301)
        if (result.isSupported) {
            return result.result as View?
        }

        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var v: View? = viewCache!![id]
        // A null entry counts as a miss, so an id that findViewById cannot find is searched again
        // on every call.
        if (v == null) {
            v = findViewById<View>(id)
            viewCache!![id] = v
        }
        return v
    }

    // Hook for subclasses; does nothing by default.
    open fun playVoice(voiceLottieView: CoveredLottieView) {
        if (PatchProxy.proxy(arrayOf(voiceLottieView), this, changeQuickRedirect, false, 51305).isSupported) return
    }

    companion object {
        /**
         * Starts as null and is read by PatchProxy in every method of the class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
