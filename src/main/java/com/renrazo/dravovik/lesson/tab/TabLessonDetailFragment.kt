/*
 * Shows a lesson's vocabulary as a sectioned list below a header holding the lesson description
 * and a play/pause button for the lesson audio. The presenter supplies the lesson, the section
 * list and the save/remove requests, and every `getPresenter()` cast relies on `createPresenter`
 * building a `TabLessonDetailPresenter`. Tapping a word's play button plays it on a local
 * `AudioPlayer` and marks that row in `currentSection`, so the adapter animates only that row
 * until playback stops. The header button follows the host's media session through
 * `mediaCallback`, but only while the session queue belongs to this lesson. Setup in
 * `initAudioPlayer` and `onMediaControllerConnected` is undone in `onDestroyView`.
 */
package com.renrazo.dravovik.lesson.tab

import android.app.Activity
import androidx.lifecycle.LiveData
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.StringUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.account.LoginManager
import com.renrazo.base.mvp.BaseMvpFragment
import com.renrazo.base.toast.ToastUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.base.AudioPlayer
import com.renrazo.dravovik.base.MediaConnectionListener
import com.renrazo.dravovik.base.MediaControllerProvider
import com.renrazo.dravovik.base.PlaybackListener
import com.renrazo.dravovik.base.media.MediaQueue
import com.renrazo.dravovik.entities.ExplanationEntity
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.lesson.KeyWordRefreshEvent
import com.renrazo.dravovik.lesson.LessonDetailController
import com.renrazo.dravovik.network.Resource
import com.renrazo.dravovik.repository.observer.ResourceObserver
import com.renrazo.dravovik.utility.AnimationHelper
import com.ss.android.common.applog.EventLogger
import com.ss.android.messagebus.MessageBus
import com.ss.android.messagebus.Subscriber

import org.json.JSONObject

class TabLessonDetailFragment : BaseMvpFragment(), MediaConnectionListener {

    private var recyclerView: RecyclerView? = null
    private var playButton: ImageView? = null
    private var audioPlayer: AudioPlayer? = null
    /**
     * The row whose word audio is playing; `convertItem` compares each row against it to choose
     * between running and resetting the play animation.
     */
    private var currentSection: TabLessonDetailPresenter.VocabularyEntitySection? = null
    private var mediaController: MediaControllerCompat? = null

    /**
     * When word playback stops, the marked row is cleared and the list redrawn so its animation
     * resets.
     */
    private var playerListener: PlaybackListener = object : PlaybackListener {
        override fun onPlayStopped(s: String?) {
            clearCurrentSection()
        }
    }

