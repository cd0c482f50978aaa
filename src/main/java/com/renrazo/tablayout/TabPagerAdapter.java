/*
 * Builds one fragment per TabItem for a ViewPager, adding and removing them through one shared
 * FragmentTransaction that instantiateItem and destroyItem fill and finishUpdate commits. When a
 * page is destroyed, its fragment's saved state is stored by position and handed to the next
 * fragment created at that position. saveState and restoreState carry both those states and the
 * still-live fragments across state saving. setPrimaryItem moves the menu visibility and
 * user-visible hint from the old current fragment to the new one. Most methods first offer the
 * call to PatchProxy, and when it reports the call as supported, its result is returned in place
 * of the body.
 */
package com.renrazo.tablayout;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 按TabItem创建fragment的ViewPager适配器，并负责保存和恢复fragment状态
 */
public class TabPagerAdapter extends PagerAdapter {

    /**
     * Implemented by page fragments that want to know when setPrimaryItem makes them the current
     * page or takes that away; onDeselected on the old page runs before onSelected on the new one.
     */
    public interface PrimaryItemListener {
        void onDeselected();

        void onSelected();
    }

    /**
     * Called at the end of finishUpdate, after any pending transaction has been committed or has
     * failed.
     */
    public interface OnFinishUpdateListener {
        void onFinish();
    }

    public static ChangeQuickRedirect patchRedirect;

    private final Context context;
    private final List<TabItem> items = new ArrayList<>();
    private final FragmentManager fragmentManager;
    /**
     * Open transaction that attachFragment and destroyItem append to; it is created lazily and set
     * back to null only after finishUpdate commits it.
     */
    private FragmentTransaction curTransaction = null;

    /**
     * Live fragments keyed by page position; an entry exists from attachFragment or restoreState
     * until destroyItem removes it.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Saved instance state of destroyed pages keyed by position, handed to the fragment created
     * when that position is attached again.
     */
    private SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();
    /**
     * Fragment arguments per position, filled by addItems at the index each item takes in items.
     */
    private SparseArray<Bundle> itemArgs = new SparseArray<>();
    public TabPagerAdapter.OnFinishUpdateListener updateListener;
    public Fragment primaryFragment = null;
    private boolean enabled = true;

    public TabPagerAdapter(Context context, FragmentManager fm) {
        fragmentManager = fm;
        this.context = context;
    }

