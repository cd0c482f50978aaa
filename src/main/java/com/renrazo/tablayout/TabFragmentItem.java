package com.renrazo.tablayout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** A tab of a TabFragmentPagerAdapter: the same as TabItem, under the names some pages use. */
public class TabFragmentItem extends TabItem {

    /** The tab's id and title. */
    public static class TabInfo extends TabItem.TabHeader {
        public TabInfo(String id, CharSequence title) {
            super(id, title);
        }
    }

    public TabFragmentItem(TabInfo info, Class<? extends Fragment> fragmentClass, Bundle args) {
        super(info, fragmentClass, args);
    }
}
