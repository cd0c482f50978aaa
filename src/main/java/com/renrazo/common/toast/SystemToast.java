package com.renrazo.common.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A system toast with the app's look: white text (with its icon above, if any) on a dark rounded
 * background, at the gravity given (centre when 0), offset from the top by fromTop pixels when it
 * sits at the top.
 */
class SystemToast {
    final Toast toast;

    SystemToast(Context context, String message, Drawable icon, int duration, int gravity, int fromTop) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (12 * app.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        if (icon != null) {
            text.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            text.setCompoundDrawablePadding(padding / 2);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b3000000"));
        background.setCornerRadius(padding / 2f);
        text.setBackground(background);
        toast = new Toast(app);
        toast.setView(text);
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        int g = gravity == 0 ? Gravity.CENTER : gravity;
        toast.setGravity(g, 0, (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? fromTop : 0);
    }

    void show() {
        toast.show();
    }
}
