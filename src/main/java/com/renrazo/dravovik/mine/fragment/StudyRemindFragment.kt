/*
 * A settings screen for study reminders, with an app-push switch, a wechat switch and a reminder
 * time taken from a TimePicker. initViews binds the views, and initActions wires the listeners and
 * then asks the presenter for the saved settings. The presenter answers through onReminderLoaded,
 * which fills the switches and the picker or shows a retry view. The toolbar save action sends a
 * ReqOfUpdateStudyReminder, and the result comes back in onSaveResult. wechatBound and
 * wechatServiceCode are set by a successful load and read by the wechat switch listener. Most
 * methods first ask PatchProxy whether a redirect replaces their body.
 */
package com.renrazo.dravovik.mine.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.NetworkUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.common.ConfirmDialog
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.toast.ToastUtil
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.mine.studyremind.StudyRemindPresenter
import com.renrazo.dravovik.mine.studyremind.StudyRemindView
import com.renrazo.dravovik.mine.widget.BindWechatDialog
import com.renrazo.dravovik.model.nano.MyStudyReminderResponse
import com.renrazo.dravovik.model.nano.ReqOfUpdateStudyReminder

import org.jetbrains.anko.j

/**
 * Implements the StudyRemindView callbacks (onReminderLoaded, onSaveResult) that
 * StudyRemindPresenter calls after its query and update requests.
 */
@RouteFragment
public class StudyRemindFragment : BaseFragment<StudyRemindPresenter>(), StudyRemindView {
    /**
     * Source of the hour and minute for both the saved remindTime string and the remindTimeView
     * label.
     */
    private var timePicker: TimePicker? = null
    private var toolbar: CommonToolbarLayout? = null
    private var appRemindSwitch: Switch? = null
    private var wechatRemindSwitch: Switch? = null
    private var remindTimeView: TextView? = null
    /**
     * In-layout button that only collapses the picker and refreshes the label; it does not save.
     */
    private var doneView: TextView? = null
    private var remindTimeLayout: View? = null
    private var remindTimeDivider: View? = null
    /**
     * Container shown and hidden around the TimePicker by the remind-time row, doneView and
     * updateLayoutVisibility.
     */
    private var timePickerLayout: View? = null
    /**
     * True only after a load whose bindWechatService is 2; while false, turning the wechat switch
     * on is reverted and opens the bind dialog.
     */
    private var wechatBound: Boolean = false
    private var exceptionView: ExceptionView? = null
    /**
     * Toolbar action view at index 1, which triggers the save; it stays hidden after a failed
     * load.
     */
    private var doneActionView: TextView? = null
    /**
     * Code from the last successful load, passed to BindWechatDialog; it is empty until a load
     * supplies one.
     */
    private var wechatServiceCode: String = ""

    override fun getLayoutId(): Int {
        return R.layout.study_remind_layout
    }

