/*
 * Shows a course's topic labels grouped by category and lets the user pick a limited number of
 * them, then returns the choice to the hosting activity. The course item is decoded from the
 * fragment arguments, and each category then gets an inflated block with a title and a tag flow.
 * Two shared sets are kept: initialTopicIds holds the labels selected on arrival, and
 * selectedTopicIds follows every tap in any category. Saving closes with RESULT_CANCELED when the
 * two sets match; otherwise a confirm dialog returns the selected ids with RESULT_OK. The close
 * action always cancels.
 */
package com.renrazo.dravovik.studyplan.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArraySet
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.l
import com.google.protobuf.nano.MessageNano
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.common.CommonDialog
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.swipeback.SwipeBackHelper
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.AddFavorCourseItem
import com.renrazo.dravovik.model.nano.CategoryLabel
import com.renrazo.dravovik.model.nano.Label
import com.renrazo.dravovik.search.flowlayout.FlowLayout
import com.renrazo.dravovik.search.flowlayout.TagAdapter
import com.renrazo.dravovik.search.flowlayout.TagFlowLayout
import com.renrazo.dravovik.search.flowlayout.TagView
import kotlin.math.roundToInt

@RouteFragment
class StudyPlanTopicFragment : BaseFragment<StudyPlanTopicPresenter>() {

    private var titleBar: CommonToolbarLayout? = null;
    private var topicTitleView: TextView? = null;
    private var descView: TextView? = null;
    private var saveView: TextView? = null;
    private var contentLayout: LinearLayout? = null;

    /**
     * Stays null if decoding the argument throws, in which case no titles or categories are shown.
     */
    private var courseItem: AddFavorCourseItem? = null;
    private var dialogContent: String? = null;
    /**
     * Label ids currently picked across all categories; shared by every category's listeners and
     * read by the save action and the dialog.
     */
    private var selectedTopicIds: ArraySet<String>? = null;
    /**
     * Label ids marked selected in the data when the page was built; taps never change this set.
     */
    private var initialTopicIds: ArraySet<String>? = null;

    override fun getLayoutId(): Int {
        return R.layout.study_plan_topic_fragment;
    }

    override fun createPresenter(context: Context?): StudyPlanTopicPresenter {
        return StudyPlanTopicPresenter(context);
    }

    /**
     * Must run before any category is added, because addCategoryView fills both sets; recreating
     * them here resets any earlier selection.
     */
    fun onLazyLoad() {
        try {
            // A decoding failure is only logged, which leaves courseItem null.
            courseItem = MessageNano.mergeFrom(AddFavorCourseItem(), arguments?.getByteArray("addFavorCourse"));
        } catch (e: Exception) {
            com.bytedance.article.common.a.c.a_2.a(e)
        }
        dialogContent = arguments?.getString("dialog_content");

        selectedTopicIds = ArraySet();
        initialTopicIds = ArraySet();
    }

    override fun initViews(view: View?) {
        super.initViews(view);

        titleBar = view?.findViewById(R.id.title_bar);
        topicTitleView = view?.findViewById(R.id.topic_title);
        descView = view?.findViewById(R.id.desc);
        saveView = view?.findViewById(R.id.save);
        contentLayout = view?.findViewById(R.id.content);
    }

    // The base runs initData after initViews: the arguments are read, then the actions and the
    // categories are set up.
    override fun initData(view: View?, savedInstanceState: Bundle?) {
        onLazyLoad()
        initProcessViews(view, savedInstanceState)
        setupToolbar(view)
    }

