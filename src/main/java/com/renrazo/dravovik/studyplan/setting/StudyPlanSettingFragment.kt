/*
 * Shows and edits a study-plan setting screen with three sections: selected categories, selected
 * topics and a lesson count. initListeners sets up the click handlers and asks the presenter to
 * load the settings. The presenter answers through showPlanSetting, showError or showRetry.
 * showPlanSetting stores the response, seeds the three selection fields from its selected flags
 * and binds each section. Each change, whether from the category dialog, the lesson-count dialog
 * or the topic page's result, rewrites one selection field and then sends all three current
 * selections together to updatePlanSetting.
 */
package com.renrazo.dravovik.studyplan.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bytedance.article.common.monitor.report.ExceptionMonitor
import com.bytedance.common.utility.DimensionUtils
import com.google.protobuf.nano.MessageNano
import com.renrazo.base.AppRouter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.utility.EventUtils
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.AddFavorCourseItem
import com.renrazo.dravovik.model.nano.ChangeMyCategoryItem
import com.renrazo.dravovik.model.nano.Label
import com.renrazo.dravovik.model.nano.LearnPlanSettingV2Response
import com.renrazo.dravovik.model.nano.SelectLessonNumItem
import com.renrazo.dravovik.search.flowlayout.FlowLayout
import com.renrazo.dravovik.search.flowlayout.TagAdapter
import com.renrazo.dravovik.search.flowlayout.TagFlowLayout
import com.ss.android.common.log.AppLogger

/**
 * A section row is hidden when its part of the response is null. Inside a visible row, a tag flow
 * shows only the labels marked selected, or the placeholder text when none are.
 */
class StudyPlanSettingFragment : BaseFragment<StudyPlanSettingPresenter>(), StudyPlanSettingView {

    private var titleBar: CommonToolbarLayout? = null
    private var loadingView: ExceptionView? = null
    private var categoryTitle: TextView? = null
    private var categoryFlow: TagFlowLayout? = null
    private var categoryEmpty: TextView? = null
    private var topicTitle: TextView? = null
    private var topicFlow: TagFlowLayout? = null
    private var topicEmpty: TextView? = null
    private var lessonCountTitle: TextView? = null
    private var lessonCount: TextView? = null

    private var categoryItem: View? = null
    private var topicItem: View? = null
    private var lessonCountItem: View? = null

    private var categoryDialog: CategoryDialog? = null
    private var lessonNumDialog: LessonNumDialog? = null

    /**
     * Holds the last non-null response given to showPlanSetting. Until the first successful load
     * it is null, so clicks made before then hand null data to the dialogs and the topic page.
     */
    private var planSetting: LearnPlanSettingV2Response? = null

    /**
     * Rebuilt from the response's selected flags in initSelections and replaced by the category
     * dialog's result. It is kept across recreation through onSaveInstanceState.
     */
    private var selectedCategoryIds: ArrayList<String> = ArrayList<String>()
    /**
     * Filled from the labels nested under each topic category and replaced by the topic page's
     * result in onActivityResult.
     */
    private var selectedTopicIds: ArrayList<String> = ArrayList<String>()
    /**
     * Null when the response has no lesson section, because initSelections reads it through safe
     * calls. onSaveInstanceState writes that case as 0.
     */
    private var selectedLessonNum: Int? = 0

    override fun createPresenter(context: Context?):
            StudyPlanSettingPresenter {
        return StudyPlanSettingPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.study_plan_setting_fragment
    }

