/*
 * Runs a lesson's spoken-training page. initData fills the presenter from the arguments and starts
 * a load, and onLoadFinished copies presenter.items into shownSentences. Each tap on next appends
 * the line after presenter.lastSentence. The bottom bar reads the current line through the
 * OralPracticeView getters, which all go through lastSentence, and reports its score to
 * onVoiceTestResult, which stores the score per sentence id and redraws that row.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.oralengine.voicetest2.VoiceTestResponse

/**
 * The spoken training of a lesson (//lesson/detail_spoken_training): loads the lesson's dialogue
 * through OralTrainingPresenter, lists the lines reached so far for the learner's role, and
 * records the current line through the bottom bar, which scores it and hands the result back here.
 */
class OralTrainingView : BaseFragment(), OralPracticeView, BaseListLoader.LoadListener {

    /**
     * Holds the ids, the full dialogue (sentences), the lines shown after a load (items) and
     * lastSentence, the line now being recorded.
     */
    val presenter = OralTrainingPresenter()

    var weekReviewId: String = ""

    /**
     * The adapter's rows: replaced on each successful load, then grown by one line per next tap.
     */
    private val shownSentences = mutableListOf<SentenceEntity>()
    /**
     * Overall score per sentence id, where a null id uses the empty key. The map is not cleared on
     * reload, so old scores show again.
     */
    private val scores = HashMap<String, Int>()
    private var listView: RecyclerView? = null
    private var bottomView: SpokenBottomView? = null
    private var stateView: TextView? = null

    override fun createPresenter(context: Context?): MvpPresenter<*> = CommonEmptyPresenter(context)

    override fun getContentViewLayoutId(): Int = R.layout.courses_oral_training_view

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        listView = contentView?.findViewById(R.id.oral_training_list)
        bottomView = contentView?.findViewById(R.id.oral_training_bottom)
        stateView = contentView?.findViewById(R.id.oral_training_state)
        listView?.layoutManager = LinearLayoutManager(context)
        listView?.adapter = SentenceAdapter()
        bottomView?.setOnEngineCallBack(this)
        bottomView?.setNextBtnClick { showNextSentence() }
        bottomView?.setRecordBtnClick({}, { bottomView?.updateButtonVisibility(true) })
        bottomView?.setWaveClick {}
    }

    override fun initData() {
        presenter.lessonId = arguments?.getString("lesson_id") ?: ""
        presenter.lessonType = arguments?.getString("lesson_type") ?: ""
        weekReviewId = arguments?.getString("week_review_id") ?: ""
        // Set before refreshUi so that the load's outcome reaches onLoadFinished.
        presenter.listener = this
        refreshUi()
    }

    /**
     * Loads the dialogue again; the presenter rebuilds the shown lines for the current speaker.
     */
    fun refreshUi() {
        stateView?.setText(R.string.oral_training_loading)
        stateView?.visibility = View.VISIBLE
        presenter.refresh()
    }

    override fun onLoadFinished(isRefresh: Boolean, success: Boolean, error: Throwable?) {
        // A failed load shows the failed text and an empty dialogue shows the empty text. Both
        // keep the previous rows and skip preparing the engine.
        if (!success || presenter.sentences.isEmpty()) {
            stateView?.setText(if (success) R.string.oral_training_empty else R.string.oral_training_failed)
            stateView?.visibility = View.VISIBLE
            return
        }
        stateView?.visibility = View.GONE
        shownSentences.clear()
        shownSentences.addAll(presenter.items)
        listView?.adapter?.notifyDataSetChanged()
        // The engine is prepared only once a load has succeeded with lines.
        bottomView?.prepareEngine(presenter.oralRegion)
    }

    private fun showNextSentence() {
        val next = presenter.sentences.getOrNull(getCurrentIndex() + 1) ?: return
        presenter.lastSentence = next
        shownSentences.add(next)
        listView?.adapter?.notifyItemInserted(shownSentences.size - 1)
    }

    override fun getLessonId(): String = presenter.lessonId

    override fun getSentenceText(): String = presenter.lastSentence?.target ?: ""

    override fun getAudioUrl(): String = presenter.lastSentence?.audio?.audioUrl ?: ""

    override fun getLessonType(): String = presenter.lessonType

    override fun getSentenceId(): String = presenter.lastSentence?.sentenceId ?: ""

    override fun getCurrentIndex(): Int = presenter.sentences.indexOf(presenter.lastSentence)

    override fun onVoiceTestResult(response: VoiceTestResponse?, deleteAudioFile: Boolean) {
        val sentence = presenter.lastSentence ?: return
        // A result with no current line or no response is dropped.
        if (response == null) return
        sentence.filePath = response.filePath
        // The score is stored by id, so it follows the line to whichever row shows it.
        scores[sentence.sentenceId ?: ""] = response.overall
        listView?.adapter?.notifyItemChanged(shownSentences.indexOf(sentence))
    }

    /**
     * True when the app's manifest marks it debuggable; with no context the flags are 0, so it is
     * false.
     */
    override fun isDebugMode(): Boolean =
        ((context?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun onDestroyView() {
        bottomView?.release()
        super.onDestroyView()
    }

    private inner class SentenceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.courses_oral_training_item, parent, false)) {}

        override fun getItemCount(): Int = shownSentences.size

        /**
         * Views are found by id on each bind, and a line with no score shows an empty score text.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val sentence = shownSentences[position]
            holder.itemView.findViewById<TextView>(R.id.oral_training_speaker).text = sentence.speaker
            holder.itemView.findViewById<TextView>(R.id.oral_training_text).text = sentence.target
            holder.itemView.findViewById<TextView>(R.id.oral_training_tip).text = sentence.roleTipString ?: ""
            val score = scores[sentence.sentenceId ?: ""]
            holder.itemView.findViewById<TextView>(R.id.oral_training_score).text =
                if (score == null) "" else getString(R.string.oral_training_score, score)
        }
    }
}
