package com.renrazo.dravovik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;

/**
 * The binding of layout download_fragment (made by DataBinderMapperImpl for a root tagged
 * "layout/download_fragment_0"). The layout declares no variables, so it only holds the views with
 * ids; binding clears the root's tag, as data binding does once a view is bound.
 */
public class DownloadFragmentBindingImpl extends ViewDataBinding {
    public final View allUpdateLayout;
    public final TextView updateHint;
    public final TextView updateBtn;
    public final View allSyncLayout;
    public final TextView syncHint;
    public final TextView syncBtn;
    public final ImageView syncCancel;
    public final RecyclerView recyclerView;
    public final ExceptionView noDataView;

    public DownloadFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        allUpdateLayout = root.findViewById(R.id.all_update_layout);
        updateHint = root.findViewById(R.id.update_hint);
        updateBtn = root.findViewById(R.id.update_btn);
        allSyncLayout = root.findViewById(R.id.all_sync_layout);
        syncHint = root.findViewById(R.id.sync_hint);
        syncBtn = root.findViewById(R.id.sync_btn);
        syncCancel = root.findViewById(R.id.sync_cancel);
        recyclerView = root.findViewById(R.id.recycler_view);
        noDataView = root.findViewById(R.id.no_data_view);
        root.setTag(null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
