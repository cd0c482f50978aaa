/*
 * Backs a study-reminder settings screen. initActions wires the switches and ends by showing a
 * loading state and querying saved settings, which come back through onReminderLoaded and fill the
 * switches and time pickers. Reminder switches can only be turned on after login and, where
 * checked, system notification permission or WeChat binding; updateVisibility then shows or hides
 * their option and picker rows. Toolbar action 1 packs the switch states and picker times into a
 * ReqOfUpdateStudyReminder, and the presenter reports the outcome through onSaveResult. The
 * search-tool and basic-mode switches act through their own dialogs, and onResume re-syncs the
 * search-tool switch from a stored flag and the current notification permission.
 */
package com.renrazo.dravovik.mine.studyremind

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.core.app.NotificationManagerCompat

import com.bytedance.common.utility.NetworkUtils
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.ToolEventReporter
import com.renrazo.base.utils.ErrorViewHelper
import com.renrazo.base.utils.Features
import com.renrazo.common.dialog.OLStyleDialog
import com.renrazo.common.dialog.OLSystemDialog
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.mine.widget.BindWechatDialog
import com.renrazo.dravovik.model.nano.MyStudyReminderResponse
import com.renrazo.dravovik.model.nano.ReqOfUpdateStudyReminder
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.xspace.utils.FunctionMode
import com.renrazo.xspace.utils.NotificationHelper
import com.ss.android.common.applog.AppLog

class StudyRemindFragment : BaseFragment(), StudyRemindView {
    /**
     * Recomputed on every access by casting getPresenter(); it matches the type that
     * createPresenter builds.
     */
    private val presenter: StudyRemindPresenter get() = getPresenter() as StudyRemindPresenter
    private var toolbar: com.renrazo.base.widget.CommonToolbarLayout? = null
    private var pushTimePicker: android.widget.TimePicker? = null
    private var editTimeText: android.widget.TextView? = null
    private var pushOptionsRow: android.view.View? = null
    private var pushOptionsDivider: android.view.View? = null
    private var exceptionView: com.renrazo.base.widget.ExceptionView? = null
    public var appPushSwitch: com.renrazo.common.widget.switchbutton.SwitchButton? = null
    private var wechatServiceSwitch: com.renrazo.common.widget.switchbutton.SwitchButton? = null
    public var pushTimeText: android.widget.TextView? = null
    public var pushTimeRow: android.view.View? = null
    private var doneText: android.widget.TextView? = null
    private var wordMemSwitch: com.renrazo.common.widget.switchbutton.SwitchButton? = null
    private var wordMemOptionsDivider: android.view.View? = null
    private var wordMemTimeText: android.widget.TextView? = null
    private var wordMemOptionsRow: android.view.View? = null
    private var wordMemTimeRow: android.view.View? = null
    private var wordMemEditText: android.widget.TextView? = null
    private var wordMemTimePicker: android.widget.TimePicker? = null
    private var searchToolSwitch: com.renrazo.common.widget.switchbutton.SwitchButton? = null
    /**
     * Set from the response's bindWechatService == 2. While false, turning the WeChat switch on is
     * refused and the bind dialog is shown.
     */
    private var isWechatBound = false
    private var videoReviewSwitch: com.renrazo.common.widget.switchbutton.SwitchButton? = null
    /**
     * Uses the same 2 = on, 1 = off flags as the request. It is 0 when no response was loaded and
     * is sent unchanged on save.
     */
    private var videoReviewLessonOpen = 0
    private var touristModeSwitch: com.renrazo.common.widget.switchbutton.SwitchButton? = null
    private var functionModeText: android.widget.TextView? = null
    /**
     * Passed to BindWechatDialog. It stays empty when the response has no code.
     */
    private var wechatServiceCode = ""
    private var accountModule: IAccountModule? = ModuleManager.getAccountModule()
    /**
     * Holds the user's search-tool choice under "search_notification_user_operation".
     * refreshSearchToolSwitch reads it and toggleSearchTool writes it.
     */
    private val spUtils: com.renrazo.doraemon.utility.SPUtils = com.renrazo.doraemon.utility.SPUtils.getInstance(context, "app_setting")
    override fun createPresenter(context: Context?): StudyRemindPresenter {
        return StudyRemindPresenter(context)
    }
    override fun getContentViewLayoutId(): Int {
        return R.layout.v4
    }
    /**
     * Nothing is loaded here; the first query is started at the end of initActions.
     */
    override fun initData() {}
    /**
     * Every view is nullable, so a missing id makes every later ?. call on that view do nothing
     * instead of failing.
     */
    override fun initViews(contentView: android.view.View?, savedInstanceState: Bundle?) {
        pushTimePicker = contentView?.findViewById(R.id.bgu)
        toolbar = contentView?.findViewById(R.id.bhi)
        appPushSwitch = contentView?.findViewById(R.id.dh)
        wechatServiceSwitch = contentView?.findViewById(R.id.c0z)
        pushTimeText = contentView?.findViewById(R.id.b14)
        editTimeText = contentView?.findViewById(R.id.x_)
        pushOptionsRow = contentView?.findViewById(R.id.b16)
        pushOptionsDivider = contentView?.findViewById(R.id.b15)
        pushTimeRow = contentView?.findViewById(R.id.bgv)
        exceptionView = contentView?.findViewById(R.id.a0n)
        wordMemSwitch = contentView?.findViewById(R.id.c03)
        wordMemOptionsDivider = contentView?.findViewById(R.id.c01)
        wordMemTimeText = contentView?.findViewById(R.id.c04)
        wordMemOptionsRow = contentView?.findViewById(R.id.c05)
        wordMemTimeRow = contentView?.findViewById(R.id.c08)
        wordMemEditText = contentView?.findViewById(R.id.c02)
        wordMemTimePicker = contentView?.findViewById(R.id.c07)
        searchToolSwitch = contentView?.findViewById(R.id.bzt)
        videoReviewSwitch = contentView?.findViewById(R.id.b2y)
        touristModeSwitch = contentView?.findViewById(R.id.gv)
        functionModeText = contentView?.findViewById(R.id.gw)
    }
    /**
     * Shown when a reminder switch is turned on while system notifications are disabled. The
     * positive button opens the push settings page, and the negative button only closes the
     * dialog.
     */
    private fun showPushPermissionDialog() {
        context?.let {
            val imitateIOSDialog = ImitateIOSDialog(it)
            imitateIOSDialog.setContent(resources.getString(R.string.a7i))
            imitateIOSDialog.setPositiveButton(resources.getString(R.string.a3f), View.OnClickListener { SchemaHandler.openPushSetting(context) })
            imitateIOSDialog.setNegativeButton(resources.getString(R.string.f2), null)
            imitateIOSDialog.bindData()
            imitateIOSDialog.show()
        }
    }

