/*
 * Binds each grammar item into a list row showing a clickable title, an HTML explanation in a web
 * view, and a header followed by one row per example sentence. One audio player and one active
 * Lottie view are shared by every row. Tapping a sentence's play view starts its audio and moves
 * the active animation to that view, releasing the previous one. The audio listener releases both
 * when a state change carries this adapter's tag. initAudioPlayer must run before taps can play
 * anything, since audioPlayer starts null.
 */
package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.KYWebViewClient
import com.renrazo.base.web.KYWebViewWrapper
import com.renrazo.base.widget.lottie.LottieAnimationUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioListener
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.entities.GrammarItemEntity
import com.renrazo.dravovik.lesson.LessonTimingTracker
import com.renrazo.dravovik.lesson.more.LessonMoreData
import com.renrazo.dravovik.lesson.widget.PopupWindowListener
import com.renrazo.dravovik.lesson.widget.SentenceTextView
import com.renrazo.modulemanager.manager.ModuleManager

/**
 * lessonData supplies the grammarId used as each sentence's default text and as the timing log
 * key; lifecycle is handed to every web view wrapper.
 */
class LessonGrammarAdapter(var lessonData: LessonMoreData?, val lifecycle: Lifecycle) :
    BaseQuickAdapter<GrammarItemEntity, BaseViewHolder>(R.layout.g_) {
    /**
     * Passed to AudioPlayer and compared in the listener, so only playback started by this adapter
     * clears its state.
     */
    val audioTag = "lesson_grammar_adapter"
    var audioPlayer: AudioPlayer? = null
    /**
     * Holds the title of the most recently bound row only, because every bindItem call overwrites
     * it.
     */
    var titleView: SentenceTextView? = null
    /**
     * The single animating view across all rows, so at most one sentence animates at a time.
     */
    var lottieView: LottieAnimationView? = null
    /**
     * Passed to LessonStepHelper.checkClickable, which decides whether a sentence tap goes ahead.
     */
    var clickMode = 1


    override fun convert(helper: BaseViewHolder?, item: GrammarItemEntity?) {
        bindItem(helper, item)
    }

    fun initAudioPlayer(context: Context) {
        audioPlayer = AudioPlayer(context, audioTag)
        audioPlayer?.setAudioListener(audioListener)
    }

    /**
     * Any state change tagged with audioTag releases the player and the current animation, then
     * clears lottieView so the next tap starts from no active view.
     */
    private val audioListener: AudioListener = object : AudioListener {
        override fun onAudioStateChanged(playTag: String?, audioState: String?) {
            if (playTag == audioTag) {
                audioPlayer?.release()
                lottieView?.run {
                    LottieAnimationUtils.releaseLottie(this, lottieView)
                }
                lottieView = null
            }
        }
    }

    /**
     * When set, the next web-module callback returns null instead of a position and the flag
     * resets, so exactly one callback is skipped.
     */
    var ignoreNextCallback = false

    /**
     * The interface's default members are relied on; the same instance is given to every sentence
     * view.
     */
    private var popupListener: PopupWindowListener? = object : PopupWindowListener {}


    /**
     * Rebuilds the whole row on every bind, so content left by the previous item in a recycled
     * view is replaced.
     */
    protected fun bindItem(helper: BaseViewHolder?, item: GrammarItemEntity?) {
        val layoutParams = helper?.itemView?.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        titleView = helper?.getView<SentenceTextView>(R.id.title)
        titleView?.setClickableText(item?.title)

        val webView = helper?.getView<IESWebView>(R.id.qs)
        val webViewWrapper = KYWebViewWrapper(lifecycle, webView)
        webViewWrapper.setWebViewClient(KYWebViewClient(true))
        webViewWrapper.setWebChromeClient(WebChromeClient())

        // Of its arguments only contentHeight is used; e.g. a web view whose top is at screen y
        // 300 with content height 1200 yields Pair(300, 1200).
        val callBack: (wordText: String, scrollY: Int, contentHeight: Int, minScrollY: Int, maxScrollY: Int) -> Pair<Int, Int>? = { _, _, contentHeight, _, _ ->
            if (ignoreNextCallback) {
                ignoreNextCallback = false
                null
            } else {
                val web2curw = IntArray(2)
                webView?.getLocationOnScreen(web2curw)
                Pair(web2curw[1], contentHeight)
            }
        }
        webViewWrapper.webView?.let { ModuleManager.getWebModule()?.bindWebView(it, callBack) }

        // The markup is passed as-is with no base URL, so characters such as '#' and '%' are kept.
        webView?.loadDataWithBaseURL(null, item?.html, "text/html", "UTF-8", null)

        val llContainer = helper?.getView<LinearLayout>(R.id.ae4)
        // The container must exist, or !! throws; it is emptied first so recycled rows do not
        // accumulate sentence views.
        llContainer!!.removeAllViews()

        // Header label built in code: 20sp fake-bold text with a left drawable 5dp from the text.
        val textView = TextView(this@LessonGrammarAdapter.mContext).apply {
            setTextColor(this@LessonGrammarAdapter.mContext.resources.getColor(R.color.g2))
            textSize = 20F
            text = this@LessonGrammarAdapter.mContext.resources.getString(R.string.w7)
            paint.isFakeBoldText = true
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ll, 0, 0, 0)
            compoundDrawablePadding = UIUtils.dip2Px(this@LessonGrammarAdapter.mContext, 5F).toInt()
        }
        llContainer.addView(textView)

        // A null item or null sentences list throws here.
        item?.sentences!!.forEach {
            val sentenceView = LayoutInflater.from(mContext).inflate(R.layout.g8, llContainer, false)
            val tvSentence = sentenceView.findViewById<SentenceTextView>(R.id.nc)
            tvSentence.setPopupWindowListener(popupListener)
            tvSentence.defaultText = lessonData?.grammarId
            tvSentence.setText(it)

            val tvMeaning = sentenceView.findViewById<TextView>(R.id.nb)
            tvMeaning.text = it.source
            // The same view takes the click and is later treated as the LottieAnimationView.
            sentenceView.findViewById<View>(R.id.nd).setOnClickListener { view ->
                if (!LessonStepHelper.checkClickable(view.context, true, clickMode)) {
                    return@setOnClickListener
                }

                LessonTimingTracker.log("grammar", lessonData?.grammarId ?: "")

                audioPlayer?.play(it.getAudio(), it.getTarget(), 2)
                // The previous view's load listeners and animation are released before lottieView
                // is reassigned, so it cannot keep animating.
                lottieView?.removeAllLottieOnCompositionLoadedListener()
                lottieView?.run {
                    LottieAnimationUtils.releaseLottie(this, lottieView)
                }
                lottieView = sentenceView.findViewById<LottieAnimationView>(R.id.nd)
                // Once the new composition loads, the listener removes itself and calls
                // releaseLottie with 0 on this view.
                lottieView?.addLottieOnCompositionLoadedListener {
                    lottieView?.removeAllLottieOnCompositionLoadedListener()
                    lottieView?.let {
                        LottieAnimationUtils.releaseLottie(it, lottieView, 0)
                    }
                }
                lottieView?.tag = it.getAudio()?.playId
            }

            llContainer.addView(sentenceView)
        }
    }

    /**
     * Releases the animation like the audio listener does, but leaves the audio player untouched.
     */
    fun releaseLottieView() {
        lottieView?.run {
            LottieAnimationUtils.releaseLottie(this, lottieView)
        }
        lottieView = null
    }
}
