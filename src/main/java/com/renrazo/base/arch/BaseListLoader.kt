/*
 * Both refresh and loadMore go through load, which sends one request at a time through
 * NetRequestProxy; on an answer it sets hasMore from the body, lets bindItems fill items, then
 * tells the listener with the refresh flag of that request. isRefresh is set before sending, so
 * bindItems can read it to replace or append.
 */
package com.renrazo.base.arch

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.network.NetRequestProxy

/**
 * Loads a list page by page through a backend call: bindItems puts each answer's items into the
 * list, hasMore tells whether another page follows.
 */
abstract class BaseListLoader<RESP, ITEM> {

    interface LoadListener {
        fun onLoadFinished(isRefresh: Boolean, success: Boolean, error: Throwable?)
    }

    /**
     * This class clears the list only in reset; a refresh hands bindItems the same list it already
     * holds.
     */
    val items: MutableList<ITEM> = ArrayList()
    var isRefresh = true
        private set
    var isLoading = false
        private set
    var hasMore = false
        private set
    var pageSize = 20
    var listener: LoadListener? = null

    abstract fun createRequest(): Call<RESP>

    /**
     * With this default a loader stops after its first page, and loadMore then does nothing.
     */
    open fun hasMore(response: RESP): Boolean = false

    abstract fun bindItems(response: RESP, list: MutableList<ITEM>, hasMore: Boolean)

    open fun onLoadError(response: RESP?, error: Throwable?) {}

    fun reset() {
        items.clear()
        hasMore = false
    }

    fun refresh() = load(true)

    fun loadMore() {
        if (hasMore) load(false)
    }

    private fun load(refresh: Boolean) {
        // A call made while a request is out is dropped, not queued: a loadMore during a refresh
        // is lost.
        if (isLoading) return
        isLoading = true
        isRefresh = refresh
        NetRequestProxy.enqueue(createRequest(), object : Callback<RESP> {
            override fun onResponse(call: Call<RESP>, response: SsResponse<RESP>) {
                isLoading = false
                val body = response.body()
                // An empty body leaves items and hasMore as they were, and the listener hears a
                // failure with a null error.
                if (body == null) {
                    onLoadError(null, null)
                    listener?.onLoadFinished(refresh, false, null)
                    return
                }
                hasMore = hasMore(body)
                bindItems(body, items, hasMore)
                listener?.onLoadFinished(refresh, true, null)
            }

            override fun onFailure(call: Call<RESP>, t: Throwable) {
                isLoading = false
                onLoadError(null, t)
                listener?.onLoadFinished(refresh, false, t)
            }
        })
    }
}
