/*
 * Sets the theme's selectableItemBackground drawable as the view's foreground, so the press ripple
 * draws over the text and leaves any background as it is. The shorter constructors chain to the
 * three-argument one, so every construction path sets it.
 */
package com.renrazo.dravovik.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows the platform's touch ripple when pressed.
 */
public class RippleTextView extends AppCompatTextView {

    public RippleTextView(Context context) {
        this(context, null);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute is resolved against the context's theme, not the view's own style
        // attributes. The array is recycled only after the drawable has been read from it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        setForeground(a.getDrawable(0));
        a.recycle();
    }
}
