package com.renrazo.base.pagelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.l;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrazo.base.R;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.kt.ThrowableUtils;
import com.renrazo.base.network.ApiError;
import com.renrazo.base.toast.ToastUtils;
import com.renrazo.base.widget.ExceptionView;

import java.util.List;

/**
 * A refresh replaces the whole list. A load-more appends only the items past the previous page
 * size.
 */
public abstract class BasePageListFragment<P extends PageListPresenter, ADATPER extends BaseQuickAdapter>
        extends BaseFragment implements PageListView {

    protected RecyclerView recyclerView;

    protected ADATPER adapter;

    protected ExceptionView exceptionView;

    @NonNull
    @Override
    protected com.bytedance.frameworks.base.mvp.d a(Context context) {
        return createPresenter(context);
    }

    @NonNull
    protected abstract P createPresenter(Context context);

    @Override
    protected int a() {
        return R.layout.base_pagelist_fragment;
    }

    protected int getLoadingLayoutId() {
        return R.layout.base_pagelist_loading_layout;
    }

    @Override
    protected void j_() {
    }

    @Override
    protected void a(View view) {
        super.a(view);

        recyclerView = view.findViewById(R.id.recycler_view);

        int layoutId = getLoadingLayoutId();
        // Return 0 or less from getLoadingLayoutId to skip the loading layout. It is inflated into
        // the recycler's parent before R.id.loading is looked up, so the lookup can find it.
        if (layoutId > 0) {
            LayoutInflater.from(getActivity()).inflate(layoutId, getRecyclerParent(), true);
        }

        exceptionView = view.findViewById(R.id.loading);
    }

    @Override
    protected void b(View view) {
    }

    @Override
    protected void a(View view, Bundle savedInstanceState) {
        // Order matters: the recycler gets its layout manager first, then the adapter binds to it.
        setupRecyclerView();
        setupAdapter();
    }

    protected abstract ADATPER createAdapter();

    protected boolean isEmptyStateEnabled() {
        return true;
    }

    protected boolean isEmptyStateSuppressed() {
        return false;
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(createLayoutManager());
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.setItemViewCacheSize(0);
    }

    private void setupAdapter() {
        adapter = createAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                BasePageListFragment.this.onLoadMore();
            }
        }, recyclerView);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    private ViewGroup getRecyclerParent() {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewGroup) {
            return (ViewGroup) parent;
        }
        return null;
    }

    protected abstract void onLoadMore();

    @Override
    public void onLoadStart(boolean isRefresh, boolean hasCache) {
        // The loading view appears only on a refresh with nothing shown yet, so existing items
        // stay visible while reloading.
        boolean isEmpty = adapter.getData().size() <= 0;
        if (isRefresh && isEmpty && exceptionView != null) {
            exceptionView.a();
        }
    }

    @Override
    public void onLoadFinish(boolean isRefresh, boolean hasCache, boolean success, List list) {
        if (e()) {
            return;
        }

        if (isRefresh) {
            // A refresh with no items shows the empty state unless a subclass disables or
            // suppresses it. Otherwise the whole list replaces the adapter data.
            if (com.bytedance.common.utility.collection.a_2.a(list) && isEmptyStateEnabled() && !isEmptyStateSuppressed()) {
                showEmptyState(null, null);
            } else {
                exceptionView.b();

                adapter.setNewData(list);

                if (!success) {
                    // Posted so the check runs after the new data is laid out and the scroll range
                    // reflects it.
                    scheduleFillCheck();
                }
            }
        } else {
            // items before this index are already shown by the adapter
            int offset = ((PageListPresenter) c()).getPageList().getPreviousSize();
            // The list holds every loaded item. With previousSize 20 and 35 items, items 20 to 34
            // are added at position 20. The offset must not exceed list.size().
            adapter.addData(offset, list.subList(offset, list.size()));
            // A successful page keeps load-more open. An unsuccessful one marks the end.
            if (success) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }

            recyclerView.stopScroll();
        }
    }

    @Override
    public void onLoadError(boolean isRefresh, Throwable throwable, boolean hasCache) {
        if (e()) {
            return;
        }

        if (isRefresh) {
            String errorTips = null;
            if (throwable instanceof ApiError) {
                errorTips = ((ApiError) throwable).mErrorTips;
            }
            if (exceptionView != null) {
                // With an exceptionView, error UI appears only when hasCache is set and nothing is
                // shown. Online, a retry tip shows the throwable's message. Offline, the error
                // state uses the ApiError tips or the default text.
                if (hasCache && adapter.getData().size() <= 0) {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        this.showErrorTips(ThrowableUtils.getErrorMessage(throwable));
                    } else {
                        showErrorState(null, errorTips);
                    }
                }
            } else {
                // Without an exceptionView, the error is reported as a toast instead.
                ToastUtils.show(getContext(), ThrowableUtils.getErrorMessage(throwable));
            }
        } else {
            // Load-more errors only mark the footer as failed; the shown items stay.
            adapter.loadMoreFail();
        }
    }

    protected void scheduleFillCheck() {
        d().post(this::checkFillAndLoadMore);
    }

    private void checkFillAndLoadMore() {
        if (e() || recyclerView == null || adapter == null) {
            return;
        }

        // When the content is shorter than the view, e.g. height 1000 against a scroll range of
        // 600, load-more is disabled instead of ended.
        if (recyclerView.getHeight() > recyclerView.computeVerticalScrollRange()) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    @Override
    public void scrollToTop() {
        l.a(recyclerView, 0);
    }

    protected void showErrorTips(String tips) {
        // Tapping retry reloads through the presenter. Returning true marks the message as
        // handled.
        exceptionView.a(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ((PageListPresenter) BasePageListFragment.this.c()).reload();
                return true;
            }
        }, tips);
    }

    protected void showEmptyState(Drawable drawable, String tip) {
        if (drawable == null) {
            drawable = getNoDataIcon();
        }
        // An empty tip falls back to getNoDataTip.
        if (TextUtils.isEmpty(tip)) {
            tip = getNoDataTip();
        }
        exceptionView.a(tip, "", null);
    }

    protected void showErrorState(Drawable drawable, String tip) {
        if (drawable == null) {
            drawable = getNetworkErrorIcon();
        }
        if (TextUtils.isEmpty(tip)) {
            tip = getNetworkErrorText();
        }
        exceptionView.a(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                retryLoad();
                return true;
            }
        });
    }

    /**
     * Override to change what the error state's retry does. By default it reloads the presenter.
     */
    protected void retryLoad() {
        ((PageListPresenter) c()).reload();
    }

    protected Drawable getNoDataIcon() {
        return getResources().getDrawable(R.drawable.nodataicon_blank);
    }

    protected String getNoDataTip() {
        return getResources().getString(R.string.no_data_tip);
    }

    protected Drawable getNetworkErrorIcon() {
        return getResources().getDrawable(R.drawable.networkicon_blank);
    }

    protected String getNetworkErrorText() {
        return getResources().getString(R.string.network_error_text);
    }
}
