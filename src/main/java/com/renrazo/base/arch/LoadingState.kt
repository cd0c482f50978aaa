package com.renrazo.base.arch

/**
 * What a view model's request asks of its page: show the loading view, hide it, or show the
 * error (with the request, so that "retry" can send it again). showLoading says whether the page
 * is to show anything at all; payload is the caller's business data.
 */
sealed class LoadingState(val showLoading: Boolean, val payload: Any?) {

    class ShowLoading(showLoading: Boolean, payload: Any? = null) : LoadingState(showLoading, payload)

    class HideLoading(showLoading: Boolean, payload: Any? = null) : LoadingState(showLoading, payload)

    class ErrorState(
        val error: Throwable?,
        val requestCreator: RequestCreator<*>? = null,
        showLoading: Boolean,
        payload: Any? = null
    ) : LoadingState(showLoading, payload)
}
