package com.renrazo.base.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.renrazo.base.SchemaHandler

/**
 * A link in a text (the user agreement, the privacy policy): a tap opens the web page at url with
 * the title given; the link is drawn blue, underlined unless told otherwise.
 */
class ClickableUrlSpan @JvmOverloads constructor(
    private val url: String,
    private val title: String?,
    private val underline: Boolean = true
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val schema = "//webview?url=" + android.net.Uri.encode(url) +
            if (title.isNullOrEmpty()) "" else "&title=" + android.net.Uri.encode(title)
        SchemaHandler.openSchema(widget.context, schema)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FF3A7BFF")
        ds.isUnderlineText = underline
    }
}
