/*
 * Connects a poster dialog's callbacks to GamblingPosterBuilder. Each channel tap asks the builder
 * for content for that position and stores it on the dialog, while saving and the share bitmap
 * come straight from the builder.
 */
package com.renrazo.bridge.share

import com.renrazo.share.ShareDialog

class SharePosterListener(private val builder: GamblingPosterBuilder,
                          private val dialog: SharePopupDialog) : ShareDialog.ShareCallback {
    /**
     * 分享
     * @param position 渠道
     */
    override fun onShare(position: Int) {
        val shareContent = builder.createShareContent(position)
        dialog.shareContent = shareContent
    }

    /**
     * 保存图片
     */
    override fun onSaveImage() {
        builder.saveToGallery()
    }

    /**
     * @return 海报图片
     */
    override fun getShareBitmap() = builder.getPosterBitmap()
}
