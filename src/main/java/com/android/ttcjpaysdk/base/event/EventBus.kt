/*
 * Delivers events to listeners registered for their class, always on the main thread. register and
 * unregister edit a map from event class name to listeners under the object's lock. post queues
 * one EventPostTask per listener on the main looper's handler, so onEvent runs later rather than
 * inside post.
 */
package com.android.ttcjpaysdk.base.event

import android.os.Handler
import android.os.Looper
import java.util.HashMap
import java.util.LinkedList

object EventBus {
    /** The bus itself, under the name the cashier's pages use. */
    @JvmStatic
    val instance: EventBus
        get() = this

    private val mainHandler: Handler
    private val listenersByClass: HashMap<String, LinkedList<EventListener>>

    init {
        mainHandler = Handler(Looper.getMainLooper())
        listenersByClass = HashMap()
    }

    @Synchronized
    fun register(listener: EventListener?) {
        if (listener == null) {
            return
        }

        val eventClasses = listener.getSubscribedEvents()

        if (eventClasses == null) {
            return
        }

        for (eventClass in eventClasses) {
            var listeners = listenersByClass[eventClass.name]

            if (listeners == null) {
                listeners = LinkedList()
                listenersByClass[eventClass.name] = listeners
            }

            // A listener already in the list is not added twice, so repeated register calls do not
            // cause double delivery.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    @Synchronized
    fun unregister(listener: EventListener?) {
        if (listener == null) {
            return
        }

        val eventClasses = listener.getSubscribedEvents()

        if (eventClasses == null) {
            return
        }

        for (eventClass in eventClasses) {
            val listeners = listenersByClass[eventClass.name] ?: continue
            listeners.removeLastOccurrence(listener)
        }
    }

    @Synchronized
    fun post(event: Event) {
        // Lookup is by exact class name, so listeners of a superclass get nothing for a subclass
        // event.
        val listeners = listenersByClass[event.javaClass.name] ?: return

        for (listener in listeners) {
            mainHandler.post(EventPostTask(
                listener,
                event
            ))
        }
    }
}
