package com.renrazo.wordtutor.utils

import com.renrazo.dravovik.entities.ActivityPopupInfo
import com.renrazo.dravovik.model.nano.BannerStruct
import com.openvideo.api.model.proto.BookInfo
import com.openvideo.api.model.proto.WordItem

/**
 * Converts word tutor backend messages into what the screens show.
 */
object AudioConverter {

    /** The book's notice as the one-image popup NoticePopup shows. */
    fun convertBookInfo(bookInfo: BookInfo): ActivityPopupInfo {
        return ActivityPopupInfo().apply {
            id = bookInfo.id
            name = bookInfo.title
            imageUrl = bookInfo.imageUrl
            url = bookInfo.schema
        }
    }

    /** The notice of the user's book (the home page's userInfo) as the popup NoticePopup shows. */
    fun convert(bookInfo: com.openvideo.api.proto.model.BookInfo): ActivityPopupInfo {
        return ActivityPopupInfo().apply {
            id = bookInfo.id
            name = bookInfo.title
            imageUrl = bookInfo.imageUrl
            url = bookInfo.schema
        }
    }

    /** A home page banner as the banner pager shows it. */
    fun convert(banner: com.openvideo.api.proto.model.BannerInfo): BannerStruct {
        return BannerStruct().setBannerId(banner.bannerId).setImageUrl(banner.imageUrl).setSchema(banner.schema)
    }

    /** The word's first letter in upper case, or "#" when it does not start with a letter. */
    fun getInitial(item: WordItem): String {
        val text = item.vocInfo?.word?.takeIf { it.isNotEmpty() } ?: item.text
        val first = text.firstOrNull() ?: return "#"
        return if (first.isLetter()) first.uppercaseChar().toString() else "#"
    }
}
