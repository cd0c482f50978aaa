/*
 * Shows one tab per page of a ViewPager's adapter, each a TextView in a horizontal LinearLayout
 * inside this scroll view, and keeps them in step with the pager. The shared state is currentTab.
 * A tap goes through onTabClick, where the listener may veto it, then setCurrentTab, which also
 * moves the pager. A swipe arrives through onPageSelected. Both paths end in updateTabStyles,
 * which recolours the tabs and invalidates the view so onDraw paints the indicator under the
 * current tab. No tabs appear until setViewPager is given a pager that already has an adapter.
 */
package com.renrazo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrazo.tablayout.listener.TabSelectCallback;

/**
 * A row of tabs, one per page of a ViewPager, titled with the pager adapter's page titles. The
 * current tab is bold and underlined; tapping a tab (which the listener may refuse) or swiping the
 * pager changes it.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The only child of the scroll view; child index i is the tab for page i, and updateTabStyles
     * and onDraw rely on that.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private TabSelectCallback listener;
    /**
     * Index of the selected tab; with no pages it matches no child, and onDraw then draws nothing.
     */
    private int currentTab;
    private final int selectedColor = Color.BLACK;
    private final int unselectedColor = Color.GRAY;
    private boolean tabItemClickEnabled = true;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to the view's width when the tabs are narrower, so
        // setTabsContainerGravity can place them.
        setFillViewport(true);
        // A ViewGroup skips its own onDraw by default; without this the indicator would never be
        // painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager pager) {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        // Detaches from the previous pager first, so that only one pager drives currentTab.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        // Reads the pager's page before building, so the first style pass marks the right tab.
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Builds the tabs again from the pager adapter's pages. */
    public void notifyDataSetChanged() {
        // Clears the old tabs first, so calling this again after the adapter changes rebuilds
        // rather than appends.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = dp(12);
        for (int i = 0; i < count; i++) {
            // A per-iteration copy for the click listener, so each tab reports its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void onTabClick(int position) {
        if (!tabItemClickEnabled) {
            return;
        }
        // Tapping the current tab only tells the listener of a reselect; onTabSelect is not called
        // and the pager is not moved.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        // A listener returning false vetoes the change; with no listener every tap is accepted.
        if (listener != null && !listener.onTabSelect(position)) {
            return;
        }
        setCurrentTab(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        // currentTab is set before the pager moves. The onPageSelected that follows then sees an
        // equal position, so a tap never triggers onTabSelectedWithScroll.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(TabSelectCallback listener) {
        this.listener = listener;
    }

    /** While false, taps on the tabs do nothing (a swipe of the pager still changes the tab). */
    public void setEnableTabItemClick(boolean enable) {
        tabItemClickEnabled = enable;
    }

    /** Where the tabs sit when they are narrower than the layout (a Gravity value). */
    public void setTabsContainerGravity(int gravity) {
        tabsContainer.setGravity(gravity);
        // The scroll view's layout params gravity positions the container, while setGravity above
        // positions the tabs inside it.
        LayoutParams params = (LayoutParams) tabsContainer.getLayoutParams();
        params.gravity = gravity;
        tabsContainer.setLayoutParams(params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because notifyDataSetChanged adds only TextViews.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            tab.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
        invalidate();
    }

    private int dp(float value) {
        // The result is truncated to whole pixels; for example, dp(12) at density 2.0 gives 24,
        // and at density 1.5 gives 18.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index outside the children, which covers an empty
        // adapter.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float width = dp(16);
        // The indicator is 16dp wide, centred on the tab, and sits in the bottom 3dp. For example,
        // at density 2 a tab with left 100 and width 80 has centre 140, so the bar spans x from
        // 124 to 156.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(center - width / 2, getHeight() - dp(3), center + width / 2, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Taps have already set currentTab by the time this runs, so this branch handles swipes
        // and other setCurrentItem calls on the pager.
        if (position != currentTab) {
            currentTab = position;
            updateTabStyles();
            if (listener != null) {
                listener.onTabSelectedWithScroll(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
