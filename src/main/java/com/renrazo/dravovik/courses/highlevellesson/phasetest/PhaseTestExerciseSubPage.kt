/*
 * Hosts one phase test page at a time in a single container and switches pages from the container
 * view model's LiveData. A pageState emission builds a fragment for its pageType, replaces the
 * child under one fixed tag and logs the page entry. A reportPageData emission opens the report
 * route and finishes the activity. The current page type is always read back from the child found
 * under that tag. The toolbar back action and the system back press both open an exit dialog. The
 * data provider methods pass straight through to the view model's builders.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.PhaseTestLogger
import com.renrazo.uikit.dialog.ImitateIOSDialog
import java.util.HashMap

/**
 * 阶段测试二级页面壳（无 ViewPager）。
 * 按当前 pageType 覆盖渲染对应 Fragment。
 */
class PhaseTestExerciseSubPage : BaseVmFragment(), BackPressedHelper.OnBackPressedListener, PhaseTestDataProvider, PhaseTestIntroCallback {

    /**
     * Using one tag for every replace keeps at most one child here, which lets getCurrentFragment
     * find the active page by tag alone.
     */
    private val fragmentTag = "PhaseTestExerciseSubPage"

    private var toolbar: CommonToolbarLayout? = null

    private var contentContainer: FrameLayout? = null
    /**
     * Built lazily by getCachedView and emptied in onDestroyView.
     */
    private var viewCache16: HashMap<Int, View>? = null

    /**
     * Starts impression tracking before loading; the first page appears only when pageState emits,
     * which initObservers listens for.
     */
    override fun initData() {
        (viewModel as PhaseTestContainerViewModel).initImpressionTracking()
        (viewModel as PhaseTestContainerViewModel).loadPhaseTestExercise()
    }


    /**
     * ViewModelProvider scoped to this fragment returns the same instance on every call, so every
     * cast of viewModel below shares one state.
     */
    override fun createViewModel(): BaseViewModel = getPhaseTestViewModel()

    override fun initObservers() {
        // 监听二级页覆盖状态
        (viewModel as PhaseTestContainerViewModel).pageState.observe(this, Observer { entity ->
            val index = entity.pageType
            // Every emission makes a new fragment, even when pageType equals the one already
            // shown, so that page's state starts over.
            val newFragment = createExerciseFragment(index)
            showFragment(newFragment)

            PhaseTestLogger.instance.reportEnterPage(
                pageType = index,
                testInfo = (viewModel as PhaseTestContainerViewModel).getTestInfo()
            )
        })
        (viewModel as PhaseTestContainerViewModel).reportPageData.observe(this, Observer { entity ->
            val bundle = Bundle()
            // The report route gets the lesson id and the extra JSON from the entity under these
            // two keys.
            bundle.putString("lesson_id", entity.lessonId)
            bundle.putString("gd_ext_json", entity.gdExtJson)
            SchemaHandler.openSchema(context, "//high_level/phase_test_report", bundle)
            // Finishing after opening the report means the test screen does not stay behind it.
            activity?.finish()
        })
        (viewModel as PhaseTestContainerViewModel).pageTitle.observe(this, Observer { title ->
            toolbar?.setChildView(2, title, null)
        })
    }

    /**
     * For example, types 2 and 4 both give PhaseTestExerciseFragment, while 0 or 5 fall to
     * PhaseTestDefaultExerciseFragment.
     */
    private fun createExerciseFragment(type: Int): BasePhaseTestFragment {
        val fragment = when (type) {
            3 -> PhaseTestResultFragment()
            2,
            4 -> PhaseTestExerciseFragment()
            1 -> PhaseTestIntroFragment()
            else -> PhaseTestDefaultExerciseFragment()
        }
        // The type goes into the arguments under "exercise_type" before the commit.
        fragment.arguments = Bundle().apply {
            putInt("exercise_type", type)
        }
        return fragment
    }

    private fun showFragment(fragment: BasePhaseTestFragment) {
        val transaction = childFragmentManager.beginTransaction()
        // R.id.a3o is the same container that initViews stores as contentContainer.
        transaction.replace(R.id.a3o, fragment, fragmentTag) // 始终使用同一tag替换
        // Allowing state loss lets a LiveData update replace the page even after state was saved,
        // at the cost of that change being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        toolbar = contentView?.findViewById(R.id.s9)
        contentContainer = contentView?.findViewById(R.id.a3o)

        // Slot 4 gets the icon, and action type 4 is the one setupToolbarListener handles.
        toolbar?.setChildView(4, null, getDrawable(R.drawable.a06))
    }

    override fun initActions(contentView: View?) {
        setupToolbarListener()
    }

