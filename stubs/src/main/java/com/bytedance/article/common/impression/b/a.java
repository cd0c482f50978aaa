// Stand-in for the maker's impression SDK (renamed b.a): the activity a view belongs to.
package com.bytedance.article.common.impression.b;

import android.app.Activity;
import android.view.View;

import com.bytedance.article.common.impression.ViewActivityUtils;

public class a {
    public static Activity a(View view) {
        return ViewActivityUtils.getActivity(view);
    }
}
