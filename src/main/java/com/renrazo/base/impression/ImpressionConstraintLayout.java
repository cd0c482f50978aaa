/*
 * A ConstraintLayout that passes its own view callbacks to one helper built in each constructor.
 * Size changes, window attach and detach, temporary detach and visibility changes reach the helper
 * after the superclass has handled them. The methods of interface e forward to the helper's
 * matching methods. The helper is the layout's only state, so each constructor calls
 * initImpression before any later callback can use it.
 */
package com.renrazo.base.impression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.article.common.impression.a_2;
import com.bytedance.article.common.impression.c;
import com.bytedance.article.common.impression.e;

public class ImpressionConstraintLayout extends ConstraintLayout implements e {

    /**
     * Set by initImpression in every constructor; it is still null while the superclass
     * constructor runs.
     */
    private c impressionHelper;

    public ImpressionConstraintLayout(Context context) {
        super(context);
        initImpression();
    }

    public ImpressionConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImpression();
    }

    public ImpressionConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImpression();
    }

    private void initImpression() {
        impressionHelper = new c(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        impressionHelper.a(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impressionHelper.b();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        impressionHelper.c();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        impressionHelper.d();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        impressionHelper.e();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A visibility change reported from inside the superclass constructor arrives before
        // initImpression, while the helper is still null.
        if (impressionHelper != null) {
            impressionHelper.a(visibility);
        }
    }

    /**
     * The interface calls a, b and c forward to the helper's f, g and h, and the listener is
     * passed on as given.
     */
    @Override
    public void a(a_2 listener) {
        impressionHelper.a(listener);
    }

    @Override
    public void a() {
        impressionHelper.f();
    }

    @Override
    public void b() {
        impressionHelper.g();
    }

    @Override
    public void c() {
        impressionHelper.h();
    }

}
