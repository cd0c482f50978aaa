/*
 * Binds each GrammarEntity into a list row: a clickable title, an HTML body in a web view with its
 * own selection action menu, a bold heading, and one inflated row per sentence with selectable
 * text and a play button. setupPlayer creates the PlaybackDelegate keyed by tagKey, registers
 * playCallback and sets the playSessionId that convert passes into every selection menu it builds.
 * A single animationView field is shared by all rows, so only the most recently tapped play button
 * animates. Playback callbacks carrying tagKey, or a call to stopLottieAnimation, cancel that
 * animation and clear the field.
 */
package com.renrazo.dravovik.courses.step

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.bytedance.common.utility.o
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.e.c.c
import com.renrazo.base.arch.Analytics
import com.renrazo.base.web.ActionSelectListener
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.KYWebViewClient
import com.renrazo.base.web.KYWebViewWrapper
import com.renrazo.base.web.WebMenuListener
import com.renrazo.base.widget.lottie.cancelLottieAnimation
import com.renrazo.base.widget.lottie.startLottieAnimation
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.courses.CourseEventHelper
import com.renrazo.dravovik.courses.widget.BubbleGuideHelper
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.courses.widget.BubblePopupWindow
import com.renrazo.dravovik.courses.widget.SelectionActionHelper
import com.renrazo.dravovik.courses.widget.SentenceTextView
import com.renrazo.dravovik.courses.widget.WordBubbleGuideView
import com.renrazo.dravovik.entities.GrammarEntity
import com.renrazo.modulemanager.ModuleManager

class LessonGrammarAdapter(var courseInfo: LessonGrammarPresenter?, val lifecycle: Lifecycle) : BaseQuickAdapter<GrammarEntity, BaseViewHolder>(R.layout.lesson_grammar_item) { // R.layout.m7 is the learn home's
    /**
     * These labels are handed unchanged to each web view's action menu in convert; the chosen
     * entry comes back as actionId to handleMenuClick.
     */
    private val actionList: List<String> = listOf("\u590d\u5236", "\u8bb0\u7b14\u8bb0", "\u7ffb\u8bd1")

