package com.renrazo.dravovik.videoshop.layer.foreplay

// Video event types the fore-play layer listens to.
class ActionCodeList: ArrayList<Int>() {

    /**
     * Same two codes that ForePlayLayer.handleVideoEvent acts on.
     */
    init {
        add(115)
        add(100)
    }

}
