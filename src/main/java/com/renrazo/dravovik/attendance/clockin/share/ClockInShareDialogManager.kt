/*
 * Builds and shows ClockInShareDialog, and does nothing when the context is null. Before showing,
 * it attaches a channel callback and a share listener. The channel callback fills the dialog's
 * share content from an AppStoreGradeManager. The share listener reports the result and dismisses
 * the dialog. It also sets the cancel listener and a fixed dialog height.
 */
package com.renrazo.dravovik.attendance.clockin.share

import android.content.Context
import android.content.DialogInterface
import com.bytedance.common.utility.UIUtils
import com.bytedance.ttnet.INetworkApi
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.dravovik.dialog.DravovikDialogHelper
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.share.ShareDialog
import com.renrazo.share.ShareManager
import com.renrazo.share.listener.DefaultShareListener
import com.renrazo.share.content.ShareContent
import org.json.JSONObject

object ClockInShareDialogManager {

    fun show(context: Context?, jsonObject: JSONObject?, shareData: ClockInShareData?, listener: DialogInterface.OnCancelListener?) {
        if (null != context) {
            val shareDialog = ClockInShareDialog(context, jsonObject, shareData, listener)
            bindShareCallbacks(context, shareData, shareDialog)
            if (null != listener) {
                shareDialog.setOnCancelListener(listener)
            }
            // One third of the screen height plus 30dp; a 2400px screen at density 3 gives 800 +
            // 90 = 890px.
            shareDialog.dialogHeight = UIUtils.getScreenHeight(context) / 3 + UIUtils.dip2Px(context, 30f).toInt()
            DialogHelper.show(shareDialog, -1)
        }
    }

    private fun bindShareCallbacks(context: Context, shareData: ClockInShareData?, shareDialog: ShareDialog) {
        // The manager is initialised here, before any channel selection can ask it for content.
        val storeGradeManager = AppStoreGradeManager(context, shareData)
        storeGradeManager.init()
        shareDialog.shareCallback = ShareChannelListener(shareDialog, storeGradeManager)
        shareDialog.actionListener = ShareDismissCallback(shareDialog)
    }

    class ShareChannelListener constructor(private val shareDialog: ShareDialog, private val manager: AppStoreGradeManager?) : ShareDialog.ShareCallback {

        /**
         * The selected channel's content replaces the dialog's shareContent, and a null manager
         * sets it to null.
         */
        override fun onChannelSelected(channel: Int) {
            val content: ShareContent? = manager?.getContent(channel)
            shareDialog.shareContent = content
        }
    }

    class ShareDismissCallback constructor(private val shareDialog: ShareDialog) : DefaultShareListener() {

        /**
         * With the switch off, the result is reported with code 1 as soon as a channel is clicked.
         * With it on, reporting waits for onShareSuccess, so each setting reports from one place
         * only.
         */
        override fun onShareClick(selectedChannel: Int) {
            super.onShareClick(selectedChannel)
            // 获取是否等回调
            if (!AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()) {
                ShareManager.getInstance().onShareResult(1, selectedChannel)
            }
        }

        /**
         * On success the flag on DravovikDialogHelper is set to true and the dialog is dismissed
         * before any deferred report.
         */
        override fun onShareSuccess(selectedChannel: Int) {
            super.onShareSuccess(selectedChannel)
            DravovikDialogHelper.setShouldShow(true)
            shareDialog.dismiss()
            if (AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()) {
                ShareManager.getInstance().onShareResult(1, selectedChannel)
            }
        }

        /**
         * A null url is passed on as an empty string.
         */
        override fun createNetworkApi(url: String?): INetworkApi {
            return RetrofitCreator.createOkService(url ?: "", INetworkApi::class.java) as INetworkApi
        }

    }
}