    override fun initActions(contentView: android.view.View?) {
        toolbar?.setTitle(resources.getString(R.string.a_t))
        // Action view 1 is the done button. onReminderLoaded hides it when loading fails, so
        // nothing can be saved without loaded data.
        doneText = toolbar?.getActionView(1)
        doneText?.text = "完成"
        doneText?.setTextColor(resources.getColor(R.color.o))
        toolbar?.setOnToolbarActionClickListener(object : com.renrazo.base.widget.CommonToolbarLayout.OnToolbarActionClickListener {
            public override fun onToolbarActionClick(action: Int) {
                when (action) {
                    4 -> activity!!.onBackPressed()
                    1 -> {
                        // Reminder flags: 2 means on, 1 means off
                        val studyReminder = ReqOfUpdateStudyReminder()
                        studyReminder.appPushRemind = if (appPushSwitch?.isChecked == true) 2 else 1
                        studyReminder.wechatServiceRemind = if (wechatServiceSwitch?.isChecked == true) 2 else 1
                        studyReminder.wordMemRemind = if (wordMemSwitch?.isChecked == true) 2 else 1
                        val sb1 = StringBuilder()
                        // Only the minute is zero-padded, so 9:05 becomes "9:05" and 21:30 stays
                        // "21:30". onReminderLoaded splits this text back on ":".
                        sb1.append(pushTimePicker?.currentHour).append(":").append(if ((pushTimePicker?.currentMinute ?: 0) < 10) "0" + pushTimePicker?.currentMinute else pushTimePicker?.currentMinute?.toString() ?: "00")
                        studyReminder.remindTime = sb1.toString()
                        val sb2 = StringBuilder()
                        sb2.append(wordMemTimePicker?.currentHour).append(":").append(if ((wordMemTimePicker?.currentMinute ?: 0) < 10) "0" + wordMemTimePicker?.currentMinute else wordMemTimePicker?.currentMinute?.toString() ?: "00")
                        studyReminder.wordMemRemindTime = sb2.toString()
                        studyReminder.videoReviewLessonOpen = videoReviewLessonOpen
                        // The outcome arrives in onSaveResult, which closes the screen on success.
                        presenter?.updateStudyReminder(studyReminder)
                    }
                }
            }
        })
        // Confirms the study time: it collapses the picker row and copies the picker's time into
        // the label through formatTime.
        editTimeText?.setOnClickListener(object : android.view.View.OnClickListener {
            public override fun onClick(v: android.view.View) {
                pushTimeRow?.visibility = android.view.View.GONE
                pushTimeText?.let { textView -> textView.text = presenter?.formatTime(pushTimePicker?.currentHour ?: 0, pushTimePicker?.currentMinute ?: 0) }
            }
        })
        // Turning the switch on first needs login, then system notification permission. If either
        // is missing, the switch is reset to off and the login flow or permission dialog opens.
        // Otherwise updateVisibility(true, false) expands the study-time picker.
        appPushSwitch?.setOnCheckedChangeListener(object : android.widget.CompoundButton.OnCheckedChangeListener {
            public override fun onCheckedChanged(buttonView: android.widget.CompoundButton?, isChecked: Boolean) {
                // The login check is skipped when there is no account module or no context.
                if (isChecked && accountModule != null && !accountModule!!.isLogin() && getContext() != null) {
                    accountModule!!.login(getContext()!!, "study_remind")
                    buttonView?.isChecked = false
                    return
                }
                if (isChecked && !NotificationManagerCompat.from(getAppContext()).areNotificationsEnabled()) {
                    buttonView?.isChecked = false
                    showPushPermissionDialog()
                    return
                }
                updateVisibility(true, false)
            }
        })
        // This switch checks WeChat binding instead of notification permission. Unlike the login
        // branch, the unbound branch does not return: updateVisibility still runs and sees the
        // switch already reset to off.
        wechatServiceSwitch?.setOnCheckedChangeListener(object : android.widget.CompoundButton.OnCheckedChangeListener {
            public override fun onCheckedChanged(buttonView: android.widget.CompoundButton?, isChecked: Boolean) {
                if (isChecked && accountModule != null && !accountModule!!.isLogin() && getContext() != null) {
                    accountModule!!.login(requireContext(), "study_remind")
                    buttonView?.isChecked = false
                    return
                }
                if (isChecked && !isWechatBound) {
                    buttonView?.isChecked = false
                    getContext()?.let {
                        BindWechatDialog(it).apply {
                            setPushSwitch(activity as Activity, wechatServiceCode, true)
                            show()
                        }
                    }
                }
                updateVisibility(true, false)
            }
        })
        // Opening one picker closes the other, so at most one time picker is visible at a time.
        pushOptionsRow?.setOnClickListener(object : android.view.View.OnClickListener {
            public override fun onClick(v: android.view.View) {
                wordMemTimeRow?.visibility = android.view.View.GONE
                pushTimeRow?.visibility = android.view.View.VISIBLE
            }
        })
        // Confirms the word time. The toast fires when the study-time label and the word-time
        // label show the same text.
        wordMemEditText?.setOnClickListener(object : android.view.View.OnClickListener {
            public override fun onClick(v: android.view.View) {
                wordMemTimeRow?.visibility = android.view.View.GONE
                wordMemTimeText?.let { textView -> textView.text = presenter?.formatTime(wordMemTimePicker?.currentHour ?: 0, wordMemTimePicker?.currentMinute ?: 0) }
                if (pushTimeText?.text != null && pushTimeText?.text == wordMemTimeText?.text) {
                    ToastUtils.showToast(context, this@StudyRemindFragment.resources.getString(R.string.a7j))
                }
            }
        })
        // Same checks as the app push switch, but on success it expands the word-time picker with
        // updateVisibility(false, true).
        wordMemSwitch?.setOnCheckedChangeListener(object : android.widget.CompoundButton.OnCheckedChangeListener {
            public override fun onCheckedChanged(buttonView: android.widget.CompoundButton?, isChecked: Boolean) {
                if (isChecked && accountModule != null && !accountModule!!.isLogin() && getContext() != null) {
                    accountModule!!.login(getContext()!!, "study_remind")
                    buttonView?.isChecked = false
                    return
                }
                if (isChecked && !NotificationManagerCompat.from(getAppContext()).areNotificationsEnabled()) {
                    buttonView?.isChecked = false
                    showPushPermissionDialog()
                    return
                }
                updateVisibility(false, true)
            }
        })
        wordMemOptionsRow?.setOnClickListener(object : android.view.View.OnClickListener {
            public override fun onClick(v: android.view.View) {
                pushTimeRow?.visibility = android.view.View.GONE
                wordMemTimeRow?.visibility = android.view.View.VISIBLE
            }
        })
        // This is only a first value based on permission. onResume then applies the stored user
        // choice through refreshSearchToolSwitch.
        searchToolSwitch?.isChecked = NotificationHelper.areNotificationsAllowed()
        searchToolSwitch?.setOnClickListener(object : android.view.View.OnClickListener {
            public override fun onClick(v: android.view.View) {
                toggleSearchTool()
            }
        })
        // Runs after the switch has toggled. Turning it on sets the flag to 2 at once, while
        // turning it off asks first, and the dialog decides the final state. The flag takes effect
        // only when the user saves.
        videoReviewSwitch?.setOnClickListener(object : android.view.View.OnClickListener {
            public override fun onClick(v: android.view.View) {
                if (videoReviewSwitch?.isChecked == true) {
                    videoReviewLessonOpen = 2
                } else {
                    showCloseReviewDialog()
                }
            }
        })
        // Checked while the app is in basic mode.
        touristModeSwitch?.isChecked = FunctionMode.isBasicMode()
        touristModeSwitch?.setOnClickListener(object : android.view.View.OnClickListener {
            public override fun onClick(v: android.view.View) {
                toggleTouristModeOff()
            }
        })
        functionModeText?.setOnClickListener(object : android.view.View.OnClickListener {
            public override fun onClick(v: android.view.View) {
                showFunctionModeDetailDialog()
            }
        })
        // The matching hideLoading is the first step of onReminderLoaded.
        exceptionView?.showLoading()
        presenter?.queryStudyReminder()
    }

