/*
 * Gson model for the msg_status field; it stays 0 when the JSON omits it.
 */
package com.renrazo.frontier

import com.google.gson.annotations.SerializedName

class MessageStatusBody {
    @JvmField
    @SerializedName("msg_status")
    var msgStatus: Int = 0
}
