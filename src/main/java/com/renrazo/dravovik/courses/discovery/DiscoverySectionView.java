/*
 * Binds one discovery section: a title, a subtitle button that opens a schema, and a horizontal
 * list of AudioItem cards inside a pull-left-to-load-more layout. bindViews must run on the
 * section's root first to look up views, set spacing and create the nested adapter; bindData then
 * stores the section's two schemas, hands the items and display type to the adapter and refreshes
 * it. The adapter uses the display type as the view type of every row, building image cards for
 * type 1 and simple cards otherwise. Taps open schemas, a routed intent with a play list, or the
 * player, and rows are registered for impressions when both helpers are present.
 */
package com.renrazo.dravovik.courses.discovery;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.b_2;
import com.bytedance.article.common.impression.e;
import com.bytedance.common.utility.o;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.SchemaHandler;
import com.renrazo.base.arch.ActivityRouter;
import com.renrazo.base.utils.CustomerHeaderUtils;
import com.renrazo.base.utility.IntentRouter;
import com.renrazo.common.widget.CommonSpacingItemDecoration;
import com.renrazo.common.widget.PullLeftToLoadMoreLayout;
import com.renrazo.doraemon.utility.ClickGuard;
import com.renrazo.doraemon.utility.JSONObjectExtKt;
import com.renrazo.doraemon.utility.TextLayoutUtils;
import com.renrazo.doraemon.utility.TimeFormatter;
import com.renrazo.doraemon.utility.UtilsExtKt;
import com.renrazo.imageloader.EZImageView;
import com.renrazo.imageloader.ImageLoaderUtils;
import com.renrazo.imageloader.OLImageRequestBuilder;
import com.renrazo.impression.ImpressionClickLogger;
import com.renrazo.impression.DravovikImpressionManager;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio2.AudioPlayerManager;
import com.renrazo.dravovik.courses.common.CoverImageHelper;
import com.renrazo.dravovik.entities.AudioItem;
import com.renrazo.dravovik.entities.DiscoverySectionEntity;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverySectionView {
    public static ChangeQuickRedirect quickRedirect;
    private TextView titleView;
    private TextView subtitleView;
    private RecyclerView recyclerView;
    private DiscoveryCourseAdapter adapter;
    private PullLeftToLoadMoreLayout loadMoreLayout;
    private CommonSpacingItemDecoration spacingDecoration;
    /**
     * Schema for the subtitle button; bindData replaces it, and the listener below reads it at tap
     * time, so a tap follows the latest bind.
     */
    public String viewAllSchema;
    /**
     * Opens viewAllSchema and logs a click_view_all event whose parameters come from the same
     * schema.
     */
    private View.OnClickListener viewAllClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33929).isSupported) {
                SchemaHandler.openSchema(v.getContext(), viewAllSchema);
                AppLogNewUtils.onEventV3("click_view_all", JSONObjectExtKt.createJsonObject(CustomerHeaderUtils.getLogParams(viewAllSchema)));
            }
        }
    };
    /**
     * Schema opened by pulling the list left, filled from loadMoreSchema and kept apart from
     * viewAllSchema.
     */
    private String viewAllUrl;
    private LifecycleOwner lifecycleOwner;
    private DravovikImpressionManager impressionHelper;
    private b_2 impressionTracker;

    /**
     * The three collaborators are only handed on to the adapter built in bindViews; if either
     * impression helper is null, items bind without impression tracking.
     */
    public DiscoverySectionView(LifecycleOwner lifecycleOwner, DravovikImpressionManager impressionHelper, b_2 impressionTracker) {
        this.lifecycleOwner = lifecycleOwner;
        this.impressionHelper = impressionHelper;
        this.impressionTracker = impressionTracker;
    }

    /**
     * Must run once on the section's root before bindData, which uses the views, decoration and
     * adapter created here.
     */
    public void bindViews(View parent) {
        if (!PatchProxy.proxy(new Object[]{parent}, this, quickRedirect, false, 33939).isSupported) {
            titleView = (TextView)parent.findViewById(R.id.aje);
            subtitleView = (TextView)parent.findViewById(R.id.aj2);
            loadMoreLayout = (PullLeftToLoadMoreLayout)parent.findViewById(R.id.aiu);
            // The listener captures parent so openViewAll launches from that view's context.
            loadMoreLayout.setOnLoadMoreListener(() -> {
                openViewAll(parent);
            });
            recyclerView = (RecyclerView)parent.findViewById(R.id.aj7);
            spacingDecoration = new CommonSpacingItemDecoration(
                (int) o.b(recyclerView.getContext(), 6.0F),
                (int) o.b(recyclerView.getContext(), 6.0F)
            );
            // Start and end spacing are both switched on here; bindData later toggles the end
            // spacing per display type.
            spacingDecoration.setStartSpacingEnable(true);
            spacingDecoration.setStartSpacing((int) o.b(recyclerView.getContext(), 16.0F));

            spacingDecoration.setEndSpacingEnable(true);
            spacingDecoration.setEndSpacing((int) o.b(recyclerView.getContext(), 16.0F));

            recyclerView.addItemDecoration(spacingDecoration);
            // Orientation 0 is horizontal, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            subtitleView.setOnClickListener(viewAllClickListener);
            adapter = new DiscoveryCourseAdapter(lifecycleOwner, impressionHelper, impressionTracker);
            recyclerView.setAdapter(adapter);
            // Nested scrolling is off so this horizontal list does not feed its scrolls into an
            // enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Acts like the subtitle listener but uses viewAllUrl, so the pull gesture and the button can
     * lead to different schemas.
     */
    private void openViewAll(View parent) {
        if (!PatchProxy.proxy(new Object[]{parent}, this, quickRedirect, false, 33937).isSupported) {
            SchemaHandler.openSchema(parent.getContext(), this.viewAllUrl);
            AppLogNewUtils.onEventV3("click_view_all", JSONObjectExtKt.createJsonObject(CustomerHeaderUtils.getLogParams(viewAllUrl)));
        }
    }

    /**
     * Requires bindViews first; a null entity throws on the first field read. Display type 1
     * enables the pull-left gesture and removes the trailing spacing, and any other type reverses
     * both.
     */
    public void bindData(DiscoverySectionEntity sectionEntity) {
        if (!PatchProxy.proxy(new Object[]{sectionEntity}, this, quickRedirect, false, 33938).isSupported) {
            viewAllSchema = sectionEntity.schema;
            viewAllUrl = sectionEntity.loadMoreSchema;
            titleView.setText(sectionEntity.title);
            subtitleView.setText(sectionEntity.buttonText);
            adapter.setData(sectionEntity);
            if (sectionEntity.displayType == 1) {
                loadMoreLayout.setEnableSlide(true);
                spacingDecoration.setEndSpacingEnable(false);
            } else {
                loadMoreLayout.setEnableSlide(false);
                spacingDecoration.setEndSpacingEnable(true);
            }
            // setData does not notify, so this call is what makes the list redraw with the new
            // items, view type and spacing.
            adapter.notifyDataSetChanged();
        }
    }

    private static class DiscoveryCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * Owned by the adapter and refilled by setData; the click handlers read it when they build
         * play lists.
         */
        public List<AudioItem> items = new ArrayList();
        // The section's display type decides the card layout of every item.
        private int viewType;
        private LifecycleOwner lifecycleOwner;
        private DravovikImpressionManager impressionHelper;
        private b_2 impressionTracker;

        public DiscoveryCourseAdapter(LifecycleOwner lifecycleOwner, DravovikImpressionManager impressionHelper, b_2 impressionTracker) {
            this.lifecycleOwner = lifecycleOwner;
            this.impressionHelper = impressionHelper;
            this.impressionTracker = impressionTracker;
        }

        /**
         * Copies the entity's items into this list instead of keeping the entity's list, so later
         * edits to sectionEntity.items are not seen until the next setData; a null items list
         * throws in addAll.
         */
        public void setData(DiscoverySectionEntity sectionEntity) {
            if (!PatchProxy.proxy(new Object[]{sectionEntity}, this, quickRedirect, false, 33935).isSupported) {
                this.items.clear();
                this.items.addAll(sectionEntity.items);
                this.viewType = sectionEntity.displayType;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, quickRedirect, false, 33933);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }

            // Type 1 inflates the image card layout j4; every other value gets the simple card
            // layout j5.
            if (viewType == 1) {
                return new ImageLessonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.j4, parent, false));
            } else {
                return new SimpleLessonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.j5, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (!PatchProxy.proxy(new Object[]{holder, position}, this, quickRedirect, false, 33932).isSupported) {
                // Final so the click listener below can capture it.
                final AudioItem item = items.get(position);
                // Impressions are bound only when both helpers are present and the item view is an
                // e; otherwise the row still binds normally.
                if (impressionHelper != null && impressionTracker != null && holder.itemView instanceof e) {
                    this.impressionHelper.bindImpression(this.impressionTracker, item, (e) holder.itemView);
                }

                if (holder instanceof ImageLessonViewHolder) {
                    // Image cards allow a null lesson: the cover, badge, level and icon steps each
                    // check it, while the thumbnail always loads from item.imageUrl with blur.
                    if (item.lesson != null) {
                        ImageLoaderUtils.loadImage((new OLImageRequestBuilder(((ImageLessonViewHolder) holder).coverImage)).imageUrl(item.lesson.imageUrl).cornerRadius(12.0F).build());
                    }

                    ImageLoaderUtils.loadImage((new OLImageRequestBuilder(((ImageLessonViewHolder) holder).thumbnailImage)).imageUrl(item.imageUrl).enableBlur().cornersRadiusParams(new OLImageRequestBuilder.CornersRadiusParams(12.0F, 0.0F, 0.0F, 0.0F)).build());
                    ((ImageLessonViewHolder) holder).durationView.setText(item.lesson != null ? item.lesson.title : "");
                    // In this holder durationView shows the lesson title and titleView the
                    // duration badge. The badge appears only for privilegeStatus 1 or 2, with the
                    // duration in seconds times 1000, so 90 becomes 90000 milliseconds; lessonType
                    // 5 takes icon a44 and any other type a3f.
                    if (item.lesson == null || (item.lesson.privilegeStatus != 2 && item.lesson.privilegeStatus != 1)) {
                        ((ImageLessonViewHolder) holder).titleView.setVisibility(View.GONE);
                    } else {
                        ((ImageLessonViewHolder) holder).titleView.setVisibility(View.VISIBLE);
                        ((ImageLessonViewHolder) holder).titleView.setText(ClickGuard.formatDuration(item.lesson.duration * 1000L));
                        if (item.lesson.lessonType == 5) {
                            ((ImageLessonViewHolder) holder).titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a44, 0, 0, 0);
                        } else {
                            ((ImageLessonViewHolder) holder).titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a3f, 0, 0, 0);
                        }
                    }

                    // The level label appears only when a lesson has a non-empty levelName and is
                    // hidden otherwise, so a recycled row drops the text of its last item.
                    if (item.lesson != null && !TextUtils.isEmpty(item.lesson.levelName)) {
                        ((ImageLessonViewHolder) holder).levelView.setVisibility(View.VISIBLE);
                        ((ImageLessonViewHolder) holder).levelView.setText(item.lesson.levelName);
                    } else {
                        ((ImageLessonViewHolder) holder).levelView.setVisibility(View.GONE);
                    }

                    // A card tap logs the click and routes item.schema to an intent; only when
                    // that resolves does it attach a play list built from all items and the
                    // bind-time position, then start the activity. A tap on the badge goes to
                    // onItemClick instead.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onClick(View v) {
                            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33930).isSupported) {
                                ImpressionClickLogger.logClickFromUri(item.schema);
                                Intent intent = IntentRouter.INSTANCE.buildIntent(((ImageLessonViewHolder) holder).context, item.schema);
                                if (intent != null) {
                                    intent.putParcelableArrayListExtra("play_list", AudioPlayerManager.INSTANCE.buildPlayList(items, position));
                                    ((ImageLessonViewHolder) holder).context.startActivity(intent);
                                }
                            }
                        }
                    });
                    ((ImageLessonViewHolder) holder).titleView.setOnClickListener(v -> onItemClick(item, holder, position, v));

                    // The title's line count at a width of toPx(130) sets the icon and highlight
                    // heights: one line gives toPx(63), and two or more give toPx(85).
                    int lineCount = TextLayoutUtils.getLineCount(item.lesson != null ? item.lesson.title : "",((ImageLessonViewHolder) holder).durationView, UtilsExtKt.toPx(130));
                    ViewGroup.LayoutParams iconParams44 = ((ImageLessonViewHolder) holder).iconImage.getLayoutParams();
                    ViewGroup.LayoutParams workViewLayoutParams = ((ImageLessonViewHolder) holder).highlightView.getLayoutParams();
                    if (lineCount <= 1) {
                        workViewLayoutParams.height =UtilsExtKt.toPx(63);
                        iconParams44.height = UtilsExtKt.toPx(63);
                    } else {
                        workViewLayoutParams.height = UtilsExtKt.toPx(85);
                        iconParams44.height = UtilsExtKt.toPx(85);
                    }

                    // loadCover reads the highlight height set just above, so it has to stay after
                    // the height block.
                    if (item.lesson != null) {
                        CoverImageHelper.INSTANCE.loadCover(lifecycleOwner, ((ImageLessonViewHolder) holder).highlightView.getLayoutParams().height, ((ImageLessonViewHolder) holder).iconImage, item.lesson.imageUrl);
                    }
                } else if (holder instanceof SimpleLessonViewHolder) {
                    // Simple cards read item.lesson without a null check, so each item in a
                    // section whose display type is not 1 must carry a lesson; publish time below
                    // is also seconds times 1000.
                    if (!TextUtils.isEmpty(item.lesson.levelName)) {
                        ((SimpleLessonViewHolder) holder).levelView.setVisibility(View.VISIBLE);
                        ((SimpleLessonViewHolder) holder).levelView.setText(item.lesson.levelName);
                    } else {
                        ((SimpleLessonViewHolder) holder).levelView.setVisibility(View.GONE);
                    }

                    ((SimpleLessonViewHolder) holder).durationView.setText(ClickGuard.formatDuration(item.lesson.duration * 1000L));
                    ((SimpleLessonViewHolder) holder).publishTimeView.setText(TimeFormatter.from(((SimpleLessonViewHolder) holder).context).formatPublishTime(item.lesson.publishTime * 1000L));
                    ((SimpleLessonViewHolder) holder).titleView.setText(item.lesson.title);
                    // The simple card's cover comes from the lesson's additionalImageUrl, not from
                    // imageUrl.
                    ImageLoaderUtils.loadImage((new OLImageRequestBuilder(((SimpleLessonViewHolder) holder).coverImage)).imageUrl(item.lesson.additionalImageUrl).cornersRadiusParams(new OLImageRequestBuilder.CornersRadiusParams(12.0F, 12.0F, 0.0F, 0.0F)).build());
                    // Card taps open item.schema directly, with no click logging and no play list.
                    holder.itemView.setOnClickListener(v -> openSchemaClick(holder, item, v));
                }

            }
        }

        /**
         * Casts to ImageLessonViewHolder, so only image cards may call it; opens the player with
         * the whole item list, the item at position and the source "new_lesson".
         */
        private void onItemClick(AudioItem item, RecyclerView.ViewHolder holder, int position, View v) {
            if (!PatchProxy.proxy(new Object[]{item, holder, position, v}, this, quickRedirect, false, 33936).isSupported) {
                ImpressionClickLogger.logClickFromUri(item.schema);
                ActivityRouter.INSTANCE.openPlayer(((ImageLessonViewHolder) holder).context, this.items, this.items.get(position), "new_lesson");
            }
        }

        /**
         * Static because it needs only its arguments; its cast limits it to simple cards.
         */
        private static void openSchemaClick(RecyclerView.ViewHolder holder, AudioItem item, View v) {
            if (!PatchProxy.proxy(new Object[]{holder, item, v}, (Object) null, quickRedirect, true, 33931).isSupported) {
                SchemaHandler.openSchema(((SimpleLessonViewHolder) holder).context, item.schema);
            }
        }

        /**
         * Returns one type for every position, so the whole list uses a single card kind that
         * changes only through setData.
         */
        @Override
        public int getItemViewType(int position) {
            return this.viewType;
        }

        @Override
        public int getItemCount() {
            // Counts the adapter's own copy, so it reflects the last setData.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33934);
            return result.isSupported ? (Integer) result.result : this.items.size();
        }

        /**
         * Resolves the j5 card's views once per inflation, so binding does not repeat the lookups.
         */
        private class SimpleLessonViewHolder extends RecyclerView.ViewHolder {
            Context context;
            EZImageView coverImage;
            TextView durationView;
            TextView titleView;
            TextView levelView;
            TextView publishTimeView;

            public SimpleLessonViewHolder(View itemView) {
                super(itemView);
                this.context = itemView.getContext();
                this.coverImage = (EZImageView) itemView.findViewById(R.id.afu);
                this.durationView = (TextView ) itemView.findViewById(R.id.aft);
                this.titleView = (TextView ) itemView.findViewById(R.id.aje);
                this.levelView = (TextView ) itemView.findViewById(R.id.aiv);
                this.publishTimeView = (TextView ) itemView.findViewById(R.id.afs);
            }
        }

        /**
         * Holds the j4 card's views; titleView and durationView point at the ids that the simple
         * card assigns the other way round.
         */
        private class ImageLessonViewHolder extends RecyclerView.ViewHolder {
            Context context;
            EZImageView coverImage,thumbnailImage,iconImage;
            TextView titleView,durationView,levelView;
            View highlightView;

            public ImageLessonViewHolder(View itemView) {
                super(itemView);
                this.context = itemView.getContext();
                this.coverImage = (EZImageView) itemView.findViewById(R.id.afu);
                this.thumbnailImage = (EZImageView) itemView.findViewById(R.id.ai5);
                this.titleView = (TextView ) itemView.findViewById(R.id.aft);
                this.durationView = (TextView ) itemView.findViewById(R.id.aje);
                this.levelView = (TextView ) itemView.findViewById(R.id.aiv);
                this.iconImage = (EZImageView) itemView.findViewById(R.id.aih);
                this.highlightView = itemView.findViewById(R.id.aii);
            }
        }
    }
}