    /**
     * The negative button confirms closing, setting the switch off and the flag to 1. The positive
     * button keeps review on, setting the switch on and the flag to 2.
     */
    private fun showCloseReviewDialog() {
        (context?.let { OLSystemDialog(it) })?.run { setContent(getString(R.string.n3))
        setNegativeButton(getString(R.string.n4)) {
            videoReviewSwitch?.isChecked = false
            videoReviewLessonOpen = 1
        }
        setPositiveButton(getString(R.string.n5)) {
            videoReviewSwitch?.isChecked = true
            videoReviewLessonOpen = 2
        }
        show()
        }
    }

    /**
     * Reads the state after the click. Switching into basic mode needs the confirmation dialog.
     * Switching out happens at once: it clears the mode, refreshes Features and tells AppLog.
     */
    private fun toggleTouristModeOff() {
        if (touristModeSwitch?.isChecked == true) {
            showTouristModeDialog()
        } else {
            FunctionMode.setBasicMode(false)
            Features.refresh()
            AppLog.setTouristMode(false)
        }
    }

    /**
     * Both the close button and the positive button reset the switch to off and report "cancel".
     * Only the negative button keeps it checked and logs out. The mode flags themselves are set in
     * onLogout.
     */
    private fun showTouristModeDialog() {
        (context?.let { OLStyleDialog(it) })?.apply { setCloseButton {
            touristModeSwitch?.isChecked = false
            presenter?.reportBasicModeAction("cancel")
        }

        setDialogTitle(getString(R.string.dz))
        setContent(getString(R.string.dw))

        setNegativeButton(getString(R.string.dx)) {
            touristModeSwitch?.isChecked = true
            ModuleManager.getAccountModule()?.logout("user_logout")
        }
        setPositiveButton(getString(R.string.dy)) {
            touristModeSwitch?.isChecked = false
            presenter?.reportBasicModeAction("cancel")
        }
        // Outside taps are ignored, so the user must choose one of the buttons.
        setCanceledOnTouchOutside(false)
        }?.show()
        presenter?.onBasicModeDialogShown()
    }

