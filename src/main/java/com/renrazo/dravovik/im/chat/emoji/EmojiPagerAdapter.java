/*
 * ViewPager adapter over a list of prebuilt page views. Each page's key object is the view itself:
 * it is added to the container when instantiated and removed when destroyed. setViews replaces the
 * list and tells the pager to refresh.
 */
package com.renrazo.dravovik.im.chat.emoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Page views indexed by position; setViews swaps a null argument for an empty list, so this is
     * never null.
     */
    List<View> views = new ArrayList<>();

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42586);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.views.size();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{viewGroup, new Integer(i), obj}, this, quickRedirect, false, 42584).isSupported) {
            // Removes the view at position i of the current list rather than the passed object, so
            // the list must still hold that page at index i.
            viewGroup.removeView(this.views.get(i));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, quickRedirect, false, 42587);
        if (proxy.isSupported) {
            return proxy.result;
        }
        viewGroup.addView(this.views.get(i));
        return this.views.get(i);
    }

    public void setViews(List<View> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 42588).isSupported) {
            // The list is kept by reference, so later changes the caller makes to it show up here
            // too.
            this.views = list;
            if (this.views == null) {
                this.views = new ArrayList<>();
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are their own key objects, so an identity check is enough to match them.
        return view == obj;
    }
}
