/*
 * Builds ShareContent values: web content has isImage false, and image content has only the image
 * path set; create gives the same result as createWebContent.
 */
package com.renrazo.share.content

object ShareContentFactory {
    /**
     * These are the channel numbers that ShareContent.channel returns.
     */
    const val CHANNEL_MOMENTS = 1
    const val CHANNEL_WECHAT = 2

    @JvmStatic
    fun createWebContent(toMoment: Boolean, url: String?, image: String?, title: String?, description: String?) =
        ShareContent(false, toMoment, url, image, title, description)

    @JvmStatic
    fun create(toMoment: Boolean, url: String?, image: String?, title: String?, description: String?) =
        createWebContent(toMoment, url, image, title, description)

    @JvmStatic
    fun createImageContent(toMoment: Boolean, image: String?) = ShareContent(true, toMoment, null, image, null, null)
}
