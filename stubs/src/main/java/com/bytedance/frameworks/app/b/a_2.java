// Stand-in for the maker's app framework: the list gap decoration under its renamed name
// (com.bytedance.frameworks.app.b.a_2).
package com.bytedance.frameworks.app.b;

import com.bytedance.frameworks.app.decoration.SpaceItemDecoration;

public class a_2 extends SpaceItemDecoration {
    public a_2(int space) {
        super(space);
    }
}
