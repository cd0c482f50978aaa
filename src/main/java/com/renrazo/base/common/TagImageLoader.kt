package com.renrazo.base.common

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.image.ImageLoader

/** Shows a row's tag icon (e.g. the lesson type) with rounded corners; no url hides it. */
object TagImageLoader {

    @JvmStatic
    fun loadTagIcon(view: SimpleDraweeView?, url: String?, radiusDp: Float) {
        view ?: return
        view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        ImageLoader.loadImage(view, url, radiusDp)
    }
}
