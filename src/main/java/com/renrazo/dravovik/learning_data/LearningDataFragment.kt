/*
 * Shows the user's learning statistics screen: a level and plan card, learning-time tabs, a pile
 * of ranking avatars and reward tabs under a toolbar that fades in as the page scrolls. setupViews
 * wires the toolbar and the scroll-driven header effect. onFragmentReady then calls loadData,
 * which shows the loading overlay and asks the presenter for data. Results come back through the
 * overridden LearningDataView methods, and each one rebuilds only its own section. The two tabbed
 * sections pack their entity into Bundles on TabItem lists and hand them to a fresh
 * TabFragmentPagerAdapter built on childFragmentManager.
 */
package com.renrazo.dravovik.learning_data

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.statusbar.StatusBarUtils
import com.renrazo.base.kt.dp
import com.renrazo.base.kt.resColor
import com.renrazo.base.kt.resDrawable
import com.renrazo.base.kt.toast
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.utility.ColorUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.pulltozoomview.PullZoomView
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.learning_data.LearnDataDetailEntity
import com.renrazo.dravovik.entities.learning_data.LearningRankInfo
import com.renrazo.dravovik.entities.learning_data.LearningTimeInfo
import com.renrazo.dravovik.entities.learning_data.UserLearningInfo
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem
import kotlinx.android.synthetic.main.learning_data_fragment.*
import java.util.Locale

/**
 * The presenter comes from createPresenter, and the view is laid out from learning_data_fragment
 * through synthetic view references.
 */
@RouteFragment
class LearningDataFragment : BaseFragment<LearningDataPresenter>(), LearningDataView {
    override val layoutId = R.layout.learning_data_fragment

    override fun createPresenter(context: Context?): LearningDataPresenter {
        return LearningDataPresenter(context)
    }

