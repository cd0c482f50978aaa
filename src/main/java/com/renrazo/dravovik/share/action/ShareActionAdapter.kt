package com.renrazo.dravovik.share.action

/** What a share panel reports: a channel tapped, then the share done. Pages override what they need. */
open class ShareActionAdapter {
    open fun onShareClick(channel: Int) {
    }

    open fun onShareComplete(channel: Int) {
    }
}
