// Stand-in for the maker's impression SDK: a RelativeLayout that reports its visibility through the tracker c.
package com.bytedance.article.common.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ImpressionRelativeLayout extends RelativeLayout implements ImpressionView {
    private final c mHelper = new c(this);

    public ImpressionRelativeLayout(Context context) {
        super(context);
    }

    public ImpressionRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImpressionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHelper.a(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHelper.b();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHelper.c();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        mHelper.d();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        mHelper.e();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mHelper != null) mHelper.a(visibility);
    }

    @Override
    public void a(a_2 listener) {
        mHelper.a(listener);
    }

    @Override
    public void a() {
        mHelper.f();
    }

    @Override
    public void b() {
        mHelper.g();
    }

    @Override
    public void c() {
        mHelper.h();
    }
}
