/*
 * Shows one lesson focus entry: a clip in a media view with a poster and a play button, the focus
 * sentence and its usage as list headers, and example sentences through VideoFocusAdapter. The
 * presenter's currentIndex picks the entry from lessonFocusList. That list is either handed over
 * by openFocus or requested in initData and delivered through setLessonFocusList. Next pushes a
 * new instance of this fragment onto the back stack and hides the current one, while previous pops
 * it. Playback callbacks from the media view switch the poster and play button, and lifecycle
 * hooks keep playback and adapter audio in step with visibility.
 */
package com.renrazo.dravovik.courses.video.focus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import bolts.Task
import com.bytedance.common.utility.o
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.Analytics
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.video.BaseVideoFragment
import com.renrazo.dravovik.courses.video.LessonVideoTag as VideoUtils
import com.renrazo.dravovik.video.VideoInfoProvider as PlayConfiger
import com.renrazo.dravovik.lesson.video.focus.FocusSwitchEvent as FocusSelectedEvent
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.dravovik.courses.video.focus.VideoFocusPresenter as FocusPresenter
import com.renrazo.dravovik.courses.widget.BubbleGuideHelper
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.courses.widget.BubblePopupWindow
import com.renrazo.dravovik.courses.widget.SelectionActionHelper
import com.renrazo.dravovik.courses.widget.SentenceTextView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.LessonFocusEntity
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.video.VideoEngineFactory
import com.renrazo.modulemanager.modules.IStorageModule
import com.ss.android.messagebus.BusProvider
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import java.lang.ref.WeakReference

/**
 * Each instance shows one focus entry; chained instances share one focus list and sit on the
 * fragment back stack.
 */
