/*
 * Adapts a list of TabItems, or of a subtype, to the TabPagerAdapter it extends.
 */
package com.renrazo.tablayout;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** A TabPagerAdapter filled with TabFragmentItems. */
public class TabFragmentPagerAdapter extends TabPagerAdapter {

    public TabFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    public void setTabs(List<? extends TabItem> tabs) {
        // Copies into a new ArrayList<TabItem>, so a List<TabFragmentItem> can be passed in.
        setFragments2(new ArrayList<TabItem>(tabs));
    }
}