    /**
     * Information-only dialog. Its single button has no action.
     */
    private fun showFunctionModeDetailDialog() {
        (context?.let { OLSystemDialog(it) })?.apply { setTitle(getString(R.string.dv))

        setContent(getString(R.string.du))

        setPositiveButton(getString(R.string.dt))
        setCanceledOnTouchOutside(false)
    }?.show()
    }

    /**
     * Reads the state after the click. Turning on with permission attaches the home module and
     * reports the change. Without permission it shows a dialog that links to settings and resets
     * the switch to off. In both cases the flag is stored as true, so once permission is granted,
     * the next onResume turns the tool on.
     */
    private fun toggleSearchTool() {
        if (searchToolSwitch?.isChecked == true) {
            if (NotificationHelper.areNotificationsAllowed()) {
                searchToolSwitch?.isChecked = true
                ModuleManager.getHomeModule()?.attachContext(context)
                ToolEventReporter.report("show", "search_word_tool", "app")
                ToolEventReporter.report("click_button", "search_word_tool", status = "off_to_on")
            } else {
                (context?.let { it ->
                    OLSystemDialog(it).apply {
                        setContent(getString(R.string.ne))
                        setNegativeButton(getString(R.string.nc))
                        setPositiveButton(getString(R.string.nd)) {
                            // Opens the settings page from the dialog's own context
                            NotificationHelper.openPushSettings(context)
                        }
                        show()
                    }
                })
                searchToolSwitch?.isChecked = false
            }
            spUtils.put("search_notification_user_operation", true)
        } else {
            (context?.let { OLSystemDialog(it) })?.apply { setContent(getString(R.string.n6))

            setNegativeButton(getString(R.string.n4)) {
                searchToolSwitch?.isChecked = false
                ModuleManager.getHomeModule()?.detachContext(context)
                ToolEventReporter.report("click_button", "search_word_tool", status = "on_to_off")
                spUtils.put("search_notification_user_operation", false)
            }

            setPositiveButton(getString(R.string.n5)) {
                searchToolSwitch?.isChecked = true
                spUtils.put("search_notification_user_operation", true)
            }
            show()
        }
        }
    }

