package com.renrazo.dubbing.dub

/** Told when the user taps a line of a dubbing page's list. */
interface DubbingActionListener {
    fun onLineClicked(line: Int)
}
