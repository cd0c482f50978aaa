package com.renrazo.base.arch

/** A request a view model can send (again): the call, its error handler and its result handler. */
class RequestCreator<T>(
    val block: suspend () -> T,
    val onError: ((Throwable) -> Unit)? = null,
    val onResponse: suspend (T) -> Unit,
    val payload: Any? = null
)

/** The name the view model writes its requests under. */
typealias Request<T> = RequestCreator<T>
