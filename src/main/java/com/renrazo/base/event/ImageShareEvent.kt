package com.renrazo.base.event

/** An image was shared: to which platform, and what kind of share. */
class ImageShareEvent(val platform: String?, val shareType: Int)
