/*
 * Binds lesson cells into a quick-adapter list and turns taps into navigation or selection. Each
 * row passes through bindLessonCell, which registers an impression only once bindImpression has
 * supplied both a helper and params, then hands drawing to ItemBinder with the current edit mode
 * and queue key. The adapter is its own item and child click listener. In edit mode a row tap is
 * reported to the selected-changed listener with the lesson id, and a cover tap is reported the
 * same way in any mode. Outside edit mode a row tap opens the lesson's schema and records the
 * whole list as the play queue from that position.
 */
package com.renrazo.dravovik.common;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.article.common.impression.ImpressionParams;
import com.bytedance.article.common.impression.ImpressionView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.impression.ImpressionHelper;
import com.renrazo.base.impression.ImpressionLogger;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.base.utility.ParamsBuilder;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.PlayQueueTracker;
import com.renrazo.dravovik.entities.CellEntity;

import java.util.List;

/**
 * description:课程单元公用适配器
 */
public class CommonLessonCellQuickAdapter extends BaseQuickAdapter<CellEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Names the play queue given to PlayQueueTracker and put on the launch intent; only the
     * three-argument constructor sets it, so the list constructor leaves both queue fields null.
     */
    private String queueKey;
    private String queueName;

    private ImpressionHelper impressionHelper;
    private ImpressionParams impressionParams;

    /**
     * Read when a row is bound and when it is tapped; setEditMode only stores it, so rows already
     * on screen keep the old value until they are bound again.
     */
    protected boolean editMode;

    @Override
    public void convert(BaseViewHolder holder, CellEntity entity) {
        // All binding goes through bindLessonCell, which is public so subclasses can reuse it from
        // their own convert.
        bindLessonCell(holder, entity);
    }

    /**
     * This form sets no queue key or name, so a lesson opened from it carries null for both and
     * the bottom-icon source falls back to "course".
     */
    public CommonLessonCellQuickAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        registerClickListeners();
    }

    /**
     * Both values must be non-null for impressions to be recorded; rows bound before this call are
     * not registered afterwards.
     */
    public void bindImpression(ImpressionHelper impressionGroup, ImpressionParams impressionParams) {
        this.impressionHelper = impressionGroup;
        this.impressionParams = impressionParams;
    }

    public CommonLessonCellQuickAdapter(int layoutResId, String queueKey, String queueName) {
        super(layoutResId);
        registerClickListeners();
        this.queueKey = queueKey;
        this.queueName = queueName;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void bindLessonCell(BaseViewHolder holder, CellEntity entity) {
        if (PatchProxy.isSupport(new Object[]{holder, entity}, this, changeQuickRedirect, false, 11954, new Class[]{BaseViewHolder.class, CellEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{holder, entity}, this, changeQuickRedirect, false, 11954, new Class[]{BaseViewHolder.class, CellEntity.class}, void.class);
            return;
        }
        // An impression needs a lesson and a row view that implements ImpressionView; cells
        // without a lesson are still drawn below.
        if (entity.getLesson() != null && impressionHelper != null && impressionParams != null && holder.itemView instanceof ImpressionView) {
            impressionHelper.bindImpression(impressionParams, entity.getLesson(), (ImpressionView) holder.itemView);
        }
        ItemBinder.bindCell(holder, entity, false, editMode, queueKey);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11955, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11955, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class);
            return;
        }
        CellEntity entity = mData.get(position);
        if (entity == null) {
            return;
        }
        // Edit mode takes priority, so the tap selects and never navigates, even for a lesson that
        // could be opened.
        if (editMode) {
            notifyItemSelected(adapter, view, position, entity);
        } else if (entity.getLesson() != null && ItemBinder.canOpen(view.getContext(), entity.getLesson().getPrivilegeStatus(), ParamsBuilder.parse(entity.getLessonCell().getSchema()))) {
            // The click is logged before the intent is built, so it is logged even when the router
            // returns no intent and nothing opens.
            ImpressionLogger.onLessonClicked(entity.getLessonCell().getSchema());
            Intent intent = IntentRouter.INSTANCE.buildIntent(view.getContext(), entity.getLessonCell().getSchema());
            if (intent == null) {
                return;
            }
            intent.putExtra("queue_key", queueKey);
            intent.putExtra("queue_name", queueName);
            // The whole list is stored with the tapped position before the activity starts;
            // tapping row 3 of 10 records all 10 cells with 3 as the start.
            PlayQueueTracker.instance.setQueue(queueKey, mData, position);
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Typed with the nested listener interface of the coursepackage adapter that shares this
     * class's simple name, hence the full package path.
     */
    private com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter.OnItemSelectedChangedListener onItemSelectedChangedListener;

    /** Told of a lesson tapped while the list is a selection (the listener form of the course package list). */
    public void setOnItemSelectedChangedListener(com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter.OnItemSelectedChangedListener listener) {
        this.onItemSelectedChangedListener = listener;
    }

    public com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter.OnItemSelectedChangedListener getOnItemSelectedChangedListener() {
        return onItemSelectedChangedListener;
    }

    /**
     * Does nothing unless the entity has a lesson and an item-selected listener is set.
     */
    public void notifyItemSelected(BaseQuickAdapter adapter, View view, int position, CellEntity entity) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position), entity}, this, changeQuickRedirect, false, 11956, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE, CellEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position), entity}, this, changeQuickRedirect, false, 11956, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE, CellEntity.class}, void.class);
            return;
        }
        if (getOnItemSelectedChangedListener() == null || entity.getLesson() == null) {
            return;
        }
        // Only the lesson id is passed on, not the cell, so the listener receives the adapter,
        // view, position and id.
        getOnItemSelectedChangedListener().onItemSelectedChanged(
                adapter, view, position, entity.getLesson().lessonId);
    }

    /**
     * Called from both constructors, so every instance handles its own row and child clicks
     * without outside setup.
     */
    private void registerClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11957, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11957, new Class[0], void.class);
        } else {
            setOnItemClickListener(this);
            this.setOnItemChildClickListener(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11958, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11958, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, void.class);
            return;
        }
        CellEntity cellEntity = mData.get(position);
        if (cellEntity == null) {
            return;
        }
        // Child views other than the bottom icon and the cover fall through both branches and are
        // ignored.
        if (view.getId() == R.id.lesson_cell_bottom_icon_layout) {
            if (cellEntity.getLesson() != null) {
                ImpressionLogger.onLessonClicked(cellEntity.getLessonCell().getSchema());
            }
            // A queueKey of "100002" gives the source "new_lesson_list", and any other key gives
            // "course"; calling equals on the literal means a null key also gives "course" rather
            // than throwing.
            String from = "100002".equals(queueKey) ? "new_lesson_list" : "course";
            ItemBinder.handleBottomIconClick(view.getContext(), mData, mData.get(position), queueKey, queueName, from);
        } else if (view.getId() == R.id.item_cover_view) {
            // The cover tap reports selection whether or not edit mode is on, unlike a row tap.
            notifyItemSelected(adapter, view, position, cellEntity);
        }
    }

}
