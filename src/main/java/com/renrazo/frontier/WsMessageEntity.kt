package com.renrazo.frontier

import com.google.gson.annotations.SerializedName

/**
 * One message from the realtime channel: its type (which handler takes it), its content (a JSON or
 * plain-text payload the handler reads) and the delivery status the server adds.
 */
class WsMessageEntity(
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("msg_content")
    var msgContent: String = ""
) {
    @SerializedName("extra")
    var extra: MessageStatusBody? = null
}