class LessonFocusFragment : BaseVideoFragment<MvpPresenter<*>>(), BackPressedHelper.OnBackPressedListener,
    FocusAudioCallback, FocusPageContract {
    /**
     * Receives the play entity built in showAudio and reports back through the callback overrides
     * below.
     */
    var mediaView: SimpleMediaView? = null
    var playButton: ImageView? = null
    var posterImage: EZImageView? = null
    /**
     * The same list object is passed along to every instance that openFocus creates, so later
     * pages do not load it again.
     */
    var lessonFocusList: ArrayList<LessonFocusEntity>? = null
    private var toolbar: CommonToolbarLayout? = null
    private var listView: ListView? = null
    private var adapter: VideoFocusAdapter? = null
    private var prevButton: TextView? = null
    private var nextButton: TextView? = null
    private var cacheMap: MutableMap<Any, Any>? = null
    /**
     * Held weakly so the popup is not kept alive by this page; bubbleListener sets and clears it,
     * and onDestroy dismisses whatever is still held.
     */
    var bubbleWindowRef: WeakReference<BubblePopupWindow>? = null
    /**
     * Stays empty until initViews fills it; it is then passed to every selection menu the sentence
     * headers build.
     */
    private var channel: String = ""

    fun createFocusPresenter(context: Context): FocusPresenter {
        return FocusPresenter(context)
    }

    /**
     * Delegating here makes `presenter` a FocusPresenter, which every `presenter as
     * FocusPresenter` cast in this class relies on.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createFocusPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.n7
    }

    override fun bindViews(contentView: View?) {
        super.bindViews(contentView)
        toolbar = contentView?.findViewById<CommonToolbarLayout>(R.id.bhi)
        listView = contentView?.findViewById<ListView>(R.id.al2)
        prevButton = contentView?.findViewById<TextView>(R.id.axh)
        nextButton = contentView?.findViewById<TextView>(R.id.aqd)
        mediaView = contentView?.findViewById<SimpleMediaView>(R.id.b94)
        posterImage = contentView?.findViewById<EZImageView>(R.id.v0)
        playButton = contentView?.findViewById<ImageView>(R.id.awb)
    }

    /**
     * The toolbar action with id 4 gets a drawable and finishes the whole activity, not just this
     * page.
     */
    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        toolbar?.getActionView(4)?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.a7m,
            0,
            0,
            0
        )
        toolbar?.setOnToolbarActionClickListener(
            object : CommonToolbarLayout.OnToolbarActionClickListener {
                override fun onToolbarActionClick(actionId: Int) {
                    if (actionId == 4) {
                        activity?.finish()
                    }
                }
            })

        // The adapter receives bubbleListener, which is already initialised as a property at
        // construction, so popups opened from example sentences report back here.
        adapter = VideoFocusAdapter(
            context, bubbleListener, this
        )
        channel = BubbleGuideHelper.currentChannel()
    }

    override fun initData() {
        // Opened by its route, the page loads the lesson's focus list itself; a page opened by
        // openFocus is handed the list.
        if (lessonFocusList == null) (presenter as FocusPresenter).loadFocus((presenter as FocusPresenter).lessonId)
    }

    /**
     * Shows the entry only when the list exists and currentIndex lies in [0, size); for example,
     * with 3 entries an index of 3 or -1 shows nothing.
     */
    override fun initActions(contentView: View) {
        val lessonFocusList = lessonFocusList
        val lessonFocusPresenter = presenter as FocusPresenter
        if (lessonFocusList != null && lessonFocusPresenter.currentIndex >= 0 && lessonFocusPresenter.currentIndex < lessonFocusList.size) {
            showEntity(lessonFocusList[lessonFocusPresenter.currentIndex])
        }
    }

    /**
     * The first resume is skipped because showAudio posts its own delayed g() call; on later
     * resumes g() is called only if this page is not hidden behind a later one.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else {
            if (!isHidden)
                mediaView?.g()
        }
    }

    /**
     * Calls k() and stops the adapter before super, so both are halted whenever the page leaves
     * the foreground.
     */
    override fun onPause() {
        mediaView?.k()
        adapter?.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Passes the lifecycle and this fragment to b(...), after showAudio passed them to a(...),
     * then dismisses any word popup still referenced.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.stop()
        VideoContext.Keeper.KEEPER.getVideoContext(activity)?.b(lifecycle)
        mediaView?.b(this)
        bubbleWindowRef?.get()?.dismissPopup()
    }

    /**
     * openFocus hides this page, so hidden=true calls k() and stops adapter audio; popping back
     * shows it again and calls g().
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mediaView?.k()
            adapter?.stop()
        } else {
            mediaView?.g()
        }
    }

    /**
     * Back posts the lesson id and finishes the activity, returning true, so it never steps
     * through the stacked focus pages; only the previous button does that.
     */
    override fun onBackPressed(): Boolean {
        BusProvider.post(FocusSelectedEvent((presenter as FocusPresenter).lessonId))
        activity?.finish()
        return true
    }

    /**
     * The title gets a 1-based position, so currentIndex 0 with 5 entries passes 1 and 5. All
     * headers are added before the adapter is assigned on the last line.
     */
    private fun showEntity(entity: LessonFocusEntity?) {
        toolbar?.setTitle(
            getString(
                R.string.ae5,
                (presenter as FocusPresenter).currentIndex + 1,
                lessonFocusList?.size ?: 0
            )
        )
        showAudio(entity?.audioStructEntity)
        showFocusSentence(entity)
        showExampleSentences(entity?.exampleSentenceList)
        updateNavigation()
        listView?.adapter = adapter
    }

    /**
     * Adds up to two headers: the focus sentence with its source text below it, then the usage
     * text if it is non-empty.
     */
    private fun showFocusSentence(entity: LessonFocusEntity?) {
        val keySentence = entity?.focusSentence
        if (keySentence != null) {
            val container = LayoutInflater.from(activity).inflate(R.layout.ke, listView, false)
            val sentenceView = container.findViewById<SentenceTextView>(R.id.aec)
            val translationView = container.findViewById<SentenceTextView>(R.id.vz)

            sentenceView.setText(keySentence)
            sentenceView.setOffsetY(o.b(context, 202f).toInt())
            sentenceView.setupSelectionMenu(
                SelectionActionHelper.buildMenuItems(),
                SelectionActionHelper.createSelectionListener(context, channel, "video"),
                channel
            )
            translationView.setupSelectionMenu(
                SelectionActionHelper.buildMenuItems(),
                SelectionActionHelper.createSelectionListener(context, channel, "video"),
                channel
            )

            translationView.text = keySentence.source

            listView?.addHeaderView(container)
        }

        entity?.sentenceUsage?.let {
            if (it.isNotEmpty()) {
                val container = LayoutInflater.from(activity).inflate(R.layout.hu, listView, false)
                val sentenceView = container.findViewById<SentenceTextView>(R.id.aec)
                sentenceView.setClickableText(entity.sentenceUsage)
                sentenceView.setupSelectionMenu(
                    SelectionActionHelper.buildMenuItems(),
                    SelectionActionHelper.createSelectionListener(context, channel, "video"),
                    channel
                )
                listView?.addHeaderView(container)
            }
        }
    }

    /**
     * With no audio struct, nothing in the media area is set up. Width is o.a(activity) minus
     * o.b(activity, 32f), and height keeps a 1.778 ratio, so a width of 1000 gives 562. The play
     * entity is built on a background thread and handed to the media view on the UI thread.
     */
    private fun showAudio(audioStruct: AudioStructEntity?) {
        audioStruct ?: return

        VideoContext.Keeper.KEEPER.getVideoContext(activity).b(activity?.lifecycle)
        val width = o.a(activity) - o.b(activity, 32f).toInt()
        val height = (width / 1.778).toInt()
        Task.callInBackground {
            b_2().apply {
                a(VideoUtils.get())
                // Offline mode reads the stored item by vid and sets filterSource; online mode
                // uses vid and token and sets filterVid.
                if ((presenter as FocusPresenter).useOfflineData) {
                    val storage =
                        com.bytedance.frameworks.a.a.c.a(
                            IStorageModule::class.java
                        )
                    // A missing stored item, or one of another type, makes localFile null, and
                    // null is then passed to c and e.
                    val localFile = storage?.getRaw(audioStruct.vid) as? IStorageModule.LocalPlayItem
                    this.c(localFile?.saveFile)
                    this.e(localFile?.accessToken)
                    filterSource = this.o
                } else {
                    this.a(audioStruct.vid)
                    this.d(audioStruct.token)
                    filterVid = audioStruct.vid
                }
                this.a(width)
                this.b(height)
            }
        }.continueWith({
            // Runs on the UI thread via UI_THREAD_EXECUTOR because it touches views; the returned
            // true is not used here.
            mediaView?.setPlayEntity(it.result)
            mediaView?.setVideoEngineFactory(VideoEngineFactory())
            mediaView?.setVideoPlayConfiger(PlayConfiger())
            mediaView?.a(this)
            mediaView?.a(lifecycle)
            mediaView?.setPlayUrlConstructor(com.ss.android.videoshop.b.a_2())
            posterImage?.layoutParams?.width = width
            posterImage?.layoutParams?.height = height

            // -------------------------
            // Setting up poster image
            // -------------------------
            posterImage?.let {
                val imageRequest =
                    OLImageRequestBuilder(it)
                        .imageUrl(audioStruct.poster)
                        .autoPlay(false)
                        .placeHolderRes(R.drawable.ik)
                        .build()
                ImageLoaderUtils.loadImage(imageRequest)
            }
            // The 500 ms delay can outlast the page being paused or hidden, for example after a
            // quick tap on next, so g() is called only when the page is still resumed and visible.
            MainHandler.getInstance().postDelayed(object : Runnable {
                override fun run() {
                    if (isResumed && !isHidden)
                        mediaView?.g()
                }
            }, 500)
            // -------------------
            // Setting up actions
            // -------------------
            playButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mediaView?.g()
                }
            })
            true
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * A null list adds no header and leaves the adapter's sentences unchanged; otherwise the
     * adapter gets a mutable copy plus the lesson id.
     */
    private fun showExampleSentences(sentences: List<SentenceEntity>?) {
        if (sentences != null) {
            val container = LayoutInflater.from(activity).inflate(R.layout.o_, listView, false)
            listView?.addHeaderView(container)
            adapter?.sentences = sentences.toMutableList()
            adapter?.lessonId = (presenter as FocusPresenter).lessonId
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Previous is hidden at index 0 and pops the back stack, which reveals the hidden earlier
     * instance.
     */
    private fun updateNavigation() {
        // ---------------------------------
        // Set up previous/next navigation
        // ---------------------------------
        o.a(prevButton, if ((presenter as FocusPresenter).currentIndex == 0) View.GONE else View.VISIBLE)
        prevButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.supportFragmentManager?.popBackStack()
            }
        })
        // isLast is fixed when this runs; with 4 entries, index 3 is last, so next shows ae4 and
        // reloads through loadFocus instead of opening index 4.
        val isLast = (presenter as FocusPresenter).currentIndex == (lessonFocusList?.size ?: 0) - 1
        nextButton?.setText(if (isLast) R.string.ae4 else R.string.afn)
        nextButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isLast) {
                    val openPresenter =
                        presenter as FocusPresenter
                    openPresenter.loadFocus(openPresenter.lessonId)
                } else {
                    openFocus((presenter as FocusPresenter).currentIndex + 1)
                }
            }
        })
    }

    /**
     * Arguments carry the position, lesson id, offline flag and gd_ext_json. The shared list is
     * set directly, so the new page's initData skips loading.
     */
    private fun openFocus(index: Int) {
        val bundle = Bundle()
        val curPresenter = presenter as FocusPresenter
        bundle.putInt("focus_position", index)
        bundle.putString("lesson_id", curPresenter.lessonId)
        bundle.putBoolean("use_offline_data", curPresenter.useOfflineData)
        bundle.putString("gd_ext_json", curPresenter.gdExtJson)
        val fragment = LessonFocusFragment().apply {
            this.lessonFocusList = this@LessonFocusFragment.lessonFocusList
            this.arguments = bundle
        }
        // Adding rather than replacing keeps this instance alive but hidden, so popBackStack
        // restores it. commitAllowingStateLoss lets the commit run even after state was saved.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.setCustomAnimations(
                R.anim.c6,
                R.anim.c3,
                R.anim.c2,
                R.anim.c7
            )
            ?.hide(this@LessonFocusFragment)
            ?.add(R.id.a3n, fragment, fragment.javaClass.simpleName)
            ?.addToBackStack(null as String?)
            ?.commitAllowingStateLoss()
    }

    /**
     * True until the first onResume, which leaves the initial g() call to showAudio's delayed
     * runnable.
     */
    private var isFirstResume = true

    // ---------------------------------
    // Callbacks for playback controller
    // ---------------------------------
    override fun b(
        inquirer: com.ss.android.videoshop.api.o,
        playEntity: b_2
    ) {
        // Each playback callback calls super first and acts only when matchesFilter accepts the
        // entity, so events for another entity leave these views alone; this one stops adapter
        // audio.
        super.b(inquirer, playEntity)
        if (!matchesFilter(playEntity)) {
            return
        }
        adapter?.stop()
    }

    override fun c(
        inquirer: com.ss.android.videoshop.api.o?,
        playEntity: b_2,
        percent: Int
    ) {
        super.c(inquirer, playEntity, percent)
        if (!matchesFilter(playEntity)) {
            return
        }
        // c hides the play button.
        o.a(playButton, View.GONE)
    }

    override fun j(
        inquirer: com.ss.android.videoshop.api.o,
        playEntity: b_2
    ) {
        super.j(inquirer, playEntity)
        if (!matchesFilter(playEntity)) {
            return
        }
        // j hides the poster.
        o.a(posterImage, View.GONE)
    }

    override fun a(
        inquirer: com.ss.android.videoshop.api.o,
        playEntity: b_2
    ) {
        super.a(inquirer, playEntity)
        if (!matchesFilter(playEntity)) {
            return
        }
        // a shows the poster and play button again.
        o.a(posterImage, View.VISIBLE)
        o.a(playButton, View.VISIBLE)
    }

    override fun n(
        inquirer: com.ss.android.videoshop.api.o,
        playEntity: b_2
    ) {
        super.n(inquirer, playEntity)
        if (!matchesFilter(playEntity)) {
            return
        }
        // n shows the poster and play button as well.
        o.a(posterImage, View.VISIBLE)
        o.a(playButton, View.VISIBLE)
    }

    // ----------------------------------------
    // Bubble popup listener
    // ----------------------------------------
    private val bubbleListener = object : BubbleListener {
        // A real window logs word_bubble; a null window logs slide_word_bubble, and the reference
        // then holds null.
        override fun onPopupShown(window: BubblePopupWindow?) {
            bubbleWindowRef = WeakReference(window)
            if (window != null) {
                Analytics.logEvent("show", "", "video", "word_bubble")
            } else {
                Analytics.logEvent("show", category = "video", label = "slide_word_bubble")
            }
        }

        override fun onPopupDismissed(window: BubblePopupWindow?) {
            bubbleWindowRef = null
        }
    }

    /**
     * Reads through to the presenter, so the value follows whatever index the presenter holds.
     */
    fun currentIndex() = (presenter as FocusPresenter).currentIndex

    override fun pausePlayback() {
        mediaView?.k()
    }

    /**
     * Keeps the current list unless a non-empty one arrives. A MutableList that is not an
     * ArrayList fails the cast, the error is swallowed, and the old list stays. It then shows the
     * entry under the same range check as initActions.
     */
    override fun setLessonFocusList(focusList: MutableList<LessonFocusEntity>?) {
        if (focusList != null && !focusList.isEmpty()) {
            try {
                lessonFocusList = focusList as ArrayList<LessonFocusEntity>
            } catch (t: Throwable) {
            }
        }
        val lessonFocusList = lessonFocusList
        val lessonFocusPresenter = presenter as FocusPresenter
        if (lessonFocusList != null && lessonFocusPresenter.currentIndex >= 0 && lessonFocusPresenter.currentIndex < lessonFocusList.size) {
            showEntity(lessonFocusList[lessonFocusPresenter.currentIndex])
        }
    }

    /**
     * Does nothing while cacheMap is null.
     */
    override fun clearCache() {
        cacheMap?.clear()
    }
}
