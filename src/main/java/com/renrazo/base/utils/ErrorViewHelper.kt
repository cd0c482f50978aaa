package com.renrazo.base.utils

import android.os.Handler
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.base.SchemaHandler
import com.renrazo.base.widget.ExceptionView

/** Puts an ExceptionView into its error states, with the retry (and back) the page gives. */
object ErrorViewHelper {

    /** The desk page, where the downloaded lessons can be studied offline. */
    @JvmStatic
    fun getDownloadSchema(): String = "//desk_common"

    /** Opens the downloaded lessons (the "go to downloads" button of the error view). */
    @JvmStatic
    fun getRetryCallback(): Handler.Callback = Handler.Callback {
        SchemaHandler.openSchema(getAppContext(), getDownloadSchema())
        true
    }

    /** A request failed while the network is up: the error with a retry button. */
    @JvmStatic
    fun showErrorView(view: ExceptionView?, retry: Handler.Callback?) {
        view?.showError(retry)
    }

    /** A request failed for the network: the retry error, with the way to the downloads. */
    @JvmStatic
    fun showNetworkError(view: ExceptionView?, retry: Handler.Callback?) {
        view?.showRetryError(retry, getRetryCallback())
    }

    /** There is no network: the offline error with a retry button. */
    @JvmStatic
    fun showNoNetwork(view: ExceptionView?, retry: Handler.Callback?) {
        view?.showOfflineError(retry)
    }

    @JvmStatic
    fun showNoNetworkError(view: ExceptionView?, retry: Handler.Callback?) = showNoNetwork(view, retry)

    /** A request failed: the error with a retry button and a back button. */
    @JvmStatic
    fun showError(view: ExceptionView?, retry: Handler.Callback?, back: Handler.Callback?) {
        view?.showError(retry, back)
    }

    /** The error with a retry button and a back button. */
    @JvmStatic
    fun showRetry(view: ExceptionView?, retry: Handler.Callback?, back: Handler.Callback?) {
        view?.showErrorWithListeners(retry, back, getRetryCallback())
    }
}

/** The network error state with retry and back on this view. */
fun ExceptionView?.initNetworkErrorView(retry: Handler.Callback?, back: Handler.Callback?) =
    ErrorViewHelper.showRetry(this, retry, back)
