/*
 * Binds lesson rows in a list: each row's CellEntity fills the title, description, level, duration
 * or free label, icons, publish time and recommend reason, and can register an impression. Taps on
 * a row either open the lesson, passing a play list when an audio module exists, or report a
 * selection change when select mode is on. In select mode each row's download state is looked up
 * on a background thread, and the result locks the checkbox and tints the cover on the UI thread.
 * Each method first asks PatchProxy whether to dispatch the call elsewhere and, if so, skips its
 * own body.
 */
package com.renrazo.base.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import bolts.Task;

import com.bytedance.article.common.impression.ImpressionCallbacks;
import com.bytedance.article.common.impression.ImpressionHolder;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.frameworks.service.core.ServiceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravovik.openlanguage.ezimageloader.EZImageView;
import com.dravovik.openlanguage.ezimageloader.ImageLoaderUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.R;
import com.renrazo.base.impression.ImpressionHelper;
import com.renrazo.base.impression.ImpressionTracker;
import com.renrazo.base.utility.DateFormatter;
import com.renrazo.base.utility.DurationFormatter;
import com.renrazo.base.utility.IntentFactory;
import com.renrazo.base.utility.TextLineUtils;
import com.renrazo.base.config.feature.LessonFeatureFlags;
import com.renrazo.dravovik.audio2.playlist.AudioController;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.entities.LessonEntity;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.CourseSourceProvider;
import com.renrazo.modulemanager.modules.DownloadModule;

import java.util.List;

/**
 * The adapter registers itself as both its item click and item child click listener, so every tap
 * on a row or on a child view added with addOnClickListener comes back to this class.
 */
