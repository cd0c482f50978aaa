/*
 * Builds a simple confirm dialog in code: a vertical white panel with title, subtitle and message
 * texts, and a right-aligned row with a negative and a positive button. Setters only store text,
 * colours and click handlers in those views. Every view starts hidden. build(), which show() calls
 * each time, makes a view visible only if it has non-empty text, and keeps the title hidden once
 * hideTitle() was called. Several setters are other names for the same few operations, so callers
 * with different naming habits reach the same views.
 */
package com.renrazo.base.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's confirm dialog: a title, a subtitle, a message and up to two buttons (negative and
 * positive). A button runs its listener (when one is given) and then closes the dialog. Parts left
 * empty are hidden when the dialog is built or shown.
 */
public class CommonDialog extends Dialog {

    private final TextView titleView;
    private final TextView subTitleView;
    private final TextView messageView;
    private final TextView negativeView;
    private final TextView positiveView;
    private boolean titleHidden;

    public CommonDialog(Context context) {
        super(context);
        // Turns 20dp into pixels for the screen's density. At density 2.0, pad is 40 px, so the
        // buttons' top padding, pad / 2, is 20 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);
        // The views are added in top-to-bottom order: title, subtitle, message, then the button
        // row.
        titleView = addText(root, 18f);
        subTitleView = addText(root, 14f);
        messageView = addText(root, 15f);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        negativeView = addText(buttons, 16f);
        positiveView = addText(buttons, 16f);
        negativeView.setPadding(pad, pad / 2, pad, 0);
        // The positive button has no right padding, so it sits against the panel's own right
        // padding, and the negative button keeps a full gap after it.
        positiveView.setPadding(pad, pad / 2, 0, 0);
        setContentView(root);
    }

    /**
     * Each text view starts as GONE. It appears only when build() finds text in it.
     */
    private TextView addText(LinearLayout parent, float sp) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(0xFF222222);
        view.setVisibility(View.GONE);
        parent.addView(view);
        return view;
    }

    /**
     * Setting a button again replaces its click handler. On a click, the caller's listener runs
     * first, if one was given, and then the dialog closes; with a null listener the click only
     * closes it.
     */
    private void setButton(TextView button, CharSequence text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Overridden so the title goes into the dialog's own title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setMessageText(CharSequence message) {
        setMessage(message);
    }

    /**
     * This and setMessageText and setContentMessage all write the same message view.
     */
    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setMessageColor(int color) {
        messageView.setTextColor(color);
    }

    /**
     * Sets the same view as setRightBtnTextColor.
     */
    public void setOkTextColor(int color) {
        positiveView.setTextColor(color);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        setButton(positiveView, text, listener);
    }

    public void setOkButton(CharSequence text, View.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void setConfirmButton(CharSequence text, View.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        setButton(negativeView, text, listener);
    }

    public void setCancelButton(CharSequence text, View.OnClickListener listener) {
        setNegativeButton(text, listener);
    }

    public void setContentMessage(CharSequence message) {
        setMessage(message);
    }

    public void setLeftBtnText(CharSequence text, View.OnClickListener listener) {
        setNegativeButton(text, listener);
    }

    public void setRightBtnText(CharSequence text, View.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void setLeftBtnTextColor(int color) {
        negativeView.setTextColor(color);
    }

    public void setRightBtnTextColor(int color) {
        positiveView.setTextColor(color);
    }

    /** Shows the parts that have text and hides the rest (as build()). */
    public void setupViews() {
        build();
    }

    /**
     * This takes effect at the next build() or show(). Nothing here shows the title again once it
     * is hidden.
     */
    public void hideTitle() {
        titleHidden = true;
    }

    /**
     * A no-argument form that makes the dialog cancelable.
     */
    public void setCancelable() {
        setCancelable(true);
    }

    /** Shows the parts that have text and hides the rest. */
    public void build() {
        // Visibility depends on the text present when build() runs. Text set on a hidden view
        // after show() stays hidden until build() runs again.
        show(titleView, !titleHidden);
        show(subTitleView, true);
        show(messageView, true);
        show(negativeView, true);
        show(positiveView, true);
    }

    public void prepare() {
        build();
    }

    private static void show(TextView view, boolean allowed) {
        // TextUtils.isEmpty treats both null and zero-length text as empty, so either one gives
        // GONE.
        view.setVisibility(allowed && !TextUtils.isEmpty(view.getText()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        // build() runs before super.show(), so each show reflects the latest texts.
        build();
        super.show();
    }
}
