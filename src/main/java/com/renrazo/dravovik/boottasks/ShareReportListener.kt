/*
 * Turns share events from the share component into report requests sent through ApiFactory's
 * client API. Image shares are reported with the image type and a normalised target. Any response
 * then posts a ShareImgReportEvent on the message bus. Share results are reported only when the
 * data is a ShareDataDetail, with its share target normalised. Failures, and the responses to
 * result reports, are ignored.
 */
package com.renrazo.dravovik.boottasks

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.ReqOfReportShareImgMsg
import com.renrazo.dravovik.model.nano.ReqOfReportShareResult
import com.renrazo.dravovik.model.nano.RespOfReportShareImgMsg
import com.renrazo.dravovik.model.nano.RespOfReportShareResult
import com.renrazo.dravovik.model.nano.ShareDataDetail
import com.renrazo.share.ShareEventReporter
import com.renrazo.share.ShareImgReportEvent
import com.ss.android.messagebus.BusProvider

class ShareReportListener : ShareEventReporter {

    override fun onShareImage(imageType: Int, targetType: Int) {
        val msg = ReqOfReportShareImgMsg()
        msg.imageType = imageType
        // Target codes 1 and 4 both become 1, 2 stays 2, and anything else, such as 3, is sent as
        // 0.
        msg.targetType = when (targetType) {
            1, 4 -> {
                1
            }
            2 -> {
                2
            }
            else -> {
                0
            }
        }
        ApiFactory.getEzClientApi().reportShareImgMsg(msg).enqueue(ShareImgCallback(msg))
    }

    class ShareImgCallback(val msg: ReqOfReportShareImgMsg) : Callback<RespOfReportShareImgMsg> {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onFailure(call: Call<RespOfReportShareImgMsg>?, t: Throwable?) {
        }

        override fun onResponse(call: Call<RespOfReportShareImgMsg>?, response: SsResponse<RespOfReportShareImgMsg>?) {
            // When the patch proxy reports the call as supported, the method returns without
            // posting the event.
            if (PatchProxy.proxy(arrayOf(call, response), this, quickRedirect, false, 32163).isSupported) {
                return
            }
            // Posts on any response, using the values from the sent request rather than the
            // response body, so imageType and the normalised targetType match what was reported.
            BusProvider.post(ShareImgReportEvent(msg.imageType, msg.targetType))
        }

    }

    override fun onShareResult(shared: Boolean, shareData: Any, type: Int) {
        // Any other shareData type is dropped without a request.
        if (shareData is ShareDataDetail) {
            val result = ReqOfReportShareResult()
            result.shareDataDetail = shareData
            result.shared = shared
            // Unlike image shares, type 3 is kept as 3 here; 1 and 4 map to 1, 2 to 2, and the
            // rest to 0. The value is written through result.shareDataDetail.
            result.shareDataDetail.shareTarget = when (type) {
                1, 4 -> {
                    1
                }
                2 -> {
                    2
                }
                3 -> {
                    3
                }
                else -> {
                    0
                }
            }
            ApiFactory.getEzClientApi().reportShareResult(result).enqueue(ShareResultCallback())
        }
    }

    class ShareResultCallback : Callback<RespOfReportShareResult> {

        override fun onFailure(call: Call<RespOfReportShareResult>?, t: Throwable?) {
        }

        override fun onResponse(call: Call<RespOfReportShareResult>?, response: SsResponse<RespOfReportShareResult>?) {

        }

    }
}
