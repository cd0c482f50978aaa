/*
 * Wraps a single content view and, when that content cannot scroll further toward its end, turns a
 * leftward drag into a damped pull: the content shifts left, a BezierView grows at the right edge,
 * and an off-screen footer slides in with a hint text and arrow. Touches pass through
 * onInterceptTouchEvent, which claims the gesture, then onTouchEvent, which converts finger travel
 * into a pull distance and feeds updatePullProgress, and finally resetAnimator, which returns
 * everything to rest. Releasing past triggerDistance while the footer shows the release text sets
 * loading, notifies OnLoadMoreListener and springs back after 250 ms; loading blocks new drags
 * until that reset ends.
 */
package com.renrazo.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.bytedance.common.utility.m;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.dravovik.uistandard.R;

/**
 * 向左侧滑加载控件
 */
public class PullLeftToLoadMoreLayout extends FrameLayout {
    /**
     * Read by PatchProxy at the start of most methods below; when a patch accepts a call, the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View contentView; // 内容view
    private BezierView bezierView; // 贝塞尔曲线view
    private View footerView; // 向左滑动后出现的背景view
    private TextView footerText;
    private ImageView arrowImage;
    /**
     * Both in pixels: maxPullDistance (90dp) caps and scales the damped pull, and triggerDistance
     * (20dp) is the minimum content shift on release that can start a load or trigger the Bezier
     * back animation.
     */
    private float maxPullDistance, triggerDistance;
    private int footerBackgroundColor; // 贝塞尔曲线颜色
    /**
     * downX is set on each down in the intercept step, and drag distance is measured from it;
     * moveX only holds the latest x.
     */
    private float moveX, downX; // 记录滑动距离
    private OnLoadMoreListener loadMoreListener;
    /**
     * Shared by every release path; its values are replaced before each start. Stays null if no
     * content child was inflated.
     */
    private ValueAnimator resetAnimator;
    /**
     * Static, so each new instance overwrites these for all instances; arrowSwitchDistance is 35dp
     * and is compared with half the pull distance.
     */
    private static float arrowSwitchDistance;
    private static String scanMoreText;
    private static String releaseScanMoreText;
    private RotateAnimation arrowUpAnimation, arrowDownAnimation;
    /**
     * Last state reported through setScrollState, kept so listeners only hear changes.
     */
    private boolean scrolling;
    private OnScrollListener scrollListener;
    /**
     * Set on a qualifying release and cleared only in ResetAnimatorListener.onAnimationEnd; while
     * true, every touch is intercepted and passed to FrameLayout's own handling.
     */
    private boolean loading; // 是否正在加载数据
    /**
     * When false, both touch methods fall through to FrameLayout and no pull can start.
     */
    private boolean slideEnabled = true;

    public void setEnableSlide(boolean enableSlide) {
        this.slideEnabled = enableSlide;
    }

    /**
     * Called from onTouchEvent once per qualifying release, before the 250 ms spring-back is
     * scheduled.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Factor 10 makes the curve 1 - (1 - x)^20: small fractions of the range shrink, and anything
     * past about a third is nearly unchanged; x = 0.05 gives about 0.64.
     */
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(10);

    /**
     * Receives true when this view claims a left drag and false on a new down or a release, only
     * when the state changes.
     */
    public interface OnScrollListener {
        void onScrollStateChanged(boolean isScrolling);
    }

    public PullLeftToLoadMoreLayout(Context context) {
        this(context, null);
    }

