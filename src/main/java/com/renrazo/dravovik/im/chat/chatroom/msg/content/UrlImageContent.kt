/*
 * Maps an image message's extension fields onto a BaseContent subclass. Gson reads and writes each
 * property under the key in its SerializedName. Width and height are kept as strings defaulting to
 * "0", and url defaults to empty.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.content

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 图片类型消息自己的BaseContent
 */
class UrlImageContent : BaseContent() {

    @SerializedName("s:file_ext_key_original_width")
    var width: String = "0"
        set(value) {
            // Each setter stores the value only when the redirect in changeQuickRedirect does not
            // handle the call. Gson fills the backing fields directly and bypasses these setters.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 42486).isSupported) {
                return
            }
            field = value
        }

    @SerializedName("s:file_ext_key_original_height")
    var height: String = "0"
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 42488).isSupported) {
                return
            }
            field = value
        }

    @SerializedName("s:file_ext_key_thumb_url")
    var url: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 42487).isSupported) {
                return
            }
            field = value
        }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