    /**
     * Restores the selections under the same keys onSaveInstanceState writes. A later successful
     * load replaces them through initSelections.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            selectedLessonNum = savedInstanceState.getInt("select_lesson_num")
            selectedCategoryIds = savedInstanceState.getStringArrayList("select_category")
            selectedTopicIds = savedInstanceState.getStringArrayList("select_topic")
        }
    }

    override fun initViews(fragmentRootView: View?) {
        super.initViews(fragmentRootView)
        titleBar = fragmentRootView?.findViewById<CommonToolbarLayout>(R.id.title_bar)
        loadingView = fragmentRootView?.findViewById<ExceptionView>(R.id.loading)
        categoryTitle = fragmentRootView?.findViewById<TextView>(R.id.category_title)
        categoryFlow = fragmentRootView?.findViewById<TagFlowLayout>(R.id.category_flow)
        categoryEmpty = fragmentRootView?.findViewById<TextView>(R.id.category_empty)
        topicTitle = fragmentRootView?.findViewById<TextView>(R.id.topic_title)
        topicFlow = fragmentRootView?.findViewById<TagFlowLayout>(R.id.topic_flow)
        topicEmpty = fragmentRootView?.findViewById<TextView>(R.id.topic_empty)
        lessonCountTitle = fragmentRootView?.findViewById<TextView>(R.id.lesson_count_title)
        lessonCount = fragmentRootView?.findViewById<TextView>(R.id.lesson_count)

        categoryItem = fragmentRootView?.findViewById<View>(R.id.category_item)
        topicItem = fragmentRootView?.findViewById<View>(R.id.topic_item)
        lessonCountItem = fragmentRootView?.findViewById<View>(R.id.lesson_count_item)
    }

    // The base runs initData after initViews: the toolbar, then the listeners and the first load.
    override fun initData(fragmentRootView: View?, savedInstanceState: Bundle?) {
        initToolbar(fragmentRootView, savedInstanceState)
        initListeners(fragmentRootView)
    }

    /**
     * Toolbar action code 4 finishes the host activity. Any other code is ignored.
     */
    fun initToolbar(fragmentRootView: View?, savedInstanceState: Bundle?) {
        titleBar?.setOnToolbarActionClickListener(object:CommonToolbarLayout.OnToolbarActionClickListener{
            override fun onToolbarActionClick(action: Int) {
                when (action) {
                    4 -> {
                        activity?.finish()
                    }
                }
            }
        })
    }

    fun initListeners(fragmentRootView: View?) {
        // Logs the page-entry event with the base class's extJson before the first load is
        // requested.
        AppLogger.onEvent("enter_page", JsonUtils2.toJsonObject(extJson))

        topicTitle?.setOnClickListener {
            // The topic page receives a transition type, the serialized topic section and the
            // confirm text. Its result comes back to onActivityResult under RQ_CODE_SELECT_TOPIC.
            val bundle = Bundle()
            bundle.putInt("activity_trans_type", 5)
            // If serializing the topic section throws, the error is reported and the page still
            // opens, just without those bytes.
            try {
                bundle.putByteArray("addFavorCourse", MessageNano.toByteArray(this.planSetting?.addFavorCourse))
            } catch (e:Exception) {
                ExceptionMonitor.report(e)
            }
            bundle.putString("dialog_content", this.planSetting?.getConfirmText())
            AppRouter.openForResult(this, "ollocal://study_plan/setting_topic", RQ_CODE_SELECT_TOPIC, bundle)
        }

        categoryTitle?.setOnClickListener {
            activity?.let {
                // A new dialog is built on every click. The reference is kept so that closePage
                // and onDestroyView can dismiss it.
                categoryDialog = CategoryDialog(it).apply {
                    setCallback(Handler.Callback {
                        // The dialog passes the ids in msg.obj. If that is not an ArrayList, the
                        // previous ids stay, yet the update is still sent with them.
                        msg -> (msg.obj as? ArrayList<String>)?.let {
                            selectedCategoryIds = it
                        }
                        (getPresenter() as StudyPlanSettingPresenter).updatePlanSetting(selectedLessonNum, selectedCategoryIds.toTypedArray(), selectedTopicIds.toTypedArray())
                        EventUtils.logUpdate("update_course")
                        true
                    })
                }
                categoryDialog?.bindData(planSetting?.changeMyCategory, planSetting?.getConfirmText())
                categoryDialog?.show()
            }
        }

        lessonCountTitle?.setOnClickListener {
            activity?.let {
                lessonNumDialog = LessonNumDialog(it).apply {
                    setCallback(Handler.Callback {
                        // The chosen count arrives in msg.arg1 and overwrites the current value
                        // before the combined update is sent.
                        msg ->
                        selectedLessonNum = msg.arg1
                        (getPresenter() as StudyPlanSettingPresenter).updatePlanSetting(selectedLessonNum, selectedCategoryIds.toTypedArray(), selectedTopicIds.toTypedArray())
                        EventUtils.logUpdate("update_lesson_num")
                        true
                    })
                }
                lessonNumDialog?.bindData(planSetting?.selectLessonNum, planSetting?.getConfirmText())
                lessonNumDialog?.show()
            }
        }

        (getPresenter() as StudyPlanSettingPresenter).loadPlanSetting()
    }

