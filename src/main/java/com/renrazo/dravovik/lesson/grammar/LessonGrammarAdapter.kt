/*
 * Binds each Grammar item into a list row with a title, HTML content shown in a WebView, and a
 * header followed by one inflated row per OralSentence. All rows share one AudioPlayer and one
 * remembered LottieAnimationView. Tapping any sentence's play button stops the previous animation
 * and animates the new button. A finished playback, or a direct call to stopPlayback, stops the
 * player and clears that remembered view.
 */
package com.renrazo.dravovik.lesson.grammar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.base.PlaybackListener
import com.renrazo.dravovik.base.AudioPlayer
import com.renrazo.dravovik.entities.OralSentence
import com.renrazo.dravovik.entities.Grammar
import com.renrazo.dravovik.lesson.LessonLogger
import com.renrazo.dravovik.lesson.widget.SentenceTextView
import com.renrazo.dravovik.utility.AnimationHelper

import org.json.JSONObject

class LessonGrammarAdapter(context: Context, private val lessonId: String) : BaseQuickAdapter<Grammar>(R.layout.lesson_grammar_item) {


    /**
     * A single player serves every row, so starting one sentence's audio goes through the same
     * instance as any other.
     */
    private val player = AudioPlayer(context)
    /**
     * Registered in init, so whenever the player reports a finished url, the active animation is
     * stopped and forgotten.
     */
    private val playerListener = object : PlaybackListener {
        override fun onPlaybackFinished(url: String?) {
            stopPlayback()
        }
    }
    /**
     * At most one button animates across the whole list; null means nothing is marked as playing.
     */
    private var playAnimationView: LottieAnimationView? = null


    init {
        player.setListener(playerListener)
    }

    public override fun convert(helper: BaseViewHolder?, item: Grammar?) {
        bindGrammar(helper, item)
    }

    protected fun bindGrammar(helper: BaseViewHolder?, item: Grammar?) {
        helper?.itemView?.run {
            // Forces wrap-content height so the row grows to fit however many sentences and how
            // much HTML it gets.
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        helper?.setText(R.id.grammar_title, item?.title)

        val webview = helper?.getView<WebView>(R.id.grammar_content)
        webview?.webViewClient = WebViewClient()
        // This is the same view as webview above, so the WebViewClient set there handles this
        // load.
        val webViewContent = helper?.getView<View>(R.id.grammar_content) as WebView?
        webViewContent?.loadDataWithBaseURL(null, item?.content, "text/html", "UTF-8", null)

        val dialogueLayout = helper?.getView<LinearLayout>(R.id.sentence_layout)
        // The !! throws a NullPointerException if the row has no sentence_layout; the same holds
        // at the sentences list below.
        dialogueLayout!!.run {
            // Rebinding a recycled row would otherwise append a second header and duplicate
            // sentence rows.
            removeAllViews()
            val sectionHeaderView = TextView(mContext).apply {
                setTextColor(mContext.resources.getColor(R.color.k1))
                textSize = 16f
                text = mContext.resources.getString(R.string.sentence)
                val paint = paint
                paint.isFakeBoldText = true
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.vocabulary_section_drawable, 0, 0, 0)
                // Converts 5 dp to pixels for the gap between the drawable and the text.
                compoundDrawablePadding = UIUtils.dip2Px(mContext, 5f).toInt()
            }
            addView(sectionHeaderView)
            val sentenceList: List<OralSentence>? = item?.sentences
            sentenceList!!.forEach { sentence ->
                val sentenceView = LayoutInflater.from(mContext).inflate(R.layout.lesson_grammar_dialogue_item, this, false).apply {

                    findViewById<SentenceTextView>(R.id.dialogue_en).apply {
                        setText(sentence)

                        val logParams = JSONObject().apply {
                            put("lesson_id", lessonId)
                            put("generalclickscene", "grammar")
                        }

                        setLogParams(logParams)
                    }
                    findViewById<TextView>(R.id.dialogue_cn).apply {
                        text = sentence.chinese
                    }

                    findViewById<View>(R.id.dialogue_play_btn).setOnClickListener {
                        // Audio starts before the animation swap; a finished callback later runs
                        // stopPlayback.
                        player.play(sentence.audioUrl, sentence.audioKey, 2)
                        LessonLogger.logClick("grammar", lessonId)
                        // Stop the previously playing animation before switching to this sentence's button
                        playAnimationView?.run {
                            AnimationHelper.stopAnimation(this, playAnimationView)
                        }
                        // Resolved on this sentence's inflated view, so it is the button that was
                        // tapped.
                        playAnimationView = findViewById<LottieAnimationView>(R.id.dialogue_play_btn)
                        playAnimationView?.run {
                            AnimationHelper.playAnimation(this, playAnimationView, sentence.audioUrl, 0f)
                        }
                    }
                }

                addView(sentenceView)
            }

        }



    }

    /**
     * Clearing the reference keeps a later click from trying to stop an already stopped view.
     */
    fun stopPlayback() {
        player.stop()
        playAnimationView?.run {
            AnimationHelper.stopAnimation(this, playAnimationView)
        }
        playAnimationView = null
    }
}
