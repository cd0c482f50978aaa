package com.renrazo.dubbing.dub

/** What the preview page hands its lines tab: the play position (ms) and whether the user is scrolling the lines. */
class DubbingChildState(
    var position: Int = 0,
    var userScrolling: Boolean = false
)
