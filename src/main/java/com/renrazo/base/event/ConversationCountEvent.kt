/*
 * Pairs a conversation id with a Long count; the defaults are an empty id and zero.
 */
package com.renrazo.base.event

data class ConversationCountEvent(val conversationId: String = "", val count: Long = 0L)
