package com.renrazo.dravovik.attendance.clockin.share

import android.content.Context
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.share.content.ShareContent
import com.renrazo.share.content.ShareContentFactory

/**
 * The share content of a clock-in picture per channel: the picture, to WeChat friends (also for the
 * preview's share bar, channel 4) or to Moments. init builds them; getContent is null before init or
 * without a picture.
 */
class AppStoreGradeManager(private val context: Context, private val shareData: ClockInShareData?) {

    private val contents = HashMap<Int, ShareContent>()

    fun init() {
        val image = shareData?.imageUrl
        if (image.isNullOrEmpty()) return
        contents[ShareContentFactory.CHANNEL_WECHAT] = ShareContentFactory.createImageContent(false, image)
        contents[ShareContentFactory.CHANNEL_MOMENTS] = ShareContentFactory.createImageContent(true, image)
        contents[4] = ShareContentFactory.createImageContent(false, image)
    }

    fun getContent(channel: Int): ShareContent? = contents[channel]
}
