package com.renrazo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrazo.tablayout.listener.OnTabSelectListener;
import com.renrazo.tablayout.listener.TabSelectCallback;

/**
 * A scrolling row of tabs bound to a ViewPager: one tab per page, titled with the page title, an
 * indicator under the current one. Tapping a tab turns the pager (a TabSelectCallback may refuse);
 * swiping the pager moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private OnTabSelectListener selectListener;
    private TabSelectCallback selectCallback;
    private int selectedColor = Color.BLACK;
    private int unselectedColor = Color.GRAY;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager pager) {
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        viewPager = pager;
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        currentTab = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
    }

    public void setOnTabSelectListener(TabSelectCallback callback) {
        selectCallback = callback;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }
        updateTabs();
    }

    /** Rebuilds the tabs from the pager's pages. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (selectListener != null) {
                selectListener.onTabReselect(position);
            }
            if (selectCallback != null) {
                selectCallback.onTabReselect(position);
            }
            return;
        }
        if (selectCallback != null && !selectCallback.onTabSelect(position)) {
            return;
        }
        if (selectListener != null) {
            selectListener.onTabSelect(position);
        }
        setCurrentTab(position);
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setSelected(i == currentTab);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == currentTab ? selectedColor : unselectedColor);
            }
        }
        View selected = tabsContainer.getChildAt(currentTab);
        if (selected != null) {
            smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = tabsContainer.getChildAt(currentTab);
        if (selected == null) {
            return;
        }
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        canvas.drawRect(selected.getLeft(), getHeight() - height, selected.getRight(), getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == currentTab) {
            return;
        }
        currentTab = position;
        updateTabs();
        if (selectCallback != null) {
            selectCallback.onTabSelectedWithScroll(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
