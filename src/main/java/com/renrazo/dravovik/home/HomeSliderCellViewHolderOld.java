/*
 * Drives a home-screen card that shows a title, an optional description and a horizontally
 * scrolling row of lessons. initView must run first: it looks up the header views, sets up the
 * spaced horizontal RecyclerView and attaches SimpleAdapter. bindData then copies a SliderCellData
 * into the header and the adapter, and stores the two URLs that the "more" text and the pull-left
 * gesture later open and report as click_view_all events. SimpleAdapter keeps its own copy of the
 * lessons and one view type for the whole row, inflates one of two item layouts, and wires
 * impression tracking and per-item clicks. The holder and the adapter share the ImpressionHelper
 * and ImpressionTracker given to the constructor.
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
import com.bytedance.article.common.impression.ImpressionTracker;
import com.bytedance.article.common.impression.ImpressionView;
import com.bytedance.common.utility.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.RouteNavigator;
import com.renrazo.base.impression.ImpressionLogger;
import com.renrazo.base.impression.ImpressionHelper;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.base.utility.DurationFormatter;
import com.renrazo.doraemon.utility.DateFormatter;
import com.renrazo.base.utility.ImageLoader;
import com.renrazo.base.utility.JsonBuilder;
import com.renrazo.base.utility.ParamsBuilder;
import com.renrazo.common.widget.PullLeftToLoadMoreLayout;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.PlayQueueTracker;
import com.renrazo.dravovik.common.CommonSpacingItemDecoration;
import com.renrazo.dravovik.common.ItemBinder;
import com.renrazo.dravovik.entities.LessonCellContent;
import com.renrazo.dravovik.entities.SliderCellData;
import com.renrazo.dravovik.utility.LessonLabelHelper;
import com.ss.android.common.event.EventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an already inflated card view passed to initView rather than extending a RecyclerView
 * holder. Its view fields and adapter stay null until initView runs, so bindData must come after
 * it.
 */
public class HomeSliderCellViewHolderOld {
    private RecyclerView recyclerView;
    private TextView descriptionView;
    private TextView moreView;
    private TextView titleView;
    /**
     * Not used here directly; handed to SimpleAdapter, which skips impression binding when either
     * collaborator is null.
     */
    private ImpressionTracker impressionTracker;
    private ImpressionHelper impressionManager;
    private SimpleAdapter adapter;

    /**
     * Only stores the collaborators; no view is touched until initView.
     */
    public HomeSliderCellViewHolderOld(ImpressionHelper impressionManager, ImpressionTracker impressionTracker) {
        this.impressionManager = impressionManager;
        this.impressionTracker = impressionTracker;
    }

