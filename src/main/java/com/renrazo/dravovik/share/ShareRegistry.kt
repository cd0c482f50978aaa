package com.renrazo.dravovik.share

/** The share observers of the pages still open; an observer leaves when its page is destroyed. */
class ShareRegistry private constructor() {

    private val observers = mutableSetOf<ShareLifeCycleObserver>()

    @Synchronized
    fun unregister(observer: ShareLifeCycleObserver) {
        observers.remove(observer)
    }

    companion object {
        private val instance = ShareRegistry()

        @JvmStatic
        fun get(): ShareRegistry = instance
    }
}
