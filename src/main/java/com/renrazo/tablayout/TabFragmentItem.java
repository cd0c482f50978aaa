package com.renrazo.tablayout;

import android.os.Bundle;

/** A TabItem whose header is written as a TabTitle or TabInfo. */
public class TabFragmentItem extends TabItem {
    public TabFragmentItem(TabHeader header, Class<?> fragmentClass, Bundle args) {
        super(header, fragmentClass, args);
    }

    public static class TabTitle extends TabHeader {
        public TabTitle(Object id, CharSequence title) {
            super(id, title);
        }
    }

    public static class TabInfo extends TabHeader {
        public TabInfo(Object id, CharSequence title) {
            super(id, title);
        }
    }
}
