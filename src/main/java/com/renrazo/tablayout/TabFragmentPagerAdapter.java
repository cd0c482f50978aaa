package com.renrazo.tablayout;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** A TabPagerAdapter given its whole list of tabs at once (setTabs / setFragmentTabs). */
public class TabFragmentPagerAdapter extends TabPagerAdapter {
    private final List<TabItem> tabs = new ArrayList<>();

    public TabFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    public void setTabs(List<? extends TabItem> list) {
        tabs.clear();
        if (list != null) {
            tabs.addAll(list);
        }
        setFragments2(new ArrayList<>(tabs));
        notifyDataSetChanged();
    }

    public void setFragmentTabs(List<? extends TabItem> list) {
        setTabs(list);
    }

    public List<TabItem> getFragmentTabs() {
        return tabs;
    }
}
