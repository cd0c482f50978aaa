// Stand-in for AutoLayout (im.quar.autolayout.utils.AutoLayoutHelper): the layout-inflater hook
// that makes the container views of a layout; the names it knows get the plain framework view.
package im.quar.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AutoLayoutHelper {

    /** The view for a layout tag name, or null when the name is not a container it handles. */
    public static View createAutoLayoutView(String name, Context context, AttributeSet attrs) {
        if (name == null || context == null) {
            return null;
        }
        switch (name) {
            case "LinearLayout":
                return new LinearLayout(context, attrs);
            case "FrameLayout":
                return new FrameLayout(context, attrs);
            case "RelativeLayout":
                return new RelativeLayout(context, attrs);
            default:
                return null;
        }
    }
}
