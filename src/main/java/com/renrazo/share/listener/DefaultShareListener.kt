package com.renrazo.share.listener

import com.bytedance.ttnet.INetworkApi
import com.renrazo.share.content.ShareContent

/**
 * A share listener that does nothing; pages override the steps they care about. onShareFinish
 * follows every share, after success, cancel or error.
 */
open class DefaultShareListener : ShareActionListener {
    open fun onShareClick(position: Int) {}
    open fun onShareItemClick(position: Int) {}
    override fun onShareStart(position: Int) {}
    override fun onShareSuccess(position: Int) {}
    override fun onShareCancel(position: Int) {}
    override fun onShareError(position: Int, msg: String?) {}
    open fun onShareComplete(position: Int) {}
    open fun onShareFinish(position: Int) {}
    open fun createNetworkApi(url: String?): INetworkApi? = null
    override fun getNetworkApi(url: String?): INetworkApi? = createNetworkApi(url)
    override fun processShareContent(content: ShareContent?): ShareContent? = content
}
