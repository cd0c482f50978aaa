/*
 * Singleton (String) -> Unit callback whose invoke discards its argument.
 */
package com.renrazo.dravovik.im.chat.chatroom

object GalleryResultCallback: (String) -> Unit {

    override fun invoke(result: String) {
        // do nothing
    }

}
