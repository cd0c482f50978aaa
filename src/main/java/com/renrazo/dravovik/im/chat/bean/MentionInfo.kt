/*
 * Value type for a mention: left and right ints, text and uid, defaulting to 0, 0, empty and "0".
 */
package com.renrazo.dravovik.im.chat.bean

data class MentionInfo(
        val left: Int = 0,
        val right: Int = 0,
        val mentionTxt: String = "",
        val mentionUid: String = "0"
)
