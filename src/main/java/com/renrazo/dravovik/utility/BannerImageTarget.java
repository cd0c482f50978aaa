package com.renrazo.dravovik.utility;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A banner image load into its view that tells the page how it went: the drawable on success,
 * false (with the error drawable, if any) on failure. The page shows the image itself.
 */
public class BannerImageTarget extends CustomViewTarget<ImageView, Drawable> {

    public interface Callback {
        void onResult(boolean success, Drawable drawable);
    }

    private final Callback callback;

    public BannerImageTarget(@NonNull ImageView view, Callback callback) {
        super(view);
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (callback != null) {
            callback.onResult(true, resource);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (callback != null) {
            callback.onResult(false, errorDrawable);
        }
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
    }
}