    public void initView(final View view) {
        // When changeQuickRedirect routes this method elsewhere, PatchProxy.accessDispatch runs
        // instead and the body is skipped. The same guard, with its own index, opens each method
        // below.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14349, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14349, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.titleView = view.findViewById(R.id.lesson_title);
        // The description id is taken from the audio module's R class, unlike the other ids here.
        this.descriptionView = view.findViewById(com.renrazo.dravovik.audio.R.id.description);
        moreView = view.findViewById(R.id.lesson_more);
        PullLeftToLoadMoreLayout loadMoreLayout = view.findViewById(R.id.lesson_layout);
        // Pulling the row left past its end calls loadMore; the card view is captured only for its
        // Context.
        loadMoreLayout.setOnLoadMoreListener(() -> loadMore(view));
        recyclerView = view.findViewById(R.id.lesson_recyclerview);
        // Both spacing arguments are 8dp, converted to whole pixels by truncation.
        CommonSpacingItemDecoration spacingItemDecoration =
                new CommonSpacingItemDecoration((int) DisplayUtils.dpToPx(recyclerView.getContext(), 8), (int) DisplayUtils.dpToPx(recyclerView.getContext(), 8));
        spacingItemDecoration.setIncludeStartEdge(true);
        // The first item is inset 20dp from the start, while the end edge is included with zero
        // size, so the last item gets no extra trailing space.
        spacingItemDecoration.setStartEdgeSize((int) DisplayUtils.dpToPx(recyclerView.getContext(), 20));
        spacingItemDecoration.setIncludeEndEdge(true);
        spacingItemDecoration.setEndEdgeSize(0);
        recyclerView.addItemDecoration(spacingItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        moreView.setOnClickListener(moreClickListener);
        adapter = new SimpleAdapter(impressionManager, impressionTracker);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the horizontal list does not pass its scrolls on to an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Created when the holder is constructed, since field initializers run then, and attached in
     * initView. It reads viewAllUrl at click time, so it always uses the URL from the latest
     * bindData.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click is recorded before the redirect guard, so it is recorded even when the
            // body is skipped.
            ClickAgent.onClick(v);
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14352, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14352, new Class[]{View.class}, Void.TYPE);
                return;
            }
            RouteNavigator.open(v.getContext(), viewAllUrl);
            // The event payload is the parameters parsed from viewAllUrl, serialized as JSON.
            EventReporter.onEvent("click_view_all", JsonBuilder.toJson(ParamsBuilder.fromUrl(viewAllUrl)));
        }
    };

    /**
     * Same flow as the "more" click but with moreUrl, so both entry points report click_view_all
     * and differ only in the parameters parsed from their URLs.
     */
    private void loadMore(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14351, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14351, new Class[]{View.class}, Void.TYPE);
            return;
        }
        RouteNavigator.open(view.getContext(), moreUrl);
        EventReporter.onEvent("click_view_all", JsonBuilder.toJson(ParamsBuilder.fromUrl(moreUrl)));
    }

    /**
     * Both URLs are set in bindData and stay null before the first bind.
     */
    private String moreUrl;
    private String viewAllUrl;

    /**
     * Replaces every header text and all adapter data on each call; notifyDataSetChanged rebinds
     * every visible item because the whole list may have changed.
     */
    public void bindData(SliderCellData cellData) {
        if (PatchProxy.isSupport(new Object[]{cellData}, this, changeQuickRedirect, false, 14350, new Class[]{SliderCellData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cellData}, this, changeQuickRedirect, false, 14350, new Class[]{SliderCellData.class}, Void.TYPE);
            return;
        }
        this.viewAllUrl = cellData.getViewAllUrl();
        this.moreUrl = cellData.getMoreUrl();
        titleView.setText(cellData.getTitle());
        moreView.setText(cellData.getMoreText());
        descriptionView.setText(cellData.getDescription());
        // A null or empty description hides the view with GONE so it takes no space; the else
        // branch is needed because a reused card may have hidden it on an earlier bind.
        if (TextUtils.isEmpty(cellData.getDescription())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
        }
        adapter.updateData(cellData);
        adapter.notifyDataSetChanged();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so it holds no reference to the outer holder; its own impression collaborators are
     * passed in.
     */
    private static class SimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Owned by the adapter; updateData refills it in place instead of replacing the reference.
         */
        private List<LessonCellContent> lessons = new ArrayList<>();
        /**
         * One type for the whole row, taken from the cell's type and returned by getItemViewType
         * for every position.
         */
        private int viewType;
        private ImpressionTracker impressionTracker;
        private ImpressionHelper impressionManager;

        public SimpleAdapter(ImpressionHelper impressionManager, ImpressionTracker impressionTracker) {
            this.impressionManager = impressionManager;
            this.impressionTracker = impressionTracker;
        }

        public void updateData(SliderCellData cellData) {
            if (PatchProxy.isSupport(new Object[]{cellData}, this, changeQuickRedirect, false, 14353, new Class[]{SliderCellData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cellData}, this, changeQuickRedirect, false, 14353, new Class[]{SliderCellData.class}, Void.TYPE);
                return;
            }
            // addAll copies the element references, so later changes to the list returned by
            // getLessons are not seen until the next updateData.
            lessons.clear();
            lessons.addAll(cellData.getLessons());
            // No notify call is made here; the caller triggers the redraw, as bindData does right
            // after.
            this.viewType = cellData.getCellType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 14354, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 14354, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // Type 1 uses the older item layout with LessonViewHolder; every other value,
            // including 0, uses the video layout with LessonVideoViewHolder.
            if (viewType == 1) {
                return new LessonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_lastest_item_layout_old, parent, false));
            } else {
                return new LessonVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_lastest_video_item_layout, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 14355, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 14355, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            final LessonCellContent cellContent = lessons.get(position);
            // Tracking needs both collaborators and an item root that implements ImpressionView;
            // otherwise the item still binds but records no impressions.
            if (impressionManager != null && impressionTracker != null && holder.itemView instanceof ImpressionView) {
                impressionManager.bindImpression(impressionTracker, cellContent, (ImpressionView) holder.itemView);
            }
            if (holder instanceof LessonViewHolder) {
                // The listener captures this bind's cellContent and position, so a reused holder
                // gets a new listener on every bind.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickAgent.onClick(v);
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14358, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14358, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        if (cellContent == null) {
                            return;
                        }
                        // The lesson opens only when ItemBinder.canOpenLesson approves it, given
                        // the lesson and the parameters parsed from its schema; on false, nothing
                        // is logged or started.
                        if (ItemBinder.canOpenLesson(((LessonViewHolder) holder).context, cellContent.getLesson(), ParamsBuilder.fromSchema(cellContent.getSchema()))) {
                            ImpressionLogger.onLessonClicked((cellContent.getSchema()));
                            Intent intent = IntentRouter.INSTANCE.buildIntent(((LessonViewHolder) holder).context, cellContent.getSchema());
                            // The same queue key goes into the intent extras and into
                            // PlayQueueTracker.setQueue, so the intent and the tracked queue carry
                            // one key.
                            intent.putExtra("queue_key", "100002");
                            intent.putExtra("queue_name", "\u65b0\u9c9c\u8bfe\u7a0b");
                            // The whole lesson list and the clicked position are registered before
                            // startActivity runs.
                            PlayQueueTracker.INSTANCE.setQueue("100002", lessons, position);
                            ((LessonViewHolder) holder).context.startActivity(intent);
                        }
                    }
                };
                LessonViewHolder lessonViewHolder = (LessonViewHolder) holder;
                // The cover is loaded from imageUrl with 8dp for the first two corner radii and 0
                // for the last two.
                ImageLoader.loadRoundedImage(lessonViewHolder.coverImage, cellContent.getLesson().imageUrl, DisplayUtils.dpToPx(lessonViewHolder.context, 8), DisplayUtils.dpToPx(lessonViewHolder.context, 8), 0, 0);
                LessonLabelHelper.bindLabel(lessonViewHolder.labelIcon, cellContent.getLabel(), DisplayUtils.dpToPx(lessonViewHolder.context, 8));
                lessonViewHolder.titleView.setText(cellContent.getLesson().title);
                // publishTime is scaled by 1000L before formatting; the long literal makes the
                // product long, so a value such as 1,700,000,000 gives 1,700,000,000,000 instead
                // of overflowing the int limit of 2,147,483,647.
                lessonViewHolder.createTimeView.setText(DateFormatter.from(lessonViewHolder.context).formatDate(cellContent.getLesson().publishTime * 1000L));
                // Duration is shown only for privilegeStatus 1 or 2 and hidden for any other
                // value; within that case, lessonType 5 takes the video icon and every other type
                // the audio-line icon.
                if (cellContent.getLesson().privilegeStatus == 2 || cellContent.getLesson().privilegeStatus == 1) {
                    lessonViewHolder.durationView.setVisibility(View.VISIBLE);
                    lessonViewHolder.durationView.setText(DurationFormatter.format(cellContent.getLesson().duration * 1000L));
                    if (cellContent.getLesson().lessonType == 5) {
                        lessonViewHolder.durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_linear_video, 0, 0, 0);
                    } else {
                        lessonViewHolder.durationView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_line_yinpin, 0, 0, 0);
                    }
                } else {
                    lessonViewHolder.durationView.setVisibility(View.GONE);
                }

                // The VISIBLE/GONE pair resets the level view, which a reused holder may have
                // hidden on an earlier bind.
                if (!TextUtils.isEmpty(cellContent.getLesson().levelName)) {
                    lessonViewHolder.levelView.setVisibility(View.VISIBLE);
                    lessonViewHolder.levelView.setText(cellContent.getLesson().levelName);
                } else {
                    lessonViewHolder.levelView.setVisibility(View.GONE);
                }
                // Tapping the card goes through the canOpenLesson check and opens the lesson
                // screen.
                holder.itemView.setOnClickListener(clickListener);
                // Tapping the duration label instead calls onLessonClick, which plays the list
                // through ItemBinder without the canOpenLesson check.
                lessonViewHolder.durationView.setOnClickListener(v -> onLessonClick(cellContent, holder, position, v));
            } else if (holder instanceof LessonVideoViewHolder) {
                // The video branch never hides the duration, shows no label icon, loads
                // additionalImageUrl as its cover, and on click routes to the schema without
                // setting up a play queue.
                if (!TextUtils.isEmpty(cellContent.getLesson().levelName)) {
                    ((LessonVideoViewHolder) holder).levelView.setVisibility(View.VISIBLE);
                    ((LessonVideoViewHolder) holder).levelView.setText(cellContent.getLesson().levelName);
                } else {
                    ((LessonVideoViewHolder) holder).levelView.setVisibility(View.GONE);
                }
                ((LessonVideoViewHolder) holder).durationView.setText(DurationFormatter.format(cellContent.getLesson().duration * 1000L));
                ((LessonVideoViewHolder) holder).createTimeView.setText(DateFormatter.from(((LessonVideoViewHolder) holder).context).formatDate(cellContent.getLesson().publishTime * 1000L));
                ((LessonVideoViewHolder) holder).titleView.setText(cellContent.getLesson().title);
                // Same 8dp, 8dp, 0, 0 corner radii as the other layout.
                ImageLoader.loadRoundedImage(((LessonVideoViewHolder) holder).coverImage, cellContent.getLesson().additionalImageUrl, DisplayUtils.dpToPx(((LessonVideoViewHolder) holder).context, 8), DisplayUtils.dpToPx(((LessonVideoViewHolder) holder).context, 8), 0,0);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickAgent.onClick(view);
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 14359, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 14359, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Unlike the other layout, no click is logged here and no intent extras
                        // are added.
                        RouteNavigator.open(((LessonVideoViewHolder) holder).context, cellContent.getSchema());
                    }
                });
            }
        }

        /**
         * Called only from the LessonViewHolder branch, so the cast below holds. It logs the
         * click, then hands ItemBinder.playLessons the full list, the item at position, the same
         * queue key and name used by the card click, and the tag "new_lesson".
         */
        private void onLessonClick(LessonCellContent cellContent, @NonNull RecyclerView.ViewHolder holder, int position, View v) {
            if (PatchProxy.isSupport(new Object[]{cellContent, holder, new Integer(position), v}, this, changeQuickRedirect, false, 14357, new Class[]{LessonCellContent.class, RecyclerView.ViewHolder.class, Integer.TYPE, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cellContent, holder, new Integer(position), v}, this, changeQuickRedirect, false, 14357, new Class[]{LessonCellContent.class, RecyclerView.ViewHolder.class, Integer.TYPE, View.class}, Void.TYPE);
                return;
            }
            ImpressionLogger.onLessonClicked(cellContent.getSchema());
            ItemBinder.playLessons(((LessonViewHolder) holder).context, lessons, lessons.get(position), "100002", "\u65b0\u9c9c\u8bfe\u7a0b",
                    "new_lesson");
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the same value for every position, so a row never mixes the two layouts; a
            // new cell type from updateData switches all of them on the next rebind.
            return viewType;
        }

        @Override
        public int getItemCount() {
            // An empty lesson list yields zero, so the row shows no items while the header still
            // binds.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14356, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14356, new Class[0], Integer.TYPE)).intValue();
            }
            return lessons.size();
        }

        /**
         * Caches the video layout's views once per holder; context is kept from itemView for image
         * loading, date formatting and routing.
         */
        private class LessonVideoViewHolder extends RecyclerView.ViewHolder {
            Context context;
            TextView titleView;
            TextView levelView;
            TextView createTimeView;
            TextView durationView;
            ImageView coverImage;

            public LessonVideoViewHolder(View itemView) {
                super(itemView);
                this.context = itemView.getContext();
                coverImage = itemView.findViewById(R.id.lastest_lesson_image);
                durationView = itemView.findViewById(R.id.lastest_lesson_duration);
                titleView = itemView.findViewById(R.id.lesson_title);
                levelView = itemView.findViewById(R.id.lesson_level);
                createTimeView = itemView.findViewById(R.id.lastest_lesson_create_time);
            }
        }

        /**
         * Adds labelIcon on top of the fields of LessonVideoViewHolder; the shared views are found
         * by the same ids as there, so both layouts supply those ids.
         */
        private class LessonViewHolder extends RecyclerView.ViewHolder {
            Context context;
            TextView titleView;
            TextView levelView;
            TextView createTimeView;
            TextView durationView;
            ImageView coverImage;
            ImageView labelIcon;

            public LessonViewHolder(View itemView) {
                super(itemView);
                this.context = itemView.getContext();
                coverImage = itemView.findViewById(R.id.lastest_lesson_image);
                labelIcon = itemView.findViewById(R.id.lesson_cell_lesson_label_icon);
                durationView = itemView.findViewById(R.id.lastest_lesson_duration);
                titleView = itemView.findViewById(R.id.lesson_title);
                levelView = itemView.findViewById(R.id.lesson_level);
                createTimeView = itemView.findViewById(R.id.lastest_lesson_create_time);
            }
        }
    }
}
