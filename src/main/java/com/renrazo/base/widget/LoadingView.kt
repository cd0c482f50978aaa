/*
 * Shows or hides loading and error states configured by a LoadingViewParam.
 */
package com.renrazo.base.widget

interface LoadingView {
    fun showLoading()

    fun setLoadingViewParam(param: LoadingViewParam)

    fun dismissLoading()

    fun showErrorState()

    val loadingViewParam: LoadingViewParam
}
