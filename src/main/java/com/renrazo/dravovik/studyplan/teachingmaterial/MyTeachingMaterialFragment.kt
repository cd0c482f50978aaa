/*
 * Shows teaching-material levels as swipeable tabs: initData shows a loading state and asks the
 * presenter to load, and the presenter then calls onDataLoaded with the result or showRetry on
 * failure. onDataLoaded turns the response labels into TeachingMaterialCategoryFragment tabs and
 * passes them to setupTabs, which sets up the pager, page transformer, touch forwarding, swipe
 * reporting and tab strip. The presenter's category id sets the toolbar title, whether the tab
 * strip shows and which labels become tabs, with "0" handled as a single-category view.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.Logger
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.swipeback.SwipeBackHelper
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLevelDataEntity
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem
import com.ss.android.common.event.AppLogger

@RouteFragment
class MyTeachingMaterialFragment : BaseFragment<TeachingMaterialPresenter>(), TeachingMaterialView {

    private var rootView: View? = null
    private var toolbar: CommonToolbarLayout? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: SlidingTabLayout? = null

    private var exceptionView: ExceptionView? = null
    /**
     * Set when a drag starts and cleared when the pager next goes idle, so one slide_card event is
     * logged per drag gesture rather than per state change.
     */
    private var shouldReport = false

    override fun createPresenter(context: Context?): TeachingMaterialPresenter {
        return buildPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.study_plan_teaching_material_fragment
    }

    protected fun buildPresenter(context: Context?): TeachingMaterialPresenter {
        return TeachingMaterialPresenter(context)
    }

    /**
     * Finds the views that setupTabs and updateToolbar use later; every use goes through a safe
     * call, so a view that is not found turns those calls into no-ops.
     */
    override fun initViews(view: View?) {
        super.initViews(view)

        rootView = view
        toolbar = view?.findViewById(R.id.title_bar)
        tabLayout = view?.findViewById(R.id.level_lesson_tab_layout)
        viewPager = view?.findViewById(R.id.view_pager)
        exceptionView = view?.findViewById(R.id.loading)
    }

    /**
     * Runs updateToolbar, which reads the presenter's category id, so that id must already be
     * available before any data is loaded.
     */
    override fun initActions(view: View?) {
        updateToolbar()
        SwipeBackHelper.setupSwipeBack(activity)
    }

    override fun initData(view: View?) {
        exceptionView?.showLoading()
        presenter.loadData()
    }

    /**
     * Replaces the pager's adapter with one holding the given tabs and selects index on the tab
     * strip; onDataLoaded calls it on each successful load.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTabs(tabs: List<TabItem>, index: Int) {
        val fragmentPagerAdapter = TabFragmentPagerAdapter(context, childFragmentManager)
        fragmentPagerAdapter.setTabs(tabs)
        viewPager?.adapter = fragmentPagerAdapter
        // Retains every tab's page instead of destroying pages away from the current one.
        viewPager?.offscreenPageLimit = tabs.size
        viewPager?.setPageTransformer(true, GalleryTransformer())

        // Forward touches outside the pager to it so neighbouring cards can be swiped
        rootView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
               return viewPager?.dispatchTouchEvent(event) ?: false
            }
        })
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Logger.d("onPageScrollStateChanged : $state")
                // Dragging sets shouldReport, and the next idle state logs one slide_card event
                // and clears it; a settle with no drag before it logs nothing.
                if (state == ViewPager.SCROLL_STATE_IDLE && shouldReport) {
                    shouldReport = false
                    val jsonObject = JsonUtils2.toJsonObject("")
                    jsonObject.put("position", "course_personalized")
                    AppLogger.logEvent("slide_card", jsonObject)
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    shouldReport = true
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

        });
        tabLayout?.apply {
            // The strip is bound after the adapter is set so it can read the tabs, and
            // setCurrentTab then moves to the selected level.
            setViewPager(viewPager)
            setCurrentTab(index)
        }
    }

    private fun updateToolbar() {
        // Category id "0" gives the screen the title for the user's own material, and any other id
        // the title for all material.
        if (presenter.getCategoryId() == "0") {
            toolbar?.apply {
                setTitle(this@MyTeachingMaterialFragment.getString(R.string.study_plan_my_teaching_material))
            }
        } else {
            toolbar?.apply {
                setTitle(this@MyTeachingMaterialFragment.getString(R.string.study_plan_all_teaching_material))
            }
        }
        toolbar?.getActionView(2)?.paint?.isFakeBoldText = true
        toolbar?.setOnToolbarActionClickListener { actionId ->
            when (actionId) {
                4 -> {
                    activity?.onBackPressed()
                }
            }
        }
        // With id "0" only selected labels become tabs, so the strip is hidden.
        tabLayout?.visibility = if (presenter.getCategoryId() == "0") View.GONE else View.VISIBLE
    }

    override fun showRetry() {
        // Offline, the offline error is shown. Online, the error state is shown. Both retry by
        // reloading through the presenter.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Each retry callback reloads and returns true to mark the message as handled.
            exceptionView?.showOfflineError(Handler.Callback {
                presenter.loadData()
                return@Callback true
            })
        } else {
            exceptionView?.showError(Handler.Callback {
                presenter.loadData()
                return@Callback true
            })
        }
    }

    /**
     * Adds a tab for each selected label, and also for each unselected label when the category id
     * is not "0"; unselected labels get null category data. Example: labels [A unselected, B
     * selected] with id "0" give tabs [B] and selectedIndex 0, and with id "5" give [A, B] and
     * selectedIndex 1. If several labels are selected the last one wins; with none selected, or
     * null labels, index 0 is used.
     */
    override fun onDataLoaded(response: TeachingMaterialLevelDataEntity) {
        val tabs = arrayListOf<TabItem>()
        var selectedIndex = 0
        response.labels?.forEachIndexed { index, label ->
            if (label.selected) {
                // This is the index of the tab about to be added, which differs from the label's
                // index in the response when earlier labels were skipped.
                selectedIndex = tabs.size
                val bundle = Bundle().apply {
                    putParcelable("category_data", response.data)
                    putString("category_level", label.labelId)
                    putString("category_tip", response.tip)
                    putBoolean("category_all_level", presenter.getCategoryId() != "0" )
                }
                tabs.add(TabItem(TabItem.TabInfo(label.labelId, label.labelName), TeachingMaterialCategoryFragment::class.java, bundle))
            } else if (presenter.getCategoryId() != "0") {
                val bundle = Bundle().apply {
                    putParcelable("category_data", null)
                    putString("category_level", label.labelId)
                    putString("category_tip", response.tip)
                    putBoolean("category_all_level", true )
                }
                tabs.add(TabItem(TabItem.TabInfo(label.labelId, label.labelName), TeachingMaterialCategoryFragment::class.java, bundle))
            }
        }
        setupTabs(tabs, selectedIndex)
        // Loading is hidden only after the pager is populated, so the loading view stays up until
        // the tabs exist.
        exceptionView?.hideLoading()
    }

}
