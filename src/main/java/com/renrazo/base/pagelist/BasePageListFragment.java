package com.renrazo.base.pagelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.frameworks.base.mvp.d;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrazo.base.R;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.entities.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page that shows its PageListPresenter's list in the layout's RecyclerView (id recycler_view),
 * with an ExceptionView (id loading) for the loading, empty and error states. Each loaded page
 * replaces the rows; the adapter asks for the next page at the end of the list.
 * <p>
 * The pages built on it name the same hooks in several forms (newPresenter / createPageListPresenter
 * / createPresenter, loadMore / onLoadMore, recyclerView / mRecyclerView, adapter / mQuickAdapter,
 * showEmptyView / showEmptyState, showNetworkError / showErrorState, ...): each form is here and
 * one leads to the other.
 */
public abstract class BasePageListFragment extends BaseFragment<MvpPresenter> implements PageListView {

    protected RecyclerView recyclerView;
    protected RecyclerView mRecyclerView;

    protected BaseQuickAdapter adapter;
    protected BaseQuickAdapter mQuickAdapter;

    protected ExceptionView exceptionView;
    protected ExceptionView mExceptionView;

    /** Whether the page is the one its pager shows (its user-visible hint). */
    protected boolean mIsVisibleToUser;

    /** The list's state view and adapter under the names some pages read them by. */
    protected ExceptionView pageView;
    protected BaseQuickAdapter listAdapter;

    /** Set once the list has loaded: the page then has rows whose impressions to track again. */
    protected boolean shouldRefresh;

    @Override
    protected MvpPresenter createPresenter(Context context) {
        return (MvpPresenter) createMvpPresenter(context);
    }

    /** The page's presenter (the form some pages write). */
    protected d createMvpPresenter(Context context) {
        return createPageListPresenter(context);
    }

    protected PageListPresenter createPageListPresenter(Context context) {
        return newPresenter(context);
    }

    protected PageListPresenter newPresenter(Context context) {
        return createListPresenter(context);
    }

    /** The page's list presenter (the form some pages write). */
    protected PageListPresenter createListPresenter(Context context) {
        return null;
    }

    protected BaseQuickAdapter createAdapter() {
        return getQuickAdapter();
    }

    /** A new adapter for the list (the form some pages write; others override createAdapter). */
    protected BaseQuickAdapter getQuickAdapter() {
        return null;
    }

    /** The list's adapter (the form some pages read it by). */
    public BaseQuickAdapter getLessonAdapter() {
        return mQuickAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_pagelist_fragment;
    }

