package com.renrazo.dravovik.videoshop.layer.loading

// Video event types the loading layer listens to
class LoadingEventCodes : ArrayList<Int>() {
    /**
     * Returned by the controller's c(); its a(event) branches on these codes.
     */
    init{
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
