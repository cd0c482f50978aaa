/*
 * A BaseViewHolder subclass that only forwards its view to the parent constructor.
 */
package com.renrazo.dravovik.home;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class CellViewHolder extends BaseViewHolder {

    protected CellViewHolder(View view) {
        super(view);
    }
}
