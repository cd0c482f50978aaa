package com.renrazo.wemeet.mainprocess.controllers.content

/** A line of the room's content list: 1 a notice, 2 the part running now, 3 another part. */
class ContentItem(@JvmField val type: Int, @JvmField val text: String)
