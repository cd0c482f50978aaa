/*
 * Binds one recommended-lesson entry of a discovery list into the child views that onFinishInflate
 * looks up, so onFinishInflate must run before bind. bind fills the title, description, cover,
 * level, duration and tag, and cuts the description to one line when the title wraps. It shows the
 * dislike controls when item.b.j.d is 1. Choosing reasons in the dislike popup logs an event, sets
 * lessonItem.n, starts the icon animation and sends a commit request. DislikeCommitCallback then
 * removes the item from the shared lessons list, updates the adapter, posts a LessonDislikedEvent
 * and prunes two caches; on failure it shows a toast and restores the icon.
 */
package com.renrazo.dravovik.discovery;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.article.common.impression.ImpressionRelativeLayout;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrazo.base.BaseApplication;
import com.renrazo.base.cache.NetCacheConstants;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.base.widget.dislike.DislikePopupWindow;
import com.renrazo.doraemon.utility.DurationFormatter;
import com.renrazo.doraemon.utility.GsonHelper;
import com.renrazo.doraemon.utility.TextLayoutUtils;
import com.renrazo.imageloader.EZImageView;
import com.renrazo.imageloader.ImageLoaderUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.entities.DiscoveryItem;
import com.renrazo.dravovik.entities.LessonItem;
import com.renrazo.dravovik.event.LessonDislikedEvent;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.ReqOfDislikeLessonCommit;
import com.renrazo.dravovik.model.nano.RespOfDislikeLessonCommit;
import com.renrazo.dravovik.model.nano.RespOfLearnPlan;
import com.renrazo.network.ApiError;
import com.renrazo.network.NetworkExecutor;
import com.renrazo.base.cache.NetCacheManager;
import com.renrazo.common.toast.ToastUtils;
import com.ss.android.messagebus.BusProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class DiscoveryRecommendLessonItem extends ImpressionRelativeLayout {
    private EZImageView coverImage;
    private TextView tagView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView levelView;
    private TextView durationView;
    private EZImageView labelIcon;
    public ImageView dislikeIcon;
    private View dislikeArea;
    /**
     * Replaced on every dislike commit, so it refers only to the most recent request's callback.
     */
    public DislikeCommitCallback dislikeCallback;

    public DiscoveryRecommendLessonItem(Context context) {
        super(context);
    }

    public DiscoveryRecommendLessonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryRecommendLessonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        coverImage = (EZImageView) findViewById(R.id.aap);
        tagView = (TextView) findViewById(R.id.aar);
        titleView = (TextView) findViewById(R.id.aas);
        descriptionView = (TextView) findViewById(R.id.yj);
        levelView = (TextView) findViewById(R.id.aaq);
        durationView = (TextView) findViewById(R.id.aao);
        dislikeIcon = (ImageView) findViewById(R.id.nk);
        dislikeArea = (View) findViewById(R.id.nm);
        labelIcon = (EZImageView) findViewById(R.id.aqj);
    }

    public void bind(final DiscoveryAdapter adapter, BaseViewHolder helper, final DiscoveryItem item, final List<DiscoveryItem> lessons) {
        // An incomplete item returns before any view is touched, so a recycled view keeps whatever
        // the previous bind set.
        if (item == null || item.b == null || item.b.b == null) {
            return;
        }
        final Context context = dislikeIcon.getContext();
        final LessonItem lessonItem = item.b;

        titleView.setText(lessonItem.b.title);
        descriptionView.setText(lessonItem.b.description);

        String coverImgUrl = lessonItem.b.imageUrl;
        float radius = 16.0f;
        ImageLoaderUtils.loadRoundImage(coverImage, coverImgUrl, radius);
        // Registers the view whose id is aao, the same id looked up as durationView, with the
        // adapter's child-click handling.
        helper.addOnClickListener(R.id.aao);

        if (!StringUtils.isEmpty(lessonItem.b.levelName)) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(lessonItem.b.levelName);
        } else {
            levelView.setVisibility(View.GONE);
        }
        ImageLoaderUtils.updateLabelIconLeftTopRound(labelIcon, lessonItem.d, radius);

        // Only privilegeStatus 1 or 2 shows the duration row; any other value hides it.
        if(lessonItem.b.privilegeStatus == 2 || lessonItem.b.privilegeStatus == 1){
            durationView.setVisibility(View.VISIBLE);
            // The 1000L factor makes the product a long, so a large int duration cannot overflow
            // before formatting; 90 becomes 90000.
            durationView.setText(getResources().getString(R.string.ob,
                    DurationFormatter.format(lessonItem.b.duration * 1000L)));
            // lessonType 5 takes the tq drawable, and every other type takes t2.
            if (lessonItem.b.lessonType == 5) {
                durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tq, 0, 0, 0);
            } else {
                durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.t2, 0, 0, 0);
            }
        }
        else {
            durationView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(lessonItem.g)) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(lessonItem.g);
        } else {
            tagView.setVisibility(View.GONE);
        }

        int descLines = 2;
        // The text width is the screen width minus the cover width minus 68dp. For example, a
        // 1080px screen, a 300px cover and density 3 (68dp = 204px) give 576px.
        float rightMaxLength = UIUtils.getScreenWidth(context) -
                coverImage.getLayoutParams().width -
                UIUtils.dip2Px(context, 68);
        // Counts how many lines the title wraps to at that width, so the description's height can
        // depend on it.
        int headerLines = TextLayoutUtils.getLineCount(titleView.getText(), titleView, (int) rightMaxLength);
        // 标题占 2 行及以上时,只显示 1 行描述
        if (headerLines >= 2) {
            // A title of two or more lines leaves one description line; a one-line title allows
            // two.
            descLines = 1;
        }
        descriptionView.setMaxLines(descLines);

        //显示或隐藏dislikeIcon与dislikeArea
        if (item.b.j != null && item.b.j.d == 1) {
            dislikeIcon.setVisibility(View.VISIBLE);
            dislikeArea.setVisibility(View.VISIBLE);
        } else {
            dislikeIcon.setVisibility(View.GONE);
            dislikeArea.setVisibility(View.GONE);
        }

        // 正在执行删除操作时,播放动画
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.m);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the animation at a constant rate.
        animation.setInterpolator(lin);

        // Rebinding restores the state from lessonItem.n. A recycled view that showed another
        // item's running animation is cleared and gets the normal drawable back.
        if (item.b.n) {
            dislikeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.a3_));
            dislikeIcon.startAnimation(animation);
        } else {
            dislikeIcon.clearAnimation();
            dislikeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.sz));
        }

        dislikeArea.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is anchored on dislikeIcon, is 32dp narrower than the screen, and is
                // filled from item.b.j when shown.
                new DislikePopupWindow(context, dislikeIcon, UIUtils.getScreenWidth(context)
                        - (int) UIUtils.dip2Px(context, 32), new DislikePopupWindow.OnDislikeListener() {
                    @Override
                    public void onDislike(List<String> dislikeReasons) {
                        // With no displayed lessons, nothing is logged or sent and the icon stays
                        // unchanged.
                        if (CollectionUtils.isEmpty(lessons)) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject();
                        // A JSON error is swallowed, and the event is still logged with whatever
                        // fields were put.
                        try {
                            jsonObject.put("lesson_id", lessonItem.b.lessonId);
                            jsonObject.put("reason", GsonHelper.getGson().toJson(dislikeReasons));
                        } catch (Exception ignored) {
                        }
                        com.ss.android.common.c.a.a("click_dislike", jsonObject);

                        // Set before the request, so a rebind while it is in flight still plays
                        // the animation; both callbacks clear it.
                        lessonItem.n = true;
                        dislikeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.a3_));
                        dislikeIcon.startAnimation(animation);

                        // 请求上报不喜欢
                        ReqOfDislikeLessonCommit req = new ReqOfDislikeLessonCommit();
                        // Sized to the reason count, so toArray fills this array and returns it
                        // rather than allocating another.
                        String[] disLikeReason = new String[dislikeReasons.size()];

                        // Matches lessons position by position; an entry whose item lacks lesson
                        // data stays null.
                        String[] showLessonIds = new String[lessons.size()];
                        for (int i = 0; i < showLessonIds.length; i++) {
                            DiscoveryItem displayedItem = lessons.get(i);
                            if (displayedItem != null && displayedItem.b != null && displayedItem.b.b != null) {
                                showLessonIds[i] = displayedItem.b.b.lessonId;
                            }

                        }

                        req.setLessonId(lessonItem.b.lessonId);
                        req.dislikeReasons = dislikeReasons.toArray(disLikeReason);
                        req.setNeedNewLesson(0);
                        req.setOnlySwitch(0);
                        req.showLessonIds = showLessonIds;

                        // Each dislike gets its own callback holding this item and the shared
                        // list.
                        dislikeCallback = new DislikeCommitCallback(adapter, item, lessons);

                        // The request runs asynchronously; all later UI and cache changes happen
                        // in DislikeCommitCallback.
                        NetworkExecutor.INSTANCE.enqueue(ApiFactory.getEzClientApi().dislikeLessonCommit(req), dislikeCallback);

                    }


                }).show(item.b.j);

            }
        });
    }

    /**
     * A non-static inner class, so it can call the enclosing view's postDelayed.
     */
    private class DislikeCommitCallback implements Callback<RespOfDislikeLessonCommit> {
        private final DiscoveryItem lesson;
        private final List<DiscoveryItem> lessons;
        public final LessonItem lessonInfo;
        public final DiscoveryAdapter adapter;

        public DislikeCommitCallback(DiscoveryAdapter adapter, DiscoveryItem item, List<DiscoveryItem> items) {
            this.adapter = adapter;
            this.lesson = item;
            this.lessons = items;
            lessonInfo = item.b;
        }

        @Override
        public void onResponse(Call<RespOfDislikeLessonCommit> call,
                               SsResponse<RespOfDislikeLessonCommit> response) {
            if (lessonInfo == null) {
                return;
            }

            lessonInfo.n = false;

            // The index must be read before remove, because afterwards indexOf no longer finds the
            // lesson. Adding the header count turns a list position into an adapter position:
            // index 3 with one header gives 4.
            final int index = lessons.indexOf(lesson);
            lessons.remove(lesson);
            adapter.notifyItemRemoved(index + adapter.getHeaderLayoutCount());
            // After the remove animation's duration, the same position is refreshed so the item
            // that slid into the slot is rebound.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(index +
                            adapter.getHeaderLayoutCount());
                }
            }, adapter.getRecyclerView().getItemAnimator().getRemoveDuration());
            // The event is posted only when the lesson data exists, since it carries the lesson
            // id.
            if (lessonInfo.b != null) {
                BusProvider.post(new LessonDislikedEvent(lessonInfo.b.lessonId));
            }
            // Applies the listener below to the cached learn-plan response, keyed
            // "RespOfLearnPlan", so the disliked lesson also disappears there.
            NetCacheManager.INSTANCE.updateCache("RespOfLearnPlan", "",
                    new RespOfLearnPlan(), new NetCacheManager.UpdateListener() {
                        @Override
                        public void onUpdate(com.google.protobuf.nano.MessageNano message) {
                            removeCellForLesson((RespOfLearnPlan) message);
                        }

                        // 从学习计划缓存中移除被不喜欢的课程
                        public void removeCellForLesson(RespOfLearnPlan currentDate) {
                            // The cell array is copied into an ArrayList because an array cannot
                            // shrink. The first cell with a matching lesson id is removed and the
                            // shorter array written back, and the loop stops at that match.
                            if (currentDate != null && currentDate.data != null && currentDate.data.cellList != null) {
                                List<Cell> currentCellList = new ArrayList<>(Arrays.asList(currentDate.data.cellList));
                                for (int cellIndex = 0; cellIndex < currentCellList.size(); cellIndex++) {
                                    Cell cell = currentCellList.get(cellIndex);
                                    if (cell.lessonCell != null &&
                                            TextUtils.equals(cell.lessonCell.lessonMeta.getLessonId(), lessonInfo.b.lessonId)) {
                                        currentCellList.remove(cell);
                                        currentDate.data.cellList = currentCellList.toArray(new Cell[0]);
                                        break;
                                    }
                                }
                            }
                        }


                    });
            // The recommend-list cache is updated only when the lesson data exists.
            if (lessonInfo.b != null) {
                NetCacheConstants.INSTANCE.updateRecommendListCache(lessonInfo.b.lessonId);
            }
        }


        @Override
        public void onFailure(Call<RespOfDislikeLessonCommit> call, Throwable t) {
            // The server's error text is shown when the error is an ApiError with non-empty
            // mErrorTips; otherwise the generic q_ string is shown.
            if (t instanceof ApiError && !TextUtils.isEmpty(((ApiError) t).mErrorTips)) {
                ToastUtils.showToast(BaseApplication.getAppContext(), ((ApiError) t).mErrorTips);
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), R.string.q_);
            }
            // Clearing the flag and rebinding the row stops the animation; the lesson stays in the
            // list.
            if (lessonInfo != null) {
                lessonInfo.n = false;
            }
            // 重置状态
            adapter.notifyItemChanged(lessons.indexOf(lesson) + adapter.getHeaderLayoutCount());
        }
    }
}
