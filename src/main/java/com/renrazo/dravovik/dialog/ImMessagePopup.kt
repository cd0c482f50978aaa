/*
 * Shows an in-app banner at the top of an activity for an incoming chat message, with an avatar, a
 * title and a subtitle. A tap opens the conversation, an upward swipe past the banner's top closes
 * it, and a timer closes it after ten seconds. showPopup dismisses the current banner and builds a
 * new one through createPopup, which also fills the lateinit view fields. It then binds the
 * content, shows the banner, starts the timer, plays a reminder and logs a show event. The timer
 * task and the dismiss listener share autoDismissTimer, and a counter in shared preferences limits
 * reminders while system notifications are off.
 */
package com.renrazo.dravovik.dialog

import android.app.Activity
import android.content.Context
import android.media.RingtoneManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.appContext
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.uikit.popup.CustomPopupWindow
import com.renrazo.xspace.utils.VibrationHelper
import com.ss.android.common.lib.AppLogNewUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

class ImMessagePopup {
    private val popTag = "im_msg_pop"
    private val vibratorTimeKey = "vibrator_time_sp"
    /**
     * Preference store named by popTag, created on first use without locking; it holds only the
     * reminder counter used by maybeShow.
     */
    private val spUtils by lazy(LazyThreadSafetyMode.NONE) {
        SPUtils.getInstance(appContext, popTag)
    }
    private var popupWindow: CustomPopupWindow? = null

    private var swiped = false

    /**
     * Set each time a banner is shown; cleared by the timer's own task, or cancelled by the
     * dismiss listener set in createPopup.
     */
    private var autoDismissTimer: java.util.Timer? = null
    /**
     * Assigned in findViews during createPopup; bindContent reads these fields, so it must run
     * only after a popup has been created.
     */
    private lateinit var avatarView: EZImageView
    private lateinit var titleView: TextView
    private lateinit var subTitleView: TextView

    fun showPopup(
        activity: Activity?,
        imageUrl: String,
        title: String,
        subTitle: String,
        conversationId: String,
        isPrivate: Boolean
    ) {
        // A missing or finishing activity gets no banner, no reminder and no log event.
        if (activity == null || activity.isFinishing) return
        // Closes the banner this instance still holds before the field is replaced; that banner's
        // dismiss listener cancels its timer.
        popupWindow?.dismiss()
        popupWindow = createPopup(activity, conversationId, isPrivate)
        bindContent(imageUrl, title, subTitle)
        // The activity's content view serves only as the parent for the window token; the banner
        // sits at the top with a vertical offset of -52 pixels.
        popupWindow?.showAtLocation(
            activity.findViewById<android.view.View>(android.R.id.content),
            Gravity.TOP, 0, -52
        )
        autoDismissTimer = java.util.Timer()
        // TimerTask runs on the Timer's background thread, so the dismiss is posted to the UI
        // thread; 10 * 1000 ms is ten seconds.
        autoDismissTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    popupWindow?.dismiss()
                    autoDismissTimer = null
                }
            }
        }, (10 * 1000).toLong())
        maybeShow(activity)
        logPopupShow(isPrivate)
    }

    // 通知权限关闭时最多提醒两次
    private fun maybeShow(activity: Activity) {
        // With notifications enabled, every banner plays a reminder and the counter resets to 0.
        // With them disabled, counts 0 and 1 play and store 1 and 2, and at count 2 no reminder
        // plays until notifications are enabled again.
        if (NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
            playReminder(activity)
            spUtils.put(vibratorTimeKey, 0)
        } else {
            val currentVibratorTime = spUtils.getInt(vibratorTimeKey, 0)
            if (currentVibratorTime < 2) {
                playReminder(activity)
                spUtils.put(vibratorTimeKey, currentVibratorTime + 1)
            }
        }
    }

    private fun playReminder(activity: Activity) {
        // One-second vibration, then the default notification sound; play is skipped when
        // getRingtone returns null.
        VibrationHelper.vibrateDuration(activity, 1000)
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r = RingtoneManager.getRingtone(appContext, notification)
        r?.play()
    }

    private fun createPopup(activity: Activity, conversationId: String, isPrivate: Boolean): CustomPopupWindow {
        val context = activity as Context
        val builder = CustomPopupWindow.Builder(context)
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.js, null)
        findViews(contentView)
        contentView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens this conversation's chat through a local schema, closes the banner, and
                // logs the tap plus a page-entry event whose page name depends on isPrivate.
                SchemaHandler.openSchema(context, "ollocal://im/chat?conversationId=$conversationId")
                popupWindow?.dismiss()
                reportButtonClick("push_im_message")
                if (isPrivate) {
                    HomeEventLogger.logEnterPage("private_chat_page", "push_im_message")
                } else {
                    HomeEventLogger.logEnterPage("group_chat_page", "push_im_message")
                }
            }
        })
        builder.setView(contentView)
        builder.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        builder.setClippingEnable(false)
        // 手指上滑出弹窗顶部后松开则关闭，否则视为点击
        contentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returning true consumes every event, so the click listener runs only through
                // performClick on release. Moving back below the top edge before release clears
                // swiped and turns the gesture back into a tap.
                when (event!!.action) {
                    MotionEvent.ACTION_MOVE -> {
                        if (event.y < 0 && !swiped) {
                            swiped = true
                        } else if (event.y >= 0 && swiped) {
                            swiped = false
                        }

                    }
                    MotionEvent.ACTION_UP -> {

                        if (swiped) {
                            swiped = false
                            popupWindow?.dismiss()
                            reportButtonClick("cancel_im")
                        } else {
                            v!!.performClick()
                        }
                    }
                }
                return true
            }

        })
        builder.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                if (autoDismissTimer != null) {
                    autoDismissTimer?.cancel()
                    autoDismissTimer = null
                }
            }

        })
        builder.setFocusable(true)
        builder.setOutsideTouchable(false)
        builder.enableBackgroundDark(false)
        return builder.create()
    }

    private fun bindContent(imageUrl: String, title: String, subTitle: String) {
        // An empty URL skips the image request and leaves the avatar view as the layout set it.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(avatarView).imageUrl(imageUrl).asCircle(true).build()
            )
        }
        this.titleView.text = title
        this.subTitleView.text = subTitle
    }


    private fun findViews(view: View) {
        avatarView = view.findViewById(R.id.a6n)
        titleView = view.findViewById(R.id.apy)
        subTitleView = view.findViewById(R.id.sa)
    }

    private fun logPopupShow(isPrivate: Boolean) {
        val params = JSONObject().apply {
            put("content", "push_im_message")
            put("page_name", "study_tab")
            put("message_type", if (isPrivate) "private_chat" else "group_chat")
        }
        AppLogNewUtils.onEventV3("notice_popup_show", params)
    }

    /**
     * Called with "push_im_message" for taps and "cancel_im" for swipe closes.
     */
    private fun reportButtonClick(content: String) {
        val params = JSONObject().apply {
            put("button_type", content)
            put("page_name", "study_tab")
        }
        AppLogNewUtils.onEventV3("click_button", params)
    }


}
