package com.renrazo.tablayout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** A tab of a TabPagerAdapter: its header (id and title), the page's fragment class and its arguments. */
public class TabItem {

    /** A tab's id (for logs and state) and the title the tab strip shows. */
    public static class TabHeader {
        public final String id;
        public final CharSequence title;

        public TabHeader(String id, CharSequence title) {
            this.id = id;
            this.title = title;
        }
    }

    public final TabHeader header;
    public final Class<? extends Fragment> fragmentClass;
    public final Bundle args;

    public TabItem(TabHeader header, Class<? extends Fragment> fragmentClass, Bundle args) {
        this.header = header;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }
}