    /**
     * Adds FLAG_HARDWARE_ACCELERATED to the host activity's window, and does nothing while the
     * fragment has no activity or the activity has no window.
     */
    fun addWindowFlags() {
        // If PatchProxy.isSupport finds a redirect for this method through changeQuickRedirect,
        // the call goes to accessDispatch and the local body is skipped; the methods and listeners
        // below use the same check.
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16626, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16626, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        val activity: FragmentActivity? = this.activity
        if (activity != null) {
            val window: Window? = activity.window
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            }
        }
    }

    /**
     * Returns the redirected result, cast to StudyRemindPresenter, when a redirect exists, and
     * otherwise a new presenter built on the given context.
     */
    override fun createPresenter(context: Context?): StudyRemindPresenter {
        return if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 16624, arrayOf<Class<*>>(Context::class.java), StudyRemindPresenter::class.java)) PatchProxy.accessDispatch(
            arrayOf<Any?>(
                context
            ), this, changeQuickRedirect, false, 16624, arrayOf<Class<*>>(Context::class.java),
            StudyRemindPresenter::class.java
        ) as StudyRemindPresenter else StudyRemindPresenter(context)
    }

    /**
     * If view is null, every field stays null, and the null-safe calls later in the class then do
     * nothing.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 16625, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 16625, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            this.timePicker = view?.findViewById<TimePicker>(R.id.time_picker)
            this.toolbar = view?.findViewById<CommonToolbarLayout>(R.id.toolbar)
            this.appRemindSwitch = view?.findViewById<Switch>(R.id.app_remind_switch)
            this.wechatRemindSwitch = view?.findViewById<Switch>(R.id.wx_remind_remind)
            this.remindTimeView = view?.findViewById<TextView>(R.id.remind_time)
            this.doneView = view?.findViewById<TextView>(R.id.done)
            this.remindTimeLayout = view?.findViewById(R.id.remind_time_layout)
            this.remindTimeDivider = view?.findViewById(R.id.remind_time_divider)
            this.timePickerLayout = view?.findViewById(R.id.time_picker_layout)
            this.exceptionView = view?.findViewById<ExceptionView>(R.id.exception_view)
        }
    }

    /**
     * Shown when the app switch is turned on while system notifications are disabled for this app,
     * so the user can enable them from the settings page.
     */
    private fun showPermissionDialog() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16627, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 16627, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        val dialog: ConfirmDialog = ConfirmDialog(this.context)
        dialog.setMessage(this.resources.getString(R.string.push_notification_hint))
        dialog.setPositiveButton(
            this.resources.getString(com.renrazo.dravovik.audio.R.string.permission_go_to_settings),
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    ClickAgent.onClick(view)
                    if (PatchProxy.isSupport(
                            arrayOf<Any?>(view),
                            this as Any,
                            changeQuickRedirect,
                            false,
                            16641,
                            arrayOf<Class<*>>(View::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatch(
                            arrayOf<Any?>(view),
                            this as Any,
                            changeQuickRedirect,
                            false,
                            16641,
                            arrayOf<Class<*>>(View::class.java),
                            Void.TYPE
                        )
                    } else {
                        // Opens this app's system settings page in a new task
                        val intent: Intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // The "package" scheme with this app's package name points the
                        // details-settings action at this app.
                        val uri: Uri =
                            Uri.fromParts("package", this@StudyRemindFragment.context?.packageName, null)
                        intent.setData(uri)
                        val context: Context? = this@StudyRemindFragment.context
                        context?.startActivity(intent)
                    }
                }
            })
        dialog.setNegativeButton(this.resources.getString(R.string.cancel_hint), null as View.OnClickListener?)
        dialog.prepare()
        dialog.show()
    }

    /**
     * Runs after initViews, because every listener here is attached to the views that method
     * bound; it ends by starting the first load.
     */
    override fun initActions(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 16628, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 16628, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            this.toolbar?.setTitle(this.resources.getString(R.string.study_remind))
            // Action index 1 is the same index that the click listener below treats as save.
            this.doneActionView = this.toolbar?.getActionView(1)
            this.doneActionView?.text = resources.getText(R.string.video_done)
            this.doneActionView?.let { j.a(it, resources.getColor(R.color.n500)) }
            this.toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                // Action 1 saves and action 4 goes back through the activity; any other action is
                // ignored.
                override fun onToolbarActionClick(action: Int) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(action), this as Any, changeQuickRedirect, false, 16634, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(action), this as Any, changeQuickRedirect, false, 16634, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
                    } else if (action != 1) {
                        if (action == 4) {
                            this@StudyRemindFragment.activity!!.onBackPressed()
                        }
                    } else {
                        // Each flag is 2 when its switch is checked and 1 when it is unchecked or
                        // missing, the same encoding onReminderLoaded reads.
                        val reminder = ReqOfUpdateStudyReminder().apply {
                            appPushRemind = if (appRemindSwitch != null && appRemindSwitch!!.isChecked) 2 else 1
                            wechatServiceRemind = if (wechatRemindSwitch != null && wechatRemindSwitch!!.isChecked) 2 else 1
                            val minute: Int = timePicker?.currentMinute ?: 0
                            // Minutes are zero-padded to two digits
                            val minuteText: String = if (minute < 10) "0" + timePicker?.currentMinute else (timePicker?.currentMinute?.toString() ?: "00")
                            // The hour is not padded, but the minute is: 9:05 gives "9:05" and
                            // 21:30 gives "21:30".
                            remindTime = StringBuilder().append(timePicker?.currentHour.toString()).append(":").append(minuteText).toString()
                        }
                        // Nothing is applied locally; the outcome arrives in onSaveResult.
                        this@StudyRemindFragment.presenter?.updateStudyReminder(reminder)
                    }
                }
            })
            val doneView = this.doneView
            doneView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ClickAgent.onClick(view)
                    if (PatchProxy.isSupport(
                            arrayOf<Any?>(view),
                            this as Any,
                            changeQuickRedirect,
                            false,
                            16635,
                            arrayOf<Class<*>>(View::class.java),
                            Void.TYPE
                        )
                    ) {
                        PatchProxy.accessDispatch(
                            arrayOf<Any?>(view),
                            this as Any,
                            changeQuickRedirect,
                            false,
                            16635,
                            arrayOf<Class<*>>(View::class.java),
                            Void.TYPE
                        )
                    } else {
                        // Changes only the on-screen label, formatted by the presenter; the picker
                        // value is read again at save time.
                        timePickerLayout?.setVisibility(View.GONE)
                        remindTimeView?.setText(
                            this@StudyRemindFragment.presenter?.formatTime(
                                timePicker?.currentHour ?: 0,
                                timePicker?.currentMinute ?: 0
                            ) as CharSequence?
                        )
                    }
                }
            })
            // Listener for the app-push switch; it is attached before the first load, so the
            // setChecked calls in onReminderLoaded also run it.
            this.appRemindSwitch?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()), this as Any, changeQuickRedirect, false, 16636, arrayOf<Class<*>>(CompoundButton::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()), this as Any, changeQuickRedirect, false, 16636, arrayOf<Class<*>>(CompoundButton::class.java, java.lang.Boolean.TYPE), Void.TYPE)
                    } else if (isChecked && !LoginManager.getInstance().isLoggedIn()) {
                        LoginManager.getInstance().login(this@StudyRemindFragment.context, "study_remind")
                        button?.isChecked = false
                    } else {
                        val context: Context = this@StudyRemindFragment.context!!
                        // With notifications disabled, the switch is reverted before the dialog
                        // opens, so it never stays on without permission; the revert re-enters
                        // this listener and refreshes the layout.
                        if (isChecked && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                            button?.isChecked = false
                            showPermissionDialog()
                        } else {
                            updateLayoutVisibility()
                        }

                    }
                }
            })
            // Same login gate as the app switch, plus a check that wechat is bound.
            this.wechatRemindSwitch?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()), this as Any, changeQuickRedirect, false, 16637, arrayOf<Class<*>>(CompoundButton::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(button, (if (isChecked) 1 else 0).toByte()), this as Any, changeQuickRedirect, false, 16637, arrayOf<Class<*>>(CompoundButton::class.java, java.lang.Boolean.TYPE), Void.TYPE)
                    } else if (isChecked && !LoginManager.getInstance().isLoggedIn()) {
                        LoginManager.getInstance().login(this@StudyRemindFragment.context, "study_remind")
                        button?.isChecked = false
                    } else {
                        // When unbound, the switch is reverted and the bind dialog opens with the
                        // stored wechatServiceCode; that code is empty if no load has succeeded
                        // yet.
                        if (isChecked && !wechatBound) {
                            button?.isChecked = false
                            val dialog: BindWechatDialog = BindWechatDialog(this@StudyRemindFragment.requireContext())
                            dialog.setPushSwitch(this@StudyRemindFragment.activity as Activity, wechatServiceCode, true)
                            dialog.show()
                        }

                        // Runs in every non-login case, including right after the revert above, so
                        // the time row follows the switches' current state.
                        updateLayoutVisibility()
                    }
                }
            })
            // Tapping the time row only reveals the picker; doneView hides it again.
            this.remindTimeLayout?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ClickAgent.onClick(view)
                    if (PatchProxy.isSupport(arrayOf<Any?>(view), this as Any, changeQuickRedirect, false, 16638, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(view), this as Any, changeQuickRedirect, false, 16638, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    } else {
                        timePickerLayout?.setVisibility(View.VISIBLE)
                    }
                }
            })
            // The loading state lasts until onReminderLoaded hides it, whatever the result.
            this.exceptionView?.showLoading()
            val presenter = this.presenter
            presenter?.queryStudyReminder()
        }
    }

    /**
     * On success it shows a toast and finishes the host activity, so the screen closes only after
     * the server accepts the change. On failure it shows a toast and stays open, so the user can
     * try again.
     */
    override fun onSaveResult(success: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (success) 1 else 0).toByte()), this, changeQuickRedirect, false, 16629, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (success) 1 else 0).toByte()), this, changeQuickRedirect, false, 16629, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        } else if (success) {
            ToastUtil.showToast(this.getContext(), R.string.study_update_success)
            val activity: Activity? = this.getActivity()
            activity?.finish()
        } else {
            ToastUtil.showToast(this.getContext(), R.string.modify_password_error_text)
        }
    }

    /**
     * Called by the presenter after queryStudyReminder, both for the first load and for each retry
     * from the error views.
     */
    override fun onReminderLoaded(success: Boolean, response: MyStudyReminderResponse?) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (success) 1 else 0).toByte(), response), this, changeQuickRedirect, false, 16630, arrayOf<Class<*>>(java.lang.Boolean.TYPE, MyStudyReminderResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (success) 1 else 0).toByte(), response), this, changeQuickRedirect, false, 16630, arrayOf<Class<*>>(java.lang.Boolean.TYPE, MyStudyReminderResponse::class.java), Void.TYPE)
        } else {
            this.exceptionView?.hideLoading()
            if (!success) {
                // The save action is hidden after a failed load and shown again only by a later
                // successful one, so stale defaults cannot be submitted.
                this.doneActionView?.setVisibility(View.GONE)
                // Chooses between the error view and the no-network view. Both retry callbacks
                // call queryStudyReminder, which leads back to this method, and return true for
                // the message.
                if (NetworkUtils.isNetworkAvailable(this.context)) {
                    this.exceptionView?.showError(object : Handler.Callback {
                        override fun handleMessage(message: Message): Boolean {
                            if (PatchProxy.isSupport(arrayOf<Any?>(message), this as Any, changeQuickRedirect, false, 16639, arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE)) {
                                return PatchProxy.accessDispatch(arrayOf<Any?>(message), this as Any, changeQuickRedirect, false, 16639, arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE) as Boolean
                            } else {
                                val presenter = this@StudyRemindFragment.presenter
                                if (presenter != null) {
                                    presenter.queryStudyReminder()
                                }

                                return true
                            }
                        }
                    })
                } else {
                    this.exceptionView?.showNoNetwork(object : Handler.Callback {
                        override fun handleMessage(message: Message): Boolean {
                            if (PatchProxy.isSupport(arrayOf<Any?>(message), this as Any, changeQuickRedirect, false, 16640, arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE)) {
                                return PatchProxy.accessDispatch(arrayOf<Any?>(message), this as Any, changeQuickRedirect, false, 16640, arrayOf<Class<*>>(Message::class.java), java.lang.Boolean.TYPE) as Boolean
                            } else {
                                val presenter = this@StudyRemindFragment.presenter
                                if (presenter != null) {
                                    presenter.queryStudyReminder()
                                }

                                return true
                            }
                        }
                    })
                }
            } else {
                this.doneActionView?.setVisibility(View.VISIBLE)
                // A value of 2 means "on" / "bound" in the reminder response
                this.wechatBound = response != null && response.bindWechatService == 2
                this.wechatServiceCode = response?.wechatServiceCode ?: ""
                // On only if the server says 2 and system notifications are currently enabled;
                // otherwise the switch shows off even when the server value is 2.
                this.appRemindSwitch?.setChecked(response != null && response.appPushRemind == 2 && NotificationManagerCompat.from(this.context!!).areNotificationsEnabled())
                this.wechatRemindSwitch?.setChecked(response != null && response.wechatServiceRemind == 2)
                // The default of 21:00 stays when remindTime is null, has fewer than two parts, or
                // has empty parts.
                this.timePicker?.currentHour = 21
                this.timePicker?.currentMinute = 0
                var timeParts: List<String>? = null
                if (response != null) {
                    val remindTime = response.remindTime
                    if (remindTime != null) {
                        // "7:30" splits into ["7","30"] and sets 7 and 30. "8:" splits into
                        // ["8",""], which sets the hour to 8 and leaves the minute at 0. "8" gives
                        // one part and keeps 21:00.
                        timeParts = remindTime.split(":")
                    }
                }

                if ((if (timeParts != null) timeParts.size else 0) >= 2 && timeParts != null && !timeParts.isEmpty()) {
                    // Each non-empty part goes through toInt, so it must be a plain base-10
                    // integer.
                    if (timeParts[0].length > 0) {
                        this.timePicker?.currentHour = timeParts[0].toInt()
                    }

                    if (timeParts[1].length > 0) {
                        this.timePicker?.currentMinute = timeParts[1].toInt()
                    }
                }

                // The label is built from the picker after parsing, so it shows either the loaded
                // time or the 21:00 default.
                this.remindTimeView?.text = this.presenter.formatTime(this.timePicker?.currentHour ?: 0, this.timePicker?.currentMinute ?: 0)
                // Any listener run caused by setChecked above may have opened the picker with the
                // default true. This later call with false collapses it again, while the row stays
                // visible if a switch is on.
                this.updateLayoutVisibility(false)
            }

        }
    }

    /**
     * Shows the remind-time row when any reminder is on; the time picker itself only when [showTimePicker] is set.
     */
    private fun updateLayoutVisibility(showTimePicker: Boolean = true) {
        // Switch listeners use the default true, so turning a switch on opens the picker at once.
        // When both switches are off, the row, divider and picker are all hidden, whatever
        // showTimePicker is.
        if (PatchProxy.isSupport(arrayOf<Any?>((if (showTimePicker) 1 else 0).toByte()), this, changeQuickRedirect, false, 16631, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (showTimePicker) 1 else 0).toByte()), this, changeQuickRedirect, false, 16631, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        } else if (this.appRemindSwitch != null && this.appRemindSwitch!!.isChecked || this.wechatRemindSwitch != null && this.wechatRemindSwitch!!.isChecked) {
            this.remindTimeLayout?.setVisibility(View.VISIBLE)
            this.remindTimeDivider?.setVisibility(View.VISIBLE)
            if (showTimePicker) {
                this.timePickerLayout?.setVisibility(View.VISIBLE)
            } else {
                this.timePickerLayout?.setVisibility(View.GONE)
            }
        } else {
            this.remindTimeLayout?.setVisibility(View.GONE)
            this.remindTimeDivider?.setVisibility(View.GONE)
            this.timePickerLayout?.setVisibility(View.GONE)
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
