/*
 * Pages through the message list for a BaseListLoader. createRequest asks the client API for
 * pageSize items starting from an offset. hasMore decides from the response whether another page
 * exists. bindItems stores the response's next offset and appends converted items, clearing the
 * list first on a refresh. The offset is the only state carried between pages, so a load-more
 * relies on bindItems having run for the previous response. Each method first lets PatchProxy
 * answer and returns that answer when isSupported.
 */
package com.renrazo.dravovik.message.list2

import com.bytedance.retrofit2.Call
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.MessageItem
import com.renrazo.dravovik.model.nano.RespOfMyMessageList

class MessageListLoader : BaseListLoader<RespOfMyMessageList, MessageItem>() {
    private var offset = 0
    init {
        // Ten items per request, passed by createRequest as the page size.
        pageSize = 10
    }
    override fun bindItems(
        respOfMyMessageList: RespOfMyMessageList,
        list: MutableList<MessageItem>,
        hasMore: Boolean
    ) {
        // A load-more is any load but the refresh.
        val loadMore = !isRefresh
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    respOfMyMessageList,
                    list,
                    (if (loadMore) 1 else 0).toByte()
                ),
                this,
                MessageListLoader.changeQuickRedirect,
                false,
                43558
            ).isSupported
        ) {
            return
        }
        // The offset is taken from every response; missing data
        // resets it to 0.
        offset = if (respOfMyMessageList.data == null) 0 else respOfMyMessageList.data!!.nextOffset
        if (isRefresh) {
            // Clearing before addAll makes a refresh replace the old items instead of appending to
            // them.
            list.clear()
        }
        // A null data block passes null to Converter.convert, and its result is still added.
        val convert =
            Converter.convert(if (respOfMyMessageList.data == null) null else respOfMyMessageList.data!!.messageList)
        list.addAll(convert)
    }

    override fun createRequest(): Call<RespOfMyMessageList> {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            MessageListLoader.changeQuickRedirect,
            false,
            43560
        )
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as Call<RespOfMyMessageList>
        }
        // Sends 0 on a refresh, otherwise the offset left by the last response, which is 0 before any
        // response.
        return ApiFactory.getEzClientApi()!!.myMessageList(
            if (isRefresh) 0 else offset,
            pageSize
        )
    }

    override fun hasMore(respOfMyMessageList: RespOfMyMessageList): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(respOfMyMessageList),
            this,
            MessageListLoader.changeQuickRedirect,
            false,
            43559
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Null data counts as no more pages; otherwise the data block's hasHasMore() decides.
        return respOfMyMessageList.data != null && respOfMyMessageList.data!!.hasHasMore()
    }

    override fun onLoadError(respOfMyMessageList: RespOfMyMessageList?, th: Throwable?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    respOfMyMessageList,
                    th
                ), this, MessageListLoader.changeQuickRedirect, false, 43561
            ).isSupported
        ) {
            // Nothing else runs on an error after the proxy check.
            return
        }
    }

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
