/*
 * Shows one focus entry of a lesson: a video at the top, then a list with header views for the key
 * sentence, its usage and example sentences, plus previous and next buttons. Each entry is its own
 * fragment instance. Next hides this one and adds a new instance on the back stack, sharing the
 * same entity list. Previous pops back to the earlier instance. The video's PlayEntity is built on
 * a background thread, attached on the UI thread, and auto-played after a short delay. Lifecycle
 * and hidden-state hooks pause the video and stop the adapter's playback. Video callbacks that
 * pass matchesEntity toggle the cover image and play button.
 */
package com.renrazo.dravovik.lesson.video.focus

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import bolts.Continuation
import bolts.Task

import com.bytedance.common.utility.DimensionUtils
import com.bytedance.frameworks.core.service.ServiceLocator
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.modules.DownloadService
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.LessonFocusEntity
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.lesson.video.VideoConfigProvider
import com.renrazo.dravovik.lesson.video.VideoPlayListenerFragment
import com.renrazo.dravovik.lesson.video.config.VideoPlayConfiger
import com.renrazo.dravovik.lesson.widget.BubblePopupListener
import com.renrazo.dravovik.lesson.widget.BubblePopupWindow
import com.renrazo.dravovik.lesson.widget.SentenceTextView
import com.ss.android.messagebus.BusProvider
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.mediaview.SimpleMediaView

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.Callable

@RouteFragment
class LessonVideoFocusFragment : VideoPlayListenerFragment<FocusPresenter>(), VideoFocusActivity.FocusActivityListener, FocusListener, FocusView {

    /**
     * The same list reference is handed to every instance created by openFocusAt. updateFocusList
     * replaces it only with a non-empty list.
     */
    private var focusEntities: ArrayList<LessonFocusEntity>? = null
    private var toolbar: CommonToolbarLayout? = null
    private var listView: ListView? = null
    private var mediaView: SimpleMediaView? = null
    private var playButton: ImageView? = null
    private var coverView: SimpleDraweeView? = null
    private var adapter: FocusAdapter? = null
    private var preButton: TextView? = null
    private var nextButton: TextView? = null

    /**
     * loadFocusData shows an entry only if this has been set and the presenter's position falls
     * inside it. Otherwise nothing appears until updateFocusList supplies a list.
     */
    fun setFocusEntities(focusEntities: ArrayList<LessonFocusEntity>?) {
        this.focusEntities = focusEntities
    }