    override fun showLoading() {
        loadingView?.showLoading()
    }

    /**
     * A null response hides the loader and shows the error view, whose action reloads. The stored
     * planSetting and the selections then keep whatever they held before.
     */
    override fun showPlanSetting(planSetting: LearnPlanSettingV2Response?) {
        loadingView?.hideLoading()
        if (planSetting == null) {
            showError()
            return
        }
        this.planSetting = planSetting

        titleBar?.setTitle(planSetting.getTitle())
        // initSelections reads this.planSetting, so it must run after the assignment above. It
        // discards any restored or edited selections in favour of the server's flags.
        initSelections()
        bindCategory(planSetting.changeMyCategory)
        bindTopic(planSetting.addFavorCourse)
        bindLessonNum(planSetting.selectLessonNum)
    }

    private fun bindCategory(changeMyCategory: ChangeMyCategoryItem?) {
        if (changeMyCategory == null) {
            categoryItem?.visibility = View.GONE
            return
        }

        categoryItem?.visibility = View.VISIBLE
        categoryTitle?.text = changeMyCategory?.title
        categoryEmpty?.text = changeMyCategory?.placeholder

        val categoryList = changeMyCategory?.labels
        if (categoryList == null || categoryList.isEmpty()) {
            DimensionUtils.setViewVisibility(categoryFlow, View.GONE)
            DimensionUtils.setViewVisibility(categoryEmpty, View.VISIBLE)
            return
        }

        // Only labels flagged selected become tags. For example, labels A (selected), B and C
        // (selected) give tags A and C. If no label is selected, the placeholder is shown instead.
        val selectedList: MutableList<Label> = ArrayList<Label>()
        for (label in categoryList) {
            if (label.getSelected()) {
                selectedList.add(label)
            }
        }
        if (selectedList.isEmpty()) {
            DimensionUtils.setViewVisibility(categoryFlow, View.GONE)
            DimensionUtils.setViewVisibility(categoryEmpty, View.VISIBLE)
            return
        }

        // Each tag view is inflated anew and given the name of the label at its position in
        // selectedList.
        val adapter = object: TagAdapter<Label>(selectedList) {
            override fun getView(parent: FlowLayout, position: Int, o: Label): View? {
                val itemLayout = LayoutInflater.from(context).inflate(
                        R.layout.study_plan_topic_tag_item, parent, false) as TextView
                val label = selectedList[position]
                itemLayout.text = label.getLabelName()
                return itemLayout
            }
        }
        categoryFlow?.setAdapter(adapter)
        DimensionUtils.setViewVisibility(categoryFlow, View.VISIBLE)
        DimensionUtils.setViewVisibility(categoryEmpty, View.GONE)
    }

    private fun bindTopic(addFavorCourse: AddFavorCourseItem?) {
        if (addFavorCourse == null) {
            topicItem?.visibility = View.GONE
            return
        }

        topicItem?.visibility = View.VISIBLE
        topicTitle?.text = addFavorCourse?.title
        topicEmpty?.text = addFavorCourse?.placeholder

        val topicCategoryList = addFavorCourse?.categoryLabels
        if (topicCategoryList == null || topicCategoryList.isEmpty()) {
            DimensionUtils.setViewVisibility(topicFlow, View.GONE)
            DimensionUtils.setViewVisibility(topicEmpty, View.VISIBLE)
            return
        }

        val selectedList: MutableList<Label> = ArrayList<Label>()
        // Topic labels are grouped by category, and the selected ones are flattened in order. For
        // example, category one {x selected} and category two {y selected, z} give tags x then y.
        for (category in topicCategoryList) {
            for (label in category.labels) {
                if (label.getSelected()) {
                    selectedList.add(label)
                }
            }
        }
        if (selectedList.isEmpty()) {
            DimensionUtils.setViewVisibility(topicFlow, View.GONE)
            DimensionUtils.setViewVisibility(topicEmpty, View.VISIBLE)
            return
        }

        val adapter = object: TagAdapter<Label>(selectedList) {
            override fun getView(parent: FlowLayout, position: Int, o: Label): View? {
                val itemLayout = LayoutInflater.from(context).inflate(
                        R.layout.study_plan_topic_tag_item, parent, false) as TextView
                val label = selectedList[position]
                itemLayout.text = label.getLabelName()
                return itemLayout
            }
        }
        topicFlow?.setAdapter(adapter)
        DimensionUtils.setViewVisibility(topicFlow, View.VISIBLE)
        DimensionUtils.setViewVisibility(topicEmpty, View.GONE)
    }

