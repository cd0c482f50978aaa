package com.renrazo.frontier

/**
 * One message from the realtime channel: its type and its content (a JSON or plain-text payload).
 */
class WsMessageEntity(
    var type: Int = 0,
    var msgContent: String = ""
)
