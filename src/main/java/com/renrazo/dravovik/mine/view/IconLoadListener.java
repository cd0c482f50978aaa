package com.renrazo.dravovik.mine.view;

import android.graphics.drawable.Drawable;

import com.renrazo.dravovik.utility.BannerImageTarget;

/** Hands an entrance icon's load result to its item, which shows a loaded drawable. */
final class IconLoadListener implements BannerImageTarget.Callback {
    private final MineCustomerEntranceItem item;

    IconLoadListener(MineCustomerEntranceItem item) {
        this.item = item;
    }

    @Override
    public void onResult(boolean success, Drawable drawable) {
        item.applyIconDrawable(success, drawable);
    }
}
