/*
 * Provides the header-and-pager frame the desk screen builds on. It finds the tab strip, pager,
 * icon row, root and title views, fills the pager from the subclass's getTabs, and binds the strip
 * to the pager. onViewCreated fixes the order of the subclass hooks: onInitData first, then
 * onViewsCreated, which builds the adapter and binds the strip, then onViewLoaded. Tab taps pass
 * through canSelectTab, which can refuse a selection, before onTabSelected runs; reselecting a tab
 * goes to onTabReselected.
 */
package com.renrazo.dravovik.review;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.common.BaseFragment;
import com.renrazo.common.FontHelper;
import com.renrazo.tablayout.SlidingTabLayout;
import com.renrazo.tablayout.TabFragmentItem;
import com.renrazo.tablayout.TabFragmentPagerAdapter;
import com.renrazo.tablayout.listener.TabSelectCallback;

import java.util.List;

/**
 * The fields are protected so subclasses can reach the pager, adapter, strip and icon row once
 * initViews has filled them.
 */
public abstract class DeskTabsHeaderFragment<P extends MvpPresenter> extends BaseFragment<P> {
    protected ViewPager viewPager;
    protected SlidingTabLayout tabLayout;
    private TextView titleView;
    protected LinearLayout iconLayout;
    protected View rootView;
    protected TabFragmentPagerAdapter pagerAdapter;
    private static final String TAG = "DeskTabsHeaderFragment";
    /**
     * TAG with 2 appended.
     */
    public static final String secondaryTag = TAG + "2";
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.desk_tabs_header_fragment;
    }

    @Override
    public void initViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, patchRedirect, false, 28067, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, patchRedirect, false, 28067, new Class[]{View.class}, Void.TYPE);
        } else {
            super.initViews(rootView);
            // All lookups search the view passed in. The rootView field is then set to its
            // R.id.root_view child, not to the view passed in.
            this.tabLayout = rootView.findViewById(R.id.tab_header_tablayout);
            this.viewPager = rootView.findViewById(R.id.tab_header_viewpager);
            this.iconLayout = rootView.findViewById(R.id.icon_layout);
            this.rootView = rootView.findViewById(R.id.root_view);
            this.titleView = rootView.findViewById(R.id.title);
            this.titleView.setTypeface(FontHelper.INSTANCE.getTitleTypeface());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewsCreated has to run before onViewLoaded, because subclass code in onViewLoaded may
        // use pagerAdapter and viewPager, which are set there.
        super.onViewCreated(view, savedInstanceState);
        onInitData();
        onViewsCreated(view, savedInstanceState);
        onViewLoaded(view);
    }

    public void onInitData() {
    }

    /** Called once the views are found and the pager is bound to the tab strip. */
    public void onViewLoaded(View view) {
    }

    public void onViewsCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 28068, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 28068, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            this.setupPagerAdapter();
            this.bindTabLayout();
        }
    }

    private void bindTabLayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 28069, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 28069, new Class[0], Void.TYPE);
        } else {
            // The strip asks onTabSelect whether a tapped tab may be selected (canSelectTab), and
            // the page is told of the selection.
            TabSelectCallback tabSelectListener = new TabSelectCallback() {
                @Override
                public boolean onTabSelect(int position) {
                    if (!DeskTabsHeaderFragment.this.canSelectTab(position)) {
                        return false;
                    }
                    DeskTabsHeaderFragment.this.onTabSelected(position);
                    return true;
                }

                @Override
                public void onTabReselect(int position) {
                    DeskTabsHeaderFragment.this.onTabReselected(position);
                }

                @Override
                public void onTabSelectedWithScroll(int position) {
                }
            };
            // Called after setupPagerAdapter, so the strip receives a pager that already has its
            // adapter.
            this.tabLayout.setViewPager(this.viewPager);
            this.tabLayout.setOnTabSelectListener(tabSelectListener);
        }
    }

    private void setupPagerAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 28070, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 28070, new Class[0], Void.TYPE);
        } else {
            // The child fragment manager ties the pages to this fragment. getTabs is read here,
            // each time the view is created.
            this.pagerAdapter = new TabFragmentPagerAdapter(this.getContext(), this.getChildFragmentManager());
            this.pagerAdapter.setTabs(this.getTabs());
            this.viewPager.setAdapter(this.pagerAdapter);
            // ViewPager keeps three pages on each side of the current one, so with three tabs
            // every page stays alive once it has been built.
            this.viewPager.setOffscreenPageLimit(3);
        }
    }

    /**
     * The default allows every tab; a subclass returns false to stop a tap from selecting that
     * tab.
     */
    public boolean canSelectTab(int position) {
        return true;
    }

    public void onTabSelected(int position) {
    }

    public void onTabReselected(int position) {
    }

    public abstract List<TabFragmentItem> getTabs();
}
