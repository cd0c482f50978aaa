package com.renrazo.dravovik.dayreview

import android.content.Context
import com.renrazo.base.web.WebPageParams
import standin.backend.BackendHost

/**
 * The day review page's params: the review's H5 url from the route, loaded from the backend host
 * (its path and query kept), not from the host the link names.
 */
class DayReviewParams(context: Context?) : WebPageParams(context) {

    override fun getUrl(): String {
        val url = super.getUrl()
        return if (url.startsWith("http://") || url.startsWith("https://")) BackendHost.rewrite(url) else url
    }
}
