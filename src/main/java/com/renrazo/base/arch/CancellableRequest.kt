package com.renrazo.base.arch

import kotlinx.coroutines.Job

/** A request in flight that the view model cancels when it is cleared. */
class CancellableRequest<T>(private val job: Job) {
    fun cancel() {
        job.cancel()
    }
}
