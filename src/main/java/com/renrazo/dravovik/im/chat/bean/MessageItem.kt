/*
 * Multi-type adapter row wrapping a message and a time; the row's view type is the message's
 * msgType.
 */
package com.renrazo.dravovik.im.chat.bean

import com.bytedance.im.core.model.Message
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 数据实体 分items渲染
 */
class MessageItem(msg: Message?, time: Long?): MultiItemEntity {

    /**
     * Null inputs become an empty Message and 0, so neither property is nullable.
     */
    val message = msg ?: Message()
    val time = time?:0L

    override fun getItemType(): Int {
        return message.msgType
    }

}
