package com.renrazo.base.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrazo.base.R;

/**
 * A message with a confirm and a cancel button. Set the texts and listeners, then prepare() and
 * show(); either button closes the dialog before its listener runs. A button given no text stays
 * hidden.
 */
public class ConfirmDialog extends Dialog {
    private String message;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }

    /** Lays the dialog out with what was set. */
    public void prepare() {
        setContentView(R.layout.confirm_dialog);
        ((TextView) findViewById(R.id.confirm_dialog_message)).setText(message);
        bindButton((TextView) findViewById(R.id.confirm_dialog_positive), positiveText, positiveListener);
        bindButton((TextView) findViewById(R.id.confirm_dialog_negative), negativeText, negativeListener);
    }

    private void bindButton(TextView button, String text, final View.OnClickListener listener) {
        if (text == null || text.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
