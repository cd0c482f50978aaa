/*
 * Shows one teaching-material level as a scrolling list: the presenter loads the data and calls
 * back showLevelData, which flattens units and their lessons into section rows and adds a header
 * and, when present, an advanced-exam footer. Loading starts in initData only when the fragment is
 * already visible; otherwise it starts when setUserVisibleHint(true) arrives while the list is
 * still empty. On failure, showErrorView swaps the exception view for a no-network or generic
 * error panel, and both panels retry by calling loadData again. All presenter calls go through
 * presenterOf.
 */
package com.renrazo.dravovik.studyplan.teachingmaterial

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.AppRouter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.kt.ScreenUtils
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.doraemon.utility.ToastUtils2 as ToastUtils
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.FontHelper
import com.renrazo.common.FontTypeUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLessonSectionEntity
import com.renrazo.dravovik.studyplan.teachingmaterial.entity.TeachingMaterialLevelDataEntity
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * 教材级别页：展示单元、课程列表及进阶测试
 */
class TeachingMaterialCategoryFragment : BaseFragment<TeachingMaterialCategoryPresenter>(), TeachingMaterialCategoryView {

    companion object {
        /**
         * Returns the fragment's presenter, which may be null; callers below use ?. except inside
         * showLevelData, which assumes it exists.
         */
        fun presenterOf(fragment: TeachingMaterialCategoryFragment): TeachingMaterialCategoryPresenter? {
            return fragment.getPresenter()
        }
    }

    private var recyclerView: RecyclerView? = null
    private var exceptionView: ExceptionView? = null
    private var adapter: TeachingMaterialSectionAdapter? = null

    override fun createPresenter(context: Context?): TeachingMaterialCategoryPresenter {
        return newPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.study_plan_teaching_material_category_fragment
    }

    protected fun newPresenter(context: Context?): TeachingMaterialCategoryPresenter {
        return TeachingMaterialCategoryPresenter(context)
    }


    override fun bindViews(view: View?) {
        super.bindViews(view)
        recyclerView = view?.findViewById(R.id.recycler_view)
        exceptionView = view?.findViewById(R.id.loading)
    }

