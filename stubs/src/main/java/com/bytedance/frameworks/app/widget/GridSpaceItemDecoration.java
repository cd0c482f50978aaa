// Stand-in for the maker's app framework: the same gap between grid columns and rows.
package com.bytedance.frameworks.app.widget;

import com.bytedance.frameworks.app.recyclerview.GridSpacingItemDecoration;

public class GridSpaceItemDecoration extends GridSpacingItemDecoration {
    public GridSpaceItemDecoration(int space) {
        super(space, space);
    }
}