    /**
     * Returns null for any position whose fragment is not currently attached.
     */
    public Fragment getFragment(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 65432);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return fragments.get(position);
    }

    /**
     * Emptying items makes addItems number the new entries from 0, overwriting itemArgs at those
     * positions.
     */
    public void setFragments2(List<TabItem> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 65433).isSupported) {
            return;
        }
        items.clear();
        addItems(data);
    }

    public void addItems(List<TabItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 65420).isSupported) {
            return;
        }
        if (items == null) {
            throw new RuntimeException("delegates should not be null for setFragments()");
        }
        // New items are numbered after the existing ones: with 3 items present and 2 added, their
        // args go to positions 3 and 4.
        int startIndex = this.items.size();
        int end = startIndex + items.size();
        for (int i = startIndex; i < end; i++) {
            TabItem fragmentInfo = items.get(i - startIndex);
            itemArgs.put(i, fragmentInfo.args);
        }

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 65421);
        if (proxy.isSupported) {
            return ((Number) proxy.result).intValue();
        }
        return items.size();
    }

    /**
     * Creates a new Fragment for the specified position.
     */
    private Fragment createFragment(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 65434);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // Creates a new instance on every call, so attachFragment caches it in fragments to avoid
        // duplicates.
        return Fragment.instantiate(context, items.get(position).fragmentClass.getName(), itemArgs.get(position));
    }

    public Fragment attachFragment(ViewGroup container, int position) {
        Fragment fragment;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, patchRedirect, false, 65423);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        fragment = fragments.get(position);
        if (fragment != null) {
            // already instantiated
            return fragment;
        }

        // Opened lazily and shared with destroyItem; nothing is committed until finishUpdate.
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        fragment = createFragment(position);
        // State left by destroyItem for this position is applied, so a page rebuilt after a
        // refresh keeps its UI state.
        Fragment.SavedState fragmentState = savedStates.get(position);
        if (fragmentState != null) {
            fragment.setInitialSavedState(fragmentState);
        }
        // New pages start with menus and the user-visible hint off; setPrimaryItem turns them on
        // only for the current page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // Recorded before the add is committed, so getFragment and later attachFragment calls for
        // this position already find it.
        fragments.put(position, fragment);

        // 不直接commit
        // 让外层统一做commit
        curTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return attachFragment(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, patchRedirect, false, 65428).isSupported) {
            return;
        }
        // The state is taken now, while the fragment is still attached to the manager, because its
        // removal only happens when finishUpdate commits.
        Fragment f = (Fragment) object;

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // 存储状态 注： commit在外部统一做
        savedStates.put(position, fragmentManager.saveFragmentInstanceState(f));
        // Dropping the entry makes the next attachFragment for this position build a new instance
        // rather than return this one.
        fragments.remove(position);

        curTransaction.remove(f);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, patchRedirect, false, 65429).isSupported) {
            return;
        }
        Fragment fragment = (Fragment) object;
        // Repeated calls for the same page change nothing, so the listener callbacks fire only on
        // a real change of page.
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
                if (primaryFragment instanceof PrimaryItemListener) {
                    ((PrimaryItemListener) primaryFragment).onDeselected();
                }
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
                if (fragment instanceof PrimaryItemListener) {
                    ((PrimaryItemListener) fragment).onSelected();
                }
            }
            primaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, patchRedirect, false, 65424).isSupported) {
            return;
        }
        // pager commit
        if (curTransaction != null) {
            // The field is cleared so the next update opens a fresh transaction, and the pending
            // work then runs at once, so added fragments have views when isViewFromObject compares
            // them.
            try {
                curTransaction.commitAllowingStateLoss();
                curTransaction = null;
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
                e.printStackTrace();
                // 出错时通过反射重置mExecutingActions
                try {
                    // The manager's private mExecutingActions flag is cleared if it is still set,
                    // so later calls to execute pending transactions are not refused; a missing
                    // field or denied access is only printed.
                    Field mExecutingActions = fragmentManager.getClass().getDeclaredField("mExecutingActions");
                    mExecutingActions.setAccessible(true);
                    if (mExecutingActions.getBoolean(fragmentManager)) {
                        mExecutingActions.setBoolean(fragmentManager, false);
                    }
                } catch (NoSuchFieldException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Runs whether or not a transaction was pending and whether or not the commit failed.
        if (updateListener != null) {
            updateListener.onFinish();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, object}, this, patchRedirect, false, 65427);
        // Matches only once the fragment has created its view, since getView() returns that view.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {

        Bundle state = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 65426);
        if (proxy.isSupported) {
            return (Parcelable) proxy.result;
        }
        // Returns null when there is neither saved state nor a live fragment.
        if (savedStates.size() > 0) {
            state = new Bundle();
            state.putSparseParcelableArray("states", savedStates);
        }

        // 当前仍然存活的
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(fragments.keyAt(i));
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }
                // Live fragments are stored under "f" plus their position, such as "f2" for
                // position 2, which restoreState parses back.
                String key = "f" + fragments.keyAt(i);
                fragmentManager.putFragment(state, key, f);
            }
        }

        return state;

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (PatchProxy.proxy(new Object[]{state, loader}, this, patchRedirect, false, 65430).isSupported) {
            return;
        }
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            SparseArray<Fragment.SavedState> states = bundle.getSparseParcelableArray("states");
            // Both caches are emptied first, so restored entries fully replace the current ones.
            savedStates.clear();
            fragments.clear();
            if (states != null) {
                savedStates = states;
            }
            Iterator<String> keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                // The "states" key does not start with "f", so only fragment keys reach parseInt:
                // "f3" gives index 3.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        // Restored fragments start with menus off until setPrimaryItem picks the
                        // current page.
                        f.setMenuVisibility(false);
                        fragments.put(index, f);
                    }
                }
            }
        }
    }

    public TabItem.TabHeader getTabInfo(int position) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 65435);
        if (proxy.isSupported) {
            return (TabItem.TabHeader) proxy.result;
        }
        // An empty list or an out-of-range position gives null instead of throwing.
        if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position).header;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 65438);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        TabItem.TabHeader tabHeader = getTabInfo(position);
        // Falls back to an empty title when the header or its title is missing.
        return (tabHeader != null && tabHeader.title != null) ? tabHeader.title : "";
    }

    // 每次刷新都重新创建所有页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
