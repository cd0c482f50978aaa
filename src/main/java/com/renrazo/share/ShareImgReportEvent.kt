package com.renrazo.share

/** Posted once the backend has taken an image share report. */
class ShareImgReportEvent(@JvmField val imageType: Int, @JvmField val targetType: Int)
