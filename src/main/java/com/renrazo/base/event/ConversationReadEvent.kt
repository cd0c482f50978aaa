package com.renrazo.base.event

/** A conversation was read up to the given time. */
class ConversationReadEvent(val conversationId: String, val readTime: Long)