    /**
     * Always shows the loading state first, so it stays up until showLevelData dismisses it or
     * showErrorView replaces it.
     */
    override fun initData(view: View?) {
        exceptionView?.showLoading()
        if (visibleToUser) {
            presenterOf(this)?.loadData()
        }
    }
    override fun initData() {
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible) {
            // A missing adapter or missing data counts as size 0, so the first time the page
            // becomes visible it triggers a load, and later visibility changes do not reload a
            // filled list.
            val adapterSize = if (adapter == null || adapter?.data == null) 0 else adapter?.data?.size
            if (adapterSize ?: 0 <= 0) {
                presenterOf(this)?.loadData()
            }
        }
    }

    /**
     * The network check only picks which panel to show; either panel's callback re-runs loadData
     * and returns true.
     */
    override fun showErrorView() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            exceptionView?.showNoNetwork(Handler.Callback {
                presenterOf(this)?.loadData()
                true
            })
        } else {
            exceptionView?.showError(Handler.Callback {
                presenterOf(this)?.loadData()
                true
            })
        }
    }

    private var cache: HashMap<Any, Any>? = null

    override fun showLevelData(levelData: TeachingMaterialLevelDataEntity, tip: String) {
        // Counts are capped for display, so 1200 finished lessons shows as 999.
        val finishLessonCount = Math.min(levelData.finishLessonCount, 999)
        val totalLessonCount = Math.min(levelData.totalLessonCount, 999)
        // Flat row list: one header row per unit, followed by that unit's lesson rows in order.
        val mData = ArrayList<TeachingMaterialLessonSectionEntity>()
        levelData.unitData?.let {
            for ((index, value) in it.withIndex()) {
                // The index is zero-padded to two digits, so the first unit becomes "UNIT 01. "
                // and the tenth "UNIT 10. ".
                var courseIndex = DecimalFormat("00").format(index + 1) + ". "
                value.courseIndex = "UNIT $courseIndex"
                mData.add(TeachingMaterialLessonSectionEntity(true, value.unitName, value.imageUrl, value.unitStatus, value.courseIndex))
                val size = value.lessonList?.size
                value.lessonList?.let {
                    for ((lessonIndex, lessonValue) in it.withIndex()) {
                        // Marks only the final lesson of each unit; with 3 lessons, indices 0 and
                        // 1 get 0 and index 2 gets 1.
                        lessonValue.last = when (lessonIndex + 1 == size) {
                            true -> 1
                            false -> 0
                        }
                        mData.add(TeachingMaterialLessonSectionEntity(lessonValue))
                    }
                }
            }
        }
        // Each call rebuilds the layout manager, adapter, header and footer, replacing whatever a
        // previous call displayed.
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = linearLayoutManager
        adapter = TeachingMaterialSectionAdapter(R.layout.study_plan_teaching_material_lesson_item, R.layout.study_plan_teaching_material_course_item, mData)
        val head = LayoutInflater.from(context).inflate(R.layout.study_plan_teaching_material_category_header, recyclerView, false);
        val categoryTitle = head?.findViewById<TextView>(R.id.category_title)
        val categoryDone = head?.findViewById<View>(R.id.category_done)
        val categoryFinishIndicator = head?.findViewById<TextView>(R.id.category_finish_indicator)
        val categoryMore = head?.findViewById<View>(R.id.category_more)
        val tvDesc = head?.findViewById<TextView>(R.id.level_course_desc)
        // In tip mode the header is added only when tip is non-empty, so an empty tip leaves the
        // list with no header; otherwise the header shows the title, the capped progress and a
        // link that opens allLevelSchema.
        if (presenterOf(this)!!.isShowTip()) {
            if (!TextUtils.isEmpty(tip)) {
                tvDesc?.text = tip
                tvDesc?.visibility = View.VISIBLE
                categoryTitle?.visibility = View.GONE
                categoryDone?.visibility = View.GONE
                categoryFinishIndicator?.visibility = View.GONE
                categoryMore?.visibility = View.GONE
                adapter?.addHeaderView(head)
            }
        } else {
            tvDesc?.visibility = View.GONE
            categoryTitle?.visibility = View.VISIBLE
            categoryTitle?.text = levelData.title
            categoryDone?.visibility = View.VISIBLE
            categoryFinishIndicator?.visibility = View.VISIBLE
            categoryFinishIndicator?.text = "$finishLessonCount/$totalLessonCount"
            // The number typeface is applied only when the provider returns one, leaving the
            // default font otherwise.
            FontHelper.TypefaceProvider.getNumberTypeface()?.let {
                categoryFinishIndicator?.typeface = FontHelper.TypefaceProvider.getNumberTypeface()
            }
            categoryMore?.visibility = View.VISIBLE
            categoryMore?.setOnClickListener {
                AppRouter.open(context, levelData.allLevelSchema)
            }
            adapter?.addHeaderView(head)
        }

        // The footer is built from the presenter's stored level data rather than the levelData
        // argument, and is added only when that data has an advancedExam.
        presenterOf(this)!!.getLevelData()?.advancedExam?.let { advancedExam ->
            val test = LayoutInflater.from(context).inflate(R.layout.study_plan_teaching_material_test_item, recyclerView, false);
            val testBg = test.findViewById<ImageView>(R.id.test_bg)
            // The image spans the screen width minus 32dp and keeps a 1029:240 ratio; a width of
            // 2058 px gives a height of 480 px.
            var width = ScreenUtils.screenWidth() - ThrowableUtils.dpToPx(32)
            var height = width * 240 / 1029
            var layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.topMargin = ThrowableUtils.dpToPx(10)
            layoutParams.leftMargin = ThrowableUtils.dpToPx(10)
            layoutParams.rightMargin = ThrowableUtils.dpToPx(10)
            testBg.layoutParams = layoutParams
            val testTitleEn = test.findViewById<TextView>(R.id.test_title_en)
            testTitleEn.typeface = FontTypeUtils.sMuliBoldFontTypeface
            val testName = test.findViewById<TextView>(R.id.test_name)
            testName.text = advancedExam.title
            val testDesc = test.findViewById<TextView>(R.id.test_desc)
            testDesc.text = advancedExam.subTitle
            val goTest = test.findViewById<ImageView>(R.id.go_test)
            // Status 1 shows the lock toast, status 2 opens the exam schema, and any other status,
            // including 3, shows the unlock-tip toast.
            test.setOnClickListener {
                when (advancedExam.status) {
                    1 -> ToastUtils.show(R.string.teaching_material_lock_tip)
                    2 -> AppRouter.open(context, advancedExam.schema)
                    else -> ToastUtils.show(R.string.teaching_material_unlock_tip)
                }
            }
            ImageLoader.loadRoundedImage(test.findViewById<SimpleDraweeView>(R.id.test_bg), advancedExam.imageUrl, 12f, 12f, 0f, 0f)
            // The icon mapping differs from the click mapping: status 3 gets the done icon, and
            // any unknown status falls back to the lock icon.
            when (advancedExam.status) {
                1 -> goTest.setImageResource(R.drawable.ic_linear_lock_24)
                2 -> goTest.setImageResource(R.drawable.myteaching_material_go_test)
                3 -> goTest.setImageResource(R.drawable.ic_linear_into_done_24)
                else -> goTest.setImageResource(R.drawable.ic_linear_lock_24)

            }
            adapter?.addFooterView(test);
        }
        // The adapter is attached only after the header and footer are in place, and then the
        // loading view is dismissed.
        recyclerView?.adapter = adapter
        exceptionView?.dismiss()
    }

    override fun refreshList() {
        // Redraws the existing rows without rebuilding them; it has no effect before showLevelData
        // has created an adapter.
        adapter?.notifyDataSetChanged()
    }

    override fun initViews(view: View?, savedState: Bundle?) {
    }

    fun clearCache() {
        // Does nothing while the map has not been created; it runs whenever the view is destroyed.
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
