/*
 * Base fragment for a collapsible header above a tab strip and a view pager. initViews looks up
 * the views and listens to AppBarLayout offsets, showing a floating bar once the nav container has
 * scrolled away. initData depends on the fields set in initViews. It builds the pager adapter from
 * the subclass's createTabItems, then binds both the inline tab strip and the floating tab strip
 * to the same pager. Both strips share one listener, which forwards to the overridable
 * canSelectTab, onTabSelected and onTabReselected hooks. loadData does nothing here.
 */
package com.renrazo.dravovik.desk;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.base.mvp.d;
import com.google.android.material.appbar.AppBarLayout;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.utility.FloatBarController;
import com.renrazo.dravovik.R;
import com.renrazo.tablayout.SlidingTabLayout;
import com.renrazo.tablayout.TabFragmentPagerAdapter;
import com.renrazo.tablayout.TabItem;
import com.renrazo.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * header + tabs + viewpager
 */
public abstract class DeskTabsHeaderFragment<P extends d> extends BaseFragment<P> {

    private final static String TAG = "DeskTabsHeaderFragment";
    /**
     * Evaluates to TAG followed by "2". It tags the show/hide logs apart from the offset log.
     */
    public final static String secondaryTag = TAG + 2;
    protected SlidingTabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Its height is the scroll threshold for the floating bar, and DeskFragment inflates its
     * header into it.
     */
    protected ViewGroup navContainer;
    private View headerLayout;
    private SlidingTabLayout floatTabLayout;
    protected TabFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.desk_tabs_header_fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        tabLayout = rootView.findViewById(R.id.tab_header_tablayout);
        viewPager = rootView.findViewById(R.id.tab_header_viewpager);
        navContainer = rootView.findViewById(R.id.nav_container);
        headerLayout = rootView.findViewById(R.id.header_layout);
        floatTabLayout = rootView.findViewById(R.id.float_tab);
        final View floatBar = rootView.findViewById(R.id.float_bar);
        // Captured by the offset listener, which calls show and hide on it.
        FloatBarController controller = new FloatBarController(floatBar);
        AppBarLayout appBarLayout = rootView.findViewById(R.id.tab_header_appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Read on every offset change, so the threshold follows the container's current
                // height.
                int navContainerHeight = navContainer.getHeight();
                Logger.d(TAG, "AppBarLayout onOffsetChanged : " + verticalOffset + " navContainerHeight " + navContainerHeight);
                // the float bar appears once the nav container has scrolled out of view
                if (Math.abs(verticalOffset) >= navContainerHeight) {
                    Logger.d(secondaryTag, "show");
                    controller.show();
                } else {
                    Logger.d(secondaryTag, "hide");
                    controller.hide();
                }
            }
        });
    }


    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        // The adapter must exist before setupTabs, because setViewPager binds the strips to the
        // pager's pages.
        initPagerAdapter();
        setupTabs();
    }

    private void setupTabs() {
        // One instance serves both strips, so selection rules and callbacks are identical
        // whichever strip is touched.
        OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
            @Override
            public boolean canSelectTab(int position) {
                return DeskTabsHeaderFragment.this.canSelectTab(position);
            }

            @Override
            public void onTabSelected(int position) {
                DeskTabsHeaderFragment.this.onTabSelected(position);
            }

            @Override
            public void onTabReselected(int position) {
                DeskTabsHeaderFragment.this.onTabReselected(position);
            }
        };
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(tabSelectListener);

        floatTabLayout.setViewPager(viewPager);
        floatTabLayout.setOnTabSelectListener(tabSelectListener);
    }

    private void initPagerAdapter() {
        // Uses the child fragment manager, so the page fragments are nested in this fragment.
        pagerAdapter = new TabFragmentPagerAdapter(getContext(), getChildFragmentManager());
        pagerAdapter.setTabItems(createTabItems());
        viewPager.setAdapter(pagerAdapter);
    }

    protected abstract List<TabItem> createTabItems();

    protected boolean canSelectTab(int position) {
        // By default every tab can be selected.
        return true;
    }

    protected void onTabSelected(int position) {
        // do nothing
    }

    protected void onTabReselected(int position) {
        // do nothing
    }
}