public class CommonLessonCellQuickAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Read at bind time and on each row tap; callers should refresh the list after changing it so
     * rows show or hide their checkbox and cover.
     */
    protected boolean selectMode;

    /**
     * Taken from ModuleManager when the adapter is built; it may be null, and each use checks for
     * that first.
     */
    private CourseSourceProvider moduleProvider;

    /**
     * Impressions bind only when both this field and impressionHelper are set through
     * setImpressionCallbacks.
     */
    private ImpressionHelper impressionListener;
    private ImpressionCallbacks impressionHelper;

    /**
     * Compared with the provider's source values to choose the download source label and whether
     * the course name shows; it stays null when the list-taking constructor is used.
     */
    private String listSource;

    /**
     * Passed to every PatchProxy check in this class, including those in the static methods.
     */
    public static ChangeQuickRedirect patchRedirect;

    public CommonLessonCellQuickAdapter(int layoutResId, String mListSource) {
        super(layoutResId);
        moduleProvider = ModuleManager.INSTANCE.getCourseSourceProvider();
        setupClickListeners();
        listSource = mListSource;
    }

    /**
     * listSource is not set here, so a tap on the bottom icon layout always resolves to the
     * "course" source.
     */
    public CommonLessonCellQuickAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        moduleProvider = ModuleManager.INSTANCE.getCourseSourceProvider();
        setupClickListeners();
    }


    public void setImpressionCallbacks(ImpressionHelper listener, ImpressionCallbacks helper) {
        this.impressionListener = listener;
        this.impressionHelper = helper;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Casts each item to CellEntity, so any other item type fails with a ClassCastException.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindLessonCell(helper, (CellEntity) item);
    }

    public void bindLessonCell(BaseViewHolder helper, CellEntity item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, patchRedirect, false, 10584, new Class[]{BaseViewHolder.class, CellEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{helper, item}, this, patchRedirect, false, 10584, new Class[]{BaseViewHolder.class, CellEntity.class}, Void.TYPE);
            return;
        }
        // An impression is bound only when the cell exists, both impression objects are set and
        // the row view implements ImpressionHolder; otherwise the row is bound without one.
        if (item != null && item.getLessonCell() != null && this.impressionListener != null && this.impressionHelper != null) {
            if (helper.itemView instanceof ImpressionHolder) {
                this.impressionListener.bindImpression(this.impressionHelper, item.getLessonCell(), (ImpressionHolder) helper.itemView);
            }
        }
        // Passes false for disableTime, so rows bound through this path always get a publish time.
        bindLessonContent(helper, item, false, selectMode, listSource);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, 10585, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, 10585, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Position indexes mData directly, so it must be a data position rather than an adapter
        // position that counts headers.
        CellEntity cellEntity = (CellEntity) mData.get(position);
        if (cellEntity == null) return;
        if (selectMode) {
            notifySelectedChanged(adapter, view, position, cellEntity);
        } else {
            // A row without a lesson cell does nothing on tap, since there is no lesson key to
            // record or open.
            if (cellEntity.getLessonCell() == null) return;
            ImpressionTracker.recordClick(cellEntity.getLessonCell().getLessonKey());
            Intent intent = IntentFactory.INSTANCE.createIntent(view.getContext(), cellEntity.getLessonCell().getLessonKey());
            // When IntentFactory can't build an intent for the key, the click is recorded but
            // nothing opens.
            if (intent == null) return;

            // The play list is built from the whole data list and the tapped position, and it is
            // attached only when an audio module is present.
            if (ModuleManager.INSTANCE.getAudioModule() != null) {
                intent.putExtra("play_list", AudioController.buildPlayList(mData, position));
            }
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Reports the cell's current isSelected value to the selected-changed listener without
     * changing it; a cell with no lesson cell reports nothing.
     */
    public void notifySelectedChanged(BaseQuickAdapter adapter, View view, int position, CellEntity cellEntity) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position), cellEntity}, this, patchRedirect, false, 10586, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE, CellEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position), cellEntity}, this, patchRedirect, false, 10586, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE, CellEntity.class}, Void.TYPE);
        } else if (cellEntity.getLessonCell() != null) {
            getOnItemSelectedChangedListener().onItemSelectedChanged(adapter, view, position, cellEntity.getLessonCell().isSelected());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, 10588, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, patchRedirect, false, 10588, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        CellEntity cellEntity = (CellEntity) mData.get(position);
        if (cellEntity == null) return;
        // Only the bottom icon layout and the cover view are handled; any other child id is
        // ignored.
        if (view.getId() == R.id.lesson_cell_bottom_icon_layout) {
            if (cellEntity.getLessonCell() != null) {
                ImpressionTracker.recordClick(cellEntity.getLessonCell().getLessonKey());
            }
            if (moduleProvider != null) {
                // With a listSource of "x" and a new-lesson source of "x" this gives
                // "new_lesson_list"; any other value, null included, gives "course".
                String source = moduleProvider.getNewLessonSource().equals(listSource) ? "new_lesson_list" : "course";
                DownloadNavigator.open(view.getContext(), mData, ((CellEntity) mData.get(position)), source);
            }
        } else if (view.getId() == R.id.item_cover_view) {
            notifySelectedChanged(adapter, view, position, cellEntity);
        }
    }

    /**
     * Called from both constructors, so each instance always handles its own clicks.
     */
    private void setupClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10587, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10587, new Class[0], Void.TYPE);
            return;
        }
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }


    /**
     * The selectMode parameter, not the field, decides the checkbox, cover and download lookup,
     * which lets a caller bind one row in a different mode.
     */
    public void bindLessonContent(BaseViewHolder helper, CellEntity item, boolean disableTime, boolean selectMode, String source) {
        if (PatchProxy.isSupport(new Object[]{helper, item, new Byte(disableTime ? (byte) 1 : (byte) 0), new Byte(selectMode ? (byte) 1 : (byte) 0), source}, this, patchRedirect, false, 10589, new Class[]{BaseViewHolder.class, CellEntity.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{helper, item, new Byte(disableTime ? (byte) 1 : (byte) 0), new Byte(selectMode ? (byte) 1 : (byte) 0), source}, this, patchRedirect, false, 10589, new Class[]{BaseViewHolder.class, CellEntity.class, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        Context context = helper.itemView.getContext();
        Resources resources = context.getResources();
        // Rows without a lesson cell or lesson keep whatever a recycled view showed before.
        if (item.getLessonCell() == null || item.getLessonCell().getLesson() == null)
            return;
        LessonEntity lessonEntity = item.getLessonCell().getLesson();
        View loadingView = helper.getView(R.id.lesson_study_status);

        if (null != loadingView) {
            // Any studyStatus above zero shows the status view; zero or below hides it.
            loadingView.setVisibility(lessonEntity.studyStatus > 0 ? View.VISIBLE : View.GONE);
        }

        helper.setText(R.id.lesson_cell_lesson_title, lessonEntity.title);
        TextView lessonTitle = helper.getView(R.id.lesson_cell_lesson_title);
        EZImageView lessonImageView = helper.getView(R.id.lesson_cell_lesson_image);
        ImageLoaderUtils.loadRoundImage(lessonImageView, lessonEntity.imageUrl, 12.0f);
        // With a screen 1080 px wide, a 300 px image and a 32 px base padding, the title is
        // measured at 1080 − 300 − 96 = 684 px.
        int width = UIUtils.getScreenWidth(context) - lessonImageView.getLayoutParams().width - context.getResources().getDimensionPixelOffset(R.dimen.base_padding) * 3;
        TextView lessonDescription = helper.getView(R.id.lesson_cell_lesson_description);
        // A title that wraps to two or more lines leaves the description a single line
        int lines = TextLineUtils.getLineCount(lessonTitle.getText(), lessonTitle, width);
        lessonDescription.setMaxLines(lines >= 2 ? 1 : 2);
        // In setGone the boolean means visible, so an empty description hides its view and any
        // other text is trimmed and shown.
        if (StringUtils.isEmpty(lessonEntity.description)) {
            helper.setGone(R.id.lesson_cell_lesson_description, false);
        } else {
            helper.setGone(R.id.lesson_cell_lesson_description, true);
            helper.setText(R.id.lesson_cell_lesson_description, lessonEntity.description.trim());
        }

        if (StringUtils.isEmpty(lessonEntity.levelName)) {
            helper.setGone(R.id.lesson_cell_lesson_level, false);
        } else {
            helper.setGone(R.id.lesson_cell_lesson_level, true);
            helper.setText(R.id.lesson_cell_lesson_level, lessonEntity.levelName);
        }

        helper.addOnClickListener(R.id.lesson_cell_bottom_icon_layout);
        // Only privilegeStatus 1 or 2 shows the bottom layout; every other value hides it.
        switch (lessonEntity.privilegeStatus) {
            case 1:
            case 2:
                helper.getView(R.id.lesson_cell_bottom_icon_layout).setVisibility(View.VISIBLE);
                // A free lesson shows its free label when it has one; otherwise, as for paid
                // lessons, it shows the duration.
                if (lessonEntity.isFree == 1) {
                    if (!TextUtils.isEmpty(item.getLessonCell().getFreeLabel())) {
                        helper.setText(R.id.lesson_cell_bottom_icon_layout, item.getLessonCell().getFreeLabel());
                    } else {
                        // The cast comes before the multiply, so the product is computed in long:
                        // a duration of 90 becomes 90000 before formatting and large values don't
                        // overflow int.
                        helper.setText(R.id.lesson_cell_bottom_icon_layout, resources.getString(R.string.lesson_duration, DurationFormatter.format((long) lessonEntity.duration * 1000)));
                    }
                } else {
                    helper.setText(R.id.lesson_cell_bottom_icon_layout, resources.getString(R.string.lesson_duration, DurationFormatter.format((long) lessonEntity.duration * 1000)));
                }
                break;
            default:
                helper.getView(R.id.lesson_cell_bottom_icon_layout).setVisibility(View.GONE);
                break;
        }

        // lessonType 5 gets ic_linear_video as the left drawable; any other type gets
        // ic_line_yinpin.
        if (lessonEntity.lessonType == 5) {
            ((TextView) helper.getView(R.id.lesson_cell_bottom_icon_layout)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_linear_video, 0, 0, 0);
        } else {
            ((TextView) helper.getView(R.id.lesson_cell_bottom_icon_layout)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_line_yinpin, 0, 0, 0);
        }
        EZImageView labelIcon = helper.getView(R.id.lesson_cell_lesson_label_icon);
        TextView courseName = helper.getView(R.id.lesson_cell_course_name);

        ImageLoaderUtils.updateLabelIconLeftTopRound(labelIcon, item.getLessonCell().getLabelIcon(), 12f);
        // The course name appears, with a fixed string, only when the list source equals the
        // featured course source.
        if (moduleProvider != null && moduleProvider.getFeaturedCourseSource().equals(source)) {
            courseName.setVisibility(View.VISIBLE);
            courseName.setText(R.string.panjie_jenny_tell_you);
        } else {
            courseName.setVisibility(View.GONE);
        }

        // The publish time is written unless disableTime is true and the publish-time flag is off;
        // in that case the view keeps its previous text.
        if (!disableTime || LessonFeatureFlags.isPublishTimeEnabled()) {
            String publishTime = DateFormatter.getInstance(lessonImageView.getContext()).formatTime((long) lessonEntity.publishTime * 1000);
            helper.setText(R.id.lesson_cell_lesson_publish_time, publishTime);
        }

        TextView recommendReason = helper.getView(R.id.lesson_cell_lesson_recommend_reason);
        String reason = item.getLessonCell().getRecommendReason();
        if (!TextUtils.isEmpty(reason)) {
            recommendReason.setVisibility(View.VISIBLE);
            recommendReason.setText(reason);
        } else {
            recommendReason.setVisibility(View.GONE);
        }

        // The checkbox and cover are shown only in select mode, and the row itself is disabled
        // then, so taps go to those child views.
        helper.setGone(R.id.select_cb, selectMode);
        helper.setGone(R.id.item_cover_view, selectMode);
        helper.itemView.setEnabled(!selectMode);
        if (selectMode) {
            AppCompatCheckBox checkBox = helper.getView(R.id.select_cb);
            View coverView = helper.getView(R.id.item_cover_view);
            checkBox.setChecked(item.getLessonCell().isSelected());
            // The download lookup runs off the UI thread. Its result is applied on the UI thread
            // only if the row still shows the same item.
            checkBox.setTag(R.id.select_cb, item);
            Task.callInBackground(() -> isLessonSaved(item))
                    .continueWith(task -> checkBox.getTag(R.id.select_cb) == item ? updateSelectState(checkBox, coverView, context, helper, task) : null, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Runs on a background thread; it returns false when no DownloadModule service is registered,
     * otherwise whether the lesson id is downloaded.
     */
    private static Boolean isLessonSaved(CellEntity entity) throws Exception {
        if (PatchProxy.isSupport(new Object[]{entity}, null, patchRedirect, true, 10591, new Class[]{CellEntity.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, null, patchRedirect, true, 10591, new Class[]{CellEntity.class}, Boolean.class);
        }
        DownloadModule downloadService = ServiceManager.get(DownloadModule.class);
        String lessonId = entity.getLessonCell().getLessonId();
        return downloadService != null && downloadService.isDownloaded(lessonId);
    }

    /**
     * Runs on the UI thread after the lookup, and only for a row still bound to the same item.
     */
    private static Void updateSelectState(AppCompatCheckBox checkBox, View coverView, Context context, BaseViewHolder helper, Task<Boolean> task) throws Exception {
        if (PatchProxy.isSupport(new Object[]{checkBox, coverView, context, helper, task}, null, patchRedirect, true, 10590, new Class[]{AppCompatCheckBox.class, View.class, Context.class, BaseViewHolder.class, Task.class}, Void.class)) {
            return (Void) PatchProxy.accessDispatch(new Object[]{checkBox, coverView, context, helper, task}, null, patchRedirect, true, 10590, new Class[]{AppCompatCheckBox.class, View.class, Context.class, BaseViewHolder.class, Task.class}, Void.class);
        }
        Boolean result = task.getResult();
        // A saved lesson gets a disabled checkbox and a wh500_60 cover; an unsaved one gets an
        // enabled checkbox and a transparent cover.
        checkBox.setEnabled(!result);
        coverView.setBackgroundColor(context.getResources().getColor(result ? R.color.wh500_60 : R.color.transparent));
        // The saved row's cover drops its click listener, so its taps no longer reach
        // onItemChildClick; an unsaved row's cover forwards taps there, which reports the
        // selection change.
        if (result) {
            helper.getView(R.id.item_cover_view).setOnClickListener(null);
        } else {
            helper.addOnClickListener(R.id.item_cover_view);
        }
        return null;
    }
}
