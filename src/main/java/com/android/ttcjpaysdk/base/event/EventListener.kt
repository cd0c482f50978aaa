/*
 * Contract for bus listeners: declare event classes, receive matching events.
 */
package com.android.ttcjpaysdk.base.event

interface EventListener {
    fun getSubscribedEvents(): Array<Class<out Event>>?

    fun onEvent(event: Event)
}
