/*
 * Shows banners as a swipeable image pager with a dot indicator. bindViews looks up the pager and
 * indicator from the header view, and must run before bindData, which builds a
 * BannerViewPagerAdapter over the list, attaches it and sizes and styles the indicator. With two
 * or more banners the adapter reports a huge page count so paging keeps going, and it maps each
 * page back onto the list by remainder. It logs each banner's first display once and opens the
 * banner's schema when tapped.
 */
package com.renrazo.dravovik.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.RouteNavigator;
import com.renrazo.base.utility.ImageLoader;
import com.renrazo.base.utility.ImageRecycler;
import com.renrazo.dravovik.R;
import com.renrazo.common.widget.indicator.CirclePageIndicator;
import com.renrazo.dravovik.entities.BannerItem;

import java.util.List;

public class BannerHeaderViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewPager viewPager;
    private CirclePageIndicator indicator;

    public void bindViews(View itemView) {
        // When a runtime patch is registered for this method, PatchProxy runs it instead and the
        // body below is skipped; every PatchProxy check in these classes follows this pattern.
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 14323, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, 14323, new Class[]{View.class}, Void.TYPE);
            return;
        }
        viewPager = itemView.findViewById(R.id.banner_viewpager);
        indicator = itemView.findViewById(R.id.banner_indicator);
    }

    public void bindData(List<BannerItem> bannerItems) {
        if (PatchProxy.isSupport(new Object[]{bannerItems}, this, changeQuickRedirect, false, 14324, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bannerItems}, this, changeQuickRedirect, false, 14324, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A new adapter is built on each call, so binding again replaces all pages rather than
        // updating them.
        final BannerViewPagerAdapter bannerViewPagerAdapter = new BannerViewPagerAdapter(bannerItems);
        viewPager.setAdapter((PagerAdapter) bannerViewPagerAdapter);
        indicator.setViewPager(viewPager);
        Context context = viewPager.getContext();
        indicator.setFillColor(context.getResources().getColor(R.color.default_circle_indicator_page_color));
        indicator.setPageColor(context.getResources().getColor(com.renrazo.dravovik.audio.R.color.wh500));
        indicator.setStrokeColor(context.getResources().getColor(com.renrazo.dravovik.audio.R.color.wh500));
        // The dot count comes from the real list size, not from the adapter, whose count can be
        // Integer.MAX_VALUE; a null list gives zero dots.
        indicator.setIndicatorCount(bannerItems == null ? 0 : bannerItems.size());
        // Example: three banners give an adapter count of Integer.MAX_VALUE and a visible
        // indicator; one banner gives 1, and null or empty gives 0, and both of those hide it.
        indicator.setVisibility(bannerViewPagerAdapter.getCount() <= 1 ? View.GONE : View.VISIBLE);
    }

    public static class BannerViewPagerAdapter extends PagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        private List<BannerItem> items;

        BannerViewPagerAdapter(List<BannerItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 14325, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 14325, new Class[0], Integer.TYPE);
            } else if (this.items == null || this.items.size() <= 0) {
                return 0;
            } else {
                // Two or more items return Integer.MAX_VALUE so swiping runs on with no last page;
                // a single item returns 1 and does not wrap.
                return this.items.size() != 1 ? Integer.MAX_VALUE : 1;
            }
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (PatchProxy.isSupport(new Object[]{container, position}, this, changeQuickRedirect, false, 14326, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 14326, new Class[]{ViewGroup.class,
                        Integer.TYPE}, Object.class);
            }
            //将循环翻页的位置映射到实际数据
            position = position % items.size();
            View layout = LayoutInflater.from(container.getContext()).inflate(R.layout.home_banner_image_item, container, false);
            ImageView imageView = layout.findViewById(R.id.banner_image);
            // With three items, pager position 7 maps to index 1 (7 % 3); the list is never empty
            // here because getCount returns 0 for a null or empty list, so no page is created.
            final BannerItem bannerItem = items.get(position);
            ImageLoader.loadImage(imageView, bannerItem.imageUrl, 10);
            imageView.setOnClickListener(clickListener);
            // The tag holds the already reduced list index, which the shared clickListener reads
            // back to find the tapped banner.
            imageView.setTag(R.id.tag_banner_image_position, position);
            container.addView(layout);
            // Many pager positions map to the same BannerItem, so the flag stored on the item
            // limits the show event to one report per item object, however often its pages are
            // rebuilt.
            if (!bannerItem.showReported) {
                BannerEventReporter.reportShow(bannerItem.schema, "study_plan", "banner");
                bannerItem.showReported = true;
            }
            return layout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 14327, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 14327, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            View view = (View) object;
            // Removes the page added in instantiateItem and passes its view to ImageRecycler.
            container.removeView(view);
            ImageRecycler.recycle(view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated page itself as its key object, so an identity
            // check is enough.
            return view == object;
        }

        /**
         * One listener is shared by every page and tells them apart only through the position tag.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The click is handed to ClickAgent before the patch check, so it is recorded even
                // when a patch takes over.
                ClickAgent.onClick(v);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14328, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 14328, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                int position = (Integer) v.getTag(R.id.tag_banner_image_position);
                BannerItem bannerItem = items.get(position);
                RouteNavigator.navigate(v.getContext(), bannerItem.schema);
            }
        };
    }
}
