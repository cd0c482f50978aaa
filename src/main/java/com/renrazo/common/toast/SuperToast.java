/*
 * Each setter changes the one TextView or its rounded GradientDrawable and returns this, so calls
 * chain. show() builds a new Toast around that view each time, using the stored gravity and
 * mapping the millisecond duration onto a Toast's two lengths.
 */
package com.renrazo.common.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** A toast built step by step: text, colours, size, lines, gravity and how long it stays (ms). */
class SuperToast {
    private final Context context;
    private final TextView text;
    private final GradientDrawable background = new GradientDrawable();
    private int gravity = Gravity.CENTER;
    private int durationMs = 1000;

    SuperToast(Context context, Drawable icon) {
        // Falls back to the given context when getApplicationContext() returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        text = new TextView(this.context);
        text.setGravity(Gravity.CENTER);
        // 12dp of padding: at density 2.0 that is 24px at the sides, 12px above and below, and a
        // 12px corner radius.
        int padding = (int) (12 * this.context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        background.setCornerRadius(padding / 2f);
        text.setBackground(background);
        if (icon != null) {
            text.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
    }

    SuperToast setText(String message) {
        text.setText(message);
        return this;
    }

    SuperToast setTextColor(int color) {
        text.setTextColor(color);
        return this;
    }

    SuperToast setBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    /** The height in pixels; a negative value wraps the text. */
    SuperToast setHeight(int height) {
        // Zero, like a negative value, leaves the height to wrap.
        if (height > 0) {
            text.setHeight(height);
        }
        return this;
    }

    SuperToast setGravity(int gravity) {
        // 0 is Gravity.NO_GRAVITY, so it is turned into centre.
        this.gravity = gravity == 0 ? Gravity.CENTER : gravity;
        return this;
    }

    SuperToast setMaxLines(int lines) {
        text.setMaxLines(lines);
        return this;
    }

    SuperToast setLines(int lines) {
        text.setLines(lines);
        return this;
    }

    SuperToast setTextSize(int sp) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    SuperToast setDuration(int ms) {
        durationMs = ms;
        return this;
    }

    void show() {
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setGravity(gravity, 0, 0);
        // A Toast only knows short and long: the default 1000 ms and exactly 2000 ms show short,
        // 2001 ms and up show long. The offsets are always 0.
        toast.setDuration(durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
