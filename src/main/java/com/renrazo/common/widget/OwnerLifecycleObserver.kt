/*
 * Provides a lifecycle observer whose six owner callbacks are bound by @OnLifecycleEvent to the
 * matching Lifecycle events. Each callback does nothing by default, so an implementer overrides
 * only the events it needs.
 */
package com.renrazo.common.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface OwnerLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onOwnerCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onOwnerStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onOwnerResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onOwnerPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onOwnerStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onOwnerDestroy() {
    }
}
