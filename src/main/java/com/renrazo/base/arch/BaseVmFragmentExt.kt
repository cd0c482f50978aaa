package com.renrazo.base.arch

import android.os.Handler

/** Shows the page's loading view in its error state, whose retry runs [retryCallback]. */
fun BaseVmFragment.showLoadingWith(businessData: Any?, retryCallback: Handler.Callback) {
    simpleShowErrorView(null, retryCallback, businessData)
}
