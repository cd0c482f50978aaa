/*
 * Shows a list of course categories next to a two-column grid of the selected category's courses.
 * CategoryPresenter loads the categories from onCreate and again from initListeners, and calls
 * back through showCategories, showError and hideLoading. The first category starts selected. A
 * tap on a category swaps the grid's data and records the category name through EventUtils and
 * CategoryTracker. ExceptionView switches between content, error and retry states, and both error
 * states reload through the presenter. PerfMonitor times the page from onResume until
 * onDestroyView.
 */
package com.renrazo.dravovik.coursepackage.categorynew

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
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.app.recyclerview.GridSpacingItemDecoration
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.monitor.PerfMonitor
import com.renrazo.base.pagelist.PageListHelper
import com.renrazo.base.utility.EventUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.SmoothScrollToMidLayoutManager
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.entities.CategoryEntity

@RouteFragment
class CourseCategoryFragment : BaseFragment(), CategoryView{

    private var toolbar: CommonToolbarLayout? = null
    private var categoryList: RecyclerView? = null
    private var courseList: RecyclerView? = null
    private var exceptionView: ExceptionView? = null
    private var categoryAdapter: CourseCategoryAdapter? = null
    private var courseAdapter: CourseAdapter? = null
    /**
     * The last list from the presenter, which category clicks index by position. It is null or
     * empty when loading gave nothing.
     */
    private var categories: List<CategoryEntity>? = null

    /**
     * Name of the selected category, reported to EventUtils and CategoryTracker and reused by
     * saveCurrentCategory.
     */
    private var currentCategory: String? = null
    private val categoryTracker = CategoryTracker()

    override fun getLayoutId(): Int = R.layout.coursecategory_fragment

    override fun createPresenter(context: Context): MvpPresenter<*>? {
        return newPresenter(context)
    }

    protected fun newPresenter(context: Context): CategoryPresenter {
        return CategoryPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as CategoryPresenter?)?.loadCategories()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Wraps the base fragment's view with PageListHelper under the key courseCategory.
        return PageListHelper.wrap("courseCategory", super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun onResume() {
        super.onResume()
        PerfMonitor.getInstance().startPage("courseCategory")
    }

    override fun initViews(parent: View?) {
        super.initViews(parent)
        toolbar = parent?.findViewById(R.id.title_bar)
        categoryList = parent?.findViewById(R.id.category)
        courseList = parent?.findViewById(R.id.course)
        exceptionView = parent?.findViewById(R.id.loading)
    }

    override fun onLazyLoad() {
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.theme_course)
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                if (action == 4) {
                    // The non-null assertion throws if the fragment has no activity when the
                    // toolbar is clicked.
                    activity!!.onBackPressed()
                }
            }
        })
        // SmoothScrollToMidLayoutManager lays out the category column. The course grid below uses
        // two columns, spaced 28 dp and 22 dp.
        categoryList?.layoutManager = SmoothScrollToMidLayoutManager(context)
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.course_category_divider))
        categoryList?.addItemDecoration(divider)

        val itemDecoration = GridSpacingItemDecoration(DimensionUtils.dpToPx(activity, 28f).toInt(),
                DimensionUtils.dpToPx(activity, 22f).toInt())
        courseList?.layoutManager = GridLayoutManager(context, 2)
        courseList?.addItemDecoration(itemDecoration)

        categoryAdapter = CourseCategoryAdapter()
        categoryList?.adapter = categoryAdapter
        courseAdapter = CourseAdapter()
        courseList?.adapter = courseAdapter
    }

    override fun initListeners(view: View?) {
        categoryAdapter?.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The selected id falls back to an empty string when the list or item is missing.
                // The full refresh lets the adapter redraw which row is selected.
                categoryAdapter?.selectedCategoryId = categories?.get(position)?.id ?: ""
                categoryAdapter?.notifyDataSetChanged()
                // The click position indexes the same list that was passed to the category adapter
                // in showCategories, so the grid shows the courses of the tapped row.
                courseAdapter?.setNewData(categories?.get(position)?.courses)
                currentCategory = categories?.get(position)?.name
                EventUtils.put("channel_theme_course", currentCategory)
                categoryTracker.track(currentCategory)
            }
        })
        (presenter as CategoryPresenter).loadData()
    }

    /**
     * A null or empty list shows the error state. Otherwise the first category is selected and its
     * courses fill the grid. Cached results update the views but leave currentCategory and
     * tracking alone, so only a fresh load records the first category.
     */
    override fun showCategories(categories: List<CategoryEntity>?, fromCache: Boolean) {
        this.categories = categories
        if (categories == null || categories.isEmpty()) {
            showError()
        } else {
            exceptionView?.showContent()
            categoryAdapter?.selectedCategoryId = categories[0].id
            categoryAdapter?.setNewData(categories)
            courseAdapter?.setNewData(categories[0].courses)
            if (!fromCache) {
                currentCategory = categories[0].name
                EventUtils.put("channel_theme_course", currentCategory)
                categoryTracker.track(currentCategory)
            }
        }
    }

    override fun showError(errorMessage: String?) {
        // Offline, the retry view is shown without the message. Online, the message is shown, and
        // a tap reloads the data.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showRetry()
        } else {
            exceptionView?.showError(Handler.Callback {
                (presenter as CategoryPresenter).loadData()
                // Returning true from the callback marks the retry as handled.
                true
            }, errorMessage)
        }
    }

    override fun hideLoading() {
        exceptionView?.hide()
    }

    /**
     * Shows ExceptionView's error state without a message, with a callback that reloads the
     * categories.
     */
    fun showRetry() {
        exceptionView?.showError(Handler.Callback {
            (presenter as CategoryPresenter).loadData()
            true
        })
    }

    override fun startTracking() {
        categoryTracker.start()
    }

    override fun stopTracking() {
        // Ending tracking passes null to track rather than calling a separate stop method.
        categoryTracker.track(null)
    }

    override fun saveCurrentCategory() {
        // Records the current category again, skipping null or empty names.
        if (!TextUtils.isEmpty(currentCategory)) {
            EventUtils.put("channel_theme_course", currentCategory)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the PerfMonitor page started in onResume, using the same key.
        PerfMonitor.getInstance().endPage("courseCategory")
    }
}
