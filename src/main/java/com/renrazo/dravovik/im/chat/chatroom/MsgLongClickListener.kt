/*
 * Shows an action popup above a long-pressed chat row, built from the fragment's message at that
 * position and stored in the fragment's popupWindow so later calls can dismiss it.
 */
package com.renrazo.dravovik.im.chat.chatroom

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.bytedance.im.core.client.IMClient
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.chatroom.msg.pop.MsgPopView
import com.renrazo.dravovik.im.chat.util.ChatEventTracker
import com.renrazo.dravovik.util.RecyclerLongPressListener

class MsgLongClickListener(
        private val fragment: ChatRoomFragment
) : RecyclerLongPressListener.ItemLongClickListener {

    override fun onItemLongClick(view: View?, position: Int) {
        val message = fragment.getMessage(position)
        // Runs before the null check, so a missing message is tracked too.
        ChatEventTracker.trackLongClickMessage(message)
        if (message != null && !message.isRecalled) {
            val frameLayout = view?.findViewById<FrameLayout>(R.id.sk)
            // An open popup is dismissed before a new one is built, so two are not left showing
            // from here.
            fragment.dismissPopupWindow()
            if (frameLayout != null) {
                fragment.context?.let { context ->
                    val msgPopView = MsgPopView(context)
                    // The flag tells the popup whether the current user sent the message; its
                    // callback dismisses the popup after an action.
                    msgPopView.bindActions(
                            message,
                            message.sender == IMClient.inst().bridge.currentUid
                    ) {
                        fragment.dismissPopupWindow()
                    }
                    // With no buttons the method returns before any PopupWindow is created.
                    if (!msgPopView.hasButton) {
                        return
                    }
                    fragment.popupWindow = PopupWindow(msgPopView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Zero specs are UNSPECIFIED, so the view reports its natural size before
                    // placement.
                    msgPopView.measure(0, 0)
                    val measuredW = msgPopView.measuredWidth
                    val measuredH = msgPopView.measuredHeight
                    val location = IntArray(2)
                    frameLayout.getLocationOnScreen(location)
                    fragment.popupWindow?.isFocusable = true
                    fragment.popupWindow?.isOutsideTouchable = true
                    // Centres the popup over the frame with its bottom at the frame's top: frame x
                    // 100, width 400, popup width 200 gives x 200; frame top 800, popup height 120
                    // gives y 680.
                    fragment.popupWindow?.showAtLocation(frameLayout, Gravity.NO_GRAVITY, location[0] + frameLayout.width / 2 - measuredW / 2, location[1] - measuredH)
                    ChatEventTracker.trackNoticePopupShow(message)
                }
            }
        }
    }


}
