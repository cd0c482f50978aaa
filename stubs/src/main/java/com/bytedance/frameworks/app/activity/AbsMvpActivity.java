// Stand-in for the maker's MVP app framework: the base activity. onCreate sets the content view
// from getContentViewLayoutId(), creates the presenter (attached to this view and given the
// intent's extras), then runs bindViews, initData, initViews and initActions, in that order (the
// screens' initViews reads what their initData took from the intent);
// the presenter follows the activity's lifecycle.
package com.bytedance.frameworks.app.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.bytedance.frameworks.base.mvp.d;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AbsMvpActivity<P extends d> extends AppCompatActivity implements MvpView {
    private P mPresenter;

    /** The content layout; by default the one getLayoutId() names (the form some screens override). */
    protected int getContentViewLayoutId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected abstract P createPresenter(Context context);

    protected void bindViews() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initActions() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentViewLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        mPresenter = createPresenter(this);
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.onCreate(getIntent() != null ? getIntent().getExtras() : null, savedInstanceState);
        }
        bindViews();
        initData();
        initViews();
        initActions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) mPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
    }
}
