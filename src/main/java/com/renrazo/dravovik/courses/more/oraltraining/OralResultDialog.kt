/*
 * Builds a full-width dialog anchored to the bottom of the screen and shows an oral result in it:
 * a title, a description, an image and two buttons. The button labels come from the first type-1
 * entry and the first type-0 entry in the result's button list. Showing the dialog logs a
 * cell_show event. The confirm listener shows a loading dialog and enqueues a joinCamp request. It
 * closes the result dialog only when the response reports status 1. The cancel listener logs a
 * click and dismisses the dialog. All state is held in locals that the listener objects capture,
 * so nothing is kept between calls.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.MarkerEvent02
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.getActivity
import com.renrazo.doraemon.utility.getString
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.ButtonInfo2
import com.renrazo.dravovik.feed.proto.OralResultInfo
import com.renrazo.dravovik.model.nano.ReqOfJoinCamp
import com.renrazo.dravovik.model.nano.RespOfJoinCamp
import com.renrazo.network.NetRequestProxy
import com.renrazo.common.toast.ToastUtils
import com.renrazo.common.dialog.LoadingDialog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

internal class OralResultDialog {
    internal companion object OralResultDialogHelper {

        /**
         * Each call inflates and creates a new dialog, so two calls show two stacked dialogs.
         */
        fun showOralResultDialog(oralResultInfo: OralResultInfo?, context: Context?) {
            if (context == null || oralResultInfo == null) {
                return
            }

            val inflater = LayoutInflater.from(context)
            val contentView = inflater.inflate(R.layout.hz, null, false)
            val dialog = AlertDialog.Builder(context, R.style.a).setView(contentView).create()

            val window = dialog.window
            window?.setGravity(Gravity.BOTTOM)
            // The window's attribute object is changed in place and then handed back below, which
            // is how the full width takes effect.
            val lp = window?.attributes // 获取对话框当前的参数值

            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度

            dialog.onWindowAttributesChanged(lp) // 设置生效
            val confirmButton = contentView.findViewById<Button>(R.id.km)
            val cancelButton = contentView.findViewById<Button>(R.id.kk)
            val icon = contentView.findViewById<EZImageView>(R.id.bfk)
            val title = contentView.findViewById<TextView>(R.id.title)
            val desc = contentView.findViewById<TextView>(R.id.vv)

            title.text = oralResultInfo.title
            desc.text = oralResultInfo.desc
            ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(icon)
                        .imageUrl(oralResultInfo.imageUrl)
                        .build())
            var imInfo: ButtonInfo2? = null
            var cancelInfo: ButtonInfo2? = null
            // Every entry is scanned, but only the first of each type is kept, and types other
            // than 0 and 1 are ignored. For example, the types [1, 0, 1] give imInfo the first
            // entry and cancelInfo the second, and the third entry is dropped.
            oralResultInfo.buttons.forEach { buttonInfo ->
                if (buttonInfo.type == 1 && imInfo == null) {
                    imInfo = buttonInfo
                }

                if (buttonInfo.type == 0 && cancelInfo == null) {
                    cancelInfo = buttonInfo
                }
            }
            // The confirm listener is attached even when there is no type-1 entry, so an unlabeled
            // button still starts the join request.
            confirmButton.text = imInfo?.text ?: ""
            confirmButton.setOnClickListener(ChatWithImClickListener(context, dialog))
            // When no type-0 entry exists, the cancel label is given null.
            cancelButton.text = cancelInfo?.text
            cancelButton.setOnClickListener(QuitChatClickListener(dialog))
            dialog.show()
            // The show event is logged only after dialog.show() has been called.
            sendCellShowEvent()
        }

        private fun sendCellShowEvent() {
            val extra = JSONObject()
            extra.put("page_name", "classic_oral_result")
            extra.put("content", "im_intro_audio_oral")
            AppLogNewUtils.onEventV3("cell_show", extra)
        }

        /**
         * The click event shares its page_name with the show event, and only button_type differs
         * between the two buttons.
         */
        private fun sendButtonEvent(type: String) {
            val extra = JSONObject()
            extra.put("button_type", type)
            extra.put("page_name", "classic_oral_result");
            AppLogNewUtils.onEventV3("click_button", extra)
        }

        /**
         * Keeps the context for the loading dialog, the toasts and opening the schema, and keeps
         * the result dialog so it can be closed on success.
         */
        private class ChatWithImClickListener(private val context: Context, private val dialog: AlertDialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                sendButtonEvent("chat_with_im")
                val request = ReqOfJoinCamp()
                // These four fields are fixed values. Nothing about the result or the button
                // changes them.
                request.userCareer = 0
                request.source = 0
                request.joinFromPath = 2
                request.enterFrom = "im_intro_audio_oral"
                // A loading dialog is built only when the context resolves to an activity.
                // Otherwise the request still runs without an indicator, which is why every use
                // below is null-safe.
                val loadingDialog: LoadingDialog? = context.getActivity()?.let { LoadingDialog(it) }
                val message = getString(R.string.tz)
                loadingDialog?.setMessage(message, true, null)
                loadingDialog?.setCanceledOnTouchOutside(false)
                loadingDialog?.show()
                NetRequestProxy.enqueue(ApiFactory.getEzClientApi().joinCamp(request), object : Callback<RespOfJoinCamp?> {
                    override fun onFailure(call: Call<RespOfJoinCamp?>, t: Throwable) {
                        ToastUtils.showToast(context, "没有找到老师，请重试一下")
                        // On failure the result dialog stays open, so the user can tap confirm
                        // again and send a new request.
                        if (loadingDialog != null && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }

                    override fun onResponse(call: Call<RespOfJoinCamp?>, response: SsResponse<RespOfJoinCamp?>?) {
                        // Both outcomes dismiss the loading dialog first, and only when it is
                        // still showing.
                        if (loadingDialog != null && loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        // Only status 1 counts as success. A null response or null body goes to
                        // the toast branch. On success the bus event is posted, the schema is
                        // opened, and then the result dialog is dismissed.
                        if (response?.body()?.status == 1) {
                            BusProvider.post(MarkerEvent02())
                            SchemaHandler.openSchema(context, response.body()?.schema)
                            dialog.dismiss()
                        } else {
                            ToastUtils.showToast(context, "没有找到老师，请重试一下")
                        }
                    }

                })
            }
        }

        /**
         * Needs only the dialog: it logs a quit_chat click and closes the dialog, with no network
         * call.
         */
        private class QuitChatClickListener(private val dialog: AlertDialog) : View.OnClickListener {
            override fun onClick(v: View?) {
                sendButtonEvent("quit_chat")
                dialog.dismiss()
            }

        }
    }
}
