package com.renrazo.base.event

/** A chat message arrived while the chat is not open. */
class ConversationNoticeEvent(
    val avatarUrl: String?,
    val nickname: String?,
    val content: String?,
    val schema: String?,
    val logExtra: String?
)