    public PullLeftToLoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullLeftToLoadMoreLayout(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, 12602, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, 12602, new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Converted with the current display metrics, so on a density-3.0 screen 90dp, 35dp and
        // 20dp become 270, 105 and 60 px.
        maxPullDistance = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 90, context.getResources().getDisplayMetrics());
        arrowSwitchDistance = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 35, context.getResources().getDisplayMetrics());
        triggerDistance = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        scanMoreText = getResources().getString(R.string.scan_more);
        releaseScanMoreText = getResources().getString(R.string.release_scan_more);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullLeftToLoadMoreLayout);
        // Colour handed to the Bezier view; a light grey when the attribute is absent.
        footerBackgroundColor = a.getColor(R.styleable.PullLeftToLoadMoreLayout_footerBgColor, Color.rgb(243, 242, 242));
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12603, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12603, new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        // Order matters: contentView must be taken from the inflated first child before the extra
        // views are appended, and initResetAnimator creates nothing if contentView is still null.
        contentView = getChildAt(0);
        // The Bezier view is added before the footer, so the footer draws above it.
        addBezierView();
        addFooterView();
        initResetAnimator();
        initArrowAnimations();
    }

    /**
     * 添加贝塞尔曲线
     */
    private void addBezierView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12604, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12604, new Class[0], Void.TYPE);
            return;
        }
        // Starts at zero width; onTouchEvent and the reset animator set its width to the current
        // pull distance. Anchored to the right edge and centred vertically.
        LayoutParams layoutParams = new LayoutParams(0, (int) m.b(getContext(), 140));
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        bezierView = new BezierView(getContext());
        bezierView.setLayoutParams(layoutParams);
        bezierView.setBgColor(footerBackgroundColor);
        bezierView.setBezierBackDur(350);
        // Goes through addViewDirectly because addView(View) allows only one child.
        addViewDirectly(bezierView);
    }

    /**
     * 添加向左滑动后出现的指示view
     */
    private void addFooterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12605, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12605, new Class[0], Void.TYPE);
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) m.b(getContext(), 140));
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // The negative right margin of pull_view_width places the footer just past the right edge;
        // updatePullProgress slides it back in with translationX.
        layoutParams.setMargins(0, 0, -getResources().getDimensionPixelSize(R.dimen.pull_view_width), 0);
        // Inflated against this parent for its layout params but not attached, so it is added
        // once, with the params set below.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_load_more, this, false);
        footerView.setLayoutParams(layoutParams);
        footerText = footerView.findViewById(R.id.tvMoreText);
        arrowImage = footerView.findViewById(R.id.ivRefreshArrow);
        addViewDirectly(footerView);
    }

    private void initArrowAnimations() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12606, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12606, new Class[0], Void.TYPE);
            return;
        }
        // Rotates the arrow half a turn about its centre in 200 ms; fillAfter keeps the end
        // rotation, and the reverse animation below turns it back.
        arrowUpAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowUpAnimation.setInterpolator(new LinearInterpolator());
        arrowUpAnimation.setDuration(200);
        arrowUpAnimation.setFillAfter(true);

        arrowDownAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowDownAnimation.setInterpolator(new LinearInterpolator());
        arrowDownAnimation.setDuration(200);
        arrowDownAnimation.setFillAfter(true);
    }

    private void initResetAnimator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12607, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12607, new Class[0], Void.TYPE);
            return;
        }
        // Without a content view no animator is created, and resetAnimator stays null.
        if (contentView == null) return;

        // Each release replaces these values through setFloatValues with the content's current
        // shift and 0.
        resetAnimator = ValueAnimator.ofFloat(maxPullDistance, 0);
        resetAnimator.addListener(new ResetAnimatorListener());
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 12617, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 12617, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                float pullDistance = (float) animation.getAnimatedValue();
                // Only in the last triggerDistance of travel is the value damped and the Bezier
                // width set from it; above that this listener leaves the width unchanged. With
                // triggerDistance 60px, 30px stays about 30px and 3px becomes about 1.9px.
                if (pullDistance <= triggerDistance) {
                    pullDistance = pullDistance * decelerateInterpolator.getInterpolation(pullDistance / triggerDistance);
                    ViewGroup.LayoutParams bezierParams = bezierView.getLayoutParams();
                    bezierParams.width = (int) pullDistance;
                    bezierView.requestLayout();
                }
                if (contentView != null) {
                    contentView.setTranslationX(-pullDistance);
                }
                // With resetting true only the footer position follows; alpha and arrow are left
                // as they are.
                updatePullProgress(pullDistance, true);
            }
        });
        resetAnimator.setDuration(350);
    }

    private void addViewDirectly(@NonNull View child) {
        if (PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, false, 12608, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, false, 12608, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Skips the one-child check in addView(View) below.
        super.addView(child);
    }

    @Override
    public void addView(View child) {
        if (PatchProxy.isSupport(new Object[]{child}, this, changeQuickRedirect, false, 12609, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{child}, this, changeQuickRedirect, false, 12609, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Throws once any child exists, including after onFinishInflate has appended the Bezier
        // and footer views.
        if (getChildCount() >= 1) {
            throw new RuntimeException("you can only attach one child");
        }
        // A child added this way becomes the view that is shifted and checked for scrollability.
        contentView = child;
        super.addView(contentView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 12610, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 12610, new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        if (!slideEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // While loading, every gesture is claimed so the content gets no touches; onTouchEvent
        // then hands them to FrameLayout.
        if (loading) return true; // if we are in loading mode, intercept all events

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture records its start x and reports not-scrolling; returning the
                // super result lets the content keep the gesture for now.
                downX = event.getX();
                moveX = downX;
                setScrollState(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Claims the gesture once the finger is more than 10px left of its start and the
                // content cannot scroll further toward its end; later events arrive in
                // onTouchEvent.
                if (event.getX() - downX < -10 && !isContentScrollable()) {
                    setScrollState(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 12611, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 12611, new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        if (loading || !slideEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                // Distance is always measured from the down point, not the last move, and clamped
                // to 0 through 2 * maxPullDistance.
                float moveDistance = downX - moveX;
                moveDistance = Math.max(0, Math.min(maxPullDistance * 2, moveDistance));
                // A drag back to or past the start point consumes the event without moving
                // anything, so the last shift stays in place.
                if (contentView == null || moveDistance <= 0) return true;
                // A new drag during a reset stops it; cancel also fires
                // ResetAnimatorListener.onAnimationEnd, which restores the footer text and clears
                // loading.
                if (resetAnimator != null && resetAnimator.isRunning()) resetAnimator.cancel();
                // Half the finger travel, then damped. With maxPullDistance 270px, a 540px drag
                // gives 270px, 180px gives about 90px, and 30px gives 15 * 0.68, about 10px.
                float pullDistance = moveDistance / 2;
                pullDistance = pullDistance * decelerateInterpolator.getInterpolation(pullDistance / maxPullDistance);
                contentView.setTranslationX(-pullDistance);
                ViewGroup.LayoutParams bezierParams = bezierView.getLayoutParams();
                bezierParams.width = (int) pullDistance;
                bezierView.requestLayout();
                updatePullProgress(pullDistance, false);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (contentView == null) return true;
                // The content's current shift is the actual pull distance and becomes the reset
                // animation's start value.
                final float translationX = Math.abs(contentView.getTranslationX());
                if (translationX >= triggerDistance) {
                    // Loads only if the footer already shows the release text, which
                    // updatePullProgress sets once half the pull exceeds arrowSwitchDistance; a
                    // shorter pull past triggerDistance just springs back.
                    if (isReadyToLoad()) {
                        // Set before notifying, so touches stay blocked during the listener call
                        // and the delay.
                        loading = true;
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                        // Waits 250 ms before springing back; loading stays true until that reset
                        // animation ends.
                        postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12618, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12618, new Class[0], Void.TYPE);
                                    return;
                                }
                                resetAnimator.setFloatValues(translationX, 0);
                                resetAnimator.start();
                                bezierView.animateBack();
                            }
                        }, 250);
                    } else {
                        resetAnimator.setFloatValues(translationX, 0);
                        resetAnimator.start();
                        bezierView.animateBack();
                    }
                } else {
                    // Below triggerDistance the reset listener shrinks the Bezier width itself, so
                    // animateBack is not called.
                    resetAnimator.setFloatValues(translationX, 0);
                    resetAnimator.start();
                }
                // Clears the scroll state so ancestors may intercept again.
                setScrollState(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * @return 内容view可否向右滑动？
     */
    private boolean isContentScrollable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12612, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12612, new Class[0], Boolean.TYPE);
        }
        if (contentView == null) return false;
        // Direction 1 asks whether the content can still scroll to reveal more of its right side;
        // only when it cannot may a left drag become a pull.
        return ViewCompat.canScrollHorizontally(contentView, 1);
    }

    private void updatePullProgress(float pullDistance, boolean resetting) {
        if (PatchProxy.isSupport(new Object[]{new Float(pullDistance), new Byte(resetting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12613, new Class[]{float.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(pullDistance), new Byte(resetting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12613, new Class[]{float.class, boolean.class}, Void.TYPE);
            return;
        }
        // The footer moves at half the pull. With arrowSwitchDistance 105px, a 150px pull puts the
        // footer at -75px with alpha 75/105, about 0.71, and the scan text; a 240px pull gives
        // 120px, past the switch, so the release text shows and the arrow flips up.
        pullDistance /= 2;
        if (pullDistance <= arrowSwitchDistance) {
            // Past the switch point the footer keeps the last translation set here.
            footerView.setTranslationX(-pullDistance);
            // During a reset only the position follows; alpha and text stay until the animator
            // ends.
            if (resetting) return;
            float progress = pullDistance / arrowSwitchDistance;
            footerView.setAlpha(progress);
            bezierView.setAlpha(progress);
            // The arrow animates only when the text actually changes, so it turns once per
            // crossing, not on every move.
            if (updateFooterText(scanMoreText)) {// 切换并更新文字
                arrowImage.clearAnimation();
                arrowImage.startAnimation(arrowDownAnimation);
            }
        } else if (updateFooterText(releaseScanMoreText)) {// 切换并更新文字
            arrowImage.clearAnimation();
            arrowImage.startAnimation(arrowUpAnimation);
        }
    }

    /**
     * 更新footer文本
     *
     * @return 文本是否需要切换？
     */
    private boolean updateFooterText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 12614, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 12614, new Class[]{String.class}, Boolean.TYPE);
        }
        // Compares with what is shown, so repeated calls with the same text change nothing and
        // return false.
        if (text.equals(footerText.getText().toString())) {
            return false;
        } else {
            footerText.setText(text);
            return true;
        }
    }

    private boolean isReadyToLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12615, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12615, new Class[0], Boolean.TYPE);
        }
        // The footer text is the only record of whether the pull passed the switch point.
        return releaseScanMoreText.equals(footerText.getText().toString());
    }

    private void setScrollState(boolean isScrolling) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isScrolling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12616, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isScrolling ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12616, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Repeated reports of the same state are dropped, so the listener and the parent request
        // fire only on changes.
        if (scrolling == isScrolling) return;
        scrolling = isScrolling;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(isScrolling);
        }
        // While scrolling, ancestors are asked not to intercept, keeping the drag with this view.
        requestDisallowInterceptTouchEvent(isScrolling);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Attached to resetAnimator; each reset's end returns the footer and the loading flag to idle.
     */
    private class ResetAnimatorListener extends AnimatorListenerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 12619, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 12619, new Class[]{Animator.class}, Void.TYPE);
                return;
            }
            // Runs on normal end and on cancel: restores the idle text, drops the arrow's kept
            // rotation and lets touches through again.
            footerText.setText(scanMoreText);
            arrowImage.clearAnimation();
            loading = false;
        }

    }
}
