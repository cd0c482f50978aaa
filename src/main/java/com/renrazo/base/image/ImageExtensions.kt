package com.renrazo.base.image

import android.graphics.drawable.Drawable
import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView

/** Shows the image at url in the view; placeholder while it loads, failure when there is none. */
fun setImageUrl(view: SimpleDraweeView?, url: String?, placeholder: Drawable? = null, failure: Drawable? = null) {
    if (view == null) return
    if (url.isNullOrEmpty()) {
        view.setImageDrawable(failure ?: placeholder)
        return
    }
    if (placeholder != null) view.setImageDrawable(placeholder)
    view.setImageURI(Uri.parse(url))
}
