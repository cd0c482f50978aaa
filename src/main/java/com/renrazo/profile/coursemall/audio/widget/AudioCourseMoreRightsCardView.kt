/*
 * bindData clears and rebuilds the row on each call, adding one fixed-size image view per URL and
 * starting its load through the image loader; visibility tracks whether any URL was given.
 */
package com.renrazo.profile.coursemall.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder

/**
 * The other rights: one icon each, in a row; hidden when there are none.
 */
class AudioCourseMoreRightsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun bindData(icons: Array<String>?) {
        removeAllViews()
        if (icons.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        icons.forEach { url ->
            val icon = EZImageView(context)
            // Each icon is 48 by 48, converted to pixels with toPx, and is added to the row before
            // its image starts loading.
            addView(icon, LayoutParams(48.toPx(), 48.toPx()))
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(icon).imageUrl(url).build())
        }
    }
}
