/*
 * Shows a learning-data page (a user and level card, study-time tabs, a ranking avatar pile and
 * reward tabs) and acts as the LearningDataView for a LearningDataPresenter. Loading starts from
 * initData: loadData covers the page with the ExceptionView and asks the presenter for data. The
 * results come back through the view callbacks; each one fills its own block of the layout, and
 * hideLoading or showError ends the loading state. While the page scrolls, a listener set up in
 * initViews fades the toolbar, the status bar style and a cover view between a transparent header
 * look and a solid white bar. All views are found again through requireView() on each use, so
 * every callback must run while the fragment's view exists.
 */
package com.renrazo.dravovik.data

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravovik.openlanguage.ezimageloader.EZImageView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.SchemaHandler
import com.renrazo.base.common.BaseFragment
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.utility.ViewUtils
import com.renrazo.base.utility.ViewUtils2
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.FontHelper
import com.renrazo.common.widget.NCProcessView
import com.renrazo.common.widget.PileLayout
import com.renrazo.common.widget.ScrollableViewPager
import com.renrazo.common.widget.pulltozoomview.PullZoomView
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.dravovik.commonlib.kt.toPxF
import com.renrazo.dravovik.entities.learning_data.LearnDataDetailEntity
import com.renrazo.dravovik.entities.learning_data.LearningRankData
import com.renrazo.dravovik.entities.learning_data.LearningTimeData
import com.renrazo.dravovik.entities.learning_data.LearningUserInfo
import com.renrazo.dravovik.studyplan.R
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentItem
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.uikit.statusbar.StatusBarHelper
import java.util.Locale
import kotlin.math.abs

/**
 * Screen fragment that is reached by route; the base class creates its presenter through
 * createPresenter and loads its layout through getLayoutId.
 */
@RouteFragment
class LearningDataFragment : BaseFragment<LearningDataPresenter>(), LearningDataView {

