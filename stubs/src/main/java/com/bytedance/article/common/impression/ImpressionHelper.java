// Stand-in for the maker's impression SDK: finds the activity a view belongs to.
package com.bytedance.article.common.impression;

import android.app.Activity;
import android.view.View;

public class ImpressionHelper {
    public static Activity findActivity(View view) {
        return ViewActivityUtils.getActivity(view);
    }
}