    /**
     * One listener instance is shared by every sentence view; a null window is logged with
     * different analytics fields than a real one.
     */
    private val popupListener: BubbleListener = object : BubbleListener {
        override fun onPopupShown(bubblePopupWindow: BubblePopupWindow?) {
            if (bubblePopupWindow != null) {
                Analytics.trackEvent("show", "", "classic", "word_bubble")
            } else {
                Analytics.trackEventWithExtra("show", enterFrom = "audio_extend_study", position = "slide_word_bubble")
            }
        }

        override fun onPopupDismissed(bubblePopupWindow: BubblePopupWindow?) {
            // The guide is shown only after a real bubble closes and only while shouldShowGuide
            // allows it; markGuideShown is then called so the helper can record it.
            if (bubblePopupWindow != null && BubbleGuideHelper.shouldShowGuide()) {
                this@LessonGrammarAdapter.guideView?.showGuide()
                BubbleGuideHelper.markGuideShown()
            }
        }
    }
    /**
     * One-shot flag: when set, the next word-locator call returns null and clears it, so exactly
     * one bubble placement is skipped.
     */
    var suppressBubble = false
    /**
     * Stays empty until setupPlayer runs; rows bound before then build their menus with the empty
     * value.
     */
    var playSessionId = ""
    private val tagKey = "lesson_grammar_adapter"
    var sourceType = 1
    var playbackDelegate: PlaybackDelegate? = null
    /**
     * Holds the play button currently animating across all rows; it is replaced on each tap and
     * set to null when playback stops.
     */
    var animationView: LottieAnimationView? = null
    /**
     * Overwritten on every convert, so it refers to the title of the most recently bound row.
     */
    var title: SentenceTextView? = null
    var guideView: WordBubbleGuideView? = null
    /**
     * Rebuilds the whole row on each bind, because recycled holders still carry the previous
     * item's web content, listeners and child views.
     */
    public override fun convert(helper: BaseViewHolder?, item: GrammarEntity?) {
        val layoutParams = helper?.itemView?.layoutParams
        // It resets the height of a recycled holder to fit the new content.
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        title = helper?.getView(R.id.title)
        title?.setClickableText(item?.clickableText)
        title?.setupSelectionMenu(SelectionActionHelper.buildMenuItems(), SelectionActionHelper.createSelectionListener(getAppContext(), playSessionId, "audio_extend_study"), playSessionId)

        val webView: IESWebView? = helper?.getView(R.id.a4a)
        // A new wrapper is created on every bind, tied to the adapter's lifecycle rather than the
        // row's.
        val webViewWrapper = KYWebViewWrapper(lifecycle, webView)
          webViewWrapper.setWebViewClient(c.a(KYWebViewClient()))
          webViewWrapper.setWebChromeClient(WebChromeClient())
        // Places the word bubble relative to the web view's position on screen
        val contentCallback = fun(word: String, start: Int, end: Int, startY: Int, endY: Int): Pair<Int, Int>? {
            if (suppressBubble) {
                suppressBubble = false
                return null
            }
            // getLocationOnScreen fills [x, y], so index 1 is the web view's top edge. If webView
            // is null the array stays zero. Example: top at y=400 and end=12 gives Pair(400, 12).
            // The word, start, startY and endY arguments are not used.
            var webViewOffset: Int = IntArray(2).apply {
                webView?.getLocationOnScreen(this)
            }[1]
            return Pair(webViewOffset, end)
        }
        webViewWrapper.webView?.let {
            // The module takes the JVM interface kotlin.jvm.functions.Function5, which Kotlin keeps
            // apart from the function type; every Kotlin function implements it.
            @Suppress("UNCHECKED_CAST")
            ModuleManager.getRecordModule()?.setWordLocator(it,
                    contentCallback as kotlin.jvm.functions.Function5<String, Int, Int, Int, Int, Pair<Int, Int>?>)
        }

          // The body is an HTML string from the entity, loaded with no base URL and no history
          // URL.
          webView?.loadDataWithBaseURL(null, item?.htmlContent, "text/html", "utf-8", null)
          webView?.setActionList(this.actionList)
        webView?.enableActionMenu()
        // The listener captures this row's web view, so menu actions act on the view that raised
        // them.
        webView?.let { currentWebView ->
            currentWebView.setActionSelectListener(object : ActionSelectListener {
                override fun onActionSelected(actionId: String?, selectString: String?) {
                    SelectionActionHelper.handleMenuClick(getAppContext(), actionId, selectString, this@LessonGrammarAdapter.playSessionId, "audio_extend_study", currentWebView)
                }
            })
        }
        webView?.setOnMenuShowListener(object : WebMenuListener {
            override fun onMenuShow() {
                Analytics.trackEventWithExtra("show", enterFrom = "audio_extend_study", position = "slide_word_bubble")
            }
        })

        val container: LinearLayout? = helper?.getView(R.id.b6w)
        // The container is required; a layout without it fails here rather than partway through
        // building the rows.
        if (container == null) throw NullPointerException()

          // Recycled holders keep the previous item's children, so without clearing first the
          // heading and sentence rows would pile up on each rebind.
          container.removeAllViews()

        val textView = TextView(mContext)
        textView.setTextColor(mContext.resources.getColor(R.color.j6))
        textView.setTextSize(20f)
        textView.setText(mContext.resources.getString(R.string.a8r))
        val textPaint = textView.paint
        textPaint.isFakeBoldText = true
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.qx, 0, 0, 0)
        textView.setCompoundDrawablePadding(o.b(mContext, 5f).toInt())
        container.addView(textView)

