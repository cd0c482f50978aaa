/*
 * Builds a home-page card with a title, a "view all" link and a horizontally scrolling row of
 * lessons. initViews must run before bindData, because bindData uses the views, adapter and
 * spacing decoration that initViews creates. bindData stores the two schema URLs from
 * HomeSliderData, passes the lessons to the nested SimpleAdapter and chooses the layout by cell
 * type. The adapter inflates one item layout for the whole row, binds impressions, and sends taps
 * either to an intent that carries a playlist, to a play helper or to a schema.
 */
package com.renrazo.dravovik.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionHolder;
import com.bytedance.article.common.impression.ImpressionView;
import com.bytedance.common.utility.UIUtils;
import com.renrazo.imageloader.EZImageView;
import com.renrazo.imageloader.ImageLoaderUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.impression.ImpressionHelper;
import com.renrazo.base.impression.ImpressionLogger;
import com.renrazo.doraemon.utility.DateFormatter;
import com.renrazo.base.utility.DurationFormatter;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.base.utility.JsonBuilder;
import com.renrazo.base.utility.ParamsBuilder;
import com.renrazo.common.widget.CommonSpacingItemDecoration;
import com.renrazo.common.widget.PullLeftToLoadMoreLayout;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio2.playlist.AudioController;
import com.renrazo.dravovik.entities.HomeSliderData;
import com.renrazo.dravovik.entities.LessonItem;
import com.renrazo.modulemanager.ModuleManager;
import com.ss.android.common.event.EventLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a RecyclerView holder itself: the owner passes in the impression tools, calls initViews once
 * on the inflated cell view, then calls bindData for each data item.
 */
