/*
 * Renders one recommended-lesson row in a discovery list and runs its dislike flow.
 * onFinishInflate caches the child views, and bind fills them from the CellEntity's LessonInfo,
 * toggles optional labels, limits the description by the title's line count and wires the dislike
 * hot button. Choosing reasons in the DislikePopup marks the LessonInfo as loading, shows a
 * spinning icon and sends a commit request listing the lesson ids in the list. DislikeCallback
 * then either removes the cell from the shared list and adapter and prunes the lesson from the
 * cached plan and recommend list, or clears the loading flag and redraws the row.
 */
package com.renrazo.dravovik.studyplan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.article.common.impression.ImpressionRelativeLayout;
import com.bytedance.common.utility.k;
import com.bytedance.common.utility.l;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.protobuf.nano.MessageNano;
import com.renrazo.base.cache.NetCacheManager;
import com.renrazo.base.common.TagImageLoader;
import com.renrazo.base.image.ImageLoader;
import com.renrazo.base.network.ApiError;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.base.network.ApiRequestHelper;
import com.renrazo.base.toast.ToastUtils;
import com.renrazo.base.utility.DurationFormatter;
import com.renrazo.base.utility.JsonUtils;
import com.renrazo.base.utility.TextLayoutUtils;
import com.renrazo.dravovik.DravovikApplication;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.discovery.DiscoveryAdapter;
import com.renrazo.dravovik.discovery.DislikePopup;
import com.renrazo.dravovik.entities.CellEntity;
import com.renrazo.dravovik.entities.LessonEntity;
import com.renrazo.dravovik.entities.LessonInfo;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.ReqOfDislikeLessonCommit;
import com.renrazo.dravovik.model.nano.RespOfDislikeLessonCommit;
import com.renrazo.dravovik.model.nano.RespOfLearnPlan;
import com.renrazo.dravovik.recommend.LessonDislikedEvent;
import com.ss.android.messagebus.BusProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class StudyPlanRecommendLessonItem extends ImpressionRelativeLayout {

    /**
     * Holds the callback of the latest dislike request; each new request replaces it.
     */
    private DislikeCallback dislikeCallback;
    private SimpleDraweeView image;
    private TextView reasonView;
    private TextView titleView;
    private TextView descView;
    private TextView levelView;
    private TextView durationView;
    private ImageView dislikeView;
    private View dislikeHotButton;
    private SimpleDraweeView typeIcon;

    public StudyPlanRecommendLessonItem(Context context) {
        super(context);
    }

    public StudyPlanRecommendLessonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyPlanRecommendLessonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        image = (SimpleDraweeView) findViewById(R.id.recommend_lesson_image);
        reasonView = (TextView) findViewById(R.id.recommend_lesson_reason);
        titleView = (TextView) findViewById(R.id.recommend_lesson_title);
        descView = (TextView) findViewById(R.id.lesson_desc);
        levelView = (TextView) findViewById(R.id.recommend_lesson_level);
        durationView = (TextView) findViewById(R.id.recommend_lesson_duration);
        dislikeView = (ImageView) findViewById(R.id.dislike);
        dislikeHotButton = findViewById(R.id.dislike_hot_btn);
        typeIcon = (SimpleDraweeView) findViewById(R.id.type_icon);
    }

    public void bind(final DiscoveryAdapter adapter, BaseViewHolder holder, CellEntity lessonItem, final List<CellEntity> lessons) {
        // Rows without lesson data return before any view is touched, so they keep whatever the
        // previous bind set.
        if (lessonItem == null || lessonItem.getLessonInfo() == null || lessonItem.getLessonInfo().getLesson() == null) {
            return;
        }
        final Context context = dislikeView.getContext();

        final LessonInfo lesson = lessonItem.getLessonInfo();

        titleView.setText(lesson.getLesson().title);
        descView.setText(lesson.getLesson().description);
        ImageLoader.loadRoundedImage(image, lesson.getLesson().imageUrl, 6.0F);

        // Registers the duration view's id with the holder, so the adapter's child-click handling
        // receives taps on it.
        holder.addOnClickListener(R.id.recommend_lesson_duration);

        // The level label appears only when k.a returns false for levelName.
        if (!k.a(lesson.getLesson().levelName)) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(lesson.getLesson().levelName);
        } else {
            levelView.setVisibility(GONE);
        }

        TagImageLoader.load(typeIcon, lesson.getTypeIcon(), 6.0F);

        // Duration shows only for privilegeStatus 1 or 2, and the stored duration is multiplied by
        // 1000 before DurationFormatter formats it. lessonType 5 gets the ic_linear_video icon,
        // and any other type gets ic_line_yinpin.
        if (lesson.getLesson().privilegeStatus == 2
                || lesson.getLesson().privilegeStatus == 1) {
            durationView.setVisibility(VISIBLE);
            durationView.setText(getResources().getString(R.string.lesson_duration, DurationFormatter.format(lesson.getLesson()
                    .duration * 1000L)));
            if (lesson.getLesson().lessonType == 5) {
                durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_linear_video, 0, 0, 0);
            } else {
                durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_line_yinpin, 0, 0, 0);
            }
        } else {
            durationView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(lesson.getRecommendReason())) {
            reasonView.setVisibility(VISIBLE);
            reasonView.setText(lesson.getRecommendReason());
        } else {
            reasonView.setVisibility(GONE);
        }
        // Width available for the title: l.a(context), minus the image's layout width, minus
        // l.b(context, 68).
        float titleMaxWidth = l.a(context) - image.getLayoutParams().width - l.b(context, 68.0F);
        int titleLines = TextLayoutUtils.getLineCount(titleView.getText(), titleView, (int) titleMaxWidth);

        // A title that wraps to two or more lines leaves one description line, and a one-line
        // title allows two; for example, a line count of 3 gives maxLines 1.
        descView.setMaxLines(titleLines >= 2 ? 1 : 2);

        // The dislike icon and hot button show only when dislike info exists and its switch equals
        // 1.
        if (lessonItem.getLessonInfo().getDislikeInfo() != null && lessonItem.getLessonInfo().getDislikeInfo().getDislikeSwitch() == 1) {
            dislikeView.setVisibility(View.VISIBLE);
            dislikeHotButton.setVisibility(View.VISIBLE);
        } else {
            dislikeView.setVisibility(View.GONE);
            dislikeHotButton.setVisibility(View.GONE);
        }

        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.calendar_loading);
        animation.setInterpolator(new LinearInterpolator());

        // The loading flag is kept on the LessonInfo, so a rebind while a request is pending still
        // shows the spinning loading icon.
        if (lessonItem.getLessonInfo().isDislikeLoading()) {
            dislikeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_loading));
            dislikeView.startAnimation(animation);
        } else {
            dislikeView.clearAnimation();
            dislikeView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_line_indifferent));
        }

        dislikeHotButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                DislikePopup discoveryDislikePopup = new DislikePopup(context, dislikeView, l.a(context) - (int) l.b(context, 32.0F), new DislikePopup.DislikeReasonListener() {
                    @Override
                    public void onReasonsSelected(@Nullable List<String> reasonIdList) {
                        // a_2.a is checked on the shared list; when it returns true, nothing is
                        // sent.
                        if (com.bytedance.common.utility.collection.a_2.a(lessons)) {
                            return;
                        }

                        JSONObject dislikeEventJo = new JSONObject();
                        try {
                            dislikeEventJo.put("lesson_id", lesson.getLesson().lessonId);
                            dislikeEventJo.put("reason", JsonUtils.getInstance().toJson(reasonIdList));
                        } catch (Exception ignored) {
                        }

                        // The lesson id and the reason ids serialized to JSON go to a_2.a under
                        // click_dislike. A failing put is ignored, keeping whatever fields were
                        // already added.
                        com.ss.android.common.b.a_2.a("click_dislike", dislikeEventJo);

                        // Set before the request so this view and any later bind show the loading
                        // state until DislikeCallback clears it.
                        lessonItem.getLessonInfo().setDislikeLoading(true);
                        dislikeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_loading));
                        dislikeView.startAnimation(animation);

                        ReqOfDislikeLessonCommit param = new ReqOfDislikeLessonCommit();
                        String[] reasons = new String[reasonIdList.size()];
                        // Collects the lesson id of each cell in the list, in list order. A slot
                        // stays null when the cell, its LessonInfo or its LessonEntity is null.
                        String[] showLessonIds = new String[lessons.size()];
                        for (int i = 0; i < showLessonIds.length; i++) {
                            CellEntity lessonCell = lessons.get(i);
                            if (lessonCell != null) {
                                LessonInfo lessonInfo = lessonCell.getLessonInfo();
                                if (lessonInfo != null) {
                                    LessonEntity temp = lessonInfo.getLesson();
                                    if (temp != null) {
                                        showLessonIds[i] = temp.lessonId;
                                    }
                                }
                            }
                        }
                        param.setLessonId(lesson.getLesson().lessonId);
                        param.dislikeReasons = reasonIdList.toArray(reasons);
                        param.setNeedNewLesson(0);
                        param.setOnlySwitch(0);
                        param.showLessonIds = showLessonIds;

                        // The callback captures the adapter, this cell and the shared list, so it
                        // acts on the cell that was disliked even if this view is bound to another
                        // row later.
                        dislikeCallback = new DislikeCallback(adapter, lessonItem, lessons);
                        ApiRequestHelper.INSTANCE.enqueue(ApiFactory.getApi().dislikeLessonCommit(param), dislikeCallback);
                    }
                });
                discoveryDislikePopup.show(lessonItem.getLessonInfo().getDislikeInfo());
            }
        });
    }

    /**
     * Applies the outcome of one dislike commit to the list, the adapter and the caches for the
     * cell it was created with.
     */
    private class DislikeCallback implements Callback<RespOfDislikeLessonCommit> {

        private final DiscoveryAdapter adapter;
        private final CellEntity lessonItem;
        private final List<CellEntity> lessons;
        private final LessonInfo lessonInfo;

        public DislikeCallback(DiscoveryAdapter adapter, CellEntity lessonItem, List<CellEntity> lessons) {
            this.adapter = adapter;
            this.lessonItem = lessonItem;
            this.lessons = lessons;
            lessonInfo = lessonItem.getLessonInfo();
        }

        @Override
        public void onResponse(Call<RespOfDislikeLessonCommit> call, SsResponse<RespOfDislikeLessonCommit> response) {
            // lessonInfo is read once in the constructor; without it the response is ignored.
            if (lessonInfo == null) {
                return;
            }

            lessonInfo.setDislikeLoading(false);
            // The index must be read before removal. notifyItemRemoved shifts it by the header
            // count; for example, one header and index 2 give adapter position 3.
            final int index = lessons.indexOf(lessonItem);
            lessons.remove(lessonItem);
            adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + index);
            // After the remove animation's duration, the row now at the same index is refreshed,
            // so it rebinds once the animation has finished.
            StudyPlanRecommendLessonItem.this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                }
            }, adapter.getRecyclerView().getItemAnimator().getRemoveDuration());

            if (lessonInfo.getLesson() != null) {
                // Other bus subscribers learn of the disliked lesson by its id.
                BusProvider.post(new LessonDislikedEvent(lessonInfo.getLesson().lessonId));
            }

            // The listener gets the cached learn-plan data, and removeLessonFromPlan drops the
            // disliked lesson from its cell array.
            NetCacheManager.INSTANCE.updateCache("RespOfLearnPlan", "", new
                    RespOfLearnPlan(), new NetCacheManager.UpdateListener() {
                @Override
                public void onUpdate(@Nullable MessageNano data) {
                    removeLessonFromPlan((RespOfLearnPlan) data);
                }

                public void removeLessonFromPlan(@Nullable RespOfLearnPlan resp) {
                    if (resp == null || resp.data == null || resp.data.cellList == null) {
                        return;
                    }

                    // copy into a resizable list so the disliked cell can be removed
                    List<Cell> cellList = new ArrayList<>(Arrays.asList(resp.data.cellList));
                    for (int i = 0; i < cellList.size(); i++) {
                        Cell cell = cellList.get(i);
                        if (cell.lessonCell != null && TextUtils.equals(cell.lessonCell.lessonMeta.getLessonId(), lessonInfo.getLesson().lessonId)) {
                            cellList.remove(cell);
                            // Only the first matching cell is removed. The array is replaced
                            // before break, so the loop never continues over the shortened list.
                            resp.data.cellList = cellList.toArray(new Cell[0]);
                            break;
                        }
                    }
                }
            });

            if (lessonInfo.getLesson() != null) {
                // Also drops the lesson, by id, from the cached recommend list.
                NetCacheManager.INSTANCE.updateRecommendListCache(lessonInfo.getLesson().lessonId);
            }
        }

        @Override
        public void onFailure(Call<RespOfDislikeLessonCommit> call, Throwable t) {
            // An ApiError with non-empty tips shows those tips; any other failure, or empty tips,
            // shows the no_network string.
            if (t instanceof ApiError && !TextUtils.isEmpty(((ApiError) t).mErrorTips)) {
                ToastUtils.showMessage(DravovikApplication.getInstance(), ((ApiError) t).mErrorTips);
            } else {
                ToastUtils.showMessageRes(DravovikApplication.getInstance(), R.string.no_network);
            }
            if (lessonInfo != null) {
                lessonInfo.setDislikeLoading(false);
            }
            // Rebinding the row lets bind swap the spinner back to the dislike icon now that the
            // flag is cleared.
            adapter.notifyItemChanged(lessons.indexOf(lessonItem) + adapter.getHeaderLayoutCount());
        }
    }
}
