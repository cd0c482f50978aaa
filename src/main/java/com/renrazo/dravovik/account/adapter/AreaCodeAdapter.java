/*
 * Binds AreaCode entries into rows of a BaseQuickAdapter list. The adapter's convert callback
 * casts each item and passes it to bindAreaCode, which writes the entry's name and code into two
 * text views of the row layout given to the constructor.
 */
package com.renrazo.dravovik.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.dravovik.account.R;
import com.renrazo.dravovik.account.model.AreaCode;

public class AreaCodeAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect quickRedirect;

    public AreaCodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void bindAreaCode(final BaseViewHolder helper, AreaCode AreaCode) {
        // When PatchProxy finds a replacement for this method through quickRedirect, the call goes
        // there and the default binding below is skipped.
        if (PatchProxy.isSupport(new Object[]{helper, AreaCode}, this, quickRedirect, false, 13411, new Class[]{BaseViewHolder.class, AreaCode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{helper, AreaCode}, this, quickRedirect, false, 13411, new Class[]{BaseViewHolder.class, AreaCode.class}, Void.TYPE);
            return;
        }
        helper.setText(R.id.area_name, AreaCode.name);
        helper.setText(R.id.area_code, AreaCode.code);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Any item that is not an AreaCode fails this cast with ClassCastException, so the list
        // may hold only AreaCode objects.
        bindAreaCode(helper, (AreaCode) item);
    }
}
