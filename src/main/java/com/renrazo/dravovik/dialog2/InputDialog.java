/*
 * Wraps a Dialog that holds a text field, a title and a confirm button, shown at the bottom of the
 * screen at full width with the soft keyboard requested. The constructor builds the whole view and
 * wires two listeners. Text changes enable the confirm button only while the field is non-empty,
 * and clicks on the button are forwarded to the caller's confirmListener. show(), dismiss() and
 * close() swallow exceptions, and close() also drops the dialog, after which show() and dismiss()
 * do nothing. Confirming does not dismiss the dialog; the caller reads getInputText() and closes
 * it.
 */
package com.renrazo.dravovik.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.dravovik.R;

import java.lang.ref.WeakReference;

public class InputDialog {
    public static ChangeQuickRedirect quickRedirect;
    private Dialog dialog;
    public EditText editText;
    /**
     * Read only in the onShow callback, where a cleared reference just skips the keyboard request.
     */
    public WeakReference<Context> contextRef;
    public TextView confirmButton;
    /**
     * Optional, and read on each click, so the caller can set or replace it after construction. It
     * receives the confirm button view.
     */
    public View.OnClickListener confirmListener;
    private TextView titleView;

    public InputDialog(Context context) {
        this.contextRef = new WeakReference<>(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.f8, null);
        this.editText = (EditText)contentView.findViewById(R.id.zp);
        this.confirmButton = (TextView)contentView.findViewById(R.id.s4);
        this.titleView = (TextView)contentView.findViewById(R.id.bpd);
        // Starts disabled because the field starts empty. setInputText also goes through
        // afterTextChanged, so prefilled text enables the button.
        this.confirmButton.setEnabled(false);
        this.dialog = new Dialog(context, R.style.oj);
        this.dialog.setContentView(contentView);
        // The soft keyboard stays always visible. The window spans the full width, wraps
        // its content in height and sits at the bottom.
        this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.dialog.getWindow().setGravity(Gravity.BOTTOM);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 61181).isSupported) {
                    if (InputDialog.this.confirmListener != null) {
                        InputDialog.this.confirmListener.onClick(v);
                    }

                }
            }
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!PatchProxy.proxy(new Object[]{editable}, this, quickRedirect, false, 61182).isSupported) {
                    // Null or zero-length text disables the button; whitespace-only text still
                    // enables it.
                    InputDialog.this.confirmButton.setEnabled(!TextUtils.isEmpty(editable));
                }
            }
        });
    }

    public void show() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61188).isSupported) {
            if (this.dialog == null) {
                return;
            }

            try {
                this.dialog.getWindow().setGravity(Gravity.BOTTOM);
                // The keyboard is requested once the dialog is showing, on top of the
                // always-visible soft input mode set in the constructor.
                this.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onShow(DialogInterface dialog) {
                        if (!PatchProxy.proxy(new Object[]{dialog}, this, quickRedirect, false, 61183).isSupported) {
                            if (InputDialog.this.contextRef != null && InputDialog.this.contextRef.get() != null) {
                                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                                InputMethodManager imm = (InputMethodManager)InputDialog.this.contextRef.get().getSystemService("input_method");
                                imm.showSoftInput(InputDialog.this.editText, 0);
                            }

                        }
                    }
                });
                // Any exception from showing is ignored; the dialog then just doesn't appear.
                this.dialog.show();
            } catch (Exception e) {
            }

        }
    }

    public void setInputText(String defaultText) {
        if (!PatchProxy.proxy(new Object[]{defaultText}, this, quickRedirect, false, 61184).isSupported) {
            if (this.editText != null) {
                // Null or empty text leaves the current content unchanged.
                if (!TextUtils.isEmpty(defaultText)) {
                    this.editText.setText(defaultText);
                    int pos = 0;
                    if (this.editText.getText() != null && this.editText.getText().toString() != null) {
                        pos = this.editText.getText().toString().length();
                    }

                    // Moves the cursor to the end of the text; for example, after "abc" the
                    // selection is 3.
                    this.editText.setSelection(pos);
                }
            }
        }
    }

    public String getInputText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61187);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // Returns null only when editText is null; otherwise returns the current text, which
            // may be empty.
            return this.editText != null ? this.editText.getText().toString() : null;
        }
    }

    public void close() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61186).isSupported) {
            this.dismiss();
            // After this the instance can't be shown again, because show() returns at its null
            // check.
            this.dialog = null;
        }
    }

    public void dismiss() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61185).isSupported) {
            try {
                // The isShowing check makes dismissing a hidden or closed dialog a no-op.
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
            } catch (Exception e) {
            }

        }
    }
}
