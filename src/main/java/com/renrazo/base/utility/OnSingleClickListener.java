package com.renrazo.base.utility;

import android.view.View;

import com.renrazo.doraemon.utility.SafeClickListener;

/** A click listener that lets one click through per 500 ms; repeated taps in between are dropped. */
public abstract class OnSingleClickListener extends SafeClickListener {

    @Override
    public void onSafeClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
