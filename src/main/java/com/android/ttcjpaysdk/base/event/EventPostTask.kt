/*
 * Runnable that hands one event to one listener when the handler runs it.
 */
package com.android.ttcjpaysdk.base.event

internal class EventPostTask(private val listener: EventListener, private val event: Event) :
    Runnable {
    override fun run() {
        listener.onEvent(event)
    }
}
