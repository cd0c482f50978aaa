// Stand-in for the maker's MVP framework: the base presenter. It holds the context and the
// attached view; the lifecycle hooks do nothing unless overridden.
package com.bytedance.frameworks.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class AbsMvpPresenter<V> implements MvpPresenter<V> {
    private final Context mContext;
    private V mMvpView;

    public AbsMvpPresenter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public boolean hasMvpView() {
        return mMvpView != null;
    }

    @Override
    public void attachView(V view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    @Override
    public void onCreate(Bundle extras, Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    /** The result of a page the presenter's activity started, handed on by that activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