    private fun bindLessonNum(lessonNum: SelectLessonNumItem?) {
        if (lessonNum == null) {
            lessonCountItem?.visibility = View.GONE
            return
        }

        lessonCountItem?.visibility = View.VISIBLE
        lessonCountTitle?.text = lessonNum?.title
        // When the section exists, the selected count is shown as plain text.
        lessonCount?.text = lessonNum?.getSelectedCount().toString()
    }

    override fun showError() {
        // The error view's action repeats the same load call that initListeners makes.
        loadingView?.showError(Handler.Callback {
            (getPresenter() as StudyPlanSettingPresenter).loadPlanSetting()
            return@Callback true
        })
    }

    override fun closePage() {
        // The dialogs are dismissed before the activity is finished, so neither stays open over a
        // closing page. finish is skipped if the activity is already finishing.
        categoryDialog?.dismiss()
        lessonNumDialog?.dismiss()
        if (activity != null && activity?.isFinishing() == false) {
            activity?.finish()
        }
    }

    override fun showRetry() {
        // Same reload as showError, reached through the retry state of the loading view.
        loadingView?.showRetry(Handler.Callback {
            (getPresenter() as StudyPlanSettingPresenter).loadPlanSetting()
            return@Callback true
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null lesson count is stored as 0, because a Bundle int cannot hold null.
        outState.putInt("select_lesson_num", selectedLessonNum ?: 0)
        outState.putStringArrayList("select_category", selectedCategoryIds)
        outState.putStringArrayList("select_topic", selectedTopicIds)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the topic page counts. Any other result leaves the selections
        // unchanged and sends no update.
        if (requestCode == RQ_CODE_SELECT_TOPIC && resultCode == Activity.RESULT_OK) {
            val topicIds:ArrayList<String>? = data?.getStringArrayListExtra("selected_topic_ids")
            // The topic ids are replaced wholesale. If the extra is missing, the list ends up
            // empty, and that empty list is still sent to the presenter.
            selectedTopicIds.clear()
            topicIds?.let {
                for (id in topicIds) {
                    selectedTopicIds.add(id)
                }
            }
            (getPresenter() as StudyPlanSettingPresenter).updatePlanSetting(selectedLessonNum, selectedCategoryIds.toTypedArray(), selectedTopicIds.toTypedArray())
            EventUtils.logUpdate("update_interest")
        }
    }

    private fun initSelections() {
       // Taken from the response's selected count. It becomes null when the lesson section is
       // absent.
       selectedLessonNum = planSetting?.selectLessonNum?.getSelectedCount()

        // Cleared first, so ids from an earlier load or a restored state never mix with the new
        // response's flags.
        this.selectedCategoryIds.clear()
        planSetting?.changeMyCategory?.labels?.let {
            for (category in it) {
                if (category.getSelected()) {
                    selectedCategoryIds.add(category.getLabelId())
                }
            }
        }

        this.selectedTopicIds.clear()
        planSetting?.addFavorCourse?.categoryLabels?.let {
            for (category in it) {
                // Each category's labels are null-checked before the loop, so a category without
                // labels is skipped.
                category.labels?.let {
                    for (label in category.labels) {
                        if (label.getSelected()) {
                            selectedTopicIds.add(label.getLabelId())
                        }
                    }
                }
            }
        }
    }

    fun onReleaseData() {
    }

    override fun onDestroyView() {
        // The dialogs are dismissed before super tears down the view, so neither dialog stays
        // showing after the fragment's view is gone.
        categoryDialog?.dismiss()
        lessonNumDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {

        /**
         * Request code that matches the topic page's result in onActivityResult.
         */
        private const val RQ_CODE_SELECT_TOPIC: Int = 1024
    }

}