    fun initProcessViews(view: View?, savedInstanceState: Bundle?) {
        // Action id 4 is the close button, and the listener below matches the same id.
        titleBar?.addAction(4, "", R.drawable.ic_linear_top_bar_close);
        titleBar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                if (actionId == 4) {
                    activity?.setResult(Activity.RESULT_CANCELED);
                    activity?.finish();
                }
            }
        });

        // ArraySet equality compares contents, so picking a topic and then unpicking it counts as
        // no change.
        saveView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v);
                // 没变化就直接关闭
                if (initialTopicIds != null && initialTopicIds == selectedTopicIds) {
                    activity?.setResult(Activity.RESULT_CANCELED);
                    activity?.finish();
                    return;
                }
                showConfirmDialog();
            }
        });
    }

    fun setupToolbar(view: View?) {
        // Swipe-back is turned off before the null check, so it applies even when there is no
        // course to show.
        SwipeBackHelper.disableSwipeBack(activity);
        if (courseItem == null) {
            return;
        }
        topicTitleView?.text = courseItem?.title;
        descView?.text = courseItem?.getSubTitle();

        // Categories are appended to contentLayout in data order; null entries are skipped inside
        // addCategoryView.
        courseItem?.categoryLabels?.forEach {
            addCategoryView(it);
        }
    }

    private fun addCategoryView(categoryLabel: CategoryLabel?) {
        if (categoryLabel == null) {
            return;
        }
        val categoryView =
            LayoutInflater.from(context).inflate(R.layout.study_plan_category_item_layout, contentLayout, false);
        val itemTitle = categoryView.findViewById<TextView>(R.id.item_title);
        itemTitle?.text = categoryLabel.categoryName;

        val itemFlow = categoryView.findViewById<TagFlowLayout>(R.id.item_flow);
        itemFlow?.setOnSelectListener(object : TagFlowLayout.OnSelectListener {
            // Rebuilds this category's share of the shared set from the selected positions: the
            // label at index i is added if i is selected and removed otherwise, and ids from other
            // categories are left alone. Example: labels a, b, c with positions {0, 2} keep a and
            // c and drop b.
            override fun onSelected(selectPosSet: Set<Int?>?) {
                var index = 0;
                categoryLabel.labels.forEach {
                    if (selectPosSet?.contains(index++) == true) {
                        selectedTopicIds?.add(it.labelId);
                    } else {
                        selectedTopicIds?.remove(it.labelId);
                    }
                }
            }
        });
        itemFlow?.setOnTagPreClickListener(object : TagFlowLayout.OnTagPreClickListener {
            // The limit counts selections across all categories and is checked only for unchecked
            // tags, so deselecting always passes. Example: with a maximum of 3 and 3 ids chosen,
            // tapping a fourth tag shows the too-many text and is blocked. With no course item the
            // maximum is 0, so every new pick is blocked.
            override fun onTagPreClick(tagView: TagView?, position: Int, parent: FlowLayout?): Boolean {
                // 选择数已达上限时提示并返回true
                return if (tagView?.isChecked == false &&
                    (selectedTopicIds?.size ?: 0) >= (courseItem?.getMaxAvailableCourseCount() ?: 0)) {
                    ToastUtils.showToast(activity, courseItem?.getSelectTooManyText());
                    true;
                } else {
                    false;
                }
            }
        });
        // Each tag shows its label's name, looked up by position in the same list the adapter was
        // given.
        val tagAdapter = object : TagAdapter<Label>(categoryLabel.labels) {
            override fun getView(parent: FlowLayout, position: Int, t: Label): View? {
                val tv = LayoutInflater.from(context).inflate(R.layout.study_plan_topic_tag_item, parent, false);
                val textView = tv as TextView;
                textView.text = categoryLabel.labels[position].labelName;
                return tv;
            }
        };
        // collect initially selected positions and ids
        var selectedSet = HashSet<Int>();
        var index = 0;
        // Labels flagged as selected go into both sets alike, so an untouched page compares equal
        // when saved.
        categoryLabel.labels?.forEach {
            if (it.selected) {
                selectedSet.add(index);
                selectedTopicIds?.add(it.labelId);
                initialTopicIds?.add(it.labelId);
            }
            index++;
        }
        // set selected
        tagAdapter.setSelectedPositions(selectedSet);
        // Preselected positions are handed to the adapter before it is attached to the flow.
        itemFlow?.adapter = tagAdapter;

        // Each category block is placed below the previous one with a top margin.
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = l.b(activity, 40f).roundToInt();
        contentLayout?.addView(categoryView, lp);
    }

    private fun showConfirmDialog() {
        val dialog = CommonDialog(context)
        // The dialog cannot be dismissed by tapping outside it, so the user has to choose a
        // button.
        dialog?.setCanceledOnTouchOutside(false);

        dialog?.setTitleColor(resources.getColor(R.color.w600));
        dialog?.setMessageColor(resources.getColor(R.color.w600));
        // A dialog_content argument overrides the default message.
        dialog?.setMessage(dialogContent ?: getString(R.string.study_plan_dialog_content));
        dialog?.setNegativeButton(getString(R.string.study_plan_dialog_negative), null);
        dialog?.setPositiveButton(getString(R.string.study_plan_dialog_positive),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClickAgent.onClick(v);
                    val intent = Intent();
                    // The ids are copied into an ArrayList because the intent extra requires one;
                    // their order follows the set's iteration order, not the order in which they
                    // were picked.
                    val ids = arrayListOf<String>();
                    selectedTopicIds?.forEach {
                        ids.add(it);
                    }

                    intent.putStringArrayListExtra("selected_topic_ids", ids);
                    activity?.setResult(Activity.RESULT_OK, intent);
                    activity?.finish();
                }
            });

        dialog?.build()
        dialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
