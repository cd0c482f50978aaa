/*
 * Shows one home-page section as a titled, horizontally scrolling row of lesson cards. bindViews
 * must run first: it finds the views, sets dp-based card spacing and a horizontal layout manager,
 * and creates the SimpleAdapter with the impression objects given to the constructor. bindSection
 * then stores the section's view-all and load-more schemas, sets the texts, refills the adapter
 * and turns the pull-left-to-load-more gesture on or off by cell type. In the adapter, cell type 1
 * gives cards that open a lesson after an access check or play it from the duration label; any
 * other type gives cards that open the lesson schema directly.
 */
package com.renrazo.dravovik.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.article.common.impression.ImpressionManager;
import com.bytedance.article.common.impression.ImpressionView;
import com.bytedance.common.utility.UiUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.RouteNavigator;
import com.renrazo.base.impression.ImpressionHelper;
import com.renrazo.base.impression.ImpressionLogger;
import com.renrazo.doraemon.utility.DateFormatter;
import com.renrazo.base.utility.DurationFormatter;
import com.renrazo.base.utility.ImageLoader;
import com.renrazo.base.utility.JsonBuilder;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.base.utility.ParamsBuilder;
import com.renrazo.common.widget.PullLeftToLoadMoreLayout;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.PlayQueueTracker;
import com.renrazo.dravovik.common.CommonSpacingItemDecoration;
import com.renrazo.dravovik.common.ItemBinder;
import com.renrazo.dravovik.entities.LessonCellContent;
import com.renrazo.dravovik.entities.SliderCellData;
import com.renrazo.dravovik.utility.LessonLabelHelper;
import com.ss.android.common.event.EventLogger;

import java.util.ArrayList;
import java.util.List;

