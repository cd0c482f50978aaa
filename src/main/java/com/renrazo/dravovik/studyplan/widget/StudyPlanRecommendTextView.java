/*
 * Holds the title and subtitle text views of a recommend header and makes the title look bold once
 * its children are inflated.
 */
package com.renrazo.dravovik.studyplan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrazo.dravovik.R;

/**
 * 推荐-标题组件
 */
public class StudyPlanRecommendTextView extends RelativeLayout {

    private TextView titleView;
    private TextView subTitleView;

    public StudyPlanRecommendTextView(Context context) {
        super(context);
    }

    public StudyPlanRecommendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyPlanRecommendTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.recommend_title);
        // Fake bold on the paint thickens the glyphs without needing a bold typeface, and it is
        // applied once after inflation.
        titleView.getPaint().setFakeBoldText(true);
        subTitleView = (TextView) findViewById(R.id.recommend_sub_title);
    }
}
