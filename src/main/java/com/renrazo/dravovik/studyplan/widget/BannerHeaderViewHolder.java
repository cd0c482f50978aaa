/*
 * Drives a banner carousel. bindViews caches the ViewPager and CirclePageIndicator from an
 * inflated banner layout, and bind then wraps the list in a BannerViewPagerAdapter and sets up the
 * indicator. For two or more items the adapter reports a huge page count, so the pager keeps going
 * past the last item, and it maps each page position back to a list index with a modulo. Each page
 * inflates an image item, logs the banner's first appearance once per entity, and loads the image
 * after a post. It also stores the list index as a view tag, which the shared click listener reads
 * to open the entry's URL.
 */
package com.renrazo.dravovik.studyplan.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.l;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renrazo.base.AppInstance;
import com.renrazo.base.AppRouter;
import com.renrazo.base.log.BannerLogger;
import com.renrazo.base.image.ImageLoader;
import com.renrazo.base.kt.ThrowableUtils;
import com.renrazo.base.utility.ColorUtils;
import com.renrazo.common.widget.indicator.CirclePageIndicator;
import com.renrazo.dravovik.entities.BannerEntity;
import com.renrazo.dravovik.studyplan.R;

import java.util.List;

public class BannerHeaderViewHolder {

    private ViewPager viewPager;
    private CirclePageIndicator indicator;

    /**
     * bind uses both fields, so this must be called first with the inflated banner root.
     */
    public void bindViews(View banner) {
        viewPager = (ViewPager) banner.findViewById(R.id.banner_viewpager);
        indicator = (CirclePageIndicator) banner.findViewById(R.id.banner_indicator);
    }

    public void bind(List<BannerEntity> items) {
        BannerViewPagerAdapter adapter = new BannerViewPagerAdapter(items);
        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager);
        Context context = viewPager.getContext();
        indicator.setFillColor(context.getResources().getColor(R.color.default_circle_indicator_page_color));
        indicator.setPageColor(context.getResources().getColor(R.color.wh500));
        indicator.setStrokeColor(context.getResources().getColor(R.color.wh500));
        // The dots count the real items, not the adapter's page count, which can be
        // Integer.MAX_VALUE; a null list gives zero dots.
        indicator.setIndicatorCount(items == null ? 0 : items.size());
        // The indicator is hidden for zero or one page. With two or more items getCount is
        // Integer.MAX_VALUE, so the indicator shows.
        indicator.setVisibility(adapter.getCount() <= 1 ? View.GONE : View.VISIBLE);
    }

    public static class BannerViewPagerAdapter extends PagerAdapter {

        private List<BannerEntity> items;

        BannerViewPagerAdapter(List<BannerEntity> items) {
            this.items = items;
        }

        /**
         * Two or more items report Integer.MAX_VALUE pages so the pager keeps going past the last
         * item, and instantiateItem wraps the position back into range. Zero or one item give the
         * exact count, so a single banner does not scroll.
         */
        @Override
        public int getCount() {
            if (items == null || items.size() <= 0) {
                return 0;
            } else if (items.size() == 1) {
                return 1;
            } else {
                return Integer.MAX_VALUE;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Wraps the virtual page index into the list; for example, 3 items and position 7 give
            // index 1.
            int realPosition = position % items.size();
            View convertView = LayoutInflater.from(container.getContext()).inflate(R
                    .layout.home_banner_image_item, container, false);
            SimpleDraweeView sdvBannerImage = (SimpleDraweeView) convertView.findViewById(R.id
                    .banner_image);

            BannerEntity entity = items.get(realPosition);

            sdvBannerImage.setOnClickListener(clickListener);
            // The wrapped index, not the virtual position, is stored so the click listener can
            // look the entity up directly in items.
            sdvBannerImage.setTag(R.id.tag_banner_image_position, realPosition);

            container.addView(convertView);

            // isShown lives on the entity, so the show event is logged once per entity even though
            // the same item is instantiated again for every wrapped page.
            if (!entity.isShown) {
                BannerLogger.logShow(entity.openUrl, "study_plan", "banner");
                entity.isShown = true;
            }

            // Queued on the view's message queue, so the image loads after the view has been added
            // to the container; loadImage reads the view's layout-param height.
            sdvBannerImage.post(() -> loadImage(sdvBannerImage, entity));
            return convertView;
        }

        private static void loadImage(SimpleDraweeView view, BannerEntity banner) {
            // The width is l.a's result minus twice ThrowableUtils.toPx(15), and the height comes
            // straight from the inflated layout params. Both go to the loader with a 10.0 corner
            // radius.
            int imageWidth = l.a(AppInstance.getAppContext()) - ThrowableUtils.toPx(15) * 2;
            int imageHeight = view.getLayoutParams().height;
            ImageLoader.loadRoundedImageWithSize(view, banner.imageUrl, 10.0F, imageWidth, imageHeight);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View curView = (View) object;
            container.removeView(curView);
            ColorUtils.recycleView(curView);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by their root view, which is the object instantiateItem returns.
            return view == object;
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                // The tag holds the wrapped list index set in instantiateItem, not the pager
                // position.
                int position = (int) v.getTag(R.id.tag_banner_image_position);
                BannerEntity item = items.get(position);
                AppRouter.open(v.getContext(), item.openUrl);
            }
        };
    }
}
