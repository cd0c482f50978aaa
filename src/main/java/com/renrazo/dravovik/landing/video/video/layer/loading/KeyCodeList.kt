package com.renrazo.dravovik.landing.video.video.layer.loading

/**
 * Video event types the loading layer listens to.
 */
internal class KeyCodeList : ArrayList<Int>() {

    /**
     * VideoLoadingLayer.handleVideoEvent switches on these same numbers.
     */
    init {
        add(101)
        add(107)
        add(109)
        add(300)
        add(111)
        add(113)
        add(100)
        add(116)
        add(104)
    }
}
