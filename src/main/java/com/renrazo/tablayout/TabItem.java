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

    /** A tab's tag (its id) and title, the form most pages build their tabs with. */
    public static class TabInfo extends TabHeader {
        public TabInfo(String tag, CharSequence title) {
            super(tag, title);
        }

        public String getTag() {
            return id;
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

    /** The tab's header as a TabInfo (its tag and title). */
    public TabInfo getTabInfo() {
        return header instanceof TabInfo ? (TabInfo) header : new TabInfo(header.id, header.title);
    }
}
