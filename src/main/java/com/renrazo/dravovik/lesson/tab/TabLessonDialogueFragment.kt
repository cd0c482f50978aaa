/*
 * Shows a lesson's dialogue as a list of sentence rows under a header with a play-all button, and
 * drives two AudioPlayer instances: `playAllPlayer` for the header button and `sentencePlayer` for
 * taps on a single row. Play-all either plays the dialogue audio as one stream, or steps
 * `pageIndex` through the sentences of the presenter's LessonDialoguePageList and starts the next
 * one on each completion. `currentSentence` is shared between playback and row binding: the
 * adapter animates only the row equal to it, so each change to it is followed by
 * `notifyDataSetChanged`. `recordStart` sets `startTime`, and `finishDialogue` uses it to log how
 * long playback lasted.
 */
package com.renrazo.dravovik.lesson.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.k
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.mvp.BaseMvpFragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.base.media.AudioSource
import com.renrazo.dravovik.base.media.audio.AudioPlayer
import com.renrazo.dravovik.base.media.listener.AudioPlayerListenerAdapter
import com.renrazo.dravovik.entities.OralSentence
import com.renrazo.dravovik.lesson.LessonLogger
import com.renrazo.dravovik.lesson.widget.SentenceTextView
import com.renrazo.dravovik.utility.RecyclerUtils
import com.renrazo.dravovik.utility.startPlayAnimation
import com.renrazo.dravovik.utility.stopPlayAnimation
import com.ss.ttvideoengine.e_2
import org.json.JSONObject

class TabLessonDialogueFragment : BaseMvpFragment<TabLessonDialoguePresenter>(), TabLessonView {
    private var sentencePlayer: AudioPlayer? = null
    /**
     * The sentence whose row shows the playing animation; null means no row animates.
     */
    private var currentSentence: com.renrazo.dravovik.entities.OralSentence? = null
    private var playAllButton: TextView? = null
    /**
     * Set by `recordStart` and reset to 0 once `finishDialogue` has logged the elapsed time.
     */
    private var startTime:Long=0
    private var playAllPlayer:AudioPlayer? = null
    override fun getLayoutId(): Int {
        return R.layout.lesson_detail_dialogue_fragment
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        mRecyclerView?.let { RecyclerUtils.setup(it) }
        playAllPlayer = AudioPlayer(context!!)
        // Play states 3, 6 and 8 switch the header to the stop icon. State 2 ends the dialogue
        // unless the presenter reports it is paused, in which case only the icon changes back. An
        // error stops the player and restores the play icon.
        playAllPlayer?.setListener(object : AudioPlayerListenerAdapter() {
            override fun onPlayStateChanged(engine: e_2?, playState: Int) {
                super.onPlayStateChanged(engine, playState)
                if (playState == 2) {
                    if (!presenter.isPaused) {
                        finishDialogue()
                    } else {
                        updatePlayButton(2)
                    }
                } else if (playState == 3 || playState == 6 || playState == 8) {
                    updatePlayButton(3)
                }
            }

            override fun onError(message: String?) {
                super.onError(message)
                playAllPlayer?.stop()
                updatePlayButton(2)
            }

            // In sentence mode this advances `pageIndex` and plays the next sentence. For example,
            // with 3 sentences, finishing index 2 makes it 3, which equals the count, so it resets
            // to 0 and ends. When paused, the index is not advanced, so the next play-all click
            // starts again at the same sentence. When the whole dialogue audio was playing, one
            // completion ends everything.
            override fun onComplete() {
                if (!presenter.isPaused) {
                    if (!k.a((presenter.pageList as LessonDialoguePageList).dialogueAudio?.vid)) {
                        pageIndex = 0
                        finishDialogue()
                        return
                    }
                    pageIndex++
                    if (pageIndex == (presenter.pageList as LessonDialoguePageList).sentenceCount) {
                        pageIndex = 0
                        finishDialogue()
                    } else {
                        playSentence(pageIndex)
                    }
                } else {
                    updatePlayButton(2)
                }
            }
        })

        sentencePlayer = AudioPlayer(context!!)
        // Handles single-sentence playback. Completion clears `currentSentence` and rebinds the
        // rows so the animation stops. State 2 ends the whole dialogue when not paused, and
        // otherwise only stops this player and clears the highlight.
        sentencePlayer?.setListener(object : AudioPlayerListenerAdapter() {
            override fun onComplete() {
                currentSentence = null
                sentencePlayer?.stop()
                adapter.notifyDataSetChanged()
            }

            override fun onPlayStateChanged(engine: e_2?, playState: Int) {
                super.onPlayStateChanged(engine, playState)
                if (playState == 2) {
                    if (!presenter.isPaused) {
                        finishDialogue()
                    } else {
                        sentencePlayer?.stop()
                        currentSentence = null
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onError(message: String?) {
                super.onError(message)
                sentencePlayer?.stop()
            }
        })
    }

    /**
     * Index of the next sentence for play-all. It persists across pauses and returns to 0 only
     * when the dialogue finishes.
     */
    private var pageIndex = 0


    override fun addDialogueHeader() {
        val headerView = LayoutInflater.from(context).inflate(R.layout.lesson_detail_dialogue_header, mRecyclerView, false)
        val dialogueTitle = headerView.findViewById<TextView>(R.id.dialogue_title)
        dialogueTitle.paint.isFakeBoldText = true
        playAllButton = headerView.findViewById<TextView>(R.id.dialogue_play_btn)
        playAllButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // States 0, 1 and 2 start play-all from `pageIndex`, show the stop icon and begin
                // timing. States 3, 6 and 8 pause and show the play icon. A null player or any
                // other state does nothing.
                val playState = playAllPlayer?.playState
                if (playState != null && playState == 2
                        || playState != null && playState == 1|| playState != null && playState == 0) {
                    playSentence(pageIndex)
                    updatePlayButton(3)
                    recordStart()
                } else if (playState != null && playState == 3 || playState != null && playState == 6 || playState != null && playState == 8) {
                    playAllPlayer?.pause()
                    updatePlayButton(2)
                }

            }
        })
        adapter.addHeaderView(headerView)

    }

