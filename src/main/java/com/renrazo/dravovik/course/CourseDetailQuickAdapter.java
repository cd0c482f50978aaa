/*
 * Lists the lessons of one course, binding each row through ItemBinder, and turns taps into
 * navigation. A row tap first checks the lesson's privilege. It then records the whole list as the
 * play queue under the adapter's queue key and opens the lesson's schema screen with that key and
 * name as extras. Taps on the two privilege badges go to ItemBinder.onPrivilegeClick instead.
 */
package com.renrazo.dravovik.course;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.PlayQueueTracker;
import com.renrazo.dravovik.common.ItemBinder;
import com.renrazo.dravovik.entities.HomeCell;

/**
 * 课程详情的课程列表adapter
 */
public class CourseDetailQuickAdapter extends BaseQuickAdapter<HomeCell, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private String queueName;
    private String queueKey;


    /**
     * Listeners are registered before the queue fields are assigned; no click can arrive during
     * construction, so both fields are set before any handler reads them.
     */
    public CourseDetailQuickAdapter(int layoutResId, String queueKey, String queueName) {
        super(layoutResId);
        initListeners();
        this.queueKey = queueKey;
        this.queueName = queueName;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCell item) {
        convertItem(helper, item);
    }

    protected void convertItem(BaseViewHolder holder, HomeCell item) {
        ItemBinder.bindLessonCell(holder, item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeCell homeCell = mData.get(position);
        if (homeCell != null) {
            // A lesson the user may not open returns here, so neither the queue nor the screen
            // changes; "course_list" is passed as the source label.
            if (!ItemBinder.checkPrivilege(view.getContext(), homeCell.getLesson().getPrivilegeStatus(), "course_list")) {
                return;
            }
            Intent intent = IntentRouter.INSTANCE.buildIntent(view.getContext(), homeCell.getLesson().getSchema());
            intent.putExtra("queue_key", queueKey);
            intent.putExtra("queue_name", queueName);
            // The queue is replaced before startActivity, so it already holds this list and tapped
            // position when the new screen starts.
            PlayQueueTracker.instance.setQueue(queueKey, mData, position);
            view.getContext().startActivity(intent);
        }
    }

    /**
     * 设置OnItemClickListener
     */
    private void initListeners() {
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeCell homeCell = mData.get(position);
        if (homeCell == null) {
            return;
        }
        if (view.getId() == R.id.lesson_cell_lesson_privilege_free || view.getId() == R.id.lesson_cell_lesson_privilege_status) {
            String pageName;
            // Queue key "100002" reports the page as new_lesson_list; every other key reports
            // course.
            if ("100002".equals(queueKey)) {
                pageName = "new_lesson_list";
            } else {
                pageName = "course";
            }
            ItemBinder.onPrivilegeClick(view.getContext(), mData, position, queueKey, queueName, pageName);
        }
    }

}
