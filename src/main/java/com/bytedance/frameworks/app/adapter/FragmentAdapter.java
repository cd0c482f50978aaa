/*
 * Pager adapter that serves fragments from its own list. getCount gives the list size and getItem
 * returns the fragment at a position. Each call is first offered to a redirect through PatchProxy.
 */
package com.bytedance.frameworks.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public Fragment getItem(int position) {
        // new Integer boxes position for the argument array, and Integer.TYPE in the class array
        // matches the int parameter.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4009, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4009, new Class[]{Integer.TYPE}, Fragment.class);
        }
        // A position outside 0 to size minus 1 makes List.get throw IndexOutOfBoundsException, so
        // the pager must only ask for positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4010, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4010, new Class[0], Integer.TYPE)).intValue();
        }
        return fragments.size();
    }

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected FragmentAdapter(FragmentManager fragmentManager) {
        // fragments starts empty, so getCount reports no pages until it holds fragments
        // for getItem.
        super(fragmentManager);
    }
}