    private fun setupToolbarListener() {
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(type: Int) {
                when (type) {
                    4 -> {
                        // The return value is ignored; this only opens the exit dialog, and the
                        // click is logged right after.
                        onBackPressed()
                        PhaseTestLogger.instance.reportClickButtonWithContent(
                            getCurrentIndex(),
                            (viewModel as PhaseTestContainerViewModel).getTestInfo())
                    }
                }
            }
        })
    }

    fun getPhaseTestViewModel(): PhaseTestContainerViewModel {
        return ViewModelProvider(this).get(PhaseTestContainerViewModel::class.java)
    }

    override fun onIntroClicked() {
        // 上报后重置状态并重新进入当前题型
        PhaseTestLogger.instance.reportObjectiveOralClick(getCurrentIndex(), (viewModel as PhaseTestContainerViewModel).getTestInfo())
        (viewModel as PhaseTestContainerViewModel).resetExercise()
        (viewModel as PhaseTestContainerViewModel).switchToPage(getCurrentIndex())
    }

    /** Each step forward opens the page after the current one (see switchToPage). */
    override fun onExercisesCompleted() {
        (viewModel as PhaseTestContainerViewModel).switchToPage(getCurrentIndex())
    }

    override fun onNextClicked() {
        (viewModel as PhaseTestContainerViewModel).switchToPage(getCurrentIndex())
    }

    /**
     * Always returns true, so back is always consumed and only the dialog's positive button leaves
     * the screen.
     */
    override fun onBackPressed(): Boolean {
        val dialog = context?.let { ImitateIOSDialog(it) }
        val fragment = getCurrentFragment()
        val pageName = fragment?.getPageName()

        dialog?.apply {
            setContent(getString(R.string.a41))
            // The fragment and page name captured at press time are handed to the listeners, so
            // both buttons report the same page.
            setPositiveButton(getString(R.string.a40), ExitConfirmListener(this, this@PhaseTestExerciseSubPage, fragment, pageName))
            setNegativeButton(getString(R.string.a3z), ExitCancelListener(this, this@PhaseTestExerciseSubPage, fragment, pageName))
            setButtonTextColor(getColor(R.color.kz))
            setOnShowListener{
                fragment?.onNextClicked()
            }
            // With outside taps ignored, the dialog closes only through its two buttons.
            setCanceledOnTouchOutside(false)
            bindData()
        }
        dialog?.show()

        // Logged as soon as the dialog is shown, whatever the user picks; a missing fragment gives
        // an empty page name.
        PhaseTestLogger.instance.reportExitTestPopup(getCurrentIndex(), pageName ?: "")
        return true
    }

    private fun getCurrentIndex(): Int {
        val fragment = getCurrentFragment()
        // Gives 0 while no child is under the tag, for example before pageState first emits.
        return fragment?.exerciseType ?: 0
    }

    private fun getCurrentFragment(): BasePhaseTestFragment? {
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
        return if (fragment is BasePhaseTestFragment) fragment else null
    }

    /**
     * Nested classes get the page through owner, and they hold it, the fragment and the dialog
     * until the dialog goes away.
     */
    class ExitConfirmListener(
        private val dialog: ImitateIOSDialog,
        private val owner: PhaseTestExerciseSubPage,
        private val fragment: BasePhaseTestFragment?,
        private val pageName: String?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            fragment?.onPageShown()
            // finish() only requests closing, so getCurrentIndex in the report below still finds
            // the child fragment.
            owner.activity?.finish()
            PhaseTestLogger.instance.reportConfirmExit(
                owner.getCurrentIndex(),
                pageName ?: "",
                (owner.viewModel as PhaseTestContainerViewModel).getTestInfo(),
                fragment?.getStartDelay() ?: 0L
            )
        }
    }

    class ExitCancelListener(
        private val dialog: ImitateIOSDialog,
        private val owner: PhaseTestExerciseSubPage,
        private val fragment: BasePhaseTestFragment?,
        private val pageName: String?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            PhaseTestLogger.instance.reportCancelExit(
                owner.getCurrentIndex(),
                pageName ?: ""
            )

        }
    }

    /**
     * The three data provider methods return the view model's summaries unchanged; index is passed
     * through as given.
     */
    override fun observeLoadingState(): DetailFragmentDataEntity {
        return  (viewModel as PhaseTestContainerViewModel).buildPhaseSummary()
    }

    override fun getIntervalFragmentData(): IntervalFragmentDataEntity {
        return (viewModel as PhaseTestContainerViewModel).buildOralSummary()
    }

    override fun getExerciseFragmentData(index: Int): ExerciseFragmentDataEntity {
        return (viewModel as PhaseTestContainerViewModel).buildReportData(index)
    }
    
    /**
     * Same lazy cache as in the fallback fragment: missed lookups go to the current view, and none
     * is stored if it is absent.
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache16 == null) {
            viewCache16 = HashMap()
        }
        var cached = viewCache16?.get(viewId)
        if (cached == null) {
            cached = view?.findViewById(viewId) ?: return null
            viewCache16?.put(viewId, cached)
        }
        return cached
    }
    
    override fun getContentViewLayoutId(): Int = R.layout.ib
    
    fun clearViewCache() {
        viewCache16?.clear()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after the view is torn down stops views of the old hierarchy from being
        // returned once the view is rebuilt.
        clearViewCache()
    }
}
