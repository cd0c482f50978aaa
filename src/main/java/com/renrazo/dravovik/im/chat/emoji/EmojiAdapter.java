/*
 * List adapter that shows each b_2 item as an ImageView, passing the item's c field to
 * setImageResource.
 */
package com.renrazo.dravovik.im.chat.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.im.a.b_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapter.BaseListAdapter;

public class EmojiAdapter extends BaseListAdapter<b_2> {
    public static ChangeQuickRedirect quickRedirect8;
    private LayoutInflater inflater;

    public EmojiAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, quickRedirect8, false, 42576);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The item is dereferenced below, so getItem must return non-null for every position in
        // range.
        b_2 emojiInfo = getItem(i);
        // Reuses the recycled view when one is given; otherwise inflates R.layout.hv, whose root
        // must be an ImageView because of the cast below.
        if (view == null) {
            view = this.inflater.inflate(R.layout.hv, viewGroup, false);
        }
        ((ImageView) view).setImageResource(emojiInfo.c);
        return view;
    }
}
