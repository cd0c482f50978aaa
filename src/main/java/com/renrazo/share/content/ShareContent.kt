package com.renrazo.share.content

/**
 * What one share sends: a web page (url, title, description, thumbnail) or an image (a local path
 * or an address), to WeChat friends or to Moments.
 */
class ShareContent(
    @JvmField val isImage: Boolean,
    @JvmField val toMoment: Boolean,
    @JvmField val url: String?,
    @JvmField val image: String?,
    @JvmField val title: String?,
    @JvmField val description: String?
) {
    /** The channel the content goes to: 1 Moments, 2 friends. */
    val channel: Int
        get() = if (toMoment) ShareContentFactory.CHANNEL_MOMENTS else ShareContentFactory.CHANNEL_WECHAT
}
