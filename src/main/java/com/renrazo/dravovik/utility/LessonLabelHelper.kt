package com.renrazo.dravovik.utility

import android.view.View
import android.widget.ImageView
import com.renrazo.base.utility.ImageLoader

/** A lesson cell's label icon (its picture address): shown with rounded corners, hidden when there is none. */
object LessonLabelHelper {
    @JvmStatic
    fun bindLabel(view: ImageView?, labelUrl: String?, radius: Float) {
        view ?: return
        if (labelUrl.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        ImageLoader.loadImage(view, labelUrl, radius.toInt())
    }
}
