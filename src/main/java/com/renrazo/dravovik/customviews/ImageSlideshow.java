/*
 * ViewPager-based image banner that moves to the next page on a timer and pauses while the user
 * drags. setSlideshow installs an adapter built from Slide objects. playSlideshow posts a
 * self-repeating runnable on a Handler. Touch events stop that runnable on move and restart it on
 * release with the last interval. Static helpers keep the slide JSON string in shared preferences,
 * independent of any instance. Each page is an ImageItem that loads its image with Glide and
 * forwards clicks to the SlideClickListener.
 */
package com.renrazo.dravovik.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.data.Slide;
import com.renrazo.dravovik.utility.S;

import java.util.ArrayList;

public class ImageSlideshow extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * Holds the position last reported by onPageScrolled.
     */
    int mCurrent;
    /**
     * Stays 0 until playSlideshow runs; the runnable reposts itself with this delay.
     */
    int mInterval;

    ImageAdapter mAdapter;
    ViewPager mPager;
    /**
     * Ensures a stream of ACTION_MOVE events calls stopSlideshow once per drag rather than on
     * every event.
     */
    boolean mShowStopped;
    /**
     * Created during construction, so it posts to the looper of the thread that builds the view.
     */
    Handler mSlideshowHandler = new Handler();

    final static String PREFS_SLIDES = "mSlides";
    final static int DEFAULT_INTERVAL = 5000;

    /**
     * Moves ahead one page and reposts itself; it stops rescheduling once the adapter is null or
     * empty, which is how clear() ends the loop.
     */
    Runnable mSlideshowRunnable = new Runnable() {

        public void run() {

            if (mAdapter != null && mAdapter.getCount() > 0) {

                // Wraps to the first page: with 3 slides and the pager on page 2, (2 + 1) % 3
                // gives 0 and the pager scrolls back smoothly.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mAdapter.getCount(), true);
                mSlideshowHandler.postDelayed(this, mInterval);
            }

        }

    };

    /**
     * CONSTRUCTOR
     */

    public ImageSlideshow(Context context) {
        super(context);
        setup();
    }

    public ImageSlideshow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {

        LayoutInflater.from(getContext()).inflate(R.layout.custom_image_slideshow, this);

        mPager = findViewById(R.id.image_slideshow_pager);
        mPager.addOnPageChangeListener(this);

        mPager.setOnTouchListener(this);
    }

    /**
     * AP
     */

    //SLIDES CACHING

    public static void saveSlides(Context context, String slidesJson) {
        // Mode 0 is MODE_PRIVATE; getSlides must use the same file name and key.
        SharedPreferences sp = context.getSharedPreferences("banner", 0);
        sp.edit().putString(PREFS_SLIDES, slidesJson).apply();
    }

    public static String getSlides(Context context) {
        SharedPreferences sp = context.getSharedPreferences("banner", 0);
        // Returns an empty string when nothing has been saved.
        return sp.getString(PREFS_SLIDES, "");
    }

    //PAGER

    public final ViewPager getPager() {
        return mPager;
    }

    //LISTENERS

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrent = position;
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }


    //SHOW

    public void setSlideshow(ArrayList<Slide> slides, SlideClickListener click) {
        // Replaces any previous adapter; automatic paging does not start here, so playSlideshow
        // must be called separately.
        mAdapter = new ImageAdapter(getContext(), slides, click);
        mPager.setAdapter(mAdapter);
    }

    public void playSlideshow() {
        playSlideshow(DEFAULT_INTERVAL);
    }

    public void playSlideshow(int intervalMs) {
        mInterval = intervalMs;
        // keep a single pending advance so repeated calls don't stack up
        mSlideshowHandler.removeCallbacks(mSlideshowRunnable);
        // The first page change happens one full interval after this call, not at once.
        mSlideshowHandler.postDelayed(mSlideshowRunnable, intervalMs);
    }

    public void stopSlideshow() {
        mSlideshowHandler.removeCallbacks(mSlideshowRunnable);
    }

    public void clear() {
        // Only this field is cleared; the pager keeps showing its adapter, but the next timer tick
        // sees null and stops rescheduling.
        mAdapter = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        S.jarOfAlmonds();

        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:
                // Resumes with the last interval used; if playSlideshow never ran, mInterval is
                // still 0 and nothing is resumed.
                if (mInterval > 0) {
                    playSlideshow(mInterval);
                }
                mShowStopped = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mShowStopped) {
                    mShowStopped = true;
                    stopSlideshow();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still scrolls with the finger.
        return false;
    }

    /**
     * PAGER ADAPTER
     */

    public interface SlideClickListener {
        void onSlideClicked(Slide slide);
    }

    static class ImageAdapter extends PagerAdapter {

        Context mContext;
        ArrayList<Slide> mSlides;
        SlideClickListener mClick;

        public ImageAdapter(Context context, ArrayList<Slide> slides, SlideClickListener click) {

            mContext = context;
            // Copies into a fresh list, so null or empty input gives zero pages, and later edits
            // to the caller's list do not change the count.
            mSlides = new ArrayList();
            if (slides != null && slides.size() > 0) {
                mSlides.addAll(slides);
            }

            mClick = click;
        }

        public int getCount() {
            return mSlides.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == (ImageItem) object;
        }

        public Object instantiateItem(ViewGroup container, int position) {

            ImageItem item = new ImageItem(mContext);
            Slide slide = mSlides.get(position);
            item.setData(slide.medImgUrl);
            item.setClick(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClick != null) {
                        // Reports the slide that was at this position when the page was created.
                        mClick.onSlideClicked(slide);
                    }
                }
            });

            // Index 0 only sets the child order; ViewPager lays pages out by adapter position.
            container.addView(item, 0);
            return item;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageItem) object);
        }

    }

    /**
     * FOR ITEMS
     */

    static class ImageItem extends FrameLayout {

        ImageView mImg;

        /**
         * CONSTRUCTOR
         */

        public ImageItem(Context context) {
            super(context);
            setup();
        }

        public ImageItem(Context context, AttributeSet attrs) {
            super(context, attrs);
            setup();
        }

        private void setup() {

            LayoutInflater.from(getContext()).inflate(R.layout.custom_image_slideshow_item, this);

            mImg = findViewById(R.id.slideshow_image);
        }

        //BUILD

        public void setData(String imgUrl) {
            S.jarOfAlmonds();
            Glide.with(getContext()).load(imgUrl).into(mImg);
        }

        public void setClick(OnClickListener click) {
            mImg.setOnClickListener(click);
        }

    }

}
