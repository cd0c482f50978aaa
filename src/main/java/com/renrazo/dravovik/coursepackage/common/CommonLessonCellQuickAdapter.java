/*
 * Binds lesson cells to list rows and decides what a tap on a row or on one of its child views
 * does. Each constructor registers the adapter as its own item and child click listener. When a
 * row is bound, an impression is attached first if the impression helper and group are set, and
 * then drawing is delegated to CoursePackageNavigator. When the list is selectable, a row tap goes
 * to the selection listener. Otherwise the tap checks access and opens the lesson through a routed
 * intent that carries the whole list as a play list, along with the event parameters.
 */
package com.renrazo.dravovik.coursepackage.common;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.article.common.impression.ImpressionGroup;
import com.bytedance.article.common.impression.ImpressionView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrazo.base.impression.ImpressionHelper;
import com.renrazo.base.impression.ImpressionLogger;
import com.renrazo.base.utility.FpsTracker;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.dravovik.audio2.AudioPlayerManager;
import com.renrazo.dravovik.coursepackage.R;
import com.renrazo.dravovik.entities.CellEntity;

import java.util.List;

public class CommonLessonCellQuickAdapter extends BaseQuickAdapter<CellEntity, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /** Told of a lesson tapped while the list is a selection (its lesson id). */
    public interface OnItemSelectedChangedListener {
        void onItemSelectedChanged(BaseQuickAdapter adapter, View view, int position, String lessonId);
    }

    /**
     * Read on every bind and every tap; setSelectable only stores it, so rows already on screen
     * keep their old look until they are rebound.
     */
    protected boolean selectable;
    private OnItemSelectedChangedListener onItemSelectedChangedListener;
    /**
     * Set only by the constructors that take a source; it is null after the data constructor. It
     * is handed to bindLessonCell and also decides the menu tag in onItemChildClick.
     */
    private String lessonSource;
    /**
     * Both this and category are added to the lesson intent only when non-null, so a list that
     * never sets them sends neither extra.
     */
    private String enterFrom;
    private String category;
    /**
     * Impressions are bound only when both this helper and the group below are set; with either
     * missing, rows are drawn without one.
     */
    private ImpressionHelper impressionHelper;
    private ImpressionGroup impressionContext;

    /**
     * This form leaves lessonSource null, so its menu always gets the default tag.
     */
    public CommonLessonCellQuickAdapter(int layoutResId, @Nullable List<CellEntity> data) {
        super(layoutResId, data);

        registerListeners();
    }

    public void setImpressionConfig(ImpressionHelper impressionHelper, ImpressionGroup impressionContext) {
        this.impressionHelper = impressionHelper;
        this.impressionContext = impressionContext;
    }

    public CommonLessonCellQuickAdapter(int layoutResId, String lessonSource) {
        super(layoutResId);
        registerListeners();
        this.lessonSource = lessonSource;
    }

    /** A list of the given source (its id and its name, which the lessons opened carry as enter_from). */
    public CommonLessonCellQuickAdapter(int layoutResId, String lessonSource, String sourceName) {
        // Chaining through the two-argument constructor registers the listeners once and sets
        // lessonSource before enterFrom is stored.
        this(layoutResId, lessonSource);
        this.enterFrom = sourceName;
    }

    /** The same as setImpressionConfig (the form some lists write). */
    public void bindImpression(ImpressionHelper impressionHelper, ImpressionGroup impressionContext) {
        setImpressionConfig(impressionHelper, impressionContext);
    }

    /** Where the list was opened from and its category: handed on to each lesson it opens. */
    public void setEventParams(String enterFrom, String category) {
        this.enterFrom = enterFrom;
        this.category = category;
    }

    public void setOnItemSelectedChangedListener(OnItemSelectedChangedListener listener) {
        this.onItemSelectedChangedListener = listener;
    }

    public OnItemSelectedChangedListener getOnItemSelectedChangedListener() {
        return onItemSelectedChangedListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CellEntity item) {
        // Routed through bindCell so that subclasses can change how a cell is bound without
        // overriding convert.
        bindCell(helper, item);
    }

    protected void bindCell(BaseViewHolder helper, CellEntity item) {
        // All five checks must hold; a row whose view is not an ImpressionView is still drawn,
        // just with no impression attached.
        if (item != null && item.getLesson() != null && impressionHelper != null
                && impressionContext != null && helper.itemView instanceof ImpressionView) {
            impressionHelper.bindImpression(impressionContext, item.getLesson(), ((ImpressionView) helper.itemView));
        }
        // The fixed false and the current selectable flag go to the shared cell binder along with
        // the list's source.
        CoursePackageNavigator.bindLessonCell(helper, item, false, selectable, lessonSource);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // get throws if position is out of range; a null entry is ignored.
        CellEntity cellEntity = mData.get(position);
        if (cellEntity == null) return;

        // In selection mode a tap never opens the lesson, even when a lesson is present.
        if (selectable) {
            notifySelectionChanged(adapter, view, position, cellEntity);
        } else {
            if (cellEntity.getLesson() != null) {
                // The lesson's privilege status and the parsed schema of its cell are checked
                // together; only if the check passes is the click logged and an intent built.
                if (CoursePackageNavigator.checkLessonAccess(view.getContext(), cellEntity.getLesson().getPrivilegeStatus(),
                        FpsTracker.parseSchema(cellEntity.getLessonCell().getSchema()))) {
                    ImpressionLogger.onLessonClicked(cellEntity.getLessonCell().getSchema());
                    Intent intent = IntentRouter.INSTANCE.buildIntent(view.getContext(),
                            cellEntity.getLessonCell().getSchema());
                    // A schema with no route leaves nothing to start, even though the click was
                    // already logged above.
                    if (intent == null) {
                        return;
                    }
                    // 如何你想要集成其它列表的音频播放，可以将你的列表设置到playlist中
                    intent.putExtra("play_list", AudioPlayerManager
                            .buildPlayList(mData, position));
                    // enterFrom comes either from the three-argument constructor or from
                    // setEventParams, whichever ran last.
                    if (enterFrom != null) {
                        intent.putExtra("enter_from", enterFrom);
                    }
                    if (category != null) {
                        intent.putExtra("category", category);
                    }
                    // The activity is started from the tapped view's context, so the view must
                    // still be attached to a context.
                    view.getContext().startActivity(intent);
                }
            }
        }
    }

    /**
     * Does nothing unless the cell carries a lesson and a listener is set, because the lesson's id
     * is what the listener receives.
     */
    protected void notifySelectionChanged(BaseQuickAdapter adapter, View view, int position, CellEntity cellEntity) {
        if (getOnItemSelectedChangedListener() == null || cellEntity.getLesson() == null) {
            return;
        }
        getOnItemSelectedChangedListener().onItemSelectedChanged(
                adapter, view, position, cellEntity.getLesson().lessonId);
    }

    /**
     * Called once per constructor chain, so that taps on a row and on its child views both come
     * back to this adapter.
     */
    private void registerListeners() {
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CellEntity cellEntity = mData.get(position);

        if (cellEntity == null) return;

        // Only two child ids are handled; a click on any other child view does nothing.
        if (view.getId() == R.id.lesson_cell_bottom_icon_layout) {
            if (cellEntity.getLesson() != null) {
                ImpressionLogger.onLessonClicked(cellEntity.getLessonCell().getSchema());
            }
            // The menu tag defaults to "course"; for example, lessonSource "100002" gives
            // "new_lesson_list", while any other value, including null, keeps "course".
            String mGdExtJson = "course";
            if ("100002".equals(lessonSource)) {
                mGdExtJson = "new_lesson_list";
            }
            // The menu receives the whole list together with the tapped item.
            CoursePackageNavigator.showLessonMenu(view.getContext(), mData, mData.get(
                    position), mGdExtJson);
        } else if (view.getId() == R.id.item_cover_view) {
            // Cover taps go to the selection listener whether or not the list is selectable.
            notifySelectionChanged(adapter, view, position, cellEntity);
        }
    }
}
