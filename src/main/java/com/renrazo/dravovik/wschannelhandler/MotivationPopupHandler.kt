/*
 * Shows the motivation popup in two steps. A type-6 message only stores a per-user "need show"
 * flag in SharedPrefsStore. Later, showMotivationPopup checks that flag and requests popup info.
 * It then shows a unit popup or a weekly notice card through DialogHelper slot 4, or passes null
 * when the response has neither. The flag is cleared only after a successful response and a
 * passing checkReserve(4), so failed or skipped attempts leave it set for the next call.
 */
package com.renrazo.dravovik.wschannelhandler

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.SharedPrefsStore
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsChannelManager
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.dravovik.R
import com.renrazo.dravovik.dialog.NoticeCardDialog
import com.renrazo.dravovik.dialog.UnitPopupDialog
import com.renrazo.dravovik.model.nano.RespOfPopupInfo
import com.renrazo.modulemanager.ModuleManager

class MotivationPopupHandler : IWsChannelMsgHandler {

    /**
     * Uses a plain `as` cast, so any result from getHandler(6) that is not a
     * MotivationPopupHandler, null included, throws instead of returning null.
     */
    companion object {
        val instance: MotivationPopupHandler
            get() = WsChannelManager.getHandler(6) as MotivationPopupHandler
    }


    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        if (msgEntity.type != 6) return

        // Only records that a popup is pending; nothing is shown here, and repeated messages just
        // keep the flag true.
        SharedPrefsStore.putBoolean(
            ModuleManager.getAccountModule()?.getLoginUserId().orEmpty(),
            "key_need_show_motivate_dialog",
            true
        )
    }

    override fun onLoginStatusChanged() {}


    private fun needShowMotivateDialog(): Boolean {

        return SharedPrefsStore.getBoolean2(
            ModuleManager.getAccountModule()?.getLoginUserId().orEmpty(),
            "key_need_show_motivate_dialog"
        )
    }

    fun showMotivationPopup(activity: Activity?) {
        if (!needShowMotivateDialog()) {
            return
        }
        // The response arrives asynchronously; the activity is captured here and checked again
        // when the response comes back.
        ApiFactory.getEzClientApi().popupInfo(3).enqueue(object :
            Callback<RespOfPopupInfo> {
            // Failures are ignored and the flag stays true, so the next showMotivationPopup call
            // requests again.
            override fun onFailure(call: Call<RespOfPopupInfo>, t: Throwable) {}

            override fun onResponse(call: Call<RespOfPopupInfo>, response: SsResponse<RespOfPopupInfo>?) {
                // A null or finishing activity drops the response without touching the flag.
                if (activity != null && !activity.isFinishing) {
                    if (response != null) {
                        if (response.isSuccessful) {
                            // When the reservation check for slot 4 fails, this returns before the
                            // flag is cleared, so the popup stays pending.
                            if (!DialogHelper.checkReserve(4)) {
                                return
                            }
                            // Cleared before the body is read, so a successful response with a
                            // null body or no popups still consumes the flag.
                            SharedPrefsStore.putBoolean(
                                ModuleManager.getAccountModule()?.getLoginUserId().orEmpty(),
                                "key_need_show_motivate_dialog",
                                false
                            )
                            val data = response.body()?.data
                            val motivationPopup = data?.motivationPopup
                            val unitPopup = motivationPopup?.unitPopup
                            val weekPopup = motivationPopup?.weekPopup
                            // When both popups are present the unit popup wins; when neither is,
                            // slot 4 is still handed to showDialog with null.
                            if (unitPopup == null && weekPopup == null) {
                                DialogHelper.showDialog(null, 4)
                            } else if (unitPopup != null) {
                                val unitPopupDialog = UnitPopupDialog(activity)

                                unitPopupDialog.setContent(
                                    unitPopup.title,
                                    unitPopup.desc,
                                    unitPopup.schemaTeachingMaterial
                                )
                                DialogHelper.showDialog(unitPopupDialog, 4)
                            } else if (weekPopup != null) {
                                val noticeCardDialog = NoticeCardDialog(activity)
                                // The description is highlighted with weekCount and the
                                // sub-description with lessonCount.
                                noticeCardDialog.setContent(
                                    weekPopup.title,
                                    highlightTextFor(activity,weekPopup.desc,weekPopup.weekCount),
                                    highlightTextFor(activity,weekPopup.subDesc,weekPopup.lessonCount),
                                    weekPopup.weekCount
                                )
                                DialogHelper.showDialog(noticeCardDialog, 4)
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Replaces every "#" with the number but colors only the span where the first "#" was,
     * covering the number's digits. For example, "Week # done" with 12 becomes "Week 12 done" with
     * indices 5 to 7 colored. Null or empty text gives an empty result.
     */
    private fun highlightTextFor(
        context: Context?,
        text: String?,
        replace: Int,
    ): CharSequence {
        if (text.isNullOrEmpty()) return ""
        val hashIndex = text.indexOf("#")
        val replaceText = text.replace("#", replace.toString())
        val highlightedText = SpannableString(replaceText)
        var endIndex = hashIndex + replace.toString().length
        // Text without "#" is returned unchanged and with no span.
        if (hashIndex < 0 || endIndex > replaceText.length) return highlightedText
        // A null context gives color 0 for the span.
        val color = context?.resources?.getColor(R.color.r) ?: 0
        highlightedText.setSpan(
            ForegroundColorSpan(color),
            hashIndex, // 开始索引（包含）
            endIndex,    // 结束索引（不包含）
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 设置标志
        )
        return highlightedText
    }
}
