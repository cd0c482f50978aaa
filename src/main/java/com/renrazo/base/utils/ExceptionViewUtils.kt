package com.renrazo.base.utils

import android.os.Handler
import com.renrazo.base.widget.ExceptionView

/** The shared no-network state of a page's ExceptionView: the offline error, with reload and back. */
object ExceptionViewUtils {

    @JvmStatic
    fun show(view: ExceptionView?, retry: Handler.Callback?, back: Handler.Callback?) {
        view ?: return
        view.loadingParam.backCallback = back
        view.showOfflineError(retry)
    }
}

/** The no-network state on this view, with reload and back (as ExceptionViewUtils.show). */
fun showErrorState(view: ExceptionView?, retry: Handler.Callback?, back: Handler.Callback?) =
    ExceptionViewUtils.show(view, retry, back)
