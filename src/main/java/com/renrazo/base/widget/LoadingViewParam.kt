/*
 * Holds the settings for a loading or error view: which parts show, their colors and texts, the
 * error image, touch interception and three Handler callbacks. Property defaults are read from
 * resources when an instance is built. The companion methods change the instance they are given
 * and return that same object instead of a copy.
 */
package com.renrazo.base.widget

import android.graphics.drawable.Drawable
import android.os.Handler
import com.renrazo.base.utils.ErrorViewHelper
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.network.ErrorMessageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class LoadingViewParam(
        var showBackIcon: Boolean = true,
        var showGotoDownloadTv: Boolean = false,
        var showRetryBtn: Boolean = true,
        var showDescriptionTv: Boolean = false,
        var loadingBackgroundColor: Int = getColor(R.color.q),

        var exceptionTvColor: Int = getColor(R.color.j6),
        var descriptionTvColor: Int = getColor(R.color.o),
        var retryTextViewColor: Int = getColor(R.color.i),
        var downloadViewColor: Int = getColor(R.color.o),

        var exceptionMsg: String = "",
        var descriptionMsg: String = "",
        var retryMsg: String = getString(R.string.a83),
        var gotoDownloadMsg: String = getString(R.string.a1v),

        var errorIvDrawable: Drawable? = getDrawable(R.drawable.adx),
        var shouldInterceptTouchEvent: Boolean = true,
        var retryCallback: Handler.Callback? = null,
        var backCallback: Handler.Callback? = null,
        var gotoDownloadCallback: Handler.Callback? = null
) {
    companion object {
        suspend fun createParamAsync(baseParam: LoadingViewParam, retryCallback: Handler.Callback? = null, backCallback: Handler.Callback?, shouldInterceptTouchEvent: Boolean = true): LoadingViewParam {
            // The lookup runs on the IO dispatcher; the lines after it run once the coroutine
            // resumes in the caller's context.
            val callback = withContext(Dispatchers.IO) {
                ErrorViewHelper.getRetryCallback()
            }

            // This replaces any texts, flags or drawable the caller had already set on baseParam.
            baseParam.applyDefaults()
            baseParam.retryCallback = retryCallback
            baseParam.backCallback = backCallback
            // The result fetched on IO becomes the download callback, not the retry callback.
            baseParam.gotoDownloadCallback = callback
            // Touch interception comes from the argument; applyDefaults does not touch it.
            baseParam.shouldInterceptTouchEvent = shouldInterceptTouchEvent

            return baseParam
        }

        /**
         * This does not call applyDefaults, so every field it does not set keeps its current
         * value; the exception text comes from the Throwable.
         */
        fun buildErrorParam(param: LoadingViewParam, retryCallback: Handler.Callback? = null, backCallback: Handler.Callback?, e: Throwable): LoadingViewParam {
            param.retryCallback = retryCallback
            param.showBackIcon = true
            param.backCallback = backCallback
            param.exceptionMsg = ErrorMessageUtil.getErrorMessage(e)
            return param
        }
    }

    /**
     * Turns on the description and download views with their texts and swaps the error image;
     * retry settings, colors and callbacks stay as they are.
     */
    fun applyDefaults() {
        exceptionMsg = getString(R.string.a10)

        showDescriptionTv = true
        descriptionMsg = getString(R.string.a1w)
        showGotoDownloadTv = true
        gotoDownloadMsg = getString(R.string.a1v)
        errorIvDrawable = getDrawable(R.drawable.ady)
    }
}
