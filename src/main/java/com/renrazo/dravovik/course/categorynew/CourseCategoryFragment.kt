/*
 * Hosts a course browser made of a category list and a two-column grid of the selected category's
 * courses, both filled from data that CourseCategoryPresenter loads. The lifecycle sets the order:
 * onCreate initializes the presenter, initViews finds the views, initData attaches layout managers
 * and adapters, and initActions wires the category click and only then calls loadData, so the
 * adapters exist before loading starts. The presenter answers through the CourseCategoryView
 * callbacks such as showCategories, showLoading and showError. The chosen category's name is
 * persisted under channel_theme_course and sent to the separate reporter.
 */
package com.renrazo.dravovik.course.categorynew

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.frameworks.app.recyclerview.GridSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.monitor.PageMonitor
import com.renrazo.base.pagelist.PageLoadTracker
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.SmoothScrollToMidLayoutManager
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CourseCategoryEntity

@RouteFragment
class CourseCategoryFragment : BaseFragment<CourseCategoryPresenter>(), CourseCategoryView {
    private var toolbar: CommonToolbarLayout? = null
    private var categoryList: RecyclerView? = null
    private var courseList: RecyclerView? = null
    private var exceptionView: ExceptionView? = null
    private var categoryAdapter: CourseCategoryAdapter? = null
    private var courseAdapter: CourseAdapter? = null
    private var categories: List<CourseCategoryEntity>? = null
    /**
     * Holds the selected category's name, not its id; the id lives in categoryAdapter and drives
     * the highlight.
     */
    private var selectedCategory: String? = null
    /**
     * Used only for enter/leave reporting. Data loading goes through the fragment's presenter.
     */
    private val presenter = CourseCategoryReporter()

    override fun getLayoutId(): Int {
        return R.layout.coursecategory_fragment
    }

    override fun createPresenter(context: Context): CourseCategoryPresenter {
        return newPresenter(context)
    }

    fun newPresenter(context: Context): CourseCategoryPresenter {
        return CourseCategoryPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialized before any views exist. loadData is deferred to initActions, once the
        // adapters are attached.
        val categoryPresenter: CourseCategoryPresenter? = getPresenter()
        categoryPresenter?.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the same courseCategory key that PageMonitor receives in onResume and
        // onDestroyView.
        return PageLoadTracker.wrapRootView("courseCategory", super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun onResume() {
        super.onResume()
        PageMonitor.instance.onPageResume("courseCategory")
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        toolbar = view?.findViewById<CommonToolbarLayout>(R.id.course_category_title_bar)
        categoryList = view?.findViewById<RecyclerView>(R.id.category)
        courseList = view?.findViewById<RecyclerView>(R.id.course)
        exceptionView = view?.findViewById<ExceptionView>(com.renrazo.dravovik.audio.R.id.loading)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.theme_course)
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                // Only toolbar action code 4 is handled; it forwards to the activity's back
                // handling.
                if (action == 4) {
                    activity!!.onBackPressed()
                }
            }
        })
        categoryList?.layoutManager = SmoothScrollToMidLayoutManager(context)
        // Orientation 1 is DividerItemDecoration.VERTICAL, so the divider drawable is drawn
        // between stacked category rows.
        val divider = DividerItemDecoration(activity, 1)
        divider.setDrawable(resources.getDrawable(R.drawable.course_category_divider))
        categoryList?.addItemDecoration(divider)
        val courseDecoration = GridSpacingItemDecoration(
            UIUtils.dip2Px(activity, 28f).toInt(),
            UIUtils.dip2Px(activity, 22f).toInt()
        )
        // The span of 2 matches CourseAdapter's itemWidth, which halves the remaining screen
        // width.
        courseList?.layoutManager = GridLayoutManager(context, 2)
        courseList?.addItemDecoration(courseDecoration)
        categoryAdapter = CourseCategoryAdapter()
        categoryList?.adapter = categoryAdapter
        courseAdapter = CourseAdapter()
        courseList?.adapter = courseAdapter
    }

    override fun initActions(view: View?) {
        // Replaces the adapter's own empty listener, and indexes into the fragment's categories
        // field, so it relies on the adapter showing the same list that showCategories stored.
        categoryAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            categoryAdapter?.setSelectedCategory(categories?.get(position)?.id)
            // A full refresh is needed because both the previously selected row and the new one
            // change appearance.
            categoryAdapter?.notifyDataSetChanged()
            courseAdapter?.setNewData(categories?.get(position)?.courses)
            selectedCategory = categories?.get(position)?.name
            PreferenceHelper.getInstance(context).putString("channel_theme_course", selectedCategory)
            presenter.reportEnter(selectedCategory)
        })
        getPresenter().loadData()
    }

    override fun showCategories(categories: List<CourseCategoryEntity>?, fromCache: Boolean) {
        this.categories = categories
        // A null or empty result falls through to showError(), so the user sees the error view
        // rather than blank lists.
        if (categories != null && !categories.isEmpty()) {
            exceptionView?.dismissLoading()
            // The first category becomes the selection on every call, even if the user had picked
            // another before a reload.
            categoryAdapter?.setSelectedCategory(categories[0].id)
            categoryAdapter?.setNewData(categories)
            courseAdapter?.setNewData(categories[0].courses)
            // A cached result updates the lists but skips persisting and reporting, leaving both
            // to a non-cached result.
            if (!fromCache) {
                selectedCategory = categories[0].name
                PreferenceHelper.getInstance(context).putString("channel_theme_course", selectedCategory)
                presenter.reportEnter(selectedCategory)
            }
            return
        }
        showError()
    }

    override fun showError(errorMessage: String?) {
        // Without a network the offline view is shown instead, and errorMessage is dropped.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showNetworkError()
            return
        }
        // Returning true marks the retry callback as handled; both retry paths simply call
        // loadData again.
        exceptionView?.showRetryErrorWithMessage(Handler.Callback {
            getPresenter().loadData()
            true
        }, errorMessage)
    }

    override fun showLoading() {
        exceptionView?.showLoading()
    }

    fun showNetworkError() {
        exceptionView?.showOfflineError(Handler.Callback {
            getPresenter().loadData()
            true
        })
    }

    override fun hideError() {
        // Hiding the error only reports a leave through the reporter; the exception view is not
        // touched here.
        presenter.reportLeave()
    }

    override fun onLoadStart() {
        // A null category is reported when a load starts, before any selection is known.
        presenter.reportEnter(null)
    }

    override fun saveTheme() {
        // Skips null or empty names, so the stored value is not overwritten before a category has
        // been chosen.
        if (!TextUtils.isEmpty(selectedCategory)) {
            PreferenceHelper.getInstance(context).putString("channel_theme_course", selectedCategory)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PageMonitor.instance.onPageDestroy("courseCategory")
    }

    /**
     * Does nothing; retries are driven by the ExceptionView callbacks set in showError and
     * showNetworkError.
     */
    override fun onRetry() {
    }
}
