/*
 * Implements l with every callback left empty and a() returning 0, so an open subclass can
 * override only the callbacks it needs while the rest stay no-ops.
 */
package com.renrazo.dravovik.im.chat.chatroom

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.l

open class EmptyConversationListener : l {
    override fun a(
        s: String,
        i: Int,
        list: List<Long>
    ) {
    }

    override fun a(s: String, list: List<Member>) {

    }

    /**
     * The only member that returns a value; 0 is what any subclass that does not override it
     * reports.
     */
    override fun a(): Int {
        return 0
    }

    override fun a(conversation: Conversation) {
    }

    override fun b(conversation: Conversation) {

    }

    override fun a(
        conversation: Conversation,
        i: Int
    ) {

    }

    override fun c(conversation: Conversation) {
    }

    override fun a(s: String, i: Int) {
    }
}
