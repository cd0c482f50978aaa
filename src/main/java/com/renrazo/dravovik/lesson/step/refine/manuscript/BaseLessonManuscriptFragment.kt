package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.base.mvp.d
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.courses.LessonContext
import com.renrazo.dravovik.courses.step.refine.RefineStepFragment
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.lesson.step.LessonStepListener
import com.renrazo.dravovik.lesson.step.model.LessonStep
import com.renrazo.dravovik.model.nano.LessonRefineV3Response
import com.renrazo.dravovik.model.nano.Manuscript
import com.renrazo.dravovik.model.nano.Module

/**
 * A module of the refine step (warm-up, dialogue, essential, review) inside RefineStepFragment:
 * the module's manuscript as a list of rows (LessonManuscriptV3Adapter), under a toolbar, with a
 * play line. While the lesson audio plays, the row whose sentence is heard is highlighted and the
 * list follows it, unless the reader has scrolled by hand (it follows again 2.5 s after the list
 * comes to rest). Tapping a row plays the lesson from that row.
 */
abstract class BaseLessonManuscriptFragment : BaseFragment<d<Any>>(), LessonStepListener {

    /** The message that shows the footer layer again after the list came to rest. */
    val MSG_FOOTER_SHOW = 1

    val logTag = "LessonManuscript"

