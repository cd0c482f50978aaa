package com.renrazo.bridge_base.pay

/**
 * The web pages' payment bridge. A payment a page starts waits here for its result; release drops
 * the wait when the page goes away, so a late result reaches no page.
 */
object PayBridge {

    private var pendingResult: ((Boolean) -> Unit)? = null

    @JvmStatic
    fun release() {
        pendingResult = null
    }
}