        // A null sentence list throws; an empty list leaves only the heading.
        val sentences = item?.sentences ?: throw NullPointerException()
        for (sentence in sentences) {
            val rowView: View = LayoutInflater.from(mContext).inflate(R.layout.m5, container, false)

            val contentTextView = rowView.findViewById<SentenceTextView>(R.id.wo)
            contentTextView.setPopupWindowListener(popupListener)
            // Receives the lesson id, or null when courseInfo is null.
            contentTextView.defaultText = courseInfo?.lessonId
            contentTextView.setText(sentence)
            contentTextView.setupSelectionMenu(SelectionActionHelper.buildMenuItems(), SelectionActionHelper.createSelectionListener(getAppContext(), playSessionId, "audio_extend_study"), playSessionId)

            val sourceTextView = rowView.findViewById<SentenceTextView>(R.id.wn)
            sourceTextView.setText(sentence.source)
            sourceTextView.setupSelectionMenu(SelectionActionHelper.buildMenuItems(), SelectionActionHelper.createSelectionListener(getAppContext(), playSessionId, "audio_extend_study"), playSessionId)

            rowView.findViewById<View>(R.id.wp).setOnClickListener {
                // When checkPlayable returns false, neither the audio nor the animation state
                // changes.
                if (!StepTracker.checkPlayable(it.context, true, sourceType)) return@setOnClickListener
                val lessonId = courseInfo?.lessonId ?: ""
                CourseEventHelper.logPlayEvent("grammar", lessonId)
                playbackDelegate?.playAudio(sentence.audio, sentence.target, 2)

                // Listeners are removed from the previous button before it is cancelled, so a
                // composition still loading cannot restart its animation after the switch.
                this@LessonGrammarAdapter.animationView?.removeAllLottieOnCompositionLoadedListener()
                this@LessonGrammarAdapter.animationView?.let { animatedImageView ->
                    animatedImageView.cancelLottieAnimation(this@LessonGrammarAdapter.animationView)
                }
                this@LessonGrammarAdapter.animationView = rowView.findViewById(R.id.wp)
                // The animation starts only once the composition has loaded, and the listener
                // removes itself first so it runs just once.
                this@LessonGrammarAdapter.animationView?.addLottieOnCompositionLoadedListener(object : LottieOnCompositionLoadedListener {
                    override fun onCompositionLoaded(comp: LottieComposition?) {
                        this@LessonGrammarAdapter.animationView?.removeAllLottieOnCompositionLoadedListener()
                        this@LessonGrammarAdapter.animationView?.let { animatedImageView -> animatedImageView.startLottieAnimation(this@LessonGrammarAdapter.animationView) }
                    }
                })
                // Tags the button with the playId of the sentence's audio, or null when the
                // sentence has no audio.
                this@LessonGrammarAdapter.animationView?.setTag(sentence.audio?.playId)
            }
            container.addView(rowView)
        }
    }

    /**
     * Both callbacks pass their first argument to stopIfKeyMatches, which only acts when that
     * value equals tagKey.
     */
    private val playCallback = object : PlaybackDelegate.PlayCallback {
        override fun onCompleted(errcode: String, key: String?) {
            this@LessonGrammarAdapter.stopIfKeyMatches(errcode)
        }

        override fun onPaused(key: String) {
            this@LessonGrammarAdapter.stopIfKeyMatches(key)
        }
    }

    /**
     * Any other key, including null, is ignored, so callbacks carrying a different key leave this
     * adapter's player and animation untouched.
     */
    private fun stopIfKeyMatches(key: String?) {
        if (key == tagKey) {
            this@LessonGrammarAdapter.playbackDelegate?.stop()
            this@LessonGrammarAdapter.animationView?.let { lottieAnimationView -> lottieAnimationView.cancelLottieAnimation(lottieAnimationView) }
            this@LessonGrammarAdapter.animationView = null
        }
    }

    /**
     * Each call replaces the delegate and registers playCallback again; playSessionId falls back
     * to an empty string when the schema is null.
     */
    fun setupPlayer(context: Context) {
        playbackDelegate = PlaybackDelegate(context, tagKey)
        playbackDelegate?.setPlayCallback(playCallback)

        this.playSessionId = BubbleGuideHelper.getNoteDetailSchema() ?: ""
    }

    /**
     * Does the same cleanup as stopIfKeyMatches but checks no key and leaves the audio playing.
     */
    fun stopLottieAnimation() {
        this@LessonGrammarAdapter.animationView?.let { lottieAnimationView -> lottieAnimationView.cancelLottieAnimation(lottieAnimationView) }
        this@LessonGrammarAdapter.animationView = null
    }
}