    private val manuscriptHandler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == MSG_FOOTER_SHOW) {
            playLineView?.visibility = View.GONE
            isAutoScrollEnabled = true
            scrollToHighlighted()
        }
        true
    }

    /** The same handler, by the name the scroll listener uses. */
    val mainHandler: Handler
        get() = manuscriptHandler

    lateinit var contentView: View
        private set
    var recyclerView: ManuscriptRecyclerView? = null
        private set
    var layoutManager: LinearLayoutManager? = null
        private set
    var adapter: LessonManuscriptV3Adapter? = null
        private set
    var toolbar: ConstraintLayout? = null
        private set
    var playLineView: View? = null
        private set
    var footerView: View? = null
        private set
    var reviewFooter: LessonReviewFooter? = null
        private set

    /** The row that plays (highlighted), or -1. Setting it marks that row selected. */
    var highlightedPosition = -1
        set(value) {
            field = value
            adapter?.data?.forEachIndexed { index, step -> step.selected = index == value }
            adapter?.notifyDataSetChanged()
        }

    /** Whether the list follows the row that plays; a finger on the list turns it off. */
    var isAutoScrollEnabled = true

    private var overScrollEnabled = true
    private var footerHeightValue = 0

    val footerHeight: Int
        get() = footerHeightValue

    fun setFooterHeight(height: Int) {
        footerHeightValue = height
    }

    open val topPadding: Int
        get() = 0

    open val bottomPadding: Int
        get() = 0

    /** 1 warm-up, 2 dialogue, 3 essential, 4 review: the module of the response this page shows. */
    abstract fun getModuleType(): Int

    val parentRefineFragment: RefineStepFragment?
        get() = parentFragment as? RefineStepFragment

    val response: LessonRefineV3Response?
        get() = parentRefineFragment?.getLessonResponse()

    val lessonEntity: LessonEntity?
        get() = parentRefineFragment?.getLessonEntity()

    /** What the module's audio actions ask: the lesson's privilege and its course. */
    val controller: AudioController = object : AudioController {
        override fun getAccessState(): Int = lessonEntity?.privilegeStatus ?: 0

        override fun getCourseId(): String = lessonEntity?.courseId ?: ""
    }

    override fun createPresenter(context: Context?): d<Any>? = null

    override fun getContentViewLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = R.layout.lesson_manuscript_fragment

    override fun getHandler(): Handler = manuscriptHandler

    override fun bindViews(rootView: View?) {
        super.bindViews(rootView)
        contentView = rootView!!
        recyclerView = rootView.findViewById(R.id.recycler_view)
        toolbar = rootView.findViewById(R.id.toolbar)
        playLineView = rootView.findViewById(R.id.play_line)
        rootView.findViewById<View>(R.id.left_btn)?.setOnClickListener { activity?.onBackPressed() }
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        val context = context ?: return
        layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.setPadding(0, topPadding, 0, bottomPadding)
        adapter = LessonManuscriptV3Adapter(lessonEntity?.lessonId, context, null, parentFragment as? ManuscriptListener)
        adapter?.lessonType = lessonEntity?.privilegeStatus ?: 1
        adapter?.setOnItemClickListener { _, _, position ->
            highlightedPosition = position
            playLessonFromPosition(position, true)
        }
        adapter?.setNewData(buildSteps(getManuscriptModule()))
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(RecyclerScrollListener(this))
        initTitleBar()
        addLoopButton()
        initListeners(rootView)
    }

    /** The module of the response this page shows (by its type), or null. */
    fun getManuscriptModule(): Module? {
        val type = getModuleType()
        return response?.moduleList?.firstOrNull { it.moduleType == type }
    }

    /** The module's rows: essential blocks (title, then sentences), or its items by manuscript type. */
    protected open fun buildSteps(module: Module?): MutableList<LessonStep> {
        val steps = ArrayList<LessonStep>()
        module ?: return steps
        module.essentialModule?.forEach { block ->
            if (!block.title.isNullOrEmpty()) {
                steps.add(LessonStep().apply { type = 4; title = block.title })
            }
            block.sentenceList?.forEach { steps.add(toStep(1, it)) }
        }
        module.moduleItem?.forEach { item ->
            item.manuscripts?.forEach { steps.add(toStep(item.manuscriptType, it)) }
        }
        return steps
    }

    private fun toStep(type: Int, manuscript: Manuscript): LessonStep {
        val sentence = Converter.sentenceEntity(manuscript.sentence, false)
        sentence?.startTime = manuscript.startTime.toLong()
        sentence?.endTime = manuscript.endTime.toLong()
        return LessonStep(type, sentence).apply {
            title = manuscript.title
            explanation = manuscript.explanation
        }
    }

    /** Sets the list's header (a switch or a title) up; pages with one override it. */
    open fun initTitleBar() {
    }

    /** Adds the toolbar's loop button; the dialogue page does. */
    open fun addLoopButton() {
    }

    /** Sets the page's listeners up, after the list is bound. */
    open fun initListeners(view: View?) {
    }

    /** The start and end (ms) of a module's manuscript in the lesson audio. */
    fun getPlayRange(moduleType: Int): IntArray {
        val module = response?.moduleList?.firstOrNull { it.moduleType == moduleType }
        return intArrayOf(ManuscriptModuleRegistry.startTimeOf(module) ?: 0,
                ManuscriptModuleRegistry.endTimeOf(module) ?: 0)
    }

    /** Plays the lesson from the row's sentence (this lesson's queue from the host, else its own). */
    open fun playLessonFromPosition(position: Int, manual: Boolean) {
        val lesson = lessonEntity ?: return
        val lessonId = lesson.lessonId ?: return
        val step = adapter?.data?.getOrNull(position) ?: return
        val start = step.sentence?.startTime ?: return
        if (AudioPlaybackController.isCurrentLesson(lessonId)) {
            AudioPlaybackController.seekTo(start)
            AudioPlaybackController.resume()
            return
        }
        val items = (activity as? LessonContext)?.getPlayItems()?.takeIf { it.isNotEmpty() }
                ?: AudioPlaybackController.buildPlayItems(lesson, arguments?.getString("open_url"))
        AudioPlaybackController.playLesson(lessonId, items, Bundle().apply {
            putString("play_type", if (manual) "manual" else "auto")
            putString("play_position", "detail")
        })
        AudioPlaybackController.seekTo(start)
    }

    /** Scrolls the row to the top of the list and plays from it. */
    fun scrollToPosition(position: Int) {
        layoutManager?.scrollToPositionWithOffset(position, 0)
        playLessonFromPosition(position, true)
    }

    private fun scrollToHighlighted() {
        if (isAutoScrollEnabled && highlightedPosition >= 0) {
            recyclerView?.smoothScrollToPosition(highlightedPosition)
        }
    }

    fun getChildViewAt(position: Int): View? = layoutManager?.findViewByPosition(position)

    /** A gap below the last row, so that it can still be scrolled up to the play line. */
    fun updateFooterOffset(offset: Int) {
        val context = context ?: return
        if (offset <= 0) return
        val gap = footerView ?: View(context).also {
            footerView = it
            adapter?.addFooterView(it)
        }
        gap.layoutParams = gap.layoutParams?.also { it.height = offset }
                ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, offset)
        gap.requestLayout()
    }

    fun cancelAutoHide() {
        manuscriptHandler.removeMessages(MSG_FOOTER_SHOW)
    }

    fun cancelAutoScroll() {
        recyclerView?.let { if (it.mIsTouchDown) isAutoScrollEnabled = false }
    }

    /** The play line shows while the reader scrolls by hand. */
    fun updatePlayLine() {
        if (!isAutoScrollEnabled) {
            playLineView?.visibility = View.VISIBLE
        }
    }

    /** Back to the row that plays once the list came to rest (the footer message does it). */
    fun postRollbackTask() {
        if (!isAutoScrollEnabled) {
            manuscriptHandler.removeMessages(MSG_FOOTER_SHOW)
            manuscriptHandler.sendEmptyMessageDelayed(MSG_FOOTER_SHOW, 2500)
        }
    }

    open fun onRecyclerScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    open fun onRecyclerScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

    /** The review footer reached the play line: the next module follows. */
    open fun onReviewFooterReached() {
    }

    open fun onOverScrollStart() {
    }

    fun setOverScrollEnabled(enabled: Boolean) {
        overScrollEnabled = enabled
        recyclerView?.overScrollMode = if (enabled) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
    }

    /** Whether the footer layer shows at the row (it shows once the row passed the play line). */
    open fun isFooterVisibleAt(position: Int): Boolean = false

    /** The toolbar's controls slide with the page's player bar. */
    open fun slideControls(deltaY: Int, duration: Long) {
        onPositionSelected(deltaY, duration)
    }

    open fun onPositionSelected(position: Int, duration: Long) {
    }

    fun dismissFooterLayer() {
        manuscriptHandler.removeCallbacksAndMessages(null)
        parentRefineFragment?.popupWindow?.dismiss()
    }

    /** Highlights the row whose sentence plays at progress (ms into the lesson audio). */
    open fun onPlayProgressChanged(progress: Long?) {
        progress ?: return
        val data = adapter?.data ?: return
        val index = data.indexOfFirst { step ->
            val sentence = step.sentence ?: return@indexOfFirst false
            progress >= sentence.startTime && progress < sentence.endTime
        }
        if (index >= 0 && index != highlightedPosition) {
            highlightedPosition = index
            scrollToHighlighted()
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat) {
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        val lessonId = lessonEntity?.lessonId ?: return
        if (AudioPlaybackController.isCurrentLesson(lessonId)) {
            onPlayProgressChanged(state.position)
        }
    }

    override fun onDestroyView() {
        manuscriptHandler.removeCallbacksAndMessages(null)
        adapter?.audioPlayer?.release()
        super.onDestroyView()
    }
}

/** The module's audio actions as the dialogue page asks them: the lesson's privilege and course. */
interface AudioController {
    fun getAccessState(): Int

    fun getCourseId(): String
}
