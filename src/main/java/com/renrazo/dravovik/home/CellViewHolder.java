package com.renrazo.dravovik.home;

import com.chad.library.adapter.base.BaseViewHolder;

public class CellViewHolder extends BaseViewHolder {

    /**
     * Protected, so only subclasses and same-package code can construct it.
     */
    protected CellViewHolder() {
        super(null);
    }
}
