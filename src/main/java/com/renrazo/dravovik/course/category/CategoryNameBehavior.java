/*
 * Moves a title TextView as its sibling AppBarLayout scrolls. The title slides from its laid-out X
 * toward the horizontal centre and rises from its laid-out Y, stopping at the Y that centres it
 * inside course_type_name_layout. Start and end points are measured on the first dependency change
 * and then kept; a zero field counts as not yet measured.
 */
package com.renrazo.dravovik.course.category;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.renrazo.dravovik.R;

/**
 * 类别页title跟随appBar变化的行为
 */
public class CategoryNameBehavior extends CoordinatorLayout.Behavior<TextView> {
    private int startX;
    private int startY;
    private int collapsedY;
    private float appBarBottom;
    private int endX;

    public CategoryNameBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextView child, View dependency) {
        updateOffsets(parent, child, dependency);

        int toolBarHeight = (int) (appBarBottom);

        // The AppBar Y is zero when expanded and goes negative as it scrolls, so the ratio grows
        // from 0. For example, bottom 400 and Y -200 give 0.5; with startX 32, endX 300 and startY
        // 300, the title lands at x 166 and y 150, unless collapsedY is larger.
        float verticalOffsetRatio = Math.abs(dependency.getY() / toolBarHeight);
        float x = startX + (endX - startX) * verticalOffsetRatio;
        float y = (startY * (1 - verticalOffsetRatio));
        y = Math.max(y, collapsedY);
        child.setX(x);
        child.setY(y);
        return false;
    }

    private void updateOffsets(CoordinatorLayout parent, TextView child, View dependency) {

        if (startY == 0) {
            startY = (int) child.getY();
        }
        if (collapsedY == 0) {
            View typeNameLayout = parent.findViewById(R.id.course_type_name_layout);
            collapsedY = (int) (typeNameLayout.getY() + (typeNameLayout.getHeight() - child.getHeight()) / 2);
        }
        if (startX == 0) {
            startX = (int) child.getX();
        }
        if (endX == 0) {
            endX = (dependency.getWidth() / 2 - child.getWidth() / 2);
        }
        if (appBarBottom == 0) {
            appBarBottom = dependency.getY() + dependency.getHeight();
        }
    }
}
