// Stand-in for the maker's app framework base fragment, with its renamed hooks: the layout id
// (a() or b()), bindViews b(view), initViews a(view, savedInstanceState), then c() and j_().
package com.bytedance.frameworks.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class AbsBaseFragment extends Fragment {
    /** The content layout id. */
    protected int a() {
        return 0;
    }

    /** The content layout id. */
    protected int b() {
        return 0;
    }

    /** bindViews */
    protected void b(View contentView) {
    }

    /** initViews */
    protected void a(View contentView, Bundle savedInstanceState) {
    }

    /** initData */
    protected void c() {
    }

    /** initActions */
    protected void j_() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = a() != 0 ? a() : b();
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        b(view);
        a(view, savedInstanceState);
        c();
        j_();
    }
}
