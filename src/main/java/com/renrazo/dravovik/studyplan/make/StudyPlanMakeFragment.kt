/*
 * Runs the multi-step study plan setup screen inside a pager. The presenter loads the plan
 * setting, and its mode bits decide which step pages are built: target level, interest, mode and
 * confirm. Step pages call back into this fragment's setters, which store choices in the presenter
 * and move to the next page. The confirm step or the week-day step ends in showConfirmDialog,
 * which submits the plan. A toolbar close or back icon and a three-segment progress bar are kept
 * in step with the selected page. The refresh event only routes to the main tab after
 * setPlanUpdated has been called.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.event.StudyPlanRefreshEvent
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.common.CommonDialog
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.common.NoScrollViewPager
import com.renrazo.dravovik.entities.LearnPlanSettingV3Entity
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem
import com.ss.android.messagebus.Subscriber
import java.net.URLEncoder
import org.jetbrains.anko.k

@RouteFragment
class StudyPlanMakeFragment : BaseFragment<StudyPlanMakePresenter>(), FragmentHostContract.BaseView, StudyPlanMakeView {
    /**
     * Shows loading, error and retry states, both while the setting loads and while the plan is
     * being submitted.
     */
    private var loadingView: ExceptionView? = null
    private var titleBar: CommonToolbarLayout? = null
    private var viewPager: NoScrollViewPager? = null
    /**
     * Index of the selected pager page, updated in onPageSelected; nextPage advances from it.
     */
    private var currentPage = 0
    private var progressLayout: View? = null
    /**
     * Progress bar segments in display order; buildTabs removes the middle one when only two step
     * pages exist.
     */
    private val processViews = mutableListOf<View?>()
    private var isModifyMode = false //只有计划确认页时为 true
    private var skipInterestStep = false //只有兴趣选择页时为 true，选择完成后直接提交计划
    private var confirmText = ""
    /**
     * Set through setPlanUpdated; onStudyPlanRefreshEvent does nothing until it is true.
     */
    private var planUpdated = false

    override fun createPresenter(context: Context?): StudyPlanMakePresenter {
        return createStudyPlanPresenter(context)
    }

    override fun getLayoutId(): Int = R.layout.study_plan_make_fragment

    fun onLazyLoad() {}

    protected fun createStudyPlanPresenter(context: Context?) = StudyPlanMakePresenter(context)

    override fun initViews(view: View?) {
        super.initViews(view)
        loadingView = view?.findViewById(R.id.loading)
        titleBar = view?.findViewById(R.id.title_bar)
        viewPager = view?.findViewById(R.id.viewpager)
        progressLayout = view?.findViewById(R.id.progress_layout)
    }

    /**
     * Fills processViews in the fixed order process1 to process3, so the list index matches the
     * page index used to color segments.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        processViews.add(view?.findViewById(R.id.process1))
        processViews.add(view?.findViewById(R.id.process2))
        processViews.add(view?.findViewById(R.id.process3))
    }

    override fun initActions(view: View?) {
        titleBar?.apply {
            setTitle(R.string.study_plan_make_title)
            // Action type 4 is the close slot; the listener below finishes the activity for it,
            // and later code only swaps its icon.
            setActionIcon(4, "", R.drawable.ic_linear_top_bar_close)
            k.a(this, Color.WHITE)
            setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                override fun onToolbarActionClick(type: Int) {
                    when (type) {
                        4 -> activity?.finish()
                    }
                }

            })
        }
        // Triggers the setting load, whose result arrives in onSettingLoaded and builds the pages.
        presenter.loadPlanSetting()
    }

    /**
     * 构造计划制定过程中的不同页面 tab，包括：
     * (1) 目标等级选择页
     * (2) 兴趣选择页
     * (3) 模式选择页
     * (4) 计划确认页
     */
    private fun buildTabs(setting: LearnPlanSettingV3Entity): MutableList<TabItem> {
        val tabs = mutableListOf<TabItem>()
        // OR-ing in 0x10 forces a leading '1', so any mode below 32 gives exactly five digits.
        // Index 1 maps to bit 0x08, and each index after it maps to the next lower bit. Example:
        // mode 0x0B gives "11011", which enables target level, mode and confirm but not interest.
        // A mode of 32 or more, or a negative one, fails the size check and yields no tabs.
        var modeStr = Integer.toBinaryString(setting.mode or 0x10)
        val modes = modeStr.toCharArray()
        //根据 mode 的各个二进制位，控制Fragment显示与否
        if (modes.size == 5) {
            if (modes[1] == '1') {
                val targetBundle = Bundle().apply {
                    putInt("study_user_level", setting.userLevel)
                    putParcelableArrayList("study_level_info", setting.levelIntro)
                    putParcelable("study_target", setting.studyAim)
                }
                tabs.add(TabItem(TabItem.TabInfo("study_plan_target_level", "目标等级"), StudyPlanTargetLevelFragment::class.java, targetBundle))
            }

            if (modes[2] == '1') {
                val interestBundle = Bundle().apply {
                    putInt("study_user_level", setting.userLevel)
                    putParcelableArrayList("study_level_info", setting.levelIntro)
                    putParcelable("study_scene_data", setting.studyInterest)
                }
                /**
                 * 如果只有兴趣选择页，则选择完成后直接提交计划
                 */
                if (modes[1] == '0' && modes[3] == '0' && modes[4] == '0') {
                    skipInterestStep = true
                }
                tabs.add(TabItem(TabItem.TabInfo("study_plan_scene_choose", "兴趣选择"), StudyPlanInterestChooseFragment::class.java, interestBundle))
            }

            if (modes[3] == '1') {
                val modeBundle = Bundle().apply {
                    putInt("study_user_level", setting.userLevel)
                    putParcelableArrayList("study_level_info", setting.levelIntro)
                    putParcelableArrayList("study_mode_data", setting.studyMode?.studyMode)
                    putString("study_mode_btn", setting.studyMode?.buttonText)
                }
                tabs.add(TabItem(TabItem.TabInfo("study_plan_mode_choose", "模式选择"), StudyPlanModeChooseFragment::class.java, modeBundle))
            }
            // The progress bar counts only step pages, since confirm is added afterwards. With one
            // or zero steps it is hidden. With exactly two, the middle segment is hidden and
            // dropped, so indexes 0 and 1 map to the two remaining segments.
            if (tabs.size <= 1) {
                progressLayout?.visibility = View.INVISIBLE
            } else {
                if (tabs.size == 2) {
                    processViews[1]?.apply {
                        this.visibility = View.GONE
                    }
                    processViews.removeAt(1)
                }
                progressLayout?.visibility = View.VISIBLE
            }

            if (modes[4] == '1') {
                val confirmBundle = Bundle().apply {
                    putInt("study_user_level", 4)
                    // No step page precedes confirm, so the plan is only being modified.
                    // handleBack then leaves for the settings screen instead of returning to page
                    // 0, and the icon becomes a back arrow.
                    if (tabs.size == 0) {
                        isModifyMode = true
                        putBoolean("study_is_modify", isModifyMode)
                        titleBar?.apply {
                            setActionIcon(4, "", R.drawable.nav_back_black)
                            k.a(this, Color.TRANSPARENT)
                        }
                    }
                    putString("study_confirm_aim_text", setting.setGoals?.aimText)
                    putString("study_confirm_submit_text", setting.setGoals?.submitButtonText)
                    putString("study_confirm_modify_text", setting.setGoals?.modifyButtonText)
                    // Replaces the value 4 written at the start of this bundle, so the page
                    // receives the setting's own user level.
                    putInt("study_user_level", setting.userLevel)
                }
                tabs.add(TabItem(TabItem.TabInfo("study_plan_confirm", "计划确认"), StudyPlanConfirmFragment::class.java, confirmBundle))
            }
        }
        return tabs
    }

    /**
     * 下一页
     */
    fun nextPage() {
        // Advances with animation. The bound of 3 matches the four possible pages, and ViewPager
        // clamps any index beyond the adapter's last page.
        if (currentPage < 3) viewPager?.setCurrentItem(currentPage + 1, true)
    }

    override fun showLoading() {
        loadingView?.showLoading()
    }

    override fun onSettingLoaded(setting: LearnPlanSettingV3Entity?) {
        loadingView?.hide()
        if (setting == null) {
            showLoadFailed()
            return
        }
        // Kept for the confirm dialog's message; it falls back to empty text when the setting has
        // none.
        confirmText = setting.confirmText ?: ""
        //构建每一页的Fragment
        val adapter = TabFragmentPagerAdapter(context, childFragmentManager)
        val tabs = buildTabs(setting)
        adapter.setTabs(tabs)
        viewPager?.adapter = adapter
        // Keeps every page attached, so earlier steps keep their state when paging back.
        viewPager?.offscreenPageLimit = adapter.count - 1
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                context?.resources?.let { resources ->
                    if (tabs.size > 2 && currentPage < tabs.size - 1) {
                        progressLayout?.apply {
                            this.visibility = View.VISIBLE
                        }
                        for (child in processViews.withIndex()) {
                            if (child.index <= currentPage) {
                                child.value?.setBackgroundColor(resources.getColor(R.color.g500))
                            } else {
                                child.value?.setBackgroundColor(resources.getColor(R.color.n300))
                            }
                        }
                    } else {
                        progressLayout?.apply {
                            this.visibility = View.INVISIBLE
                        }
                    }
                }

                //处理标题
                titleBar?.apply {
                    // The confirm page shows a back icon on a transparent bar, and every other
                    // page shows the close icon on white. Action type 4 still finishes the
                    // activity either way.
                    if (tabs[position].getTabInfo().getTag() == "study_plan_confirm") {
                        setActionIcon(4, "", R.drawable.nav_back_black)
                        k.a(this, Color.TRANSPARENT)
                    } else {
                        setActionIcon(4, "", R.drawable.ic_linear_top_bar_close)
                        k.a(this, Color.WHITE)
                    }
                }
            }

        })
    }

    /**
     * 获取学习计划基本设置配置失败时调用
     */
    override fun showLoadFailed() {
        // The callback retries the setting load when the error view is tapped; showRetry below
        // wires the same reload.
        loadingView?.showError(Handler.Callback {
            presenter.loadPlanSetting()
            true
        })
    }

    override fun showRetry() {
        loadingView?.showRetry(Handler.Callback {
            presenter.loadPlanSetting()
            true
        })
    }

    override fun setPlanUpdated() {
        planUpdated = true
    }

    override fun hideLoading() {
        loadingView?.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any loading state still shown when the fragment is destroyed.
        loadingView?.hide()
    }

    @Subscriber
    fun onStudyPlanRefreshEvent(event: StudyPlanRefreshEvent) {
        // Ignores refresh events until this screen's own submission has marked the plan updated,
        // then opens the study plan tab and shows a success toast.
        if (planUpdated) {
            AppRouter.open(context, "ollocal://main?tab_name=study_plan")
            ToastUtils.show(context, "已成功为你定制个性化教材")
        }
    }

    /**
     * 设置当前等级
     */
    fun setCurrentLevel(level: Int) {
        // Stores the choice in the presenter before paging, so the next page can read it back
        // through getCurrentLevel.
        presenter.setCurrentLevel(level)
        nextPage()
    }

    /**
     * 获取当前等级
     */
    fun getCurrentLevel(): Int {
        return presenter.getCurrentLevel()
    }

    /**
     * 设置目标等级
     */
    fun setTargetLevel(level: Int) {
        presenter.setTargetLevel(level)
        nextPage()
    }

    /**
     * 获取当前等级名称
     */
    fun getCurrentLevelName(): String {
        presenter.getPlanSetting()?.apply {
            this.levelIntro?.forEach {
                // Returns the origin name of the levelIntro entry whose levelId equals the
                // presenter's current level, or empty text if none matches or the name is null.
                if (it.levelId == presenter.getCurrentLevel()) return it.originLevelName ?: ""
            }
        }
        return ""
    }

    fun getRemainingDays(): String {
        var sum = 0
        presenter.getPlanSetting()?.apply {
            // Sums lesson counts for levels from the user's level (inclusive, 0 if unset) up to
            // the chosen level (exclusive). The sum is divided by the daily count and rounded up.
            // Example: levels 2 and 3 with 30 and 40 lessons at 4 per day give 70 / 4 = 17.5,
            // which returns "18".
            this.levelIntro?.forEach {
                if (it.levelId >= (presenter.getPlanSetting()?.userLevel
                                ?: 0) && it.levelId < presenter.getCurrentLevel()) {
                    sum += it.lessonCount
                }
            }
        }
        return Math.ceil(sum.toDouble() / presenter.getDailyLessonCount()).toInt().toString()
    }

    fun getDailyLessonCount(): Int {
        return presenter.getDailyLessonCount()
    }

    fun getWeekDays(): MutableList<String> {
        return presenter.getWeekDays()
    }

    fun setWeekDays(days: List<String>) {
        // Replaces the contents of the presenter's own list in place, since getWeekDays returns
        // that list and later submissions read it.
        val list = presenter.getWeekDays()
        list.clear()
        list.addAll(days)
        if (skipInterestStep) {
            showConfirmDialog()
        } else {
            nextPage()
        }
    }

    /**
     * 需要时显示学习计划确认弹窗，否则直接提交计划
     */
    fun showConfirmDialog() {
        if (presenter.shouldShowConfirmDialog()) {
            val flowType = presenter.getFlowType()
            // The dialog appears only when the presenter asks for it and the flow type is missing
            // or not 1. Otherwise control falls through to submit without asking.
            if (flowType == null || flowType != 1) {
                //展示计划确认弹窗
                context?.let {
                    CommonDialog(it).apply {
                        this.setCanceledOnTouchOutside(false)
                        this.setRightBtnTextColor(it.resources.getColor(R.color.w600))
                        this.setLeftBtnTextColor(it.resources.getColor(R.color.w600))
                        this.setContentMessage(confirmText)
                        this.setLeftBtnText(it.resources.getString(R.string.study_plan_dialog_negative), null)
                        // Only the positive button submits; the negative button has no listener of
                        // its own here.
                        this.setRightBtnText(it.resources.getString(R.string.study_plan_dialog_positive), View.OnClickListener {
                            presenter.apply {
                                //收集计划信息，发出请求
                                val daily = getDailyLessonCount()
                                val days = getWeekDays()
                                submitPlan(daily, days.toTypedArray(), getCurrentLevel())
                                loadingView?.showLoading()
                            }
                        })
                        this.setupViews()
                        this.show()
                    }
                }
                return
            }
        }
        presenter.apply {
            //收集计划信息，发出请求
            val daily = getDailyLessonCount()
            val days = getWeekDays()
            // Sends daily lesson count, week days and current level; the result is reported back
            // through the view callbacks.
            submitPlan(daily, days.toTypedArray(), getCurrentLevel())
            loadingView?.showLoading()
        }
    }

    /**
     * 处理返回
     */
    fun handleBack() {
        if (isModifyMode) {
            // extJson is URL-encoded into gd_ext_json when non-empty. page_from=6 is always sent.
            val uri = if (!TextUtils.isEmpty(extJson)) {
                "//study_plan/setting_v2?page_from=6&gd_ext_json=${URLEncoder.encode(extJson)}"
            } else {
                "//study_plan/setting_v2?page_from=6"
            }
            AppRouter.open(context, uri)
            activity?.finish()
        } else {
            // Outside modify mode, back returns to the first step page instead of closing.
            viewPager?.setCurrentItem(0, true)
        }
    }

    /**
     * 获取计划文本
     */
    fun getPlanText(): String {
        return presenter.getPlanText()
    }

    fun onBackPressed(): Boolean {
        // Always reports the back press as unhandled; back navigation between steps goes through
        // handleBack.
        return false
    }
}