    protected int getLoadingLayoutId() {
        return R.layout.base_pagelist_loading_layout;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView = recyclerView;
        exceptionView = view.findViewById(R.id.loading);
        // A layout without its own ExceptionView gets the loading layout beside the list.
        if (exceptionView == null && getLoadingLayoutId() > 0 && recyclerView.getParent() instanceof ViewGroup) {
            LayoutInflater.from(getActivity()).inflate(getLoadingLayoutId(), (ViewGroup) recyclerView.getParent(), true);
            exceptionView = view.findViewById(R.id.loading);
        }
        pageView = exceptionView;
        mExceptionView = exceptionView;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        mQuickAdapter = adapter;
        listAdapter = adapter;
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                onLoadMore();
            }
        }, recyclerView);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        onViewCreated3(view, savedInstanceState);
        afterViewCreated(view);
    }

    /** Once the page's views and list are set up (the form some pages write). */
    protected void afterViewCreated(View view) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    public boolean isPageVisible() {
        return mIsVisibleToUser;
    }

    /** Sets the page's views up once the list and its adapter are there. */
    protected void onViewCreated3(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void loadPage(View view) {
        super.loadPage(view);
        onViewReady(view);
    }

    /** Starts the first load once the page's views are set up. */
    protected void onViewReady(View view) {
        if (exceptionView != null) {
            exceptionView.showLoading();
        }
        refresh();
    }

    public PageListPresenter getPageListPresenter() {
        return (PageListPresenter) getPresenter();
    }

    /** Loads the list again from its first page. */
    public void refresh() {
        if (getPageListPresenter() != null) {
            getPageListPresenter().refresh();
        }
    }

    protected void onLoadMore() {
        loadMore();
    }

    protected void loadMore() {
        reloadData();
    }

    /** Loads the list's next page (the form some pages write). */
    protected void reloadData() {
        loadData();
    }

    /** Loads the list's next page (the form some pages write). */
    protected void loadData() {
        if (getPageListPresenter() != null) {
            getPageListPresenter().loadMore();
        }
    }

    public boolean isLoading() {
        return getPageListPresenter() != null && getPageListPresenter().isLoading();
    }

    @Override
    public void onDataLoaded(boolean isRefresh, boolean hasMore, boolean success, List data) {
        if (getActivity() == null || adapter == null) {
            return;
        }
        handleDataResult(isRefresh, data == null || data.isEmpty(), hasMore, data);
    }

    /** Shows a loaded page: the rows, or the empty state when the first page has none. */
    protected void handleDataResult(boolean isRefresh, boolean isEmpty, boolean hasMore, List list) {
        if (isRefresh && isEmpty) {
            adapter.setNewData(new ArrayList());
            showEmptyView(null, null);
            return;
        }
        if (exceptionView != null) {
            exceptionView.dismiss();
        }
        shouldRefresh = true;
        adapter.setNewData(new ArrayList(list));
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onLoadError(boolean isRefresh, Throwable error) {
        if (getActivity() == null || adapter == null) {
            return;
        }
        if (!isRefresh) {
            // A failed later page only marks the footer; the rows shown stay.
            adapter.loadMoreFail();
        } else if (adapter.getData().isEmpty()) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                onLoadUrl(error != null ? error.getMessage() : null);
            } else {
                onLoadImage(null, null);
            }
        }
    }

    /** The first page failed while the network is up: the error with this message and a retry. */
    public void onLoadUrl(String failJson) {
        showErrorMessage(failJson);
    }

    /** The failed first page's message with a retry (the form some pages write). */
    protected void showErrorMessage(String message) {
        showRetryView(message);
    }

    /** The first page failed for want of a network: the network error with a retry. */
    public void onLoadImage(Drawable preDrawable, String failJson) {
        showNetworkError(preDrawable, failJson);
    }

    protected void showEmptyView(Drawable drawable, String tip) {
        showEmptyState(drawable, tip);
    }

    protected void showEmptyState(Drawable drawable, String tip) {
        if (exceptionView != null) {
            exceptionView.showEmptyState(TextUtils.isEmpty(tip) ? getString(R.string.no_data_tip) : tip, "", drawable);
        }
    }

    protected void showNetworkError(Drawable drawable, String tip) {
        showErrorView(drawable, tip);
    }

    /** The network error with a retry (the form some pages write). */
    protected void showErrorView(Drawable drawable, String tip) {
        showErrorState(drawable, tip);
    }

    protected void showErrorState(Drawable drawable, String tip) {
        if (exceptionView != null) {
            exceptionView.showNetworkError(msg -> {
                retryLoad();
                return true;
            });
        }
    }

    protected void showRetryView(String tip) {
        if (exceptionView != null) {
            exceptionView.showRetryErrorWithMessage(msg -> {
                retryLoad();
                return true;
            }, tip);
        }
    }

    /** What the error state's retry does: load the list again. */
    protected void retryLoad() {
        if (exceptionView != null) {
            exceptionView.showLoading();
        }
        onRetryClick(exceptionView);
    }

    /** The error state's retry was tapped: the list loads again. */
    protected void onRetryClick(View view) {
        refreshData();
    }

    /** Loads the list again from its first page (the form some pages write). */
    protected void refreshData() {
        refresh();
    }

    @Override
    protected void onUserLogin(UserEntity userEntity) {
        super.onUserLogin(userEntity);
        handleLoginSuccess(userEntity);
        onLogin(userEntity);
    }

    @Override
    protected void onUserLogout(UserEntity userEntity) {
        super.onUserLogout(userEntity);
        handleLogout(userEntity);
        onLogout(userEntity);
    }

    @Override
    protected void onUserUpdated(UserEntity userEntity) {
        super.onUserUpdated(userEntity);
        onUserChanged(userEntity);
        onUserUpdate(userEntity);
    }

    /** The user signed in / out / their data changed (the forms some pages write). */
    protected void onLogin(UserEntity entity) {
    }

    protected void onLogout(UserEntity entity) {
    }

    protected void onUserChanged(UserEntity entity) {
    }

    protected void onUserUpdate(UserEntity entity) {
    }

    protected void handleLoginSuccess(UserEntity entity) {
    }

    protected void handleLogout(UserEntity entity) {
    }
}
