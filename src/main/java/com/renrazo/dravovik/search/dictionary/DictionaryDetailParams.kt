package com.renrazo.dravovik.search.dictionary

import android.content.Context
import com.renrazo.base.web.WebPageParams
import standin.backend.BackendHost

/**
 * The dictionary detail page's params: the word's H5 template url from the route, loaded from the
 * backend host (the template's path and query kept), not from the host the link names.
 */
open class DictionaryDetailParams(context: Context) : WebPageParams(context) {

    override fun getUrl(): String {
        val url = super.getUrl()
        return if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) BackendHost.rewrite(url) else url
    }
}
