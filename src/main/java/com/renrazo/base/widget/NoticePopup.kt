/*
 * Shows an ActivityPopupInfo's image in a cancelable AlertDialog, logging its show, confirm,
 * cancel and close. show fills in defaults and calls showNoticePopup. showNoticePopup logs the
 * show event, builds the dialog and wires the three listeners below. It then hands the dialog to
 * DialogHelper. The optional params map only adds the Analytics calls; when it is null, only the
 * AppLogNewUtils and EventTracker2 events are sent.
 */
package com.renrazo.base.widget

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.event.ViewEvent
import com.renrazo.base.utils.EventTracker2
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ActivityPopupInfo
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

class NoticePopup {

    companion object NoticePopupLauncher {

        /**
         * Passes null params, so popups shown this way send no Analytics events.
         */
        fun show(context: Context?,
                 popupInfo: ActivityPopupInfo?,
                 tabIndex: Int = Int.MAX_VALUE - 1,
                 onDismiss: ((Boolean) -> Unit)? = null,
                 onConfirm: (() -> Unit)? = null) {
            showNoticePopup(context, popupInfo, tabIndex, onDismiss, onConfirm, null)
        }

        fun showNoticePopup(context: Context?,
                            popupInfo: ActivityPopupInfo?,
                            tabIndex: Int,
                            onDismiss: ((Boolean) -> Unit)?,
                            onConfirm: (() -> Unit)?,
                            params: Map<String, String>?) {
            // Without an image URL or a context, nothing is logged or shown; every other popupInfo
            // field may be missing.
            if (TextUtils.isEmpty(popupInfo?.imageUrl) || context == null) {
                return
            }

            // Missing fields fall back to 0 or "", so the log params can always be built.
            val id = popupInfo?.id ?: 0
            val name = popupInfo?.name ?: ""
            val extra = popupInfo?.extra ?: ""
            val logParams = EventTracker2.buildPopupParams(id, name, extra)
            // The show event is logged before the dialog is created.
            AppLogNewUtils.onEventV3("notice_popup_show", logParams)
            if (params != null) {
                Analytics.logPopupShow(params)
            }

            val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.o8)
            builder.setCancelable(true)
            val dialogView: View = View.inflate(context, R.layout.up, null)
            builder.setView(dialogView)
            val dialog: AlertDialog = builder.create()

            val close: ImageView = dialogView.findViewById(R.id.kx)
            // The close button cancels the dialog, so a close tap also runs CancelListener.
            close.setOnClickListener(CloseClickListener(params, dialog))

            val popupImage: EZImageView = dialogView.findViewById(R.id.aac)

            val requestBuilder = OLImageRequestBuilder(popupImage)
            requestBuilder.imageUrl(popupInfo?.imageUrl)

            ImageLoaderUtils.loadImage(requestBuilder.build())
            // A tap on the image is the confirm action.
            popupImage.setOnClickListener(ConfirmClickListener(dialog, popupInfo, onConfirm, logParams, params))

            dialog.setOnCancelListener(CancelListener(logParams))
            // Outside taps are ignored, but setCancelable(true) still lets the back key cancel and
            // reach CancelListener.
            dialog.setCanceledOnTouchOutside(false)
            // The dialog goes to DialogHelper with tabIndex and onDismiss instead of being shown
            // here.
            DialogHelper.showDialog(dialog, tabIndex, onDismiss)
        }

        class CloseClickListener(val params: Map<String, String>?, val dialog: AlertDialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                if (params != null) {
                    Analytics.logPopupAction(params, "close")
                }
                // cancel rather than dismiss, so a close tap logs "close" (when params exist) and
                // then notice_popup_cancel.
                dialog.cancel()
            }
        }

        class ConfirmClickListener(val dialog: AlertDialog,
                                   val popupInfo: ActivityPopupInfo?,
                                   val onConfirm: (() -> Unit)?,
                                   val logParams: JSONObject,
                                   val params: Map<String, String>?) : View.OnClickListener {
            override fun onClick(v: View?) {
                // dismiss, not cancel, so a confirm never triggers CancelListener.
                dialog.dismiss()
                EventTracker2.logPopupClick(popupInfo?.id ?: 0, popupInfo?.type
                        ?: 0, popupInfo?.name ?: "")
                // A given onConfirm replaces the confirm logging: only logPopupClick runs, and
                // notice_popup_confirm and the Analytics confirm are skipped.
                if (onConfirm != null) {
                    onConfirm.invoke()
                    return
                }
                AppLogNewUtils.onEventV3("notice_popup_confirm", logParams)
                if (params != null) {
                    Analytics.logPopupConfirm(params)
                }
            }
        }

        class CancelListener(val logParams: JSONObject) : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface?) {
                AppLogNewUtils.onEventV3("notice_popup_cancel", logParams)
                // Every cancel, from the back key or the close button, posts a ViewEvent on the
                // bus.
                BusProvider.post(ViewEvent())
            }
        }

    }
}