    /**
     * The first resume does not call play, because the delayed post in playAudioStruct starts
     * playback. Later resumes restart the video only while this instance is not hidden behind a
     * newer one.
     */
    private var firstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set on the host activity's window, so it applies to every fragment in that
        // activity, not just this one.
        val window = activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else if (!isHidden) {
            mediaView?.play()
        }
    }

    /**
     * The video and the adapter's playback are both stopped before super.onPause, so nothing keeps
     * playing in the background.
     */
    override fun onPause() {
        mediaView?.pause()
        adapter?.stopPlaying()
        super.onPause()
    }

    /**
     * openFocusAt hides this instance when the next entry is added, and popping the back stack
     * shows it again. That makes this the pause and resume point for back-and-forth navigation.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mediaView?.pause()
            adapter?.stopPlaying()
        } else {
            mediaView?.play()
        }
    }

    /**
     * Undoes the registrations made in playAudioStruct. It also dismisses a popup that is still
     * open, found through the weak reference kept by popupListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.stopPlaying()
        val videoContext = VideoContext.Keeper.KEEPER.getVideoContext(activity)
        videoContext?.unregisterLifecycle(lifecycle)
        mediaView?.unregisterVideoPlayListener(this)
        popupRef?.get()?.dismissPopup()
    }

    override fun getLayoutId(): Int {
        return R.layout.lesson_video_focus_fragment
    }

    override fun createPresenter(context: Context?): FocusPresenter {
        return FocusPresenter(context)
    }

    override fun bindViews(view: View?) {
        super.bindViews(view)
        toolbar = view?.findViewById(R.id.title_bar)
        listView = view?.findViewById(R.id.list_view)
        preButton = view?.findViewById(R.id.pre_btn)
        nextButton = view?.findViewById(R.id.next_btn)
        mediaView = view?.findViewById(R.id.simple_media_view)
        coverView = view?.findViewById(R.id.cover_view)
        playButton = view?.findViewById(R.id.play_btn)
    }

    override fun setupViews(view: View?, savedInstanceState: Bundle?) {
        // Action id 4 gets a close icon here, and the click handler below finishes the activity
        // for that same id.
        toolbar?.getActionView(4)?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_navbar_close_black, 0, 0, 0)
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                when (action) {
                    4 -> activity?.finish()
                }
            }
        })
        // The adapter is created here but set on the list only in showFocusEntity, after the
        // header views are added. Older ListView versions reject addHeaderView after setAdapter.
        adapter = FocusAdapter(context, popupListener, this)
    }

    override fun loadFocusData(view: View?) {
        val entities = focusEntities
        // The bounds check keeps a stale or negative position from indexing the list. The non-null
        // assertions throw if there is no presenter.
        if (entities != null && presenter?.getFocusPosition()!! >= 0 && presenter?.getFocusPosition()!! < entities.size) {
            showFocusEntity(entities[presenter?.getFocusPosition()!!])
        }
    }

    override fun onLoadComplete() {
    }

    override fun finishWithResult() {
        // The event carries the lesson id and is posted before the activity closes.
        BusProvider.post(FocusSwitchEvent(presenter?.getLessonId()!!))
        activity?.finish()
    }

    /**
     * Sets the title from the one-based position. For example, position 0 of a 5-item list passes
     * 1 and 5 to the format string.
     */
    private fun showFocusEntity(entity: LessonFocusEntity?) {
        if (toolbar != null) {
            toolbar?.setTitle(getString(R.string.video_focus,
                    presenter?.getFocusPosition()!! + 1,
                    if (focusEntities != null) focusEntities?.size else 0))
        }
        playAudioStruct(entity?.audioStructEntity)
        // Headers are added in a fixed order: key sentence, usage, then the example-sentence
        // header. The adapter's sentence rows follow below them.
        addSentenceHeaders(entity)
        addExampleSentences(entity?.exampleSentenceList)
        updateNavButtons()
        listView?.adapter = adapter
    }

    private fun addSentenceHeaders(entity: LessonFocusEntity?) {
        if (entity != null && entity.focusSentence != null) {
            val keySentence = LayoutInflater.from(activity!!).inflate(R.layout.key_sentence_layout, listView, false)
            val sentenceTV = keySentence.findViewById<SentenceTextView>(R.id.key_sentence)
            val sourceTV = keySentence.findViewById<TextView>(R.id.description)
            sentenceTV.setText(entity.focusSentence)
            // 202 dp is converted to pixels for the sentence view's offsetY.
            sentenceTV.offsetY = DimensionUtils.dip2Px(context, 202f).toInt()
            sourceTV.text = entity.focusSentence?.source
            listView?.addHeaderView(keySentence)
        }

        // The usage header is added only when the usage text is non-empty; a null or empty value
        // adds nothing.
        if (entity?.sentenceUsage != null && entity!!.sentenceUsage!!.isNotEmpty()) {
            val grammarUsage = LayoutInflater.from(activity!!).inflate(R.layout.grammar_use_layout, listView, false)
            val usageTV = grammarUsage.findViewById<SentenceTextView>(R.id.key_sentence)
            usageTV.setClickableText(entity.sentenceUsage)
            listView?.addHeaderView(grammarUsage)
        }
    }

    private fun playAudioStruct(audioStruct: AudioStructEntity?) {
        if (audioStruct == null) return
        // The activity's lifecycle is removed from the shared video context here. Further down,
        // the media view is registered with this fragment's lifecycle instead.
        VideoContext.Keeper.KEEPER.getVideoContext(activity).unregisterLifecycle(activity?.lifecycle)
        // The width is the screen width minus 32 dp, and the height is that width divided by
        // 1.778. Example: a 1080 px screen at density 3 gives 1080 − 96 = 984, then 984 / 1.778 ≈
        // 553.
        val screenWidth = DimensionUtils.getScreenWidth(activity) - DimensionUtils.dip2Px(activity, 32f).toInt()
        val videoHeight = (screenWidth / 1.778).toInt()
        // The PlayEntity is built off the main thread. The continuation below runs on
        // Task.UI_THREAD_EXECUTOR, because it touches views.
        Task.callInBackground(Callable<PlayEntity> {
            val videoModel = PlayEntity()
            videoModel.setPlaySettings(VideoConfigProvider.getPlaySettings())
            // Offline lessons play from the downloaded copy
            if (presenter!!.isUseOfflineData()) {
                // The download record is looked up by the video's vid, and its local URL and
                // encrypt key are used instead of the vid and token.
                val downloadInfo = ServiceLocator.getService(DownloadService::class.java).getDownloadInfo(audioStruct.vid)
                videoModel.setLocalUrl(downloadInfo?.getLocalUrl())
                videoModel.setEncryptKey(downloadInfo?.getEncryptKey())
                loadVideoById(videoModel.getPlayKey())
            } else {
                videoModel.setVideoId(audioStruct.vid)
                videoModel.setPlayToken(audioStruct.token)
                loadVideoByVid(audioStruct.vid)
            }
            videoModel.setVideoWidth(screenWidth)
            videoModel.setVideoHeight(videoHeight)
            videoModel
        }).continueWith(Continuation<PlayEntity, Boolean> {
            // Each step here runs only after the entity exists: attach it, set the config,
            // register this fragment as play listener and the fragment lifecycle, then size the
            // cover to the same box.
            mediaView?.playEntity = it.result
            mediaView?.videoPlayConfiger = VideoPlayConfiger()
            mediaView?.registerVideoPlayListener(this@LessonVideoFocusFragment)
            mediaView?.registerLifecycle(lifecycle)
            coverView?.layoutParams?.width = screenWidth
            coverView?.layoutParams?.height = videoHeight
            coverView?.let {
                ImageLoader.loadImage(it, audioStruct.poster,
                        ColorDrawable(ContextCompat.getColor(it.context, R.color.n900)),
                        ColorDrawable(ContextCompat.getColor(it.context, R.color.n900)),
                        autoPlayAnimation = false)
            }
            // Waits 500 ms and plays only if the fragment is still resumed and visible, so an
            // instance paused or hidden meanwhile stays silent.
            handler.postDelayed({
                if (isResumed && !isHidden) {
                    mediaView?.play()
                }
            }, 500L)
            // After completion or release show the play button again, this lets the user restart
            // the video.
            playButton?.setOnClickListener {
                mediaView?.play()
            }
            true
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun addExampleSentences(list: MutableList<SentenceEntity>?) {
        if (list != null) {
            // The example header is added whenever the list is non-null, even if it is empty. The
            // adapter then receives the list and the lesson id.
            val examples = LayoutInflater.from(activity!!).inflate(R.layout.more_sentence_header_layout, listView, false)
            listView?.addHeaderView(examples)
            adapter?.setSentences(list)
            adapter?.setLessonId(presenter?.getLessonId())
            adapter?.notifyDataSetChanged()
        }
    }

    private fun updateNavButtons() {
        val currentIndex = presenter?.getFocusPosition()
        // Previous is hidden on the first entry. Popping the back stack reveals the earlier
        // instance, whose onHiddenChanged(false) resumes its video.
        DimensionUtils.setViewVisibility(preButton, if (currentIndex == 0) View.GONE else View.VISIBLE)
        preButton?.setOnClickListener {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        val size = presenter?.getFocusPosition()
        // last is fixed when the buttons are bound. Example: with 3 entries, position 2 shows the
        // done label and calls completeFocus. With no list the size counts as 0, so last is true
        // only for position −1.
        val last = size == (focusEntities?.size ?: 0) - 1
        nextButton?.setText(if (last) R.string.video_done else R.string.video_next)
        nextButton?.setOnClickListener {
            if (last) {
                presenter?.completeFocus(presenter?.getLessonId())
            } else {
                openFocusAt(presenter?.getFocusPosition()!! + 1)
            }
        }
    }

    /**
     * Position, lesson id, offline flag and extra JSON travel in the arguments, while the entity
     * list is passed directly. commitAllowingStateLoss lets the commit run even after state is
     * saved, at the risk of the transaction being lost on restore.
     */
    private fun openFocusAt(position: Int) {
        val bundle = Bundle()
        bundle.putInt("focus_position", position)
        bundle.putString("lesson_id", presenter?.getLessonId())
        bundle.putBoolean("use_offline_data", presenter?.isUseOfflineData()!!)
        bundle.putString("gd_ext_json", presenter?.getGdExtJson())
        val fragment = LessonVideoFocusFragment()
        fragment.setFocusEntities(focusEntities)
        fragment.arguments = bundle
        activity?.supportFragmentManager
                ?.beginTransaction()
                ?.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                ?.hide(this)
                ?.add(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
                ?.addToBackStack(null)
                ?.commitAllowingStateLoss()
    }

    /**
     * When this fragment's own video starts, any sentence audio playing in the adapter is stopped,
     * so only one source plays at a time.
     */
    override fun onVideoPlay(videoStateInquirer: VideoStateInquirer, entity: PlayEntity) {
        super.onVideoPlay(videoStateInquirer, entity)
        if (!matchesEntity(entity)) return
        adapter?.stopPlaying()
    }

    /**
     * Any state change on the matching video hides the play button. onVideoCompleted and
     * onVideoReleased bring it back.
     */
    override fun onPlayStateChanged(videoStateInquirer: VideoStateInquirer?, entity: PlayEntity, position: Int) {
        super.onPlayStateChanged(videoStateInquirer, entity, position)
        if (!matchesEntity(entity)) return
        DimensionUtils.setViewVisibility(playButton, View.GONE)
    }

    /**
     * The cover stays up until the first frame renders, so there is no blank area while loading.
     */
    override fun onRenderStart(videoStateInquirer: VideoStateInquirer, entity: PlayEntity) {
        super.onRenderStart(videoStateInquirer, entity)
        if (!matchesEntity(entity)) return
        DimensionUtils.setViewVisibility(coverView, View.GONE)
    }

    override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer, entity: PlayEntity) {
        super.onVideoCompleted(videoStateInquirer, entity)
        if (!matchesEntity(entity)) return
        DimensionUtils.setViewVisibility(coverView, View.VISIBLE)
        DimensionUtils.setViewVisibility(playButton, View.VISIBLE)
    }

    /**
     * Release is handled the same as completion: cover and play button become visible again.
     */
    override fun onVideoReleased(videoStateInquirer: VideoStateInquirer, entity: PlayEntity) {
        super.onVideoReleased(videoStateInquirer, entity)
        if (!matchesEntity(entity)) return
        DimensionUtils.setViewVisibility(coverView, View.VISIBLE)
        DimensionUtils.setViewVisibility(playButton, View.VISIBLE)
    }

    /**
     * Called through the activity listener interface; it pauses only the video, not the adapter's
     * audio.
     */
    override fun pauseVideo() {
        mediaView?.pause()
    }

    /**
     * Holds the popup currently shown by the adapter. It is set and cleared by popupListener and
     * read in onDestroy.
     */
    private var popupRef: WeakReference<BubblePopupWindow>? = null

    fun getCurrentIndex(): Int {
        // Throws if the presenter is null.
        return presenter?.getFocusPosition()!!
    }

    /**
     * Passed to the adapter in setupViews, so popups it opens are tracked in popupRef.
     */
    private val popupListener = object : BubblePopupListener {
        override fun onPopupDismiss(popupWindow: BubblePopupWindow?) {
            popupRef = null
        }

        override fun onPopupShow(popupWindow: BubblePopupWindow?) {
            popupRef = WeakReference(popupWindow)
        }
    }

    override fun updateFocusList(focusEntities: MutableList<LessonFocusEntity>?) {
        // A non-empty list that is not an ArrayList makes the cast throw. The catch then keeps the
        // previous list.
        try {
            if (focusEntities != null && !focusEntities.isEmpty()) {
                this.focusEntities = focusEntities as ArrayList<LessonFocusEntity>?
            }
        } catch (e: Throwable) {
        }

        val entities = this.focusEntities
        // The same bounds check as loadFocusData, applied to whichever list is now held.
        if (entities != null && presenter?.getFocusPosition()!! >= 0 && presenter?.getFocusPosition()!! < entities.size) {
            showFocusEntity(entities[presenter?.getFocusPosition()!!])
        }
    }

}
