/*
 * Shows one fragment from a list and hides all the others, committing a separate transaction per
 * fragment, and records the chosen index in currentIndex. getFragment is a bounds-checked lookup
 * into the same list.
 */
package com.renrazo.tablayout.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class FragmentSwitcher {
    private ArrayList<Fragment> fragments;
    public int currentIndex;
    private FragmentManager fragmentManager;

    public static ChangeQuickRedirect patchRedirect;

    public void selectFragment(int index) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, 65439).isSupported) {
            return;
        }

        // 选中的fragment走一种事务操作，其余的走另一种，每个单独commit
        for (int i = 0, size = fragments.size(); i < size; i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }

        currentIndex = index;
    }

    public Fragment getFragment(int index) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, 65440);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        } else if (index >= 0 && index <= fragments.size() - 1) {
            return fragments.get(index);
        } else {
            return null;
        }
    }
}