    /**
     * Forwards every playback state change of the host's media session to the header button.
     */
    private var mediaCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            updatePlayButton(state)
        }
    }

    override fun getLayoutId() = R.layout.lesson_detail_tab_fragment

    override fun onPrepareData() {
    }

    override fun createPresenter(context: Context): MvpPresenter =
            newPresenter(context)

    /**
     * Every later presenter cast depends on this return type, so a subclass overriding it must
     * still return a `TabLessonDetailPresenter`.
     */
    protected fun newPresenter(context: Context): TabLessonDetailPresenter {
        return TabLessonDetailPresenter(context)
    }

    override fun bindViews(view: View?) {
        super.bindViews(view)

        this.recyclerView = view?.findViewById(R.id.recycler_view)
    }

    override fun setupRecyclerView(contentView: View, savedInstanceState: Bundle?) {
        val headerView = LayoutInflater.from(context)
                .inflate(R.layout.lesson_detail_tab_header_item, recyclerView, false)
        // The header is bound before the controller may exist, so its first `updatePlayButton`
        // call can get a null state and change nothing until `onMediaControllerConnected` runs.
        initHeader(headerView)

        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = VocabularySectionAdapter(R.layout.lesson_detail_vocabulary_item,
                R.layout.lesson_detail_vocabulary_section_item,
                (getPresenter() as TabLessonDetailPresenter).buildVocabularySections())
        adapter.addHeaderView(headerView)
        recyclerView?.adapter = adapter

        // Let the parent take focus only after its children, once the list has been laid out
        val parent = recyclerView?.parent as ViewGroup
        parent.postDelayed({
            parent.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }, 300)

        setItemClickListeners(adapter)
    }

    override fun initAudioPlayer(contentView: View) {
        // The player listener and the message bus registration made here are both undone in
        // `onDestroyView`.
        audioPlayer = AudioPlayer(context!!)
        audioPlayer?.addListener(playerListener)
        MessageBus.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops word audio and detaches from the media session and the bus, so callbacks stop
        // reaching views that are being destroyed.
        audioPlayer?.stop()
        mediaController?.unregisterCallback(mediaCallback)
        MessageBus.unregister(this)
    }

    override fun onMediaControllerConnected(activity: Activity) {
        // The controller comes from the fragment's context; if that context doesn't provide one,
        // `mediaController` stays null and the update below gets a null state and returns.
        if (context is MediaControllerProvider) {
            mediaController = (context as MediaControllerProvider).getMediaController()
            mediaController?.registerCallback(mediaCallback)
        }
        updatePlayButton(mediaController?.playbackState)
    }

    private fun clearCurrentSection() {
        currentSection = null
        recyclerView?.adapter?.notifyDataSetChanged()
        // `stop()` is also called here when the player itself reports a stop.
        audioPlayer?.stop()
    }

    private fun setItemClickListeners(adapter: VocabularySectionAdapter) {
        // Only the favor and play buttons are registered in `convertItem`, so these two ids are
        // the only child clicks that arrive.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.favor_btn -> {
                    toggleFavor(baseQuickAdapter, position)
                }
                R.id.play_btn -> {
                    playVocabulary(baseQuickAdapter, position)
                }
            }
        }
    }

    private fun playVocabulary(baseQuickAdapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = baseQuickAdapter.getItem(position)
        val section = item as TabLessonDetailPresenter.VocabularyEntitySection

        // Setting this before the full refresh makes `convertItem` start the animation on this row
        // and reset it on any row that was playing before.
        currentSection = section
        audioPlayer?.play(section.t.getAudio(), section.t.getTarget(), 2)

        recyclerView?.adapter?.notifyDataSetChanged()

        val params = JSONObject()
        // A `wordType` of 1 is logged as a key word; any other value counts as supplementary.
        if (section.wordType == 1) {
            params.put("vocabulary_position_type", "key_words")
        } else {
            params.put("vocabulary_position_type", "supplementary_words")
        }
        params.put("lesson_id", (getPresenter() as TabLessonDetailPresenter).lessonId)
        EventLogger.onEvent("vocabulary_play", params)
    }

    /**
     * Returns false when the network is missing or a request was started, and true when the tap
     * hits a section header or is turned into a login prompt.
     */
    private fun toggleFavor(baseQuickAdapter: BaseQuickAdapter<*, *>, position: Int): Boolean {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.no_network_available)
            return false
        }

        val item = baseQuickAdapter.getItem(position)
        val section = item as TabLessonDetailPresenter.VocabularyEntitySection
        if (section.isHeader) {
            //this is header, ignore it
            return true
        }
        val loginManager = LoginManager.getInstance()
        // A logged-out user is sent to login and the tap ends there; the favor change is not
        // retried after login.
        if (!loginManager.isLogin) {
            LoginManager.getInstance().login(context, "collect_word")
            return true
        }

        var observableData: LiveData<Resource<Boolean>>
        val vocabularyEntity = section.t as VocabularyEntity
        var successTip = R.string.word_book_favor_success
        var failTip = R.string.word_book_favor_fail
        // The current flag picks the request and the toast texts: a favored word is removed, any
        // other word is saved.
        if (vocabularyEntity.isFavor) {
            // unfavor this vocabulary
            observableData = (getPresenter() as TabLessonDetailPresenter).removeVocabulary(vocabularyEntity)
            successTip = R.string.word_book_unfavor_success
            failTip = R.string.word_book_unfavor_fail
        } else {
            // favor this vocabulary
            observableData = (getPresenter() as TabLessonDetailPresenter).saveVocabulary(vocabularyEntity)
        }

        // Each tap observes a new LiveData from the presenter, and `ResourceObserver` is given the
        // success and failure messages chosen above.
        observableData.observe(this, object : ResourceObserver(activity!!, successTip, failTip) {
            override fun onSuccess() {
                // The local flag is flipped only after the request succeeds, so a failed request
                // leaves the star unchanged.
                vocabularyEntity.isFavor = !vocabularyEntity.isFavor
                baseQuickAdapter.notifyItemChangedInChildListener(position)

                val params = JSONObject()
                if (section.wordType == 1) {
                    params.put("vocabulary_position_type", "key_words")
                } else {
                    params.put("vocabulary_position_type", "supplementary_words")
                }
                // The flag has already flipped here, so true means the word was just collected;
                // only that event carries `lesson_id`.
                if (vocabularyEntity.isFavor) {
                    params.put("lesson_id", (getPresenter() as TabLessonDetailPresenter).lessonId)
                    EventLogger.onEvent("vocabulary_collect", params)
                } else {
                    EventLogger.onEvent("vocabulary_collect_cancel", params)
                }
            }
        })
        return false
    }

    private fun initHeader(headerView: View) {
        val lesson = (getPresenter() as TabLessonDetailPresenter).lesson
        // The same local variable is reused for three header views; only the third gets text, from
        // the lesson description.
        var title = headerView.findViewById<TextView>(R.id.lesson_audio)
        title.paint.isFakeBoldText = true
        title = headerView.findViewById(R.id.lesson_introduction_title)
        title.paint.isFakeBoldText = true

        title = headerView.findViewById(R.id.lesson_introduction)
        title.text = lesson?.description

        playButton = headerView.findViewById(R.id.play_btn)
        updatePlayButton(mediaController?.playbackState)
        // The header button doesn't play audio itself; it asks the host activity to toggle
        // playback, and its icon changes later through `mediaCallback`.
        playButton?.setOnClickListener {
            val context = activity
            if (context is LessonDetailController) {
                context.togglePlay()
            }
        }
    }

    private fun updatePlayButton(state: PlaybackStateCompat?) {
        if (state == null) {
            return
        }

        // Any null along this chain (no activity, no `lessonId`, no `queueKey`) leaves
        // `needUpdate` null, so the icon is changed only when `MediaQueue.matchesQueue` confirms
        // the session is playing this lesson's queue.
        val needUpdate = activity?.let { hostActivity ->
            (getPresenter() as TabLessonDetailPresenter).lessonId?.let { lessonId ->
                (getPresenter() as TabLessonDetailPresenter).queueKey?.let { queueKey ->
                    MediaQueue.matchesQueue(hostActivity, lessonId, queueKey)
                }
            }
        }
        if (needUpdate != true) {
            return
        }

        var showPlay: Boolean
        // Stopped, paused and error states show the play icon; every other state, such as playing
        // or buffering, shows the pause icon.
        when (state.state) {
            PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_PAUSED -> showPlay = true
            PlaybackStateCompat.STATE_ERROR -> {
                showPlay = true
                // The error text is shown as a toast only in debug logging builds.
                if (Logger.debug()) {
                    ToastUtils.showToast(context, state.errorMessage?.toString())
                }
            }
            else -> showPlay = false
        }

        if (showPlay) {
            playButton?.setImageResource(R.drawable.detail_ic_play)
        } else {
            playButton?.setImageResource(R.drawable.detail_ic_suspend)
        }
    }

    /**
     * Called through the message bus after `initAudioPlayer` registers the fragment; it redraws
     * every row so favor changes made elsewhere appear in the list.
     */
    @Subscriber
    private fun onKeyWordRefreshEvent(event: KeyWordRefreshEvent) {
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Section headers are drawn by `convertHead` and word rows by `convert`; the inner class reads
     * `currentSection` from the fragment.
     */
    inner class VocabularySectionAdapter(layoutResId: Int, sectionHeadResId: Int,
                                         data: MutableList<TabLessonDetailPresenter.VocabularyEntitySection>)
        : BaseSectionQuickAdapter<TabLessonDetailPresenter.VocabularyEntitySection, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

        override fun convert(helper: BaseViewHolder, item: TabLessonDetailPresenter.VocabularyEntitySection) {
            convertItem(helper, item)
        }

        override fun convertHead(helper: BaseViewHolder, item: TabLessonDetailPresenter.VocabularyEntitySection) {
            convertSectionHeader(helper, item)
        }

        protected fun convertSectionHeader(helper: BaseViewHolder, item: TabLessonDetailPresenter.VocabularyEntitySection) {
            val view = helper.getView<TextView>(R.id.section_title)
            view.paint.isFakeBoldText = true
            view.text = item.header
        }

        protected fun convertItem(helper: BaseViewHolder, item: TabLessonDetailPresenter.VocabularyEntitySection) {
            val resources = helper.itemView.resources
            helper.setText(R.id.vocabulary_target, item.t.getTarget())
            // The source line joins every explanation of the word, using `joinExplanations` below.
            helper.setText(R.id.vocabulary_source, joinExplanations((item.t as VocabularyEntity).source))
            updatePhoneticsVisibility(helper, item)
            // A negative style marks an item whose phonetics layout hasn't been measured yet; the
            // chosen style is stored on the item, so measuring happens once per item, not once per
            // bind.
            if (item.vocabularyPhoneticsStyle < 0) {
                //if not draw yet
                helper.setGone(R.id.vocabulary_phonetics, true)
                helper.setGone(R.id.vocabulary_phonetics_2, true)
                // The listener runs just before the next draw, after the phonetics text below is
                // set, so the measurement sees the real text.
                helper.itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed first so it runs only once for this bind.
                        helper.itemView.viewTreeObserver.removeOnPreDrawListener(this)

                        if (StringUtils.isEmpty((item.t as VocabularyEntity).phonetics)) {
                            item.vocabularyPhoneticsStyle = 0
                        } else {
                            // Measure the phonetics unconstrained to see whether it fits in its current width
                            val phonView = helper.getView<View>(R.id.vocabulary_phonetics)
                            val oldWidth = phonView.measuredWidth

                            // A spec of 0 is `UNSPECIFIED`, so this gives the text's natural
                            // width; for example, a view laid out at 120px whose text needs 180px
                            // gets style 2, while one needing 90px gets style 1.
                            phonView.measure(0, 0)
                            val phonWidth = phonView.measuredWidth

                            if (phonWidth > oldWidth) {
                                item.vocabularyPhoneticsStyle = 2
                            } else {
                                item.vocabularyPhoneticsStyle = 1
                            }
                        }
                        updatePhoneticsVisibility(helper, item)
                        // Returning true lets the current frame draw with the visibility just
                        // applied.
                        return true
                    }
                })
            }

            // Both phonetics views get the same text; the stored style decides which one is shown.
            helper.setText(R.id.vocabulary_phonetics, resources.getString(
                    R.string.lesson_vocabulary_phonetics, item.t.phonetics))
            helper.setText(R.id.vocabulary_phonetics_2, resources.getString(
                    R.string.lesson_vocabulary_phonetics, item.t.phonetics))
            helper.addOnClickListener(R.id.favor_btn)
            helper.addOnClickListener(R.id.play_btn)
            val favorView = helper.getView<View>(R.id.favor_btn)
            favorView.isSelected = item.t.isFavor
            var animationView = helper.getView<LottieAnimationView>(R.id.play_btn)
            // Only the row currently playing word audio animates; every other row's animation is
            // reset, which also covers rows whose views are reused.
            if (currentSection == item) {
                AnimationHelper.playAnimation(animationView, animationView, item.t.audio, 0.0f)
            } else {
                AnimationHelper.resetAnimation(animationView, animationView)
            }
        }

        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Each time a row is attached, both text views are disabled and re-enabled, which
            // leaves them enabled.
            var view: TextView? = holder.getView(R.id.vocabulary_source)
            view?.isEnabled = false
            view?.isEnabled = true
            view = holder.getView<TextView>(R.id.vocabulary_target)
            view?.isEnabled = false
            view?.isEnabled = true
        }

        /**
         * In this adapter library `setGone` takes a visible flag: style -1 shows both views so
         * they can be laid out and measured, 0 (no phonetics) hides both, 1 keeps the first view,
         * and 2 moves the text to the second view because it didn't fit the first.
         */
        private fun updatePhoneticsVisibility(holder: BaseViewHolder, section: TabLessonDetailPresenter.VocabularyEntitySection) {
            if (section.vocabularyPhoneticsStyle < 0) {
                holder.setGone(R.id.vocabulary_phonetics, true)
                holder.setGone(R.id.vocabulary_phonetics_2, true)
            } else if (section.vocabularyPhoneticsStyle == 0) {
                holder.setGone(R.id.vocabulary_phonetics, false)
                holder.setGone(R.id.vocabulary_phonetics_2, false)
            } else if (section.vocabularyPhoneticsStyle == 1) {
                holder.setGone(R.id.vocabulary_phonetics, true)
                holder.setGone(R.id.vocabulary_phonetics_2, false)
            } else if (section.vocabularyPhoneticsStyle == 2) {
                holder.setGone(R.id.vocabulary_phonetics, false)
                holder.setGone(R.id.vocabulary_phonetics_2, true)
            }
        }

        /**
         * Each explanation adds its two destructured parts plus a space; for example, parts ("n.",
         * "apple") and ("v.", "eat") give "n.apple v.eat " with a trailing space, and a null or
         * empty list gives an empty string.
         */
        private fun joinExplanations(source: List<ExplanationEntity>?): String {
            if (source == null) {
                return ""
            }

            val builder = StringBuilder()
            source.forEach { (part, explain) ->
                builder.append(part).append(explain).append(" ")
            }

            return builder.toString()
        }
    }
}