public class HomeSliderCellViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView moreView;
    private PullLeftToLoadMoreLayout lessonLayout;
    private RecyclerView recyclerView;
    private SimpleAdapter adapter;
    private CommonSpacingItemDecoration spacingDecoration;
    /**
     * Opened by the "view all" text; set on every bindData and null before the first one.
     */
    private String schemaUrl;
    /**
     * Opened by the pull-left load-more gesture instead of the text link.
     */
    private String moreSchemaUrl;
    private ImpressionHelper impressionHelper;
    private ImpressionHolder impressionCallback;

    /**
     * Either impression argument may be null, and the adapter then skips impression binding for
     * every item.
     */
    public HomeSliderCellViewHolder(ImpressionHelper impressionHelper, ImpressionHolder impressionCallback) {
        this.impressionHelper = impressionHelper;
        this.impressionCallback = impressionCallback;
    }

    public void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15778, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 15778, new Class[]{View.class}, Void.TYPE);
            return;
        }
        titleView = view.findViewById(R.id.lesson_title);
        moreView = view.findViewById(R.id.lesson_more);
        lessonLayout = view.findViewById(R.id.lesson_layout);
        // The lambda captures the cell's root view so that onMoreClick has a Context for opening
        // the schema.
        lessonLayout.setOnLoadMoreListener(() -> onMoreClick(view));
        recyclerView = view.findViewById(R.id.lesson_recyclerview);
        // Items are spaced 6dp apart, converted to whole pixels for the current screen.
        spacingDecoration = new CommonSpacingItemDecoration((int) UIUtils.dip2Px(recyclerView.getContext(), 6),
                (int) UIUtils.dip2Px(recyclerView.getContext(), 6));
        // The 16dp start and end insets pad the first and last items; bindData later switches the
        // end inset off or on by cell type.
        spacingDecoration.setStartSpacingEnable(true);
        spacingDecoration.setStartSpacing((int) UIUtils.dip2Px(recyclerView.getContext(), 16));
        spacingDecoration.setEndSpacingEnable(true);
        spacingDecoration.setEndSpacing((int) UIUtils.dip2Px(recyclerView.getContext(), 16));
        recyclerView.addItemDecoration(spacingDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        moreView.setOnClickListener(moreClickListener);
        adapter = new SimpleAdapter(impressionHelper, impressionCallback);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, this horizontal list's scroll deltas are not passed on to
        // nested-scrolling parents.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before initViews
     * attaches it. schemaUrl is read at click time, so the value from the latest bindData is used.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15781, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 15781, new Class[]{View.class}, Void.TYPE);
                return;
            }
            SchemaHandler.openSchema(view.getContext(), schemaUrl);
            // Logs after the schema is opened, with the event parameters parsed from the same URL.
            EventLogger.onEvent("click_view_all", JsonBuilder.toJson(ParamsBuilder.parseParams(schemaUrl)));
        }
    };

    /**
     * Fires the same event name as the "view all" text; only the parameters parsed from the schema
     * tell the two entry points apart.
     */
    private void onMoreClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15780, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 15780, new Class[]{View.class}, Void.TYPE);
            return;
        }
        SchemaHandler.openSchema(view.getContext(), moreSchemaUrl);
        EventLogger.onEvent("click_view_all", JsonBuilder.toJson(ParamsBuilder.parseParams(moreSchemaUrl)));
    }

    /**
     * Requires initViews to have run first. The adapter's data and view type change silently in
     * setData, and only the final notifyDataSetChanged makes the list show them.
     */
    public void bindData(HomeSliderData homeSliderData) {
        if (PatchProxy.isSupport(new Object[]{homeSliderData}, this, changeQuickRedirect, false, 15779, new Class[]{HomeSliderData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{homeSliderData}, this, changeQuickRedirect, false, 15779, new Class[]{HomeSliderData.class}, Void.TYPE);
            return;
        }
        schemaUrl = homeSliderData.getViewAllSchema();
        moreSchemaUrl = homeSliderData.getLoadMoreSchema();
        titleView.setText(homeSliderData.getTitle());
        moreView.setText(homeSliderData.getViewAllText());
        adapter.setData(homeSliderData);
        // Cell type 1 enables the slide gesture and removes the end inset; any other type disables
        // the slide and keeps the 16dp end inset.
        if (homeSliderData.getCellType() == 1) {
            lessonLayout.setEnableSlide(true);
            spacingDecoration.setEndSpacingEnable(false);
        } else {
            lessonLayout.setEnableSlide(false);
            spacingDecoration.setEndSpacingEnable(true);
        }
        // A full rebind also makes RecyclerView ask getItemViewType again, so a change of cell
        // type creates holders with the other item layout.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows one HomeSliderData's lessons; every item gets the same view type, taken from the cell
     * type.
     */
    private static class SimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Cleared and refilled in place, never reassigned, so the playlists built on click read
         * the current contents.
         */
        private List<LessonItem> lessons = new ArrayList<>();

        /**
         * Cell type from the last setData; it stays 0 until the first setData, which selects the
         * video layout.
         */
        private int viewType;

        private ImpressionHelper impressionHelper;
        private ImpressionHolder impressionCallback;

        public SimpleAdapter(ImpressionHelper impressionHelper, ImpressionHolder impressionCallback) {
            this.impressionHelper = impressionHelper;
            this.impressionCallback = impressionCallback;
        }

        /**
         * Copies the item references into this adapter's own list. It does not notify the
         * RecyclerView; bindData does that afterwards.
         */
        public void setData(HomeSliderData homeSliderData) {
            if (PatchProxy.isSupport(new Object[]{homeSliderData}, this, changeQuickRedirect, false, 15782, new Class[]{HomeSliderData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{homeSliderData}, this, changeQuickRedirect, false, 15782, new Class[]{HomeSliderData.class}, Void.TYPE);
                return;
            }
            lessons.clear();
            lessons.addAll(homeSliderData.getLessons());
            this.viewType = homeSliderData.getCellType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 15783, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 15783, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // Only 1 selects the lesson card layout; every other value, including the default 0,
            // selects the video layout.
            if (viewType == 1) {
                return new LessonViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_lastest_item_layout, parent, false));
            } else {
                return new LessonVideoViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_lastest_video_item_layout, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 15784, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 15784, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            LessonItem item = lessons.get(position);

            // Impressions are bound before the lesson null check, so items that have no lesson
            // still report impressions when the item view supports them.
            if (impressionHelper != null && impressionCallback != null && holder.itemView instanceof ImpressionView) {
                impressionHelper.bindImpression(impressionCallback, item, (ImpressionView) holder.itemView);
            }

            // An item without its lesson has nothing to show, so its row is left unbound.
            if (item.getLesson() == null) {
                return;
            }

            if (holder instanceof LessonViewHolder) {
                if (item.getLesson() != null) {
                    ImageLoaderUtils.loadRoundImage(((LessonViewHolder) holder).coverImage, item.getLesson().imageUrl, 16f);
                }
                // Draws the label icon rounded at its top-left corner with a radius of 16.
                ImageLoaderUtils.updateLabelIconLeftTopRound(((LessonViewHolder) holder).labelIcon, item.getLabelIcon(), 16f);
                ((LessonViewHolder) holder).titleView.setText(item.getLesson().title);
                // publishTime is multiplied by 1000L to turn seconds into milliseconds in long
                // arithmetic: 1,700,000,000 becomes 1,700,000,000,000, which would overflow an
                // int.
                String time = DateFormatter.getInstance(((LessonViewHolder) holder).context).formatTime(item.getLesson().publishTime * 1000L);
                if ("今天".equalsIgnoreCase(time)) {
                    ((LessonViewHolder) holder).createTimeView.setTextColor(((LessonViewHolder) holder).context
                            .getResources().getColor(R.color.white));
                } else {
                    ((LessonViewHolder) holder).createTimeView.setTextColor(((LessonViewHolder) holder).context
                            .getResources().getColor(R.color.white));
                }
                ((LessonViewHolder) holder).createTimeView.setText(time);

                // The duration is shown only when privilegeStatus is 1 or 2; for any other status
                // the view is hidden and keeps its old text and icon.
                if (item.getLesson().privilegeStatus != 2 &&
                        item.getLesson().privilegeStatus != 1) {
                    ((LessonViewHolder) holder).durationView.setVisibility(View.GONE);
                } else {
                    ((LessonViewHolder) holder).durationView.setVisibility(View.VISIBLE);
                    ((LessonViewHolder) holder).durationView.setText(DurationFormatter
                            .format(item.getLesson().duration * 1000L));
                    // lessonType 5 gets the video icon to the left of the duration; every other
                    // type gets the other drawable.
                    if (item.getLesson().lessonType == 5) {
                        ((LessonViewHolder) holder).durationView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_linear_video, 0, 0, 0);
                    } else {
                        ((LessonViewHolder) holder).durationView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_line_yinpin, 0, 0, 0);
                    }
                }
                // TextUtils.isEmpty treats null and "" the same, so both hide the level label.
                if (!TextUtils.isEmpty(item.getLesson().levelName)) {
                    ((LessonViewHolder) holder).levelView.setVisibility(View.VISIBLE);
                    ((LessonViewHolder) holder).levelView.setText(item.getLesson().levelName);
                } else {
                    ((LessonViewHolder) holder).levelView.setVisibility(View.GONE);
                }

                ModuleManager.INSTANCE.learnModule();

                // A new listener is set on every bind and captures the item and position from that
                // bind. If the router returns no intent the tap only logs; otherwise a playlist
                // built from the whole list and the tapped index travels with it under
                // "play_list".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15788, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 15788, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        ImpressionLogger.onLessonClicked(item.getSchema());
                        Intent intent = IntentRouter.INSTANCE.buildIntent(((LessonViewHolder) holder).context, item.getSchema());
                        if (intent == null) {
                            return;
                        }
                        ArrayList<? extends Parcelable> items = AudioController.buildPlayList(lessons, position);
                        intent.putParcelableArrayListExtra("play_list", items);
                        ((LessonViewHolder) holder).context.startActivity(intent);
                    }
                });
                ((LessonViewHolder) holder).durationView.setOnClickListener(view -> onLessonClick(item, holder, position, view));
            } else if (holder instanceof LessonVideoViewHolder) {
                // Video cards have no label icon and no privilege check: the duration is always
                // shown.
                if (!TextUtils.isEmpty(item.getLesson().levelName)) {
                    ((LessonVideoViewHolder) holder).levelView.setVisibility(View.VISIBLE);
                    ((LessonVideoViewHolder) holder).levelView.setText(item.getLesson().levelName);
                } else {
                    ((LessonVideoViewHolder) holder).levelView.setVisibility(View.GONE);
                }
                // Same seconds-to-milliseconds conversion as in the lesson branch, for both
                // duration and publish time.
                String duration = DurationFormatter.format(item.getLesson().duration * 1000L);
                String time = DateFormatter.getInstance(((LessonVideoViewHolder) holder).context).formatTime(item.getLesson().publishTime * 1000L);
                ((LessonVideoViewHolder) holder).durationView.setText(duration);
                ((LessonVideoViewHolder) holder).createTimeView.setText(time);
                ((LessonVideoViewHolder) holder).titleView.setText(item.getLesson().title);
                // Video cards use additionalImageUrl as their cover rather than imageUrl.
                ImageLoaderUtils.loadRoundImageLTRB(((LessonVideoViewHolder) holder).coverImage, item.getLesson().additionalImageUrl, 8, 8);
                holder.itemView.setOnClickListener(view -> onVideoClick(holder, item, view));
            }
        }

        /**
         * The cast to LessonViewHolder holds because this handler is attached only in the lesson
         * branch. It logs the click, then hands the full list and the item at position to
         * LessonPlayHelper, tagged "new_lesson".
         */
        private void onLessonClick(LessonItem lessonItem, @NonNull RecyclerView.ViewHolder holder, int position, View view) {
            if (PatchProxy.isSupport(new Object[]{lessonItem, holder, new Integer(position), view}, this, changeQuickRedirect, false, 15787, new Class[]{LessonItem.class, RecyclerView.ViewHolder.class, Integer.TYPE, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{lessonItem, holder, new Integer(position), view}, this, changeQuickRedirect, false, 15787, new Class[]{LessonItem.class, RecyclerView.ViewHolder.class, Integer.TYPE, View.class}, Void.TYPE);
                return;
            }
            ImpressionLogger.onLessonClicked(lessonItem.getSchema());
            LessonPlayHelper.INSTANCE.playLesson(((LessonViewHolder) holder).context, lessons, lessons.get(position), "new_lesson");
        }

        /**
         * Static because it needs nothing from the adapter; the parameter named lessons is a
         * single item. Unlike lesson taps, it logs no click and builds no playlist, it only opens
         * the item's schema.
         */
        private static void onVideoClick(@NonNull RecyclerView.ViewHolder holder, LessonItem lessons, View view) {
            if (PatchProxy.isSupport(new Object[]{holder, lessons, view}, null, changeQuickRedirect, true, 15786, new Class[]{RecyclerView.ViewHolder.class, LessonItem.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, lessons, view}, null, changeQuickRedirect, true, 15786, new Class[]{RecyclerView.ViewHolder.class, LessonItem.class, View.class}, Void.TYPE);
                return;
            }
            SchemaHandler.openSchema(((LessonVideoViewHolder) holder).context, lessons.getSchema());
        }

        // Every item in one cell uses the cell's layout type.
        @Override
        public int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public int getItemCount() {
            // Counts exactly the items from the last setData, and 0 before any.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15785, new Class[0], Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 15785, new Class[0], Integer.TYPE);
            }
            return lessons.size();
        }

        /**
         * Caches the lesson card's views by id, plus the item view's Context, which is used for
         * date formatting, colors and startActivity.
         */
        private class LessonViewHolder extends RecyclerView.ViewHolder {

            EZImageView labelIcon;
            TextView levelView;
            TextView titleView;
            TextView durationView;
            EZImageView coverImage;
            TextView createTimeView;
            Context context;

            public LessonViewHolder(View view) {
                super(view);
                context = view.getContext();
                coverImage = view.findViewById(R.id.lastest_lesson_image);
                labelIcon = view.findViewById(R.id.lesson_cell_lesson_label_icon);
                durationView = view.findViewById(R.id.lastest_lesson_duration);
                titleView = view.findViewById(R.id.lesson_title);
                levelView = view.findViewById(R.id.lesson_level);
                createTimeView = view.findViewById(R.id.lastest_lesson_create_time);
            }
        }

        /**
         * Uses the same view ids as the lesson card but has no label icon, so the two layouts must
         * keep those shared ids.
         */
        private class LessonVideoViewHolder extends RecyclerView.ViewHolder {

            EZImageView coverImage;
            TextView durationView;
            TextView createTimeView;
            TextView titleView;
            TextView levelView;
            Context context;

            public LessonVideoViewHolder(View view) {
                super(view);
                context = view.getContext();
                coverImage = view.findViewById(R.id.lastest_lesson_image);
                durationView = view.findViewById(R.id.lastest_lesson_duration);
                titleView = view.findViewById(R.id.lesson_title);
                levelView = view.findViewById(R.id.lesson_level);
                createTimeView = view.findViewById(R.id.lastest_lesson_create_time);
            }
        }
    }

}
