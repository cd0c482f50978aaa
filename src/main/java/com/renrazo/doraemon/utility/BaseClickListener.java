package com.renrazo.doraemon.utility;

import android.view.View;

/** A click listener that drops repeated clicks within 500 ms (see SafeClickListener). */
public abstract class BaseClickListener extends SafeClickListener {

    @Override
    public void onSafeClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View view);
}