    override fun loadContent(contentView: View) {
        presenter.loadData()
    }

    /**
     * Stops both players when the fragment pauses, so no audio continues off screen.
     */
    override fun onPause() {
        super.onPause()
        playAllPlayer?.stop()
        sentencePlayer?.stop()
    }

    override fun disableLoadMore() {
        adapter.setEnableLoadMore(false)
    }

    private fun recordStart() {
        startTime = System.currentTimeMillis()
        val lesson = presenter.lesson
        lesson?.let {
            LessonLogger.logPlayStart(it)
        }
    }

    /**
     * Stops both players, clears the row highlight and restores the play icon before logging. The
     * duration is logged only when the presenter has a lesson, and `startTime` is cleared
     * afterwards, so a second call measures from 0.
     */
    private fun finishDialogue(){
        playAllPlayer?.stop()
        sentencePlayer?.stop()
        currentSentence = null
        updatePlayButton(2)
        adapter.notifyDataSetChanged()
        presenter.lesson?.let { lesson ->
            val duration = System.currentTimeMillis() - startTime
            LessonLogger.logPlayDuration(lesson, duration)
            startTime = 0
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return LessonDialogueAdapter()
    }

    override fun initData() {
    }

    /**
     * States 0, 1 and 2 show the play-all icon. Every other state shows the stop-all icon. A null
     * `playAllButton`, before the header is added, is ignored.
     */
    private fun updatePlayButton(playState: Int) {
        if (playState == 0 || playState == 1
                || playState == 2) {
            playAllButton?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.detail_ic_palyall, 0, 0, 0)
        }else {
            playAllButton?.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.detail_ic_stopall, 0, 0, 0)
        }
    }

    private fun playSentence(position: Int) {
        // Audio with a vid is played as a whole, otherwise sentence by sentence
        val dialogueAudio = (presenter.pageList as LessonDialoguePageList).dialogueAudio
        if (!k.a(dialogueAudio?.vid)) {
            playAllPlayer?.play((presenter.pageList as LessonDialoguePageList).dialogueAudio as AudioSource?)
        } else {
            // The tapped position indexes the page list, and its audio plays on `playAllPlayer`.
            // Rebinding moves the animation to this row.
            currentSentence = (presenter.pageList as LessonDialoguePageList).getItem(position) as OralSentence?
            playAllPlayer?.play(currentSentence?.audio as AudioSource?)
            adapter.notifyDataSetChanged()
        }
    }

    override fun createPresenter(context: Context): TabLessonDialoguePresenter {
        return TabLessonDialoguePresenter(context)
    }

    inner class LessonDialogueAdapter : BaseQuickAdapter<com.renrazo.dravovik.entities.OralSentence, BaseViewHolder>(R.layout.lesson_detail_dialogue_item), BaseQuickAdapter.OnItemChildClickListener {

        init {
            setOnItemChildClickListener(this)
        }

        override fun convert(helper: BaseViewHolder, item: com.renrazo.dravovik.entities.OralSentence) {
           bindSentence(helper,item)
        }

        /**
         * Toggles enabled off and back on each time the row attaches, leaving both text views
         * enabled.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            val tvSource = holder.getView<TextView>(R.id.dialogue_source)
            tvSource?.isEnabled=false
            tvSource?.isEnabled=true
            val tvTarget = holder.getView<TextView>(R.id.dialogue_target)
            tvTarget?.isEnabled=false
            tvTarget?.isEnabled=true
        }

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // A null item at this position ends the handler without touching playback.
            val s = mData[position] ?: return
            if (view != null) {
                when (view.id) {
                    R.id.dialogue_play_btn -> {
                        // A single-sentence tap stops play-all, shows its play icon and stops any
                        // earlier sentence before starting this one.
                        playAllPlayer?.stop()
                        updatePlayButton(2)
                        sentencePlayer?.stop()
                        sentencePlayer?.play(s.audio as AudioSource?, 2)
                        currentSentence = s
                        notifyDataSetChanged()
                        recordStart()
                    }
                }
            }
        }
        protected fun bindSentence(helper: BaseViewHolder,
                                   item: com.renrazo.dravovik.entities.OralSentence) {
            helper.setText(R.id.dialogue_speaker, item.speaker)
            // target content
            val tvTarget = helper.getView<SentenceTextView>(R.id.dialogue_target)!!

            tvTarget.setSentence(item, presenter.werVoList)

            // A fresh JSON object per bind carries the lesson id and the "dialogue" scene into the
            // sentence view's click logging.
            val logInfo = JSONObject()
            logInfo.put("lesson_id", presenter.lessonId)
            logInfo.put("generalclickscene", "dialogue")
            tvTarget.setLogParams(logInfo)

            // source content
            helper.setText(R.id.dialogue_source, item.sourceText)

            // set play button
            helper.addOnClickListener(R.id.dialogue_play_btn)

            val animateContainer = helper.getView<LottieAnimationView>(R.id.dialogue_play_btn)
            // Whether a row animates depends only on equality with `currentSentence`, so the
            // `notifyDataSetChanged` after each change is what moves or clears the animation.
            if (currentSentence == item) {
                animateContainer?.let { it.startPlayAnimation(it, item.audio) }
            } else {
                animateContainer?.let { it.stopPlayAnimation(it) }
            }
        }
    }
}
