package com.renrazo.base.utility

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Lets go of the pictures of a view that left the screen (each image view in it, by Glide). */
object ImageRecycler {
    @JvmStatic
    fun recycle(view: View?) {
        when (view) {
            is ImageView -> {
                Glide.with(view).clear(view)
                view.setImageDrawable(null)
            }
            is ViewGroup -> for (i in 0 until view.childCount) recycle(view.getChildAt(i))
        }
    }
}
