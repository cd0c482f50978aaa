/*
 * Shows a recommendation module as a title, a subtitle, a horizontal row of topic tabs and a
 * horizontal row of lesson cards for the selected topic. setModuleData fills the header, builds
 * tabs only for topics that have a title, and binds the topic behind the first tab. setupListeners
 * then wires tab clicks to rebind another topic and card clicks to logging. Because tabs skip
 * untitled topics, a tab position is mapped back to a topic index before binding. When the first
 * lesson of the first topic differs from the last one recorded, the first card grows in after a
 * delay, and pulling the card row opens the topic's schema when it has one.
 */
package com.renrazo.dravovik.course.recommend

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.PathInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrazo.base.SchemaHandler
import com.renrazo.base.utils.track
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.PullLeftToLoadMoreLayout
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.CourseTabLogger
import com.renrazo.dravovik.model.nano.CourseTabRecommendLessonInfo
import com.renrazo.dravovik.model.nano.CourseTabRecommendTopicInfo
import com.renrazo.dravovik.model.nano.LessonRecommendModule

/**
 * Both adapters are created in init, so setupListeners can be called any time after construction;
 * tab clicks only switch topics once it has been called.
 */
class RecommendCourseLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeConstraintLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null
    private var tabRecyclerView: RecyclerView? = null
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null
    private var topicDescView: TextView? = null
    private var loadMoreLayout: PullLeftToLoadMoreLayout? = null
    /**
     * Position in the tab list, not in recommendTopics; reset to 0 by setModuleData and read by
     * buildTopicTabs to mark which tab starts selected.
     */
    private var selectedTabIndex = 0
    var courseRecyclerView: RecyclerView? = null
    /**
     * Lets the tab click listener rebind topics of the last module given to setModuleData; while
     * it is null, a tab click only moves the selection.
     */
    private var currentModule: LessonRecommendModule? = null

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.sg, this, true)
        bindViews()
        // Runs after bindViews, because it configures the RecyclerViews that bindViews looked up.
        setupRecyclerViews()
    }

    private fun bindViews() {
        this.tabRecyclerView = rootView?.findViewById(R.id.beg)
        this.courseRecyclerView = rootView?.findViewById(R.id.uq)
        this.titleView = rootView?.findViewById(R.id.b0j)
        this.subTitleView = rootView?.findViewById(R.id.b0h)
        this.topicDescView = rootView?.findViewById(R.id.b0i)
        this.loadMoreLayout = rootView?.findViewById(R.id.um)
    }

    private fun setupRecyclerViews() {
        val tabLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val tabLayoutParam = computeTabLayoutParam()
        val tabLayoutAdapter = RecommendModuleTabAdapter(tabLayoutParam)
        tabRecyclerView?.apply {
            layoutManager = tabLayoutManager
            // Half of the computed item space is passed as the spacing between tabs, with
            // 16.toPx() before the first tab and after the last.
            addItemDecoration(
                createSpacingDecoration(
                    spacing = tabLayoutParam.itemSpace / 2, 16.toPx(), 16.toPx()
                )
            )
            adapter = tabLayoutAdapter
        }

        val courseLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val courseLayoutAdapter = RecommendModuleCourseAdapter()
        courseRecyclerView?.apply {
            layoutManager = courseLayoutManager
            addItemDecoration(createSpacingDecoration(spacing = 6.toPx(), 16.toPx(), 16.toPx()))
            adapter = courseLayoutAdapter
        }
    }

    // Tab spacing and width depend on the screen width
    private fun computeTabLayoutParam(): TabLayoutParam {
        if (screenWidth >= 360.toPx()) {
            return TabLayoutParam(16.toPx(), 80.toPx())
        }
        if (screenWidth < 320.toPx()) {
            return TabLayoutParam(12.toPx(), 72.toPx())
        }
        // For example, with screenWidth 340 and toPx returning its input, itemSpace = (340 - 56 -
        // 144) / 10 = 14 and itemWidth = 48 + 28 = 76; the same formula gives 16 and 80 at 360 and
        // 12 and 72 at 320, matching the fixed branches.
        val itemSpace = (screenWidth - 56.toPx() - 48.toPx() * 3) / 10.0
        val itemWidth = 48.toPx() + 2 * itemSpace
        return TabLayoutParam(itemSpace.toInt(), itemWidth.toInt())
    }

    private fun createSpacingDecoration(
        spacing: Int, startSpacing: Int, endSpacing: Int
    ): CommonSpacingItemDecoration {
        return CommonSpacingItemDecoration(spacing).apply {
            setStartSpacingEnable(true)
            setStartSpacing(startSpacing)
            setEndSpacingEnable(true)
            setEndSpacing(endSpacing)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        courseAnimator?.cancel()
    }

    fun setModuleData(moduleData: LessonRecommendModule) {
        this.titleView?.text = moduleData.title
        this.subTitleView?.text = moduleData.subTitle?.getOrNull(0)

        // Reset before buildTopicTabs, which marks the tab whose position equals selectedTabIndex
        // as selected.
        selectedTabIndex = 0

        val topicTabList = buildTopicTabs(moduleData.recommendTopics)
        this.tabRecyclerView?.scrollToPosition(selectedTabIndex)
        getTabLayoutAdapter()?.setNewData(topicTabList)
        // Tab 0 maps to the first topic that has a title, which need not be recommendTopics[0].
        bindTopic(moduleData, topicIndexOfTab(moduleData, selectedTabIndex))
        // Stored after binding, so the tab click listener rebinds against this module from now on.
        this.currentModule = moduleData
    }

    private fun bindTopic(
        moduleData: LessonRecommendModule, index: Int
    ) {
        // An index of -1 from topicIndexOfTab yields null here, so nothing is rebound and the
        // previous description and cards stay.
        moduleData.recommendTopics?.getOrNull(index)?.apply {
            // 展示描述
            val topicDesc = this.topicDesc ?: ""
            this@RecommendCourseLayout.topicDescView?.text = topicDesc
            // 设置数据
            val nullCourseCase = (this.recommendLessons == null || this.recommendLessons.isNullOrEmpty())
            // Returns before the click entity, the animation and the load-more setup, after
            // disabling the pull so the previous topic's listener cannot fire.
            if (nullCourseCase) {
                getCourseLayoutAdapter()?.setNewData(emptyList())
                loadMoreLayout?.setEnableSlide(false)
                return
            }
            // Resets the card row to its start before the new topic's lessons replace the old
            // ones.
            this@RecommendCourseLayout.courseRecyclerView?.scrollToPosition(0)
            getCourseLayoutAdapter()?.setNewData(this.recommendLessons.toList())
            // 设置topic+position的信息，给卡片的点击埋点共用使用
            RecommendETEntity(this.topicTitle ?: "", index).run {
                getCourseLayoutAdapter()?.setRecommendEntity(this)
            }

            // 增加延迟动画
            val topicFirstCourseId = moduleData.recommendTopics?.getOrNull(0)?.recommendLessons?.getOrNull(0)?.lessonId
            // Both values come from topic 0 rather than the topic being bound, and the animation
            // is only tried when index is 0.
            val topicFirstCourseLength = moduleData.recommendTopics?.getOrNull(0)?.recommendLessons?.size ?: 0
            if (index == 0) {
                scheduleExpandAnimation(topicFirstCourseId ?: 0L, topicFirstCourseLength)
            }

            // 设置查看更多点击埋点
            val schema = this.schema
            if (schema.isNullOrEmpty()) {
                loadMoreLayout?.setEnableSlide(false)
            } else {
                loadMoreLayout?.setEnableSlide(true)
                // Replaces the previous topic's listener; the callback captures this topic's
                // schema.
                loadMoreLayout?.setOnLoadMoreListener(object : PullLeftToLoadMoreLayout.OnLoadMoreListener {
                    override fun onLoadMore() {
                        SchemaHandler.openSchema(context, schema)
                        CourseTabLogger.logRecommendCourseMore()
                    }
                })
            }
        }
    }

    private var courseAnimator: ValueAnimator? = null

    companion object {
        /**
         * Shared by every instance in the process, so a layout compares against the last lesson id
         * recorded by any layout.
         */
        private var lastLessonId: Long = 0
    }

    private fun scheduleExpandAnimation(topicFirstCourseId: Long, topicFirstCourseLength: Int) {
        var targetView: View? = null
        var originalWidth = 0

        if (topicFirstCourseId == 0L || topicFirstCourseLength <= 0) {
            return
        }

        // A topic with a single lesson records its id but never animates.
        if (topicFirstCourseLength == 1) {
            lastLessonId = topicFirstCourseId
            return
        }
        // No animation on the first recorded id or when the first lesson is unchanged: ids 5 then
        // 5 skip, while 5 then 7 animates.
        if (lastLessonId == 0L || lastLessonId == topicFirstCourseId) {
            lastLessonId = topicFirstCourseId
            return
        }

        // Before the next draw, the first visible card is collapsed to zero width and its layout
        // width kept in originalWidth; the listener removes itself so this happens once.
        courseRecyclerView?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                courseRecyclerView?.viewTreeObserver?.removeOnPreDrawListener(this)

                targetView = courseRecyclerView?.getChildAt(0)
                val layoutParams = targetView?.layoutParams

                // 保存原始宽度
                originalWidth = layoutParams?.width ?: 0

                // 先设置其初始宽度为0，这样在放大前，它不会占据空间
                layoutParams?.width = 0
                targetView?.layoutParams = layoutParams
                return true
            }
        })
        // Runs 600 ms later and reads targetView and originalWidth set by the pre-draw listener;
        // if no draw has happened by then, targetView is null and each update does nothing.
        postDelayed({
            // 开始放大动画
            var itemContainer = targetView?.findViewById<RelativeLayout>(R.id.tp)
            itemContainer?.pivotX = 0f // 设置缩放中心为左上角
            itemContainer?.pivotY = 0f
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.interpolator = PathInterpolator(0.34f, 0.69f, 0.1f, 1f)
            animator.duration = 600
            itemContainer.let { viewer ->
                animator.addUpdateListener { valueAnimator ->
                    val animatedValue = valueAnimator.animatedValue as Float
                    var params = targetView?.layoutParams

                    // 随着动画值的增加，逐步扩大宽度，直到达到原始宽度
                    params?.width = (originalWidth * animatedValue).toInt()
                    targetView?.layoutParams = params

                    // 随着动画值的增加，逐步扩大scaleX和scaleY，直到达到1.0f
                    viewer?.scaleX = animatedValue
                    viewer?.scaleY = animatedValue

                    viewer?.alpha = animatedValue
                }
            }
            animator.start()

            // Kept so onDetachedFromWindow can cancel a running animation.
            courseAnimator = animator
        }, 600)
        // Recorded at scheduling time, so a second bind with the same first lesson before the
        // delay ends does not schedule again.
        lastLessonId = topicFirstCourseId
    }

    private fun getTopicTitle2(index: Int): String {
        return getTabLayoutAdapter()?.data?.getOrNull(index)?.tabName ?: ""
    }

    fun setupListeners() {
        this.getTabLayoutAdapter()?.setOnItemClickListener { adapter, view, position ->
            if (position == selectedTabIndex) return@setOnItemClickListener
            // Rebinds first, then moves the selected flag from the old tab to the new one and
            // finally stores the new position.
            this.currentModule?.let { bindTopic(it, topicIndexOfTab(it, position)) }
            setTabSelected(selectedTabIndex, false)
            setTabSelected(position, true)
            selectedTabIndex = position
        }

        getCourseLayoutAdapter()?.setOnItemClickListener { adapter, view, position ->
            (getCourseLayoutAdapter()?.data?.getOrNull(position) as? CourseTabRecommendLessonInfo)?.schema?.let {
                track(1, it)
                // Logs the selected tab's name and position together with the clicked card and its
                // position.
                CourseTabLogger.logLessonCard(
                    getTopicTitle2(selectedTabIndex),
                    selectedTabIndex,
                    getCourseLayoutAdapter()?.data?.getOrNull(position) as? CourseTabRecommendLessonInfo,
                    position,
                    false
                )
            }
        }
    }

    // Maps a tab position to the index of its topic, skipping topics without a title
    private fun topicIndexOfTab(module: LessonRecommendModule, position: Int): Int {
        // With no topic array the tab position is used unchanged as the topic index.
        val topics = module.recommendTopics ?: return position
        var count = 0
        for (i in topics.indices) {
            if (!topics[i].topicTitle.isNullOrEmpty()) {
                // For titles ["A", "", "B"], tab position 1 returns topic index 2.
                if (count == position) return i
                count++
            }
        }
        // -1 when the position is past the last titled topic.
        return -1
    }

    private fun setTabSelected(index: Int, selected: Boolean) {
        // An index outside the tab list is ignored without a refresh.
        getTabLayoutAdapter()?.data?.getOrNull(index)?.let {
            it.selected = selected
            getTabLayoutAdapter()?.notifyItemChanged(index)
        }
    }

    private fun getTabLayoutAdapter(): RecommendModuleTabAdapter? {
        // Returns null if the adapter is absent or of another type, making every caller a no-op.
        return tabRecyclerView?.adapter as? RecommendModuleTabAdapter
    }

    private fun getCourseLayoutAdapter(): RecommendModuleCourseAdapter? {
        return courseRecyclerView?.adapter as? RecommendModuleCourseAdapter
    }

    // Topics without a title get no tab
    private fun buildTopicTabs(infos: Array<CourseTabRecommendTopicInfo>): List<RecommendTabEntity> {
        val topicTabList = ArrayList<RecommendTabEntity>()
        for (i in infos.indices) {
            val topicTitle = infos[i].topicTitle
            if (!topicTitle.isNullOrEmpty()) {
                // The list size before adding equals this tab's position, so only the tab at
                // selectedTabIndex starts selected.
                topicTabList.add(RecommendTabEntity(topicTitle, topicTabList.size == selectedTabIndex))
            }
        }
        return topicTabList
    }

    /**
     * Carries the topic title and its index in recommendTopics, which bindTopic hands to the
     * course adapter for card click logging.
     */
    data class RecommendETEntity(val topicName: String, val topicPos: Int)

    data class TabLayoutParam(
        val itemSpace: Int,
        val itemWidth: Int
    )
}
