/*
 * Shows one lesson's example sentences as a sectioned list of header rows and sentence rows, where
 * each sentence row has a play button that plays its audio and animates. The toolbar title comes
 * from the "title" argument. initPresenter asks the presenter for the first data and creates the
 * audio player. A tap on a play button stores the row in currentSection and redraws the list so
 * only that row animates. When playback finishes, resetSection clears the row and redraws again,
 * which stops the animation.
 */
package com.renrazo.dravovik.lesson.examplesentence

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.mvp.BaseMvpFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.base.AudioPlayer
import com.renrazo.dravovik.base.PlaybackListener
import com.renrazo.dravovik.lesson.LessonLogger
import com.renrazo.dravovik.lesson.widget.SentenceTextView
import com.renrazo.dravovik.utility.AnimationHelper
import com.renrazo.dravovik.utility.RecyclerUtils
import org.json.JSONObject

class ExampleSentenceFragment : BaseMvpFragment() {

    private var toolbar: CommonToolbarLayout?=null

    /**
     * Created in initPresenter only when a context exists, so it can stay null. Every use goes
     * through a null check.
     */
    var audioPlayer: AudioPlayer?=null
        get() = field
        private set
    /**
     * This is the sentence row whose audio was last started. bindSentence animates only the row
     * equal to it.
     */
    var currentSection: ExampleSentencePageList.SentenceSectionEntity?=null

    /**
     * The end of playback, whatever its source, clears the playing row and refreshes the list.
     */
    private val playerListener: PlaybackListener = object : PlaybackListener {
        override fun onPlaybackFinished(source: String?) {
            resetSection()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.lesson_example_sentence_fragment
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return SentenceSectionAdapter(R.layout.lesson_example_sentence_item, R.layout.lesson_exapmle_sentence_section, null)
    }

    override fun createPresenter(context: Context?): ExampleSentencePresenter {
        return ExampleSentencePresenter(context)
    }

    override fun onDataLoaded() {

    }

    override fun initViews(view: View?) {
        super.initViews(view)
        toolbar = view?.findViewById(R.id.title_bar)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
        val args = arguments
        toolbar?.setTitle(args?.getString("title"))
        // Action type 4 finishes the host activity. Other action types are ignored.
        toolbar?.setOnToolbarActionClickListener { actionType ->
            if (actionType == 4) {
                if (activity != null) {
                    activity!!.finish()
                }
            }
        }
        RecyclerUtils.setup(mRecyclerView)
    }

    override fun initPresenter(view: View?) {
        super.initPresenter(view)
        (getPresenter() as ExampleSentencePresenter).loadInitialData()
        audioPlayer = if (context != null) AudioPlayer(context!!) else null
        audioPlayer?.addListener(playerListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Releases the player each time the fragment is paused. The player object itself stays
        // assigned.
        audioPlayer?.release()
    }

    override fun disableLoadMore() {
        adapter.setEnableLoadMore(false)
    }

    /**
     * With currentSection null, no row matches in bindSentence, so the full refresh stops every
     * play animation.
     */
    private fun resetSection() {
        currentSection = null
        audioPlayer?.release()
        mRecyclerView.adapter.notifyDataSetChanged()
    }

    /**
     * Binds header rows and sentence rows, which share one entity type. It handles its own
     * play-button clicks by registering itself as the child-click listener.
     */
    inner class SentenceSectionAdapter(layoutResId: Int, sectionHeadResId: Int, data: List<ExampleSentencePageList.SentenceSectionEntity>?) : BaseSectionQuickAdapter<ExampleSentencePageList.SentenceSectionEntity, BaseViewHolder>(layoutResId, sectionHeadResId, data), BaseQuickAdapter.OnItemChildClickListener {

        init {
            setOnItemChildClickListener(this)
        }
        override fun convertHead(helper: BaseViewHolder?, item: ExampleSentencePageList.SentenceSectionEntity?) {
            bindHeader(helper, item)
        }

        override fun convert(helper: BaseViewHolder, item: ExampleSentencePageList.SentenceSectionEntity?) {
            bindSentence(helper, item)
        }

        protected fun bindHeader(helper: BaseViewHolder?, section: ExampleSentencePageList.SentenceSectionEntity?) {
            helper?.setText(R.id.section_title, section?.header)
        }

        /**
         * Fills the source text and target sentence and attaches logging parameters that carry the
         * lesson id. It then starts or stops the play button's animation depending on whether this
         * row is the one playing.
         */
        protected fun bindSentence(helper: BaseViewHolder, item: ExampleSentencePageList.SentenceSectionEntity?) {
            helper.setText(R.id.sentence_source, item?.t?.getSourceText())

            val tv = helper.getView<View>(R.id.sentence_target) as SentenceTextView
            tv.setText(item?.t)

            val map = JSONObject()
            map.put("lesson_id", (getPresenter() as ExampleSentencePresenter).getLessonId())
            map.put("generalclickscene", "sentence")
            tv.setLogParams(map)

            helper.addOnClickListener(R.id.sentence_play_btn)
            val lottieAnimationView = helper.getView<View>(R.id.sentence_play_btn) as LottieAnimationView?
            if (item == currentSection) {
                if (lottieAnimationView != null) {
                    val struct = item?.t?.getAudioStruct()
                    AnimationHelper.playAnimation(lottieAnimationView, lottieAnimationView, struct)
                }
            } else if (lottieAnimationView != null) {
                AnimationHelper.stopAnimation(lottieAnimationView, lottieAnimationView)
            }
        }

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // Header rows hold no sentence, so a click on one returns before any audio lookup.
            val item: ExampleSentencePageList.SentenceSectionEntity = mData[position]
            if (item.isHeader) {
                return
            }

            if (view != null && view.id == R.id.sentence_play_btn) {
                if (audioPlayer != null) {
                    audioPlayer!!.play(item.sentence?.getAudioStruct(), item.sentence?.getAudioUrl(), 2)
                }

                // Set after playback starts and followed by a full refresh, so the tapped row
                // redraws animated and the previously playing row redraws static.
                currentSection = item
                notifyDataSetChanged()
                LessonLogger.logEvent("sentence", (getPresenter() as ExampleSentencePresenter).getLessonId())
            }
        }

        /**
         * Header and sentence rows share this hook, so each view is cast as nullable and skipped
         * when the row lacks it.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Each text view, if present, is disabled and then enabled again
            val textView = holder.getView<View>(R.id.sentence_source) as TextView?
            textView?.isEnabled = false
            textView?.isEnabled = true


            val textView2 = holder.getView<View>(R.id.sentence_target) as TextView?
            textView2?.isEnabled = false
            textView2?.isEnabled = true

            val headerView = holder.getView<View>(R.id.section_title) as TextView?
            headerView?.isEnabled = false
            headerView?.isEnabled = true
        }
    }
}