public class HomeSliderCellViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView, moreView;
    private RecyclerView recyclerView;
    private SimpleAdapter adapter;
    private PullLeftToLoadMoreLayout loadMoreLayout;
    private CommonSpacingItemDecoration spacingDecoration;

    /**
     * Holds the section's view-all schema, opened by the "more" text; moreUrl holds the load-more
     * schema, opened by the pull-left gesture. Both are null until bindSection runs.
     */
    private String sectionId;
    private String moreUrl;

    /**
     * Either impression object may be null; the adapter then skips impression binding for every
     * card.
     */
    private ImpressionHelper impressionHelper;
    private ImpressionManager impressionTracker;

    public HomeSliderCellViewHolder(ImpressionHelper impressionHelper, ImpressionManager impressionTracker) {
        this.impressionHelper = impressionHelper;
        this.impressionTracker = impressionTracker;
    }


    public void bindViews(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 14338, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 14338, new Class[]{View.class}, Void.TYPE);
            return;
        }
        titleView = (TextView) itemView.findViewById(R.id.lesson_title);
        moreView = (TextView) itemView.findViewById(R.id.lesson_more);
        loadMoreLayout = (PullLeftToLoadMoreLayout) itemView.findViewById(R.id.lesson_layout);
        // The gesture reads moreUrl only when it fires, so it always opens the schema of the
        // section bound last.
        loadMoreLayout.setOnLoadMoreListener(() -> openViewAll(itemView));
        recyclerView = (RecyclerView) itemView.findViewById(R.id.lesson_recyclerview);
        // All spacing values are given in dp and converted to pixels for this screen; the end edge
        // set here is switched again by bindSection according to cell type.
        spacingDecoration = new CommonSpacingItemDecoration((int) UiUtils.dipToPx(recyclerView.getContext(), 8), (int) UiUtils.dipToPx(recyclerView.getContext(), 8));
        spacingDecoration.setIncludeStartEdge(true);
        spacingDecoration.setStartEdgeSize((int) UiUtils.dipToPx(recyclerView.getContext(), 20));
        spacingDecoration.setIncludeEndEdge(true);
        spacingDecoration.setEndEdgeSize((int) UiUtils.dipToPx(recyclerView.getContext(), 20));
        recyclerView.addItemDecoration(spacingDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        moreView.setOnClickListener(viewAllClickListener);
        // The adapter is created once per bound item view and reused across bindSection calls,
        // which refill it in place.
        adapter = new SimpleAdapter(impressionHelper, impressionTracker);
        recyclerView.setAdapter(adapter);
        // Turning off nested scrolling keeps this horizontal row from passing its scroll to an
        // enclosing nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }


    private void openViewAll(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 14340, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 14340, new Class[]{View.class}, Void.TYPE);
            return;
        }
        RouteNavigator.navigate(itemView.getContext(), moreUrl);
        // The event's parameters are the query parameters ParamsBuilder parses from the same
        // schema, turned into JSON.
        EventLogger.onEvent("click_view_all", JsonBuilder.toJson(ParamsBuilder.parseParams(moreUrl)));
    }


    public void bindSection(SliderCellData section) {
        if (PatchProxy.isSupport(new Object[]{section}, this, changeQuickRedirect, false, 14339, new Class[]{SliderCellData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{section}, this, changeQuickRedirect, false, 14339, new Class[]{SliderCellData.class}, Void.TYPE);
            return;
        }
        // These two values stay in force until the next bindSection; the listeners set in
        // bindViews read them only when clicked.
        sectionId = section.getViewAllSchema();
        moreUrl = section.getLoadMoreSchema();
        titleView.setText(section.getTitle());
        moreView.setText(section.getMoreText());
        // updateData only replaces the list and layout type; the redraw comes from
        // notifyDataSetChanged at the end, after the spacing change below, so one relayout picks
        // up both.
        adapter.updateData(section);
        // Type 1 rows allow the pull-left gesture and drop the 20 dp space after the last card;
        // other types disable the gesture and keep that space.
        if (section.getCellType() == 1) {
            loadMoreLayout.setEnableSlide(true);
            spacingDecoration.setIncludeEndEdge(false);
        } else {
            loadMoreLayout.setEnableSlide(false);
            spacingDecoration.setIncludeEndEdge(true);
        }
        adapter.notifyDataSetChanged();
    }


    private static class SimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * getItemViewType returns this for every position, so all cards in one row share one
         * layout.
         */
        private int layoutType;

        /**
         * The adapter owns this list instance; updateData refills it in place, and this same list
         * is what PlayQueueTracker and ItemBinder receive when a card is tapped.
         */
        private List<LessonCellContent> lessons = new ArrayList<LessonCellContent>();

        private ImpressionHelper impressionHelper;
        private ImpressionManager impressionTracker;

        public SimpleAdapter(ImpressionHelper impressionHelper, ImpressionManager impressionTracker) {
            this.impressionHelper = impressionHelper;
            this.impressionTracker = impressionTracker;
        }

        public void updateData(SliderCellData section) {
            if (PatchProxy.isSupport(new Object[]{section}, this, changeQuickRedirect, false, 14342, new Class[]{SliderCellData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{section}, this, changeQuickRedirect, false, 14342, new Class[]{SliderCellData.class}, Void.TYPE);
                return;
            }
            // Clear then addAll copies the section's lessons into this list, so the section must
            // supply a non-null lesson list.
            lessons.clear();
            lessons.addAll(section.getLessons());
            layoutType = section.getCellType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 14343, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 14343, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // viewType is the section's cell type: 1 inflates the lesson card, any other value the
            // video card.
            if (viewType == 1)
                return new LessonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_lastest_item_layout, parent, false));
            else
                return new LessonVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_lastest_video_item_layout, parent, false));

        }


        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 14344, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 14344, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }

            final LessonCellContent lesson = lessons.get(position);

            // Impressions are bound only when both impression objects were supplied and the card's
            // root view implements ImpressionView.
            if (impressionHelper != null && impressionTracker != null && holder.itemView instanceof ImpressionView) {
                impressionHelper.bindImpression(impressionTracker, lesson, (ImpressionView) holder.itemView);
            }

            if (holder instanceof LessonViewHolder) {
                LessonViewHolder newVideoHolder = (LessonViewHolder) holder;
                ImageLoader.loadImage(newVideoHolder.coverImage, lesson.getLesson().imageUrl, UiUtils.dipToPx(newVideoHolder.context, 8), UiUtils.dipToPx(newVideoHolder.context, 8), 0, 0);
                LessonLabelHelper.bindLabel(newVideoHolder.labelIcon, lesson.getLabel(), UiUtils.dipToPx(newVideoHolder.context, 8));
                newVideoHolder.titleView.setText(lesson.getLesson().title);
                // publishTime is multiplied by 1000L, turning seconds into the milliseconds
                // formatDay takes, and the long factor keeps the product from overflowing an int.
                String currentDay = DateFormatter.getInstance(newVideoHolder.context).formatDay(lesson.getLesson().publishTime * 1000L);
                // When the formatter labels the day "今天", the date gets colour n900; any other day
                // gets n500.
                if ("今天".equalsIgnoreCase(currentDay)) {
                    newVideoHolder.createTimeView.setTextColor(newVideoHolder.context.getResources().getColor(R.color.n900));
                } else {
                    newVideoHolder.createTimeView.setTextColor(newVideoHolder.context.getResources().getColor(R.color.n500));
                }
                newVideoHolder.createTimeView.setText(currentDay);
                // The duration shows only for privilegeStatus 1 or 2; its icon then depends on
                // lessonType, where 5 uses ic_linear_video and any other value ic_line_yinpin.
                if (lesson.getLesson().privilegeStatus == 2 || lesson.getLesson().privilegeStatus == 1) {
                    newVideoHolder.durationView.setVisibility(View.VISIBLE);
                    newVideoHolder.durationView.setText(DurationFormatter.format(lesson.getLesson().duration * 1000L));
                    if (lesson.getLesson().lessonType == 5) {
                        newVideoHolder.durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_linear_video, 0, 0, 0);
                    } else {
                        newVideoHolder.durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_line_yinpin, 0, 0, 0);
                    }
                } else {
                    newVideoHolder.durationView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(lesson.getLesson().levelName)) {
                    newVideoHolder.levelView.setVisibility(View.VISIBLE);
                    newVideoHolder.levelView.setText(lesson.getLesson().levelName);
                } else {
                    newVideoHolder.levelView.setVisibility(View.GONE);
                }
                // A new listener is set on every bind, replacing the one from the card's previous
                // lesson, so a recycled card never opens a stale lesson.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        ClickAgent.onClick(v);
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14347, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14347, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The screen opens only if ItemBinder.checkAccess accepts the lesson with
                        // the parameters parsed from its schema; otherwise the click does nothing
                        // more.
                        if (lesson != null && ItemBinder.checkAccess(((LessonViewHolder) holder).context, lesson.getLesson(), ParamsBuilder.getLessonParams(lesson.getSchema()))) {
                            ImpressionLogger.onLessonClicked(lesson.getSchema());
                            Intent intent = IntentRouter.INSTANCE.buildIntent(newVideoHolder.context, lesson.getSchema());
                            intent.putExtra("queue_key", "100002");
                            intent.putExtra("queue_name", "新鲜课程");
                            // The adapter's whole list and the tapped position are stored under
                            // the same queue key that is put in the intent, before the activity
                            // starts.
                            PlayQueueTracker.instance.setQueue("100002", lessons, position);
                            ((LessonViewHolder) holder).context.startActivity(intent);
                        } else {
                            return;
                        }
                    }

                });
                // The duration label is itself clickable, so a tap there goes to openLesson and
                // skips the card's access check and intent.
                newVideoHolder.durationView.setOnClickListener(view -> openLesson(lesson, holder, position, view));

            } else if (holder instanceof LessonVideoViewHolder) {
                if (!TextUtils.isEmpty(lesson.getLesson().levelName)) {
                    ((LessonVideoViewHolder) holder).levelView.setVisibility(View.VISIBLE);
                    ((LessonVideoViewHolder) holder).levelView.setText(lesson.getLesson().levelName);
                } else {
                    ((LessonVideoViewHolder) holder).levelView.setVisibility(View.GONE);
                }
                ((LessonVideoViewHolder) holder).durationView.setText(DurationFormatter.format(lesson.getLesson().duration * 1000L));
                ((LessonVideoViewHolder) holder).createTimeView.setText(DateFormatter.getInstance(((LessonVideoViewHolder) holder).context).formatDay(lesson.getLesson().publishTime * 1000L));
                ((LessonVideoViewHolder) holder).titleView.setText(lesson.getLesson().title);
                // This layout's cover shows additionalImageUrl rather than imageUrl.
                ImageLoader.loadImage(((LessonVideoViewHolder) holder).coverImage, lesson.getLesson().additionalImageUrl, UiUtils.dipToPx(((LessonVideoViewHolder) holder).context, 8), UiUtils.dipToPx(((LessonVideoViewHolder) holder).context, 8), 0, 0);
                // Cards of this layout skip the access check and open the lesson schema directly.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        ClickAgent.onClick(v);
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14348, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14348, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        RouteNavigator.navigate(((LessonVideoViewHolder) holder).context, lesson.getSchema());
                    }

                });

            }
        }

        /**
         * Only the duration label of a LessonViewHolder calls this, so the cast below holds. It
         * logs the click and passes the full list, the lesson at position, and the same queue key
         * and name as the card click to ItemBinder.playLesson.
         */
        private void openLesson(final LessonCellContent lessonCellContent, @NonNull final RecyclerView.ViewHolder holder, final int position, View view) {
            if (PatchProxy.isSupport(new Object[]{lessonCellContent, holder, new Integer(position), view}, this, changeQuickRedirect, false, 14346, new Class[]{LessonCellContent.class, RecyclerView.ViewHolder.class, Integer.TYPE, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{lessonCellContent, holder, new Integer(position), view}, this, changeQuickRedirect, false, 14346, new Class[]{LessonCellContent.class, RecyclerView.ViewHolder.class, Integer.TYPE, View.class}, Void.TYPE);
                return;
            }
            ImpressionLogger.onLessonClicked(lessonCellContent.getSchema());
            ItemBinder.playLesson(((LessonViewHolder) holder).context, lessons, lessons.get(position), "100002", "新鲜课程", "new_lesson");
        }

        @Override
        public int getItemViewType(int position) {
            return layoutType;
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14345, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14345, new Class[0], Integer.TYPE);
            }
            return lessons.size();
        }

        /**
         * Views of the type-1 card, including the label icon that the video card lacks.
         */
        private class LessonViewHolder extends RecyclerView.ViewHolder {

            Context context;
            ImageView coverImage, labelIcon;
            TextView titleView, levelView, durationView, createTimeView;

            public LessonViewHolder(View itemView) {
                super(itemView);
                context = itemView.getContext();
                coverImage = itemView.findViewById(R.id.lastest_lesson_image);
                labelIcon = itemView.findViewById(R.id.lesson_cell_lesson_label_icon);
                durationView = itemView.findViewById(R.id.lastest_lesson_duration);
                titleView = itemView.findViewById(R.id.lesson_title);
                levelView = itemView.findViewById(R.id.lesson_level);
                createTimeView = itemView.findViewById(R.id.lastest_lesson_create_time);
            }
        }

        private class LessonVideoViewHolder extends RecyclerView.ViewHolder {

            Context context;
            ImageView coverImage;
            TextView titleView, levelView, durationView, createTimeView;

            public LessonVideoViewHolder(View itemView) {
                super(itemView);
                context = itemView.getContext();
                coverImage = itemView.findViewById(R.id.lastest_lesson_image);
                durationView = itemView.findViewById(R.id.lastest_lesson_duration);
                titleView = itemView.findViewById(R.id.lesson_title);
                levelView = itemView.findViewById(R.id.lesson_level);
                createTimeView = itemView.findViewById(R.id.lastest_lesson_create_time);
            }
        }

    }

    /**
     * Opens sectionId, which holds the view-all schema, and logs click_view_all with its
     * parameters; the pull-left path logs the same event name with moreUrl instead.
     */
    private View.OnClickListener viewAllClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            ClickAgent.onClick(v);
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14341, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14341, new Class[]{View.class}, Void.TYPE);
                return;
            }
            RouteNavigator.navigate(v.getContext(), sectionId);
            EventLogger.onEvent("click_view_all", JsonBuilder.toJson(ParamsBuilder.parseParams(sectionId)));
        }
    };
}
