package com.renrazo.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrazo.dravovik.R;

/**
 * The title bar of the app's pages. It holds four children, each a text view that may carry an
 * icon, named by a flag: CHILD_BACK (4) at the left, CHILD_TITLE (2) in the middle, CHILD_ACTION
 * (1) at the right and CHILD_SECOND_ACTION (8) left of it. A click on a child reports its flag to
 * the listener; with no listener the back child finishes the page.
 */
public class CommonToolbarLayout extends RelativeLayout {

    public static final int CHILD_ACTION = 1;
    public static final int CHILD_TITLE = 2;
    public static final int CHILD_BACK = 4;
    public static final int CHILD_SECOND_ACTION = 8;

    /** Receives the flag of the child that was clicked. */
    public interface OnToolbarActionClickListener {
        void onToolbarActionClick(int action);
    }

    /** The click listener under the name some pages use. */
    public interface OnActionClickListener extends OnToolbarActionClickListener {
    }

    private final TextView backView;
    private final TextView titleView;
    private final TextView actionView;
    private final TextView secondActionView;
    private OnToolbarActionClickListener listener;

    public CommonToolbarLayout(Context context) {
        this(context, null);
    }

    public CommonToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(16);
        backView = addChild(CHILD_BACK, ALIGN_PARENT_START, padding);
        backView.setText("Back");
        titleView = addChild(CHILD_TITLE, CENTER_IN_PARENT, padding);
        // Pages reach the title child by this id.
        titleView.setId(R.id.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setMaxLines(1);
        actionView = addChild(CHILD_ACTION, ALIGN_PARENT_END, padding);
        actionView.setVisibility(GONE);
        secondActionView = addChild(CHILD_SECOND_ACTION, 0, padding);
        ((LayoutParams) secondActionView.getLayoutParams()).addRule(START_OF, actionView.getId());
        secondActionView.setVisibility(GONE);
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(44));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children fill the bar's height, so a bar that wraps its content takes its minimum
        // height rather than all its parent offers.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView addChild(final int flag, int rule, int padding) {
        TextView child = new TextView(getContext());
        child.setId(View.generateViewId());
        child.setGravity(Gravity.CENTER);
        child.setTextColor(Color.BLACK);
        child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        child.setCompoundDrawablePadding(dp(4));
        child.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (rule != 0) {
            params.addRule(rule);
        }
        if (rule == CENTER_IN_PARENT) {
            params.addRule(CENTER_VERTICAL);
        }
        addView(child, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildClick(flag);
            }
        });
        return child;
    }

    private void onChildClick(int flag) {
        if (listener != null) {
            listener.onToolbarActionClick(flag);
        } else if (flag == CHILD_BACK) {
            android.app.Activity activity = com.renrazo.doraemon.utility.KYViewUtils.getActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /** The child of that flag, or null for an unknown flag. */
    public TextView getChildView(int flag) {
        switch (flag) {
            case CHILD_ACTION:
                return actionView;
            case CHILD_TITLE:
                return titleView;
            case CHILD_BACK:
                return backView;
            case CHILD_SECOND_ACTION:
                return secondActionView;
            default:
                return null;
        }
    }

    public TextView getActionView(int flag) {
        return getChildView(flag);
    }

    public void setOnToolbarActionClickListener(OnToolbarActionClickListener listener) {
        this.listener = listener;
    }

    public void setOnActionClickListener(OnToolbarActionClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** Sets an action's text and leading icon (null for none); the action is shown. */
    public void setActionText(int flag, CharSequence text, Drawable icon) {
        setChildView(flag, text, icon);
    }

    public void setActionTextSize(int flag, int sp) {
        setChildTextSize(flag, sp);
    }

    public void setActionTextColor(int flag, int color) {
        setChildTextColor(flag, color);
    }

    /** Sets a child's text and its leading icon (none for null); the child is shown. */
    public void setChildView(int flag, CharSequence text, Drawable icon) {
        TextView child = getChildView(flag);
        if (child == null) {
            return;
        }
        child.setText(text);
        child.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        child.setVisibility(VISIBLE);
    }

    public void setChildView(int flag, CharSequence text, int iconRes) {
        setChildView(flag, text, iconRes == 0 ? null : ContextCompat.getDrawable(getContext(), iconRes));
    }

    public void setChildViewRes(int flag, CharSequence text, int iconRes) {
        setChildView(flag, text, iconRes);
    }

    public void setChildText(int flag, CharSequence text, Drawable icon) {
        setChildView(flag, text, icon);
    }

    public void setChildText(int flag, CharSequence text, int iconRes) {
        setChildView(flag, text, iconRes);
    }

    public void setChildTextAndIcon(int flag, CharSequence text, int iconRes) {
        setChildView(flag, text, iconRes);
    }

    public void setActionIcon(int flag, CharSequence text, Drawable icon) {
        setChildView(flag, text, icon);
    }

    public void setActionIcon(int flag, CharSequence text, int iconRes) {
        setChildView(flag, text, iconRes);
    }

    public void setActionItem(int flag, CharSequence text, int iconRes) {
        setChildView(flag, text, iconRes);
    }

    /** Sets a child's text and leading icon (a drawable resource, 0 for none); the child is shown. */
    public void setChildContent(int flag, CharSequence text, int iconRes) {
        setChildView(flag, text, iconRes);
    }

    /** Sets a child's text and leading icon (null for none); the child is shown. */
    public void setChildContent(int flag, CharSequence text, Drawable icon) {
        setChildView(flag, text, icon);
    }

    /** Places a child's text within its view (android.view.Gravity). */
    public void setChildGravity(int flag, int gravity) {
        TextView child = getChildView(flag);
        if (child != null) {
            child.setGravity(gravity);
        }
    }

    public void setChildVisibility(int flag, int visibility) {
        TextView child = getChildView(flag);
        if (child != null) {
            child.setVisibility(visibility);
        }
    }

    public void setChildViewVisibility(int flag, int visibility) {
        setChildVisibility(flag, visibility);
    }

    public void setActionVisibility(int flag, int visibility) {
        setChildVisibility(flag, visibility);
    }

    public void setButtonVisibility(int flag, int visibility) {
        setChildVisibility(flag, visibility);
    }

    public void setChildViewTextSize(int flag, int sp) {
        setChildTextSize(flag, sp);
    }

    public void setChildTextSize(int flag, float sp) {
        TextView child = getChildView(flag);
        if (child != null) {
            child.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }

    public void setChildTextColor(int flag, int color) {
        TextView child = getChildView(flag);
        if (child != null) {
            child.setTextColor(color);
        }
    }

    public void addAction(int flag, CharSequence text, int iconRes) {
        setChildView(flag, text, iconRes);
    }

    public TextView getTextView(int flag) {
        return getChildView(flag);
    }

    public TextView getActionTextView(int flag) {
        return getChildView(flag);
    }

    public TextView getChildTextView(int flag) {
        return getChildView(flag);
    }

    public void setChildViewText(int flag, CharSequence text, Drawable icon) {
        setChildView(flag, text, icon);
    }

    public void setChildViewTextColor(int flag, int color) {
        setChildTextColor(flag, color);
    }

    public void setItem(int flag, CharSequence text, Drawable icon) {
        setChildView(flag, text, icon);
    }

    public TextView getItemView(int flag) {
        return getChildView(flag);
    }

    public void showTitle() {
        setChildVisibility(CHILD_TITLE, VISIBLE);
    }

    public void hideTitle() {
        setChildVisibility(CHILD_TITLE, INVISIBLE);
    }

    /** The text size (sp) of the item at flag (the form some pages write). */
    public void setTextSize(int flag, int sp) {
        setActionTextSize(flag, sp);
    }

    public void setTextColor(int flag, int color) {
        setActionTextColor(flag, color);
    }

    /** The item at flag: its text and icon. */
    public void setAction(int flag, CharSequence text, Drawable icon) {
        setActionText(flag, text, icon);
    }

    public void setAction(int flag, CharSequence text, int iconRes) {
        setChildView(flag, text, iconRes);
    }

    /** The title, shown once the page's own heading has scrolled under the bar. */
    public void showTitleBar() {
        showTitle();
    }

    public void hideTitleBar() {
        hideTitle();
    }

    private View divider;

    /** A one-pixel line along the bar's bottom edge. */
    public void showDivider() {
        if (divider == null) {
            divider = new View(getContext());
            divider.setBackgroundColor(0xFFE5E5E5);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(divider, params);
        }
        divider.setVisibility(VISIBLE);
    }

    public void hideDivider() {
        if (divider != null) {
            divider.setVisibility(GONE);
        }
    }

    /** The bar once the page has scrolled under it: title and bottom line shown. */
    public void showCollapsedStyle() {
        showTitle();
        showDivider();
    }

    /** The bar over the page's cover: title and bottom line hidden. */
    public void showExpandedStyle() {
        hideTitle();
        hideDivider();
    }

    private View rightRedDot;

    /** A red dot at the top end corner of the action (child 1), shown or hidden. */
    public void setRightRedDotVisibility(int visibility) {
        if (rightRedDot == null) {
            if (visibility != VISIBLE) {
                return;
            }
            rightRedDot = new View(getContext());
            android.graphics.drawable.GradientDrawable dot = new android.graphics.drawable.GradientDrawable();
            dot.setShape(android.graphics.drawable.GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            rightRedDot.setBackground(dot);
            LayoutParams params = new LayoutParams(dp(8), dp(8));
            params.addRule(ALIGN_PARENT_END);
            params.addRule(ALIGN_PARENT_TOP);
            params.topMargin = dp(8);
            params.setMarginEnd(dp(12));
            addView(rightRedDot, params);
        }
        rightRedDot.setVisibility(visibility);
    }
}
