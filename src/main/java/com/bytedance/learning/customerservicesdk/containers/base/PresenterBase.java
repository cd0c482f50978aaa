package com.bytedance.learning.customerservicesdk.containers.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * The view half of an ActivityPresenter page: it inflates its layout in initialize, and the page
 * sets that root as its content.
 */
public abstract class PresenterBase {

    protected View rootView;

    public void initialize(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), parent, false);
        onCreateView(rootView);
    }

    protected abstract int getLayoutId();

    protected void onCreateView(View root) {
    }

    public View getRootView() {
        return rootView;
    }

    public Toolbar getToolbar() {
        return null;
    }

    /** Called once the root is the page's content. */
    public void attachView() {
    }

    public int getMenuRes() {
        return 0;
    }

    protected <V extends View> V findViewById(int id) {
        return rootView.findViewById(id);
    }
}