    /**
     * The presenter built here is what getPresenter() returns later; the fragment casts that
     * result back to LearningDataPresenter each time it requests data.
     */
    override fun createPresenter(context: Context?): LearningDataPresenter {
        return LearningDataPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.learning_data_fragment
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The toolbar's children are addressed by number. Slot 2 gets the centered, dark title but
        // starts hidden, slot 4 gets the white back arrow for the header image, and slot 1 is
        // hidden. The scroll listener below switches slots 2 and 4 again.
        requireView().findViewById<CommonToolbarLayout>(R.id.toolbar)?.apply {
            this.setChildGravity(2, Gravity.CENTER)
            this.setChildTextColor(2, com.renrazo.dravovik.commonlib.kt.getResColor(R.color.n900))
            this.setChildContent(2, "我的学习数据", null)
            this.setChildContent(4, "", R.drawable.icon_back_arrow_white)
            this.setChildVisibility(2, View.GONE)
            this.setChildVisibility(1, View.GONE)
            // Only action 4, the back arrow, does anything; clicks on any other slot are ignored.
            this.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                override fun onToolbarActionClick(i: Int) {
                    if (i == 4) {
                        activity?.onBackPressed()
                    }
                }
            })
        }
        requireView().findViewById<PullZoomView>(R.id.zoomView)?.apply {
            this.setOnScrollListener(object : PullZoomView.OnScrollListener() {

                // The view reports the scrolled distance; the header is the page's top block.
                override fun onScroll(visibleContentHeight: Int, scrollOffset: Int, mPaddingTop: Int, maxOverScrollY: Int) {
                    super.onScroll(visibleContentHeight, scrollOffset, mPaddingTop, maxOverScrollY)
                    // If the header view is missing, its height counts as 0.
                    val headerHeight = requireView().findViewById<View>(R.id.layoutHeader)?.height ?: 0
                    // Collapse ratio: the scrolled distance over the header height less 49
                    // (converted by toPxF), capped at 1. For example, with a 300 px header and 49
                    // px: a scroll of 125 gives 125 / 251 ≈ 0.5, and a scroll of 400 gives 1.
                    var percent = abs(scrollOffset) / (headerHeight - 49.toPxF())
                    if (percent > 1) {
                        percent = 1f
                    }
                    when {
                        // Nearly collapsed: the toolbar turns solid white and shows its title, the
                        // arrow switches to the dark icon, and the status bar is set to light
                        // mode.
                        percent >= 0.97 -> {
                            requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setChildContent(4, "", R.drawable.icon_back_arrow)
                            requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setBackgroundColor(com.renrazo.dravovik.commonlib.kt.getResColor(R.color.wh500))
                            requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setChildVisibility(2, View.VISIBLE)
                            StatusBarHelper.setLightStatusBar(activity?.window, true)
                        }
                        // Middle range: the toolbar is transparent and has no title. The arrow
                        // icon is not reset here, so it keeps whichever icon the last branch set.
                        percent > 0.4 -> {
                            requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setChildVisibility(2, View.GONE)
                            requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setBackgroundColor(com.renrazo.dravovik.commonlib.kt.getResColor(R.color.transparent))
                            StatusBarHelper.setLightStatusBar(activity?.window, false)
                        }
                        else -> {
                            requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setChildVisibility(2, View.GONE)
                            requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setChildContent(4, "", R.drawable.icon_back_arrow_white)
                            requireView().findViewById<CommonToolbarLayout>(R.id.toolbar).setBackgroundColor(com.renrazo.dravovik.commonlib.kt.getResColor(R.color.transparent))
                            StatusBarHelper.setLightStatusBar(activity?.window, false)
                        }
                    }

                    // The cover view's white is given an alpha that follows the same ratio, so it
                    // fades in continuously while the toolbar changes in three steps. For example,
                    // 0.5 gives a half-opaque white cover.
                    val color = ViewUtils2.adjustAlpha(com.renrazo.dravovik.commonlib.kt.getResColor(R.color.wh500), percent)
                    requireView().findViewById<View>(R.id.coverView)?.apply {
                        this.setBackgroundColor(color)
                    }
                }
            })
        }
        // The numeric fields (levels, course count, rank) use the number typeface, and these views
        // keep it for all later text updates.
        requireView().findViewById<TextView>(R.id.tvLevel1)?.typeface = FontHelper.TypefaceProvider.getNumberTypeface()
        requireView().findViewById<TextView>(R.id.tvLevel2)?.typeface = FontHelper.TypefaceProvider.getNumberTypeface()
        requireView().findViewById<TextView>(R.id.tvCourseNum)?.typeface = FontHelper.TypefaceProvider.getNumberTypeface()
        requireView().findViewById<TextView>(R.id.tvRank)?.typeface = FontHelper.TypefaceProvider.getNumberTypeface()
    }

    /**
     * Runs the same load as the first display, so the loading state is shown again before the
     * request.
     */
    fun onRetry(view: View?) {
        loadData()
    }

    // The base's data hook: the page loads once its views are set up.
    override fun initData() = loadData()

    /**
     * The loading state is shown before the request, so the ExceptionView covers the page until
     * hideLoading dismisses it or showError replaces it.
     */
    fun loadData() {
        requireView().findViewById<ExceptionView>(R.id.loadingView)?.apply {
            this.showLoading()
        }
        (getPresenter() as LearningDataPresenter).requestData()
    }

    /**
     * The connection is checked at the time of the error. With a connection, the given message is
     * shown; without one, the generic network-error view is shown. Both offer retry and back.
     * Retry calls requestData directly and does not show the loading state first, unlike loadData.
     */
    override fun showError(msg: String?) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            requireView().findViewById<ExceptionView>(R.id.loadingView)?.apply {
                this.showError(Handler.Callback {
                    (getPresenter() as LearningDataPresenter).requestData()
                    true
                }, Handler.Callback {
                    activity?.onBackPressed()
                    true
                }, msg)
            }

        } else {
            requireView().findViewById<ExceptionView>(R.id.loadingView)?.let {
                ViewUtils.showNetworkError(it, Handler.Callback {
                    (getPresenter() as LearningDataPresenter).requestData()
                    true
                }, Handler.Callback {
                    activity?.onBackPressed()
                    true
                })
            }
        }
    }

    /**
     * Ends the loading state begun in loadData.
     */
    override fun hideLoading() {
        requireView().findViewById<ExceptionView>(R.id.loadingView)?.apply {
            this.dismiss()
        }
    }

    /**
     * Chooses one of three card states. A level outside 1..6 (for example 0 or 7) prompts a level
     * test. A valid level with planStatus 0 prompts making a plan. Anything else shows the full
     * card with levels, course count, weeks and progress.
     */
    override fun showUserInfo(data: LearningUserInfo) {

        ImageLoaderUtils.loadCircleImage(requireView().findViewById<EZImageView>(R.id.ivAvatar), data.avatarUrl)
        requireView().findViewById<TextView>(R.id.tvNickName).text = data.nickName
        if (data.level <= 0 || data.level > 6) {
            requireView().findViewById<ConstraintLayout>(R.id.layoutUserNoData).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layoutUserHasData).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvUserTips).text = getString(R.string.learning_data_tips_no_level)
            requireView().findViewById<TextView>(R.id.btnMakePlan).text = getString(R.string.learning_data_make_test)
            requireView().findViewById<TextView>(R.id.btnMakePlan).setOnClickListener {
                SchemaHandler.openSchema(context, data.levelTestSchema)
            }
        } else {
            if (data.planStatus == 0) {
                requireView().findViewById<ConstraintLayout>(R.id.layoutUserNoData).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.layoutUserHasData).visibility = View.GONE
                // The level name is formatted into the no-plan tip with Locale.CHINA.
                requireView().findViewById<TextView>(R.id.tvUserTips).text = String.format(Locale.CHINA, getString(R.string.learning_data_tips_no_plan), data.levelName)
                requireView().findViewById<TextView>(R.id.btnMakePlan).text = getString(R.string.learning_data_make_plan)
                requireView().findViewById<TextView>(R.id.btnMakePlan).setOnClickListener {
                    SchemaHandler.openSchema(context, data.makePlanSchema)
                }
            } else {

                requireView().findViewById<ConstraintLayout>(R.id.layoutUserNoData).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.layoutUserHasData).visibility = View.VISIBLE

                // Level 6 is the highest, so the next-level text and the arrow image are hidden;
                // any lower level shows both again.
                if (data.level == 6) {
                    //最高级，不展示下一级
                    requireView().findViewById<TextView>(R.id.tvLevel1).text = data.levelName
                    requireView().findViewById<TextView>(R.id.tvLevel2).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.ivLevel).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tvLevel1).text = data.levelName
                    requireView().findViewById<ImageView>(R.id.ivLevel).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tvLevel2).apply {
                        this.visibility = View.VISIBLE
                        text = data.nextLevelName
                    }
                }
                // The course count is shown as a plain number in the number typeface set in
                // initViews.
                requireView().findViewById<TextView>(R.id.tvCourseNum).text = "${data.courseCount}"
                // Weeks are shown with the 周 suffix; for example, 3 becomes "3周".
                requireView().findViewById<TextView>(R.id.tvContinueLearningWeeks).text = String.format(Locale.CHINA, "%d周", data.continueLearningWeeks)
                // campType 1 shows the camp description in place of the completion text and
                // progress bar; any other value shows the progress bar filled from processData.
                if (data.campType == 1) {
                    requireView().findViewById<TextView>(R.id.tvCampDesc).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvCourseCompletion).visibility = View.GONE
                    requireView().findViewById<NCProcessView>(R.id.processView).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvCampDesc).text = data.campDesc
                } else {
                    requireView().findViewById<TextView>(R.id.tvCampDesc).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvCourseCompletion).visibility = View.VISIBLE
                    requireView().findViewById<NCProcessView>(R.id.processView).visibility = View.VISIBLE
                    requireView().findViewById<NCProcessView>(R.id.processView).setProcessData(data.processData)
                }

                // The level and course click targets open their schemas and are bound only in the
                // full-card state.
                requireView().findViewById<ShapeConstraintLayout>(R.id.layoutLevelParent).setOnClickListener {
                    SchemaHandler.openSchema(context, data.levelSchema)
                }

                requireView().findViewById<LinearLayout>(R.id.layoutCourseNum).setOnClickListener {
                    SchemaHandler.openSchema(context, data.courseSchema)
                }
            }
        }
    }

    /**
     * Each call builds a new adapter on the child fragment manager, so the tab fragments belong to
     * this fragment. An off-screen limit of 2 keeps all three time tabs alive. The tab strip is
     * attached after the adapter is set.
     */
    override fun showTimeData(data: LearningTimeData) {

        requireView().findViewById<ScrollableViewPager>(R.id.viewPagerData)?.let {
            it.mCanScroll = true
            val adapter = TabFragmentPagerAdapter(it.context, this.childFragmentManager)
            adapter.setTabs(createTimeTabs(data))
            it.adapter = adapter
            it.offscreenPageLimit = 2
        }
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayoutData)?.apply {
            this.setViewPager(requireView().findViewById<ScrollableViewPager>(R.id.viewPagerData))
        }
    }

    /**
     * Builds the day and week tabs with LearningDataTimeTabFragment, each given its own item list
     * under the same key. The total tab uses LearningDataTimeAllFragment with only totalTime as a
     * long. Every tab also gets the shared timeContent string.
     */
    private fun createTimeTabs(timeData: LearningTimeData): MutableList<TabFragmentItem> {
        val tabList = mutableListOf<TabFragmentItem>()
        val title = TabFragmentItem.TabInfo("learning_data_time_0", "日")
        val tabArgs = Bundle().apply {
            this.putParcelableArrayList("learning_data_time", timeData.dayItems)
            this.putString("learning_data_time_content", timeData.timeContent)
        }
        tabList.add(TabFragmentItem(title, LearningDataTimeTabFragment::class.java, tabArgs))

        val title1 = TabFragmentItem.TabInfo("learning_data_time_1", "周")
        val tabArgs1 = Bundle().apply {
            this.putParcelableArrayList("learning_data_time", timeData.weekItems)
            this.putString("learning_data_time_content", timeData.timeContent)
        }
        tabList.add(TabFragmentItem(title1, LearningDataTimeTabFragment::class.java, tabArgs1))


        val title3 = TabFragmentItem.TabInfo("learning_data_time_3", "总")
        val tabArgs3 = Bundle().apply {
            this.putLong("learning_data_time_all", timeData.totalTime)
            this.putString("learning_data_time_content", timeData.timeContent)
        }
        tabList.add(TabFragmentItem(title3, LearningDataTimeAllFragment::class.java, tabArgs3))


        return tabList

    }

    /**
     * Ranks 1..999 show the number and a formatted tip. Any other rank, such as 0 or 1000, shows
     * the no-rank text and tip instead.
     */
    override fun showRankData(data: LearningRankData) {

        //计算排名
        if (data.selfRank.rank in 1..999) {
            requireView().findViewById<TextView>(R.id.tvRank).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvRankUnit).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvNoRank).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvRank).apply {
                this.text = "${data.selfRank.rank}"
            }
            requireView().findViewById<TextView>(R.id.tvRankTips).apply {
                this.text = String.format(Locale.CHINA, getString(R.string.learning_data_rank_tips), data.selfRank.rank)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvRank).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvRankUnit).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNoRank).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvNoRank).text = getString(R.string.learning_data_no_rank)
            requireView().findViewById<TextView>(R.id.tvRankTips).text = getString(R.string.learning_data_no_rank_tips)
        }

        //计算排行榜
        requireView().findViewById<PileLayout>(R.id.pileLayout).removeAllViews()

        val from = LayoutInflater.from(context)
        if (data.rankList.isNotEmpty()) {
            // Walks indexes 3 down to 0 and skips any index past the list's end, so at most the
            // first four entries are shown, added in reverse order. For example, a list of 2 adds
            // index 1 and then index 0, and a list of 6 adds indexes 3, 2, 1 and 0.
            var index = 3
            while (index >= 0) {
                if (index < data.rankList.size) {
                    val flowItem = from.inflate(R.layout.leaning_data_pile_item, requireView().findViewById<PileLayout>(R.id.pileLayout), false) as EZImageView
                    ImageLoaderUtils.loadCircleImage(flowItem, data.rankList[index].avatarUrl, borderWidth = 1f, borderColor = R.color.white)
                    // The entry at index 0 is drawn in grayscale by setting the color matrix
                    // saturation to 0.
                    if (index == 0) {
                        val matrix = ColorMatrix()
                        matrix.setSaturation(0f)
                        val filter = ColorMatrixColorFilter(matrix)
                        flowItem.colorFilter = filter
                    }
                    // The overlay drawable goes on index 0 only when the list holds exactly four
                    // entries.
                    if (index == 0 && data.rankList.size == 4) {
                        flowItem.foreground = com.renrazo.dravovik.commonlib.kt.getResDrawable(R.drawable.icon_zhezhao)
                    }
                    requireView().findViewById<PileLayout>(R.id.pileLayout).addView(flowItem)
                }
                index--
            }
            requireView().findViewById<PileLayout>(R.id.pileLayout).setOnClickListener {
                //跳转排行榜
                SchemaHandler.openSchema(context, "ollocal://learning_data/rank")
            }

        } else {
            val flowItem = from.inflate(R.layout.leaning_data_pile_item, requireView().findViewById<PileLayout>(R.id.pileLayout), false) as EZImageView
            ImageLoaderUtils.loadCircleImage(flowItem, data.selfRank.avatarUrl, borderWidth = 1f, borderColor = R.color.white)
            requireView().findViewById<PileLayout>(R.id.pileLayout).addView(flowItem)

            requireView().findViewById<PileLayout>(R.id.pileLayout).setOnClickListener(NoRankClickListener.instance)
        }

    }

    /**
     * If any of the six reward counts is -1, the whole reward block is hidden and no pager is set
     * up. Otherwise the block is shown and filled.
     */
    override fun showRewardData(entity: LearnDataDetailEntity) {


        if (entity.totalDialogue == -1 || entity.totalSentence == -1 || entity.totalVocab == -1 || entity.weeklyDialogue == -1 || entity.weeklySentence == -1 || entity.weeklyVocab == -1) {
            requireView().findViewById<ConstraintLayout>(R.id.layoutReward).visibility = View.GONE
            return
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layoutReward).visibility = View.VISIBLE
        }

        // Two reward tabs with an off-screen limit of 1 keeps both alive; as with the time pager,
        // the tab strip is attached after the adapter.
        requireView().findViewById<ScrollableViewPager>(R.id.viewPagerReward)?.let {
            it.mCanScroll = true
            val adapter = TabFragmentPagerAdapter(it.context, this.childFragmentManager)
            adapter.setTabs(createRewardTabs(entity))
            it.adapter = adapter
            it.offscreenPageLimit = 1
        }
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayoutReward)?.apply {
            this.setViewPager(requireView().findViewById<ScrollableViewPager>(R.id.viewPagerReward))
        }
    }

    /**
     * Both tabs use the same fragment class and receive the same entity. Only the type integer, 0
     * for the week tab and 1 for the total tab, tells them apart.
     */
    private fun createRewardTabs(detailEntity: LearnDataDetailEntity): MutableList<TabFragmentItem> {

        val tabList = mutableListOf<TabFragmentItem>()
        val title = TabFragmentItem.TabInfo("learning_data_reward_0", "周")
        val tabArgs = Bundle().apply {
            this.putParcelable("learning_data_reward", detailEntity)
            this.putInt("learning_data_reward_type", 0)
        }
        tabList.add(TabFragmentItem(title, LearningDataRewardTabFragment::class.java, tabArgs))

        val title1 = TabFragmentItem.TabInfo("learning_data_reward_1", "总")
        val tabArgs1 = Bundle().apply {
            this.putParcelable("learning_data_reward", detailEntity)
            this.putInt("learning_data_reward_type", 1)
        }
        tabList.add(TabFragmentItem(title1, LearningDataRewardTabFragment::class.java, tabArgs1))

        return tabList
    }

    fun onEmptyHook() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
