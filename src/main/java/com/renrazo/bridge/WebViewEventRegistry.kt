/*
 * Keeps, in the map returned by JsEventStore.getEventMap, the event names each WebView listens
 * for. Entries are keyed by weak references, so an entry does not hold its view in memory.
 * registerViewEvent finds the view's entry by identity while pruning collected ones, then appends
 * the name once.
 */
package com.renrazo.bridge

import android.webkit.WebView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.lang.ref.WeakReference

object WebViewEventRegistry {
    /** The callers' name for the registry itself. */
    val instance get() = this

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val webViews: MutableList<WeakReference<WebView>> = ArrayList()

    /**
     * Records that [view] listens for [event]. Entries whose web view has been
     * garbage collected are dropped while scanning.
     */
    fun registerViewEvent(view: WebView?, event: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, event), this, changeQuickRedirect, false, 26111).isSupported) {
            return
        }
        var events: ArrayList<String>? = null
        val iterator = JsEventStore.getEventMap().entries.iterator()
        try {
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val key = entry.key
                // Keys that are not weak references are left unchanged.
                if (key is WeakReference<*>) {
                    val referent = key.get()
                    if (referent == null) {
                        iterator.remove()
                        continue
                    }
                    if (referent === view) {
                        // The list is copied and set back into the entry, so the add below goes
                        // into the list the map now holds.
                        events = ArrayList(entry.value)
                        entry.setValue(events)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // No live entry matched the view, so a new list is stored under a fresh weak reference;
        // the first event registered for a view always takes this path.
        if (events == null) {
            events = ArrayList()
            val reference = WeakReference(view)
            JsEventStore.getEventMap().put(reference, events)
        }
        // Duplicate names are ignored, so registering "x" twice leaves a single "x".
        if (!events.contains(event)) {
            events.add(event)
        }
    }
}
