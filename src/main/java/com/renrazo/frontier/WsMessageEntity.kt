package com.renrazo.frontier

import com.google.gson.annotations.SerializedName

/**
 * One message of the realtime channel: its type (which handler takes it), its content (JSON
 * text the handler reads) and the delivery status the server adds.
 */
class WsMessageEntity {
    @JvmField
    @SerializedName("type")
    var type: Int = 0

    @JvmField
    @SerializedName("msg_content")
    var msgContent: String? = null

    @JvmField
    @SerializedName("extra")
    var extra: MessageStatusBody? = null
}
