/*
 * Layout that, once inflated, finds its open button and title text views by id and keeps them in
 * fields. The shorter constructors chain to the three-argument one, passing null attributes and a
 * zero default style when these are omitted.
 */
package com.renrazo.dravovik.common;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrazo.dravovik.R;

public class CourseDetailOpenVipLayout extends LinearLayout {

  private TextView openVipButton;
  private TextView titleView;

  public CourseDetailOpenVipLayout(Context context) {
    this(context, null);
  }

  public CourseDetailOpenVipLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CourseDetailOpenVipLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    this.openVipButton = (TextView) findViewById(R.id.open_vip_btn);
    this.titleView = (TextView) findViewById(R.id.title);
  }
}
