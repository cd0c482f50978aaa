package com.renrazo.share.listener

import com.bytedance.ttnet.INetworkApi
import com.renrazo.share.content.ShareContent

/**
 * Told how a share goes; position is the channel (1 Moments, 2 friends).
 */
interface ShareActionListener {
    fun onShareStart(position: Int)
    fun onShareSuccess(position: Int)
    fun onShareCancel(position: Int)
    fun onShareError(position: Int, msg: String?)
    fun getNetworkApi(url: String?): INetworkApi?
    fun processShareContent(content: ShareContent?): ShareContent?
}