    override fun setupViews(view: View?, savedInstanceState: Bundle?) {
        // Toolbar child 2 holds the title text and stays hidden until the header is scrolled away.
        // Child 4 gets the white back icon, child 1 is hidden, and a click reporting direction 4
        // goes back through the activity.
        toolbar.setChildTextSize(2, 17)
        toolbar.setChildTextColor(2, resColor(R.color.n900))
        toolbar.setChildText(2, "我的学习数据", null)
        toolbar.setChildText(4, "", R.drawable.nav_back_white)
        toolbar.setChildVisibility(2, View.GONE)
        toolbar.setChildVisibility(1, View.GONE)
        toolbar.onToolbarActionClickListener = object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(direction: Int) {
                if (direction == 4) {
                    activity?.onBackPressed()
                }
            }


        }
        zoomView.setOnScrollListener(object : PullZoomView.OnScrollListener() {
            override fun onScroll(scrollX: Int, scrollY: Int) {
                super.onScroll(scrollX, scrollY)
                // The ratio is clamped to at most 1. For example, a first argument of 150 with the
                // second minus dp(49) equal to 300 gives 0.5, which falls in the middle band. A
                // zero denominator with a nonzero first argument divides to Infinity and is
                // clamped to 1.
                var percent = Math.abs(scrollX).toFloat() / (scrollY - dp(49))
                if (percent > 1) {
                    percent = 1f
                }
                // At 0.97 or above the toolbar turns opaque white with a black back icon, a
                // visible title and light status bar icons. Between 0.4 and 0.97 the toolbar turns
                // transparent but the back icon is left unchanged, so it keeps whichever icon the
                // last outer band set. At 0.4 or below the white icon is restored.
                if (percent >= 0.97) {
                    toolbar.setChildText(4, "", R.drawable.nav_back_black)
                    toolbar.setBackgroundColor(resColor(R.color.wh500))
                    toolbar.setChildVisibility(2, View.VISIBLE)
                    StatusBarUtils.setLightStatusBar(activity?.window, true)
                } else if (percent > 0.4) {
                    toolbar.setChildVisibility(2, View.GONE)
                    toolbar.setBackgroundColor(resColor(R.color.transparent))
                    StatusBarUtils.setLightStatusBar(activity?.window, false)
                } else {
                    toolbar.setChildVisibility(2, View.GONE)
                    toolbar.setChildText(4, "", R.drawable.nav_back_white)
                    toolbar.setBackgroundColor(resColor(R.color.transparent))
                    StatusBarUtils.setLightStatusBar(activity?.window, false)
                }
                // The cover fades from transparent to white in step with the clamped ratio, so at
                // 0.5 it is half-opaque white.
                coverView.setBackgroundColor(ColorUtils.applyAlpha(resColor(R.color.wh500), percent))
            }
        })
        // All four of these fields show numbers, so each gets the shared number typeface.
        tvLevel1.typeface = DravovikApplication.numberTypeface
        tvLevel2.typeface = DravovikApplication.numberTypeface
        tvCourseNum.typeface = DravovikApplication.numberTypeface
        tvRank.typeface = DravovikApplication.numberTypeface
    }

    override fun onFragmentReady(savedInstanceState: Bundle?) {
        loadData()
    }

    /**
     * This is the first-load path. The retry callbacks in showError call requestData directly
     * instead of going through here.
     */
    override fun loadData() {
        loadingView.showLoading()
        presenter.requestData()
    }

    /**
     * Connectivity is checked when the error arrives: with a network the generic error view is
     * shown with errorTips, and without one the no-network view is shown. Both offer a retry that
     * repeats the request and a second action that goes back. Each callback returns true to report
     * the message as handled.
     */
    override fun showError(errorTips: String?) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadingView.showError(Handler.Callback {
                presenter.requestData()
                true
            }, Handler.Callback {
                activity?.onBackPressed()
                true
            }, errorTips)
        } else {
            loadingView.showNoNetwork(Handler.Callback {
                presenter.requestData()
                true
            }, Handler.Callback {
                activity?.onBackPressed()
                true
            })
        }
    }

    override fun hideLoading() {
        loadingView.dismiss()
    }

    /**
     * There are three states. A level outside 1..6 shows the level-test prompt. A valid level with
     * planStatus 0 shows the make-plan prompt with levelName inserted. Anything else shows the
     * data layout. For example, level 3 with planStatus 1 shows "levelName → nextLevelName", while
     * level 6 shows only its own name.
     */
    override fun showUserInfo(info: UserLearningInfo) {
        ImageLoader.loadImage(ivAvatar, info.avatarUrl, roundAsCircle = true)
        tvNickName.text = info.nickName
        if (info.level <= 0 || info.level > 6) {
            layoutUserNoData.visibility = View.VISIBLE
            layoutUserHasData.visibility = View.GONE
            tvUserTips.text = getString(R.string.learning_data_tips_no_level)
            btnMakePlan.text = getString(R.string.learning_data_make_test)
            btnMakePlan.setOnClickListener {
                AppRouter.open(context, info.levelTestSchema)
            }
        } else {
            if (info.planStatus == 0) {
                layoutUserNoData.visibility = View.VISIBLE
                layoutUserHasData.visibility = View.GONE
                tvUserTips.text = String.format(Locale.CHINA, getString(R.string.learning_data_tips_no_plan), info.levelName)
                btnMakePlan.text = getString(R.string.learning_data_make_plan)
                btnMakePlan.setOnClickListener {
                    AppRouter.open(context, info.makePlanSchema)
                }
            } else {
                layoutUserNoData.visibility = View.GONE
                layoutUserHasData.visibility = View.VISIBLE
                if (info.level == 6) {
                    tvLevel1.text = info.levelName
                    tvLevel2.visibility = View.GONE
                    ivLevel.visibility = View.GONE
                } else {
                    tvLevel1.text = info.levelName
                    ivLevel.visibility = View.VISIBLE
                    tvLevel2.visibility = View.VISIBLE
                    tvLevel2.text = info.nextLevelName
                }
                tvCourseNum.text = info.courseNum.toString()
                // Formatted with "%d周", so 5 weeks is shown as "5周".
                tvContinueLearningWeeks.text = String.format(Locale.CHINA, "%d周", info.continueLearningWeeks)

                // 计划通关进度
                if (info.campStatus == 1) {
                    tvCampDesc.visibility = View.VISIBLE
                    tvCourseCompletion.visibility = View.GONE
                    processView.visibility = View.GONE
                    tvCampDesc.text = info.campDesc
                } else {
                    tvCampDesc.visibility = View.GONE
                    tvCourseCompletion.visibility = View.VISIBLE
                    processView.visibility = View.VISIBLE
                    processView.setProcessData(info.processData)
                }
                // These two shortcuts are only wired in the has-data state. The prompt states
                // route through btnMakePlan instead.
                layoutLevelParent.setOnClickListener {
                    AppRouter.open(context, info.levelSchema)
                }
                layoutCourseNum.setOnClickListener {
                    AppRouter.open(context, info.courseSchema)
                }
            }
        }
    }

    /**
     * A new adapter is built on every call. With three pages, an offscreen limit of 2 keeps the
     * day, week and total tabs all retained whichever one is selected.
     */
    override fun showLearningTime(info: LearningTimeInfo) {
        viewPagerData.setMCanScroll(true)
        val adapter = TabFragmentPagerAdapter(viewPagerData.context, childFragmentManager)
        adapter.setTabItems(buildTimeTabs(info))
        viewPagerData.setAdapter(adapter)
        viewPagerData.setOffscreenPageLimit(2)
        tabLayoutData.setViewPager(viewPagerData)
    }

    override fun showRankInfo(info: LearningRankInfo) {
        // 显示对应排名
        if (info.myRank.rank < 1000 && info.myRank.rank > 0) {
            tvRank.visibility = View.VISIBLE
            tvRankUnit.visibility = View.VISIBLE
            tvNoRank.visibility = View.GONE
            tvRank.text = info.myRank.rank.toString()
            tvRankTips.text = String.format(Locale.CHINA, getString(R.string.learning_data_rank_tips), info.myRank.rank)
        } else {
            tvRank.visibility = View.GONE
            tvRankUnit.visibility = View.GONE
            tvNoRank.visibility = View.VISIBLE
            tvNoRank.text = getString(R.string.learning_data_no_rank)
            tvRankTips.text = getString(R.string.learning_data_no_rank_tips)
        }
        // 显示排名 Item
        pileLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        if (info.rankList.isNotEmpty()) {
            // 最多显示4个
            for (i in 3 downTo 0) {
                if (i < info.rankList.size) {
                    // The avatar is inflated with attachToRoot false so it takes pileLayout's
                    // layout params, and it is added explicitly below once the image is set.
                    val roundView = layoutInflater.inflate(R.layout.pile_item, pileLayout, false) as SimpleDraweeView
                    ImageLoader.loadImage(roundView, info.rankList[i].avatarUrl, roundAsCircle = true, borderWidth = 1f, borderColor = R.color.white)
                    // Entry 0 is always desaturated to grayscale. The extra overlay drawable is
                    // applied to it only when the list has exactly four entries.
                    if (i == 0) {
                        val colorMatrix = ColorMatrix()
                        colorMatrix.setSaturation(0F)
                        val colorFilter = ColorMatrixColorFilter(colorMatrix)
                        roundView.hierarchy.setActualImageColorFilter(colorFilter)
                    }
                    if (i == 0 && info.rankList.size == 4) {
                        roundView.hierarchy.setOverlayImage(resDrawable(R.drawable.icon_zhezhao))
                    }
                    pileLayout.addView(roundView)
                }
            }
            pileLayout.setOnClickListener {
                AppRouter.open(context, "ollocal://learning_data/rank")
            }
        } else {
            // With an empty list the pile shows the user's own avatar alone, and a tap only raises
            // the no-rank toast instead of opening the rank page.
            val roundView = layoutInflater.inflate(R.layout.pile_item, pileLayout, false) as SimpleDraweeView
            ImageLoader.loadImage(roundView, info.myRank.avatarUrl, roundAsCircle = true, borderWidth = 1f, borderColor = R.color.white)
            pileLayout.addView(roundView)
            pileLayout.setOnClickListener(NoRankClickListener)
        }
    }

    /**
     * 未上榜点击
     */
    private object NoRankClickListener : View.OnClickListener {
        /**
         * A single stateless object serves as the listener for every empty-list call.
         */
        override fun onClick(v: View?) {
            toast("暂无用户上榜，快去学习上榜吧！")
        }
    }


    /**
     * If any one of the six counters is -1, the whole reward section is hidden. The tabs are built
     * only when all six are set.
     */
    override fun showReward(data: LearnDataDetailEntity) {
        if (data.totalDialogue == -1 ||
                data.totalSentence == -1 ||
                data.totalVocab == -1 ||
                data.weeklyDialogue == -1 ||
                data.weeklySentence == -1 ||
                data.weeklyVocab == -1) {
            layoutReward.visibility = View.GONE
        } else {
            layoutReward.visibility = View.VISIBLE
            viewPagerReward.setMCanScroll(true)
            val adapter = TabFragmentPagerAdapter(viewPagerReward.context, childFragmentManager)
            adapter.setTabItems(buildRewardTabs(data))
            viewPagerReward.setAdapter(adapter)
            // With two pages, an offscreen limit of 1 keeps both reward tabs retained.
            viewPagerReward.setOffscreenPageLimit(1)
            tabLayoutReward.setViewPager(viewPagerReward)
        }
    }

    /**
     * Does nothing; data loading starts from onFragmentReady instead.
     */
    override fun onFirstVisible() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 构建奖励 Tabs
     */
    private fun buildRewardTabs(data: LearnDataDetailEntity): MutableList<TabItem> {
        // Both tabs use LearningDataRewardTabFragment with the same entity. They differ only in
        // the type int, 0 for the "周" tab and 1 for the "总" tab, which selects what the tab shows.
        val mutableListOf: MutableList<TabItem> = mutableListOf()

        val tabInfoData: TabItem.TabInfo = TabItem.TabInfo("learning_data_reward_0", "周")
        val tabBundleData: Bundle = Bundle()
        tabBundleData.putParcelable("learning_data_reward", data)
        tabBundleData.putInt("learning_data_reward_type", 0)
        mutableListOf.add(TabItem(tabInfoData, LearningDataRewardTabFragment::class.java, tabBundleData))

        val tabInfoCoin: TabItem.TabInfo = TabItem.TabInfo("learning_data_reward_1", "总")
        val tabBundleCoin: Bundle = Bundle()
        tabBundleCoin.putParcelable("learning_data_reward", data)
        tabBundleCoin.putInt("learning_data_reward_type", 1)
        mutableListOf.add(TabItem(tabInfoCoin, LearningDataRewardTabFragment::class.java, tabBundleCoin))

        return mutableListOf
    }

    /**
     * 构建学习时长 Tabs
     */
    private fun buildTimeTabs(data: LearningTimeInfo): MutableList<TabItem> {
        // The "日" and "周" tabs receive the daily and weekly lists for LearningDataTimeTabFragment.
        // The "总" tab uses LearningDataTimeAllFragment and receives only the totalTime long. All
        // three tabs carry the same content string.
        val mutableListOf: MutableList<TabItem> = mutableListOf()

        val tabInfoData: TabItem.TabInfo = TabItem.TabInfo("learning_data_time_0", "日")
        val tabBundleData: Bundle = Bundle()
        tabBundleData.putParcelableArrayList("learning_data_time", data.dailyTimeList)
        tabBundleData.putString("learning_data_time_content", data.content)
        mutableListOf.add(TabItem(tabInfoData, LearningDataTimeTabFragment::class.java, tabBundleData))

        val tabInfoCoin: TabItem.TabInfo = TabItem.TabInfo("learning_data_time_1", "周")
        val tabBundleCoin: Bundle = Bundle()
        tabBundleCoin.putParcelableArrayList("learning_data_time", data.weeklyTimeList)
        tabBundleCoin.putString("learning_data_time_content", data.content)
        mutableListOf.add(TabItem(tabInfoCoin, LearningDataTimeTabFragment::class.java, tabBundleCoin))

        val tabInfoAll: TabItem.TabInfo = TabItem.TabInfo("learning_data_time_3", "总")
        val tabBundleAll: Bundle = Bundle()
        tabBundleAll.putLong("learning_data_time_all", data.totalTime)
        tabBundleAll.putString("learning_data_time_content", data.content)
        mutableListOf.add(TabItem(tabInfoAll, LearningDataTimeAllFragment::class.java, tabBundleAll))

        return mutableListOf
    }
}
