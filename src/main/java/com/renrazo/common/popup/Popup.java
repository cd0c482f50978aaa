package com.renrazo.common.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

/**
 * The app's base popup window: a PopupWindow that keeps the context it was made with, for
 * subclasses that inflate their content from it.
 */
public class Popup extends PopupWindow {
    protected final Context context;

    public Popup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
