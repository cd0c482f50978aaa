package com.renrazo.tablayout;

import android.os.Bundle;

/**
 * One page of a tabbed pager: its tab header (id and title), the fragment class that shows it and
 * the fragment's arguments.
 */
public class TabItem {
    public final TabHeader header;
    public final Class<?> fragmentClass;
    public final Bundle args;

    public TabItem(TabHeader header, Class<?> fragmentClass, Bundle args) {
        this.header = header;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public static class TabHeader {
        public final Object id;
        public final CharSequence title;

        public TabHeader(Object id, CharSequence title) {
            this.id = id;
            this.title = title;
        }
    }

    public static class TabInfo extends TabHeader {
        public TabInfo(Object id, CharSequence title) {
            super(id, title);
        }
    }
}
