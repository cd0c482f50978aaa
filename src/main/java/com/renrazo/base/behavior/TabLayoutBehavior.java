/*
 * Moves a SlidingTabLayout as the AppBarLayout it depends on scrolls. As the bar collapses, the
 * tab's x slides toward the horizontal centre and its y moves up until it stops at the toolbar's
 * centre. Start positions, the end x, the toolbar centre and the collapse distance are read lazily
 * from the views on each change. Each value is kept once it is non-zero.
 */
package com.renrazo.base.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renrazo.base.R;
import com.renrazo.tablayout.SlidingTabLayout;

/**
 * CoordinatorLayout Behavior，随 AppBarLayout 滚动将 tab 移到 toolbar 中间。
 *
 */
public class TabLayoutBehavior extends CoordinatorLayout.Behavior {

  private int startY;
  private int startX;
  private int toolbarCenterY;
  private int endX;
  private float collapseDistance;

  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    // The child must be a SlidingTabLayout, or this cast throws.
    return isDependentView(parent, (SlidingTabLayout) child, dependency);
  }

  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    return updateTabPosition(parent, (SlidingTabLayout) child, dependency);
  }

  public TabLayoutBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isDependentView(CoordinatorLayout parent, SlidingTabLayout tabLayout,
      View dependency) {
    if (dependency instanceof AppBarLayout) {
      return true;
    }
    return false;
  }

  public boolean updateTabPosition(CoordinatorLayout parent, SlidingTabLayout tabLayout,
      View dependency) {

    captureInitialValues(parent, tabLayout, dependency);
    int distance = (int) collapseDistance;
    // getY() of the bar goes negative as it collapses. With distance 300 and bar y -150, percent
    // is 0.5.
    float percent = Math.abs(dependency.getY() / distance);

    int endY = toolbarCenterY;
    // With startY 400 and percent 0.5, y is 200. At percent 1 it would be 0, but it is held at
    // endY, for example 32.
    float y = Math.max(startY * (1 - percent), endY);

    int distanceX = endX - startX;
    // x moves from startX toward endX.
    float x = startX + distanceX * percent;

    tabLayout.setX(x);
    tabLayout.setY(y);
    return false;
  }

  private void captureInitialValues(CoordinatorLayout parent, SlidingTabLayout tabLayout,
      View dependency) {
    // A value still at 0 counts as not captured and is read again on the next call.
    if (startY == 0) {
      startY = (int) tabLayout.getY();
    }
    if (toolbarCenterY == 0) {
      Toolbar toolbar = (Toolbar) parent.findViewById(R.id.tab_header_toolbar);
      // Toolbar y 24, height 56 and tab height 40 give 24 + 16/2 = 32. This needs a Toolbar with
      // id tab_header_toolbar in the parent.
      toolbarCenterY = (int) (toolbar.getY() + ((toolbar.getHeight() - tabLayout.getHeight()) / 2));
    }
    if (startX == 0) {
      startX = (int) tabLayout.getX();
    }
    if (endX == 0) {
      // Centres the tab across the bar: width 1080 and tab width 400 give 540 - 200 = 340.
      endX = dependency.getWidth() / 2 - tabLayout.getWidth() / 2;
    }
    if (collapseDistance == 0f) {
      // This is the bar's bottom edge at capture time: y 0 and height 300 give 300.
      collapseDistance = dependency.getY() + dependency.getHeight();
    }
  }


}
