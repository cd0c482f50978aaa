package com.renrazo.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renrazo.dravovik.R;

/**
 * A plain alert: a title, a message and one or two buttons. The page sets the texts and the
 * buttons' listeners, then calls bindData() and show(). A button runs its listener (if any) and
 * closes the dialog. A subclass may give its own layout (getLayoutId) holding the same ids
 * (imitate_ios_title, imitate_ios_content, s0 for the positive button, imitate_ios_negative) and
 * look up its own views in initView().
 */
public class ImitateIOSDialog extends Dialog {
    private CharSequence title;
    private String content;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private int positiveTextColor;
    private boolean viewsReady;

    public ImitateIOSDialog(Context context) {
        super(context);
    }

    protected int getLayoutId() {
        return R.layout.imitate_ios_dialog;
    }

    protected void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int titleId) {
        this.title = getContext().getString(titleId);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setPositiveTextColor(int color) {
        this.positiveTextColor = color;
    }

    public void setButtonColor(int color) {
        setPositiveTextColor(color);
    }

    public void setButtonTextColor(int color) {
        setPositiveTextColor(color);
    }

    public void setAccentColor(int color) {
        setPositiveTextColor(color);
    }

    /** The message's view (the dialog's views are made on the first call). */
    public TextView getMContentTv() {
        if (!viewsReady) {
            initView();
            viewsReady = true;
        }
        return findViewById(R.id.imitate_ios_content);
    }

    /** Puts the texts set so far into the views (creating them on the first call). */
    public void bindData() {
        if (!viewsReady) {
            initView();
            viewsReady = true;
        }
        TextView titleView = findViewById(R.id.imitate_ios_title);
        TextView contentView = findViewById(R.id.imitate_ios_content);
        TextView positiveView = findViewById(R.id.s0);
        TextView negativeView = findViewById(R.id.imitate_ios_negative);
        bindText(titleView, title);
        bindText(contentView, content);
        bindButton(positiveView, positiveText, positiveListener);
        bindButton(negativeView, negativeText, negativeListener);
        if (positiveView != null && positiveTextColor != 0) {
            positiveView.setTextColor(positiveTextColor);
        }
    }

    private void bindText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void bindButton(TextView view, String text, View.OnClickListener listener) {
        bindText(view, text);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
