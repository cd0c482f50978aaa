// Stand-in for the maker's MVP app framework: the base fragment. onCreate creates the presenter
// (attached to this view and given the arguments); onCreateView inflates getContentViewLayoutId();
// onViewCreated runs bindViews, initViews, initData and initActions, in that order. The lifecycle
// hooks come in the forms the app's fragments override (with or without the view and the saved
// state); each runs once. The presenter follows the fragment's lifecycle.
package com.bytedance.frameworks.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.bytedance.frameworks.base.mvp.d;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbsMvpFragment<P extends d> extends Fragment implements MvpView {
    private P mPresenter;

    /** The content layout; by default the one getLayoutId() names (the form some screens override). */
    protected int getContentViewLayoutId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected abstract P createPresenter(Context context);

    protected void bindViews(View contentView) {
    }

    protected void initViews(View contentView, Bundle savedInstanceState) {
    }

    protected void initViews(View contentView) {
    }

    protected void initData() {
    }

    protected void initData(View contentView) {
    }

    protected void initData(View contentView, Bundle savedInstanceState) {
    }

    protected void initActions(View contentView) {
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter(getContext());
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.onCreate(getArguments(), savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getContentViewLayoutId();
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initViews(view, savedInstanceState);
        initViews(view);
        initData();
        initData(view);
        initData(view, savedInstanceState);
        initActions(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
    }
}
