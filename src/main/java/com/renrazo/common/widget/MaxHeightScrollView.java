package com.renrazo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.renrazo.dravovik.R;

/**
 * 为 ScrollView 增加最大高度
 */
public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;
    /**
     * This is in pixels, not dp. getDimensionPixelSize returns the default unchanged when the
     * attribute is absent.
     */
    private final int defaultMaxHeight = 600;

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // With no attrs, as from the one-argument constructor, maxHeight takes defaultMaxHeight.
        maxHeight = defaultMaxHeight;
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.oa});
            //第一个是attrs中对应的属性，第二个是如果没有找到，应该getDimensionPixelSize返回的默认值
            maxHeight = ta.getDimensionPixelSize(0, defaultMaxHeight);
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置测量模式是AT_MOST
        int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        // The height is capped at maxHeight and at any bound the parent sets, so content can be
        // shorter than either but never taller.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
