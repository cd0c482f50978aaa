/*
 * Shows a list of area codes with an index bar and section headers, and hands the one the user
 * taps back to the activity that opened it. initViews finds the list, index bar and toolbar and
 * gives the list a LinearLayoutManager. initData builds the adapter and decorations with no data,
 * and initActions sets the listeners and asks the presenter to load codes. The presenter answers
 * through showAreaCodes, which keeps the list and gives the same list to the index bar, adapter
 * and suspension decoration. A tap puts the row's code under "area_code" with RESULT_OK and
 * finishes; toolbar action 4 finishes with RESULT_CANCELED.
 */
package com.renrazo.dravovik.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.base.mvp.d;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.renrazo.annotation.base.RouteFragment;
import com.renrazo.base.fragment.BaseFragment;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.dravovik.account.R;
import com.renrazo.dravovik.account.adapter.AreaCodeAdapter;
import com.renrazo.dravovik.account.model.AreaCode;
import com.renrazo.dravovik.account.presenter.AreaCodePresenter;
import com.renrazo.dravovik.account.view.AreaCodeView;

import java.util.ArrayList;

@RouteFragment
public class AreaCodeListFragment extends BaseFragment implements AreaCodeView {
    private AreaCodeAdapter adapter;
    /**
     * The same list passed to the adapter in showAreaCodes, so an adapter position indexes it
     * directly; it is null until the presenter first delivers data.
     */
    private ArrayList<AreaCode> areaCodes;
    private IndexBar indexBar;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private SuspensionDecoration suspensionDecoration;
    private CommonToolbarLayout toolbar;

    /**
     * Returns whatever newPresenter builds; it has to be an AreaCodePresenter, because initActions
     * casts getPresenter() to that type.
     */
    @Override
    @NonNull
    protected d createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.areacode_list_fragment;
    }

    @NonNull
    protected AreaCodePresenter newPresenter(Context context) {
        return new AreaCodePresenter(context);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Kept in a field because initData passes this same instance to the index bar.
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.indexBar = (IndexBar) view.findViewById(R.id.indexBar);
        this.toolbar = (CommonToolbarLayout) view.findViewById(R.id.toolbar);
    }

    protected void onViewsCreated(View view, Bundle bundle) {
    }

    @Override
    protected void initData() {
        this.toolbar.setTitle(R.string.erea_code_text);
        this.indexBar.a(true).a(this.layoutManager);
        // The 1 is the value of DividerItemDecoration.VERTICAL, which matches the vertical
        // LinearLayoutManager set in initViews.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.comment_divider));
        this.recyclerView.addItemDecoration(dividerItemDecoration);
        this.adapter = new AreaCodeAdapter(R.layout.areacode_item);
        this.recyclerView.setAdapter(this.adapter);
        // Starts with an empty list so the decoration can be attached now; showAreaCodes gives it
        // the real list later.
        this.suspensionDecoration = new SuspensionDecoration(getActivity(), new ArrayList());
        this.recyclerView.addItemDecoration(this.suspensionDecoration);
    }

    @Override
    protected void initActions(View view) {
        // The adapter is created in initData, so initData must run before initActions.
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view2, int position) {
                Logger.i("AreaCodeListFragment", String.valueOf(position));
                Intent intent = new Intent();
                // The position from the adapter is used on areaCodes, which holds only because
                // both were given the same list.
                intent.putExtra("area_code", AreaCodeListFragment.this.areaCodes.get(position).code);
                // BaseAccountFragment only reads the extra on a RESULT_OK
                // result.
                AreaCodeListFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
                AreaCodeListFragment.this.getActivity().finish();
            }
        });
        this.toolbar.setOnToolbarActionClickListener(new CommonToolbarLayout.OnToolbarActionClickListener() {
            @Override
            public void onToolbarActionClick(int actionType) {
                // 4 is the toolbar's back action
                if (actionType == 4) {
                    // The caller ignores RESULT_CANCELED.
                    AreaCodeListFragment.this.getActivity().setResult(Activity.RESULT_CANCELED);
                    AreaCodeListFragment.this.getActivity().finish();
                }
            }
        });
        ((AreaCodePresenter) getPresenter()).loadAreaCodes();
    }

    @Override
    public void showAreaCodes(ArrayList<AreaCode> codes) {
        this.areaCodes = codes;
        // The index bar, adapter and suspension decoration each get the same codes list, so index
        // entries, rows and section headers line up.
        this.indexBar.a(codes).invalidate();
        this.adapter.loadMoreComplete();
        this.adapter.setNewData(codes);
        this.suspensionDecoration.a(codes);
    }
}