    /**
     * The switch ends up on, with the home module attached, only when notifications are allowed
     * and the stored flag is true. The flag defaults to false, so a user who never chose stays
     * off.
     */
    private fun refreshSearchToolSwitch() {
        val checked = spUtils.getBoolean("search_notification_user_operation", false)
        if (NotificationHelper.areNotificationsAllowed()) {
            if (checked) {
                searchToolSwitch?.isChecked = true
                ModuleManager.getHomeModule()?.attachContext(context)
            } else {
                searchToolSwitch?.isChecked = false
                ModuleManager.getHomeModule()?.detachContext(context)
            }
        } else {
            searchToolSwitch?.isChecked = false
            ModuleManager.getHomeModule()?.detachContext(context)
        }
    }

    /**
     * On failure the screen stays open, so the user can tap save again.
     */
    public override fun onSaveResult(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.showToast(context, R.string.aa4)
            activity?.finish()
        } else {
            ToastUtils.showToast(context, R.string.a0n)
        }
    }

    /**
     * Re-syncs the search tool on every resume, for example after returning from the system
     * settings page.
     */
    public override fun onResume() {
        super.onResume()
        refreshSearchToolSwitch()
    }

    /**
     * On failure the done button is hidden, and the error view's retry callback runs the query
     * again. It shows a plain error if the network is up and a no-network view otherwise.
     */
    public override fun onReminderLoaded(isSuccess: Boolean, result: MyStudyReminderResponse?) {
        exceptionView?.hideLoading()
        if (!isSuccess) {
            doneText?.visibility = android.view.View.GONE
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                exceptionView?.showError(Handler.Callback {
                    presenter?.queryStudyReminder()
                    true
                })
            } else {
                ErrorViewHelper.showNoNetworkError(exceptionView, Handler.Callback {
                    presenter?.queryStudyReminder()
                    true
                })
            }
            return
        }
        doneText?.visibility = android.view.View.VISIBLE
        isWechatBound = result?.bindWechatService == 2
        wechatServiceCode = result?.wechatServiceCode ?: ""
        // Requires both the saved flag 2 and notifications currently enabled, so a revoked
        // permission shows the reminder as off.
        appPushSwitch?.isChecked = result?.appPushRemind == 2 && NotificationManagerCompat.from(context!!).areNotificationsEnabled()
        wechatServiceSwitch?.isChecked = result?.wechatServiceRemind == 2
        // Falls back to 0 when there is no response.
        videoReviewLessonOpen = if (result != null) result.videoReviewLessonOpen else 0
        videoReviewSwitch?.isChecked = videoReviewLessonOpen == 2
        // Defaults of 21:00 for study and 20:00 for words apply whenever the saved times are
        // missing or have fewer than two parts.
        pushTimePicker?.currentHour = 21
        pushTimePicker?.currentMinute = 0
        wordMemTimePicker?.currentHour = 20
        wordMemTimePicker?.currentMinute = 0
        // Parses "H:mm" text such as "7:30" into hour 7 and minute 30. An empty part keeps that
        // part's default.
        val timeStrings = result?.remindTime?.split(":")
        if ((timeStrings?.size ?: 0) >= 2 && timeStrings != null && !(timeStrings.isEmpty())) {
            if (!(timeStrings[0].isEmpty())) {
                pushTimePicker?.currentHour = Integer.parseInt(timeStrings[0])
            }
            if (!(timeStrings[1].isEmpty())) {
                pushTimePicker?.currentMinute = Integer.parseInt(timeStrings[1])
            }
            // A study reminder at 20:00 moves the word reminder default to 20:05
            if (!(timeStrings[0].isEmpty()) && timeStrings[0] == "20" && !(timeStrings[1].isEmpty()) && timeStrings[1] == "00") {
                wordMemTimePicker?.currentHour = 20
                wordMemTimePicker?.currentMinute = 5
            }
        }
        // Fills the label from the picker after parsing, so it shows either the saved time or the
        // default.
        pushTimeText?.let { it -> it.text = presenter.formatTime(pushTimePicker?.currentHour ?: 0, pushTimePicker?.currentMinute ?: 0) }
        wordMemSwitch?.isChecked = (result?.wordMemPushRemind == 2
                && NotificationManagerCompat.from(context!!).areNotificationsEnabled())

        // Parsed after the 20:05 adjustment, so a saved word time always replaces it.
        val wordMemTimeStrings = result?.wordMemRemindTime?.split(":")
        if ((wordMemTimeStrings?.size ?: 0) >= 2 && wordMemTimeStrings != null && !(wordMemTimeStrings.isEmpty())) {
            if (!(wordMemTimeStrings[0].isEmpty())) {
                wordMemTimePicker?.currentHour = Integer.parseInt(wordMemTimeStrings[0])
            }
            if (!(wordMemTimeStrings[1].isEmpty())) {
                wordMemTimePicker?.currentMinute = Integer.parseInt(wordMemTimeStrings[1])
            }
        }
        wordMemTimeText?.let {
            it.text = presenter.formatTime(wordMemTimePicker?.currentHour
                    ?: 0, wordMemTimePicker?.currentMinute ?: 0)
        }

        // Both pickers start collapsed; only the option rows follow the switches.
        updateVisibility(false, false)
    }

    /**
     * A call with both flags true returns without changes. The study options show when either app
     * push or WeChat is on, and the word options show only when the word switch is on. Each flag
     * only decides whether that section's picker row is expanded. For example, (true, false) with
     * app push on shows the study picker and collapses the word picker.
     */
    private fun updateVisibility(pushTimeVisible: Boolean, wordMemVisible: Boolean) {
        if (pushTimeVisible && wordMemVisible) return
        if (appPushSwitch?.isChecked == true || wechatServiceSwitch?.isChecked == true) {
            pushOptionsRow?.visibility = android.view.View.VISIBLE
            pushOptionsDivider?.visibility = android.view.View.VISIBLE
            if (pushTimeVisible) {
                pushTimeRow?.visibility = android.view.View.VISIBLE
            } else {
                pushTimeRow?.visibility = android.view.View.GONE
            }
        } else {
            pushOptionsRow?.visibility = android.view.View.GONE
            pushOptionsDivider?.visibility = android.view.View.GONE
            pushTimeRow?.visibility = android.view.View.GONE
        }

        if (wordMemSwitch?.isChecked == true) {
            wordMemOptionsDivider?.visibility = android.view.View.VISIBLE
            wordMemOptionsRow?.visibility = android.view.View.VISIBLE
            if (wordMemVisible) {
                wordMemTimeRow?.visibility = android.view.View.VISIBLE
            } else {
                wordMemTimeRow?.visibility = android.view.View.GONE
            }
        } else {
            wordMemOptionsDivider?.visibility = android.view.View.GONE
            wordMemOptionsRow?.visibility = android.view.View.GONE
            wordMemTimeRow?.visibility = android.view.View.GONE
        }
    }

    /**
     * Does nothing while finishing. When there was a user, it switches to basic mode, refreshes
     * Features, tells AppLog and reports "go_basic". It closes the screen whether or not there was
     * a user.
     */
    public override fun onLogout(lastUser: UserEntity?) {
        if (!isFinishing) {
            if (lastUser != null) {
                FunctionMode.setBasicMode(true)
                Features.refresh()
                AppLog.setTouristMode(true)
                presenter?.reportBasicModeAction("go_basic")
            }
            activity?.finish()
        }
    }

    companion object
}
