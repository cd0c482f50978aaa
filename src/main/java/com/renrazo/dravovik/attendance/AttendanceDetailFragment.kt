/*
 * Shows a monthly clock-in calendar with study-time totals, an HTML mission section in a WebView,
 * and clock-in celebration popups and share panels. initActions asks the presenter for the current
 * month's records. Results come back through onClockInRecordLoaded and onStatisticLoaded. The
 * first successful record load fills the calendar and calls loadData. Bound statistics may start
 * loadWillpowerPopup: a background cache read, then a popup on the UI thread, then an H5 page once
 * that popup is dismissed. Message-bus events, account changes and month switches reload data.
 * These callbacks rely on currentMonth and selectDate, which are set in initData.
 */
package com.renrazo.dravovik.attendance

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebChromeClient
import android.widget.ImageView
import android.widget.TextView
import bolts.Continuation
import bolts.Task
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.article.common.monitor.report.ErrorReporter
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.event.AttendanceEnterEvent
import com.renrazo.base.event.ChallengeSignUpEvent
import com.renrazo.base.event.ClockInSuccessEvent
import com.renrazo.base.event.ImageShareSuccessEvent
import com.renrazo.base.event.RefreshCalendarEvent
import com.renrazo.base.common.CommonDialog
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.settings.AppSettings
import com.renrazo.base.utility.JsonUtils
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import com.renrazo.base.web.KYWebViewClient
import com.renrazo.base.web.KYWebViewWrapper
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.bridge_js.handler.BridgeJsHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.view.AttendanceView
import com.renrazo.dravovik.attendance.view.CalendarPopupDialog
import com.renrazo.dravovik.attendance.view.ClockTimeUtils
import com.renrazo.dravovik.cache.AppCacheDatabase
import com.renrazo.dravovik.common.CommonPrefs
import com.renrazo.dravovik.dialog.DialogStateHolder
import com.renrazo.dravovik.entities.AttendanceRecord
import com.renrazo.dravovik.entities.CalendarPopupEntity
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.entities.WillpowerChallengeMsgEntity
import com.renrazo.dravovik.lesson.statistics.StatisticsHelper
import com.renrazo.dravovik.model.nano.ClockInRecord
import com.renrazo.dravovik.model.nano.PopUpContent
import com.renrazo.dravovik.model.nano.RespOfClockInRecord
import com.renrazo.dravovik.model.nano.RespOfClockInStatistic
import com.renrazo.dravovik.share.ShareDialog
import com.renrazo.dravovik.share.ShareLauncher
import com.renrazo.dravovik.share.action.ShareActionAdapter
import com.renrazo.dravovik.share.compat.ShareCompatHelper
import com.renrazo.dravovik.share.compat.ShareCompatUtils
import com.renrazo.dravovik.wschannelhandler.WsChannelHandler
import com.renrazo.dravovik.wschannelhandler.WsPushHandler
import com.ss.android.common.log.AppLogger
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.text.DecimalFormat
import java.util.concurrent.Callable
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.json.JSONObject

@RouteFragment
class AttendanceDetailFragment : BaseFragment<MvpPresenter<*>>(), JsBridgeHandler, AttendanceDetailView, AttendanceView.OnMonthChangeListener, ShareDialog.Listener {
    /**
     * The attendancePresenter getter casts the base presenter back to AttendancePresenter, so
     * whatever this returns must be an AttendancePresenter or that cast throws.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createAttendancePresenter(context)
    }

    /**
     * Stops the calendar spinner on every outcome. Whether clockInRecords is still null decides
     * the case. On the first success, records go in through setRecords, today's minutes are shown
     * and loadData runs. On later successes, from month changes or retries, records go in through
     * updateRecords and the minutes for selectDate are shown.
     */
    override fun onClockInRecordLoaded(success: Boolean, clockInRecords: RespOfClockInRecord?, errorMsg: String?) {
        loadingView?.visibility = View.GONE
        loadingView?.clearAnimation()
        // The error screen is shown only if no records were ever loaded. A failed refresh keeps
        // the existing calendar.
        if (!success) {
            if (this.clockInRecords == null) {
                showLoadError(errorMsg)
            }
            return
        }
        if (this.clockInRecords == null) {
            this.clockInRecords = CampDataConverter.convertRecords(clockInRecords?.records, object : CampDataConverter.Mapper<AttendanceRecord, ClockInRecord> {
                override fun convert(clockInRecord: ClockInRecord): AttendanceRecord {
                    return CampDataConverter.convertRecord(clockInRecord)
                }
            })
            attendanceView?.setRecords(this.clockInRecords)

            // Before the clock day has started (ClockTimeUtils.isDayStarted is false), records are
            // matched against the previous calendar day.
            var today = LocalDate().toString("yyyy-MM-dd")
            if (!ClockTimeUtils.isDayStarted()) {
                today = LocalDate().minusDays(1).toString("yyyy-MM-dd")
            }
            val records = clockInRecords?.records
            if (records != null) {
                for (clockInRecord: ClockInRecord in records) {
                    if (today == clockInRecord.statDate) {
                        // Integer division truncates, so a duration of 150 shows as 2. The loop
                        // does not break, so if several records share the date, the last one wins.
                        // If none match, the text is left unchanged.
                        studyTimeView?.text = "" + clockInRecord.duration / 60
                    }
                }
            }
            // Statistics are requested only after the first successful record load, not on later
            // month reloads.
            attendancePresenter!!.loadData()
        } else {
            this.clockInRecords = CampDataConverter.convertRecords(clockInRecords?.records, object : CampDataConverter.Mapper<AttendanceRecord, ClockInRecord> {
                override fun convert(clockInRecord: ClockInRecord): AttendanceRecord {
                    return CampDataConverter.convertRecord(clockInRecord)
                }
            })
            attendanceView?.updateRecords(this.clockInRecords)
            val records = clockInRecords?.records
            if (records != null) {
                for (clockInRecord: ClockInRecord in records) {
                    // selectDate is changed by onDayChange, so a refresh keeps showing the day the
                    // user picked rather than today.
                    val now = selectDate.toString("yyyy-MM-dd")
                    if (now == clockInRecord.statDate) {
                        studyTimeView?.text = "" + clockInRecord.duration / 60
                    }
                }
            }
        }
    }

    /**
     * The retry reloads the whole of currentMonth, from its first to its last day, for example day
     * 1 to day 30 in a 30-day month. The second callback closes the activity. The server message
     * is passed only when the network is available. Offline, the overload without a message is
     * used.
     */
    private fun showLoadError(errorMsg: String?) {
        val start = currentMonth.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd")
        val end = currentMonth.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
        if (NetworkUtils.isNetworkAvailable(context)) {
            exceptionView?.showError(Handler.Callback {
                attendancePresenter!!.loadClockInData(start, end)
                true
            }, Handler.Callback {
                activity?.finish()
                true
            }, errorMsg)
        } else {
            exceptionView?.showError(Handler.Callback {
                attendancePresenter!!.loadClockInData(start, end)
                true
            }, Handler.Callback {
                activity?.finish()
                true
            })
        }
    }

    /**
     * The exception view is hidden first, even on failure, and showLoadError may show it again.
     * Until this point it still shows the loading state started in initActions.
     */
    override fun onStatisticLoaded(success: Boolean, clockInStatistic: RespOfClockInStatistic?, errorMsg: String?, isDayStarted: Boolean) {
        exceptionView?.hide()
        if (isDetachedOrFinishing()) {
            return
        }
        if (!success) {
            showLoadError(errorMsg)
            return
        }
        bindStatistic(clockInStatistic, isDayStarted)
        // rule is stored for the click on the total-clock title and stays empty until statistics
        // succeed.
        rule = clockInStatistic?.rule ?: ""
    }

    /**
     * Builds a dialog from server popup content, using empty strings for missing fields. OK routes
     * to content.schema, and the cancel button gets a null listener.
     */
    private fun showPopup(content: PopUpContent?) {
        val dialog = CommonDialog(context)
        dialog.setTitle(content?.title ?: "")
        dialog.setSubTitle(content?.subTitle ?: "")
        dialog.setOkButton(content?.okText ?: "", object : View.OnClickListener {
            override fun onClick(v: View?) {
                val context = this@AttendanceDetailFragment.context
                AppRouter.open(context, content?.schema)
            }
        })
        dialog.setOkTextColor(resources.getColor(R.color.n500))
        dialog.setCancelButton(content?.cancelText ?: "", null)
        dialog.build()
        dialog.show()
    }

    /**
     * The mission HTML is always updated. Everything after the isDayStarted check runs only when
     * isDayStarted is false: counts, totals, share data and popups.
     */
    private fun bindStatistic(clockInStatistic: RespOfClockInStatistic?, isDayStarted: Boolean) {
        if (clockInStatistic != null && clockInStatistic.missionInfoContent != null && clockInStatistic.missionInfoContent.length > 0) {
            webViewWrapper?.webView?.visibility = View.VISIBLE
            webViewWrapper?.webView?.loadDataWithBaseURL("", clockInStatistic.missionInfoContent, "text/html", "utf-8", "")
        } else {
            webViewWrapper?.webView?.visibility = View.GONE
        }
        if (isDayStarted) {
            return
        }
        val missionPopup = clockInStatistic?.missionPopup
        // A missionStatus of 2 logs willpower_success and routes to successSchema. A status of 3
        // logs willpower_fail and shows failPopup as a native dialog.
        if (clockInStatistic != null && missionPopup != null && missionPopup.missionStatus == 2) {
            val json = JSONObject()
            json.put("content", "willpower_success")
            AppLogger.logEvent("notice_popup_show", json)
            val context = this@AttendanceDetailFragment.context
            AppRouter.open(context, clockInStatistic.missionPopup?.successSchema)
        } else if (clockInStatistic != null && clockInStatistic.missionPopup != null && clockInStatistic.missionPopup.missionStatus == 3) {
            val json = JSONObject()
            json.put("content", "willpower_fail")
            AppLogger.logEvent("notice_popup_show", json)
            showPopup(clockInStatistic.missionPopup?.failPopup)
        }
        totalClockView?.text = "" + clockInStatistic?.clockInCount
        val totalDuration = clockInStatistic?.totalDuration ?: 0L
        // Below 36000 one decimal is shown: 5400 gives 1.5. From 36000 up, integer division
        // truncates: 39599 gives 10.
        if (totalDuration < 36000) {
            val decimalFormat = DecimalFormat("0.0")
            val f = decimalFormat.format(totalDuration / 3600f)
            totalTimeView?.text = f
        } else {
            totalTimeView?.text = "" + (totalDuration / 3600)
        }
        totalTimeUnitView?.text = resources.getString(R.string.hour)

        // The share helper is created once, as soon as a context exists. It is then fed the text
        // currently shown in the three views, so shared content matches the screen.
        if (shareCompat == null) {
            shareCompat = context?.let { ShareCompatHelper(it) }
        }
        shareCompat?.setData(ShareCompatHelper.Data("" + totalClockView?.text,
                "" + totalTimeView?.text, "" + studyTimeView?.text))

        // With an active clock-in line and shownTimes under maxPopupShows, the calendar popup path
        // runs. Otherwise the H5 page opens only if no URL was stored earlier. Once a non-empty
        // URL is set, later binds skip this branch.
        if (CampDataConverter.convertLine(clockInStatistic?.clockInLine).isActive == true
                && shownTimes < maxPopupShows) {
            popupH5Url = clockInStatistic?.missionPopup?.popupH5
            loadWillpowerPopup(true)
        } else {
            if (TextUtils.isEmpty(popupH5Url)) {
                popupH5Url = clockInStatistic?.missionPopup?.popupH5
                openPopupH5()
            }
        }
    }

    /**
     * Stage one runs on a background thread. It reads the cached willpower message for the current
     * user key and hands it to the JS bridge. Throwables are reported and swallowed, so stage two
     * still runs. Stage two runs on the UI thread (Task.UI_THREAD_EXECUTOR) and loads the calendar
     * popup.
     */
    private fun loadWillpowerPopup(isClockSuccess: Boolean) {
        Task.callInBackground(Callable<Unit> {
            try {
                // A null user key becomes an empty key for the cache lookup.
                val key = CommonPrefs.instance.userKey ?: ""
                val cache = AppCacheDatabase.instance.cacheDao().getCache("key_willpower_challenge_msg", key)
                val content = cache?.content
                if (content != null) {
                    val json = String(content)
                    willpowerMsg = JsonUtils.getInstance().fromJson(json, WillpowerChallengeMsgEntity::class.java)
                    bridgeJsHandler?.setWillpowerMsg(willpowerMsg)
                }
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }).continueWith(object : Continuation<Unit, Unit> {
            override fun then(task: Task<Unit>) {
                CalendarPopupLoader.load(activity, enterFrom, isClockSuccess, object : CalendarPopupLoader.Listener {
                    override fun onLoaded(entity: CalendarPopupEntity?) {
                        // popUp records whether the dialog was shown. If it was, openPopupH5 waits
                        // for its dismissal. If not, openPopupH5 runs right away, so the H5 page
                        // never opens on top of the popup.
                        var popUp = false
                        if (entity != null) {
                            activity?.run {
                                if (!isFinishing) {
                                    calendarPopup = CalendarPopupDialog(this, "calendar_popup")
                                    calendarPopup?.setData(entity, object : ShareActionAdapter() {
                                        override fun onShareComplete(channel: Int) {
                                            DialogStateHolder.instance.setShowing(true)
                                        }
                                    })
                                    calendarPopup?.setListener(this@AttendanceDetailFragment)
                                    calendarPopup?.setOnDismissListener {
                                        openPopupH5()
                                    }
                                    calendarPopup?.show()
                                    popUp = true
                                }
                            }

                            shareCompat?.setData(ShareCompatHelper.Data("" + entity.count,
                                    "" + totalTimeView?.text, "" + studyTimeView?.text))
                            playClockInAnimation()

                            willpowerMsg?.run {
                                // A missing clock_in_cnt defaults to 1 before the message is
                                // shared.
                                clock_in_cnt = if (clock_in_cnt == null) 1 else clock_in_cnt
                            }
                            shareCompat?.reset()
                            // shownTimes caps this popup at maxPopupShows per fragment instance.
                            // This fragment also subscribes to ClockInSuccessEvent, so the post
                            // triggers loadData. If that reload reaches bindStatistic again,
                            // shownTimes already equals the cap and the popup is not reopened.
                            shownTimes++
                            BusProvider.post(ClockInSuccessEvent())

                            StatisticsHelper.record()
                        }
                        if (!popUp) {
                            openPopupH5()
                        }
                    }
                })
            }

        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Places the Lottie view over today's calendar cell, 30dp to the left and 17dp above its
     * corner. Nothing plays if the cell rectangle is unavailable. The full animation is used only
     * when today is the selected date. The calendar jumps back to today after 1000 ms.
     */
    private fun playClockInAnimation() {
        if (isDetachedOrFinishing() || context == null) {
            return
        }
        val todayRect = attendanceView?.todayRect ?: return
        clockAnimView?.x = todayRect.left - DimensionUtils.dip2px(context, 30f)
        clockAnimView?.y = todayRect.top - DimensionUtils.dip2px(context, 17f)
        clockAnimView?.visibility = View.VISIBLE
        clockAnimView?.addAnimatorListener(object : Animator.AnimatorListener {
            // Hides the overlay when the animation ends so it does not cover the calendar.
            override fun onAnimationEnd(animation: Animator?) {
                if (clockAnimView != null) {
                    clockAnimView!!.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        val today = LocalDate.now()
        val anim = if (today == attendanceView?.selectDate)
            "clock_in.json" else "clock_in_unselect.json"
        clockAnimView?.setAnimation(anim)
        clockAnimView?.playAnimation()
        attendanceView?.postDelayed({ attendanceView?.showToday() }, 1000)
    }

    /**
     * Views are looked up in initViews. Apart from attendanceView, each may be null if its id is
     * absent from the layout.
     */
    private var attendanceView: AttendanceView? = null
    private lateinit var currentMonth: LocalDate
    private lateinit var selectDate: LocalDate
    private var studyTimeView: TextView? = null
    private var totalClockView: TextView? = null
    private var totalTimeView: TextView? = null
    private var totalTimeUnitView: TextView? = null
    private var titleBar: CommonToolbarLayout? = null
    private var clockAnimView: LottieAnimationView? = null
    private var loadingView: ImageView? = null
    private var totalClockTitleView: TextView? = null
    /**
     * Stays null until the first successful record load. onClockInRecordLoaded uses this to tell
     * the first load from later ones.
     */
    private var clockInRecords: List<AttendanceRecord>? = null
    private var exceptionView: ExceptionView? = null

    private var webViewWrapper: KYWebViewWrapper? = null
    private var bridgeJsHandler: BridgeJsHandler? = null

    private var shareDialog: ShareDialog? = null
    private var calendarPopup: CalendarPopupDialog? = null
    private var shareCompat: ShareCompatHelper? = null

    /**
     * An overriding subclass must still return an AttendancePresenter, because attendancePresenter
     * casts to that type.
     */
    protected fun createAttendancePresenter(context: Context?): AttendancePresenter {
        return AttendancePresenter(context)
    }

    private val attendancePresenter: AttendancePresenter?
        get() = presenter as AttendancePresenter?

    private var willpowerMsg: WillpowerChallengeMsgEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.attendance_detail_fragment
    }

    /**
     * attendanceView is required, and the double-bang throws if the id is missing. The animation
     * and loading views are searched inside attendanceView, not the root.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        attendanceView = view!!.findViewById<AttendanceView>(R.id.attendance_card)!!
        exceptionView = view.findViewById<ExceptionView>(R.id.exception_view)
        studyTimeView = view.findViewById<TextView>(R.id.study_time)
        totalClockView = view.findViewById<TextView>(R.id.total_clock)
        totalTimeView = view.findViewById<TextView>(R.id.total_time)
        totalTimeUnitView = view.findViewById<TextView>(R.id.total_time_unit)
        titleBar = view.findViewById<CommonToolbarLayout>(R.id.title_bar)
        clockAnimView = attendanceView?.findViewById<LottieAnimationView>(R.id.clockAnim)
        loadingView = attendanceView?.findViewById<ImageView>(R.id.monthcalendar_loading)
        totalClockTitleView = view.findViewById<TextView>(R.id.total_clock_title)
    }

    override fun initData() {
        // Registration here is paired with unregister in onDestroy, so the subscribers stay active
        // until the fragment is destroyed, not just until its view is.
        BusProvider.register(this)
        AppLogger.logEvent("enter_page", JsonUtils2.parse(extJson))
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // currentMonth and selectDate are lateinit and first set here. Any callback reading them
        // (showLoadError, refreshes, onDayChange) must come after initData.
        currentMonth = LocalDate.now()
        selectDate = currentMonth
        BusProvider.post(AttendanceEnterEvent())
    }

    override fun initActions(view: View?) {
        val json = JSONObject()
        json.put("enter_from", enterFrom)
        AppLogger.logEvent("calendar_enter", json)

        initWebView(view)

        totalClockTitleView?.setOnClickListener {
            AppLogger.logEvent("clock_rule_click", null)
            AppRouter.open(context, rule)
        }
        titleBar?.title = resources.getString(R.string.study_clock)
        titleBar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionType: Int) {
                when (actionType) {
                    // Action 4 goes back and action 1 opens the share dialog. Action 1 is shown
                    // below as a share text button with 15dp right padding.
                    4 -> {
                        activity!!.onBackPressed()
                    }

                    1 -> {
                        showShareDialog()
                    }
                }
            }
        })
        titleBar?.setActionVisibility(1, View.VISIBLE)
        titleBar?.setActionText(1, resources.getString(R.string.share), null)
        titleBar?.setActionTextSize(1, 16)
        titleBar?.setActionTextColor(1, resources.getColor(R.color.n900))
        titleBar?.getActionView(1)
                ?.setPadding(0, 0, DimensionUtils.dip2px(context, 15f).toInt(), 0)
        titleBar?.setActionTextSize(2, 16)
        attendanceView?.setOnMonthChangeListener(this)

        // The month range is computed in the device's default time zone.
        val now = DateTime()
        var start = now.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd")
        var end = now.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")

        // 当天是本月第一天且打卡日尚未开始时，请求上一个月的数据
        if (TextUtils.equals(now.toString("yyyy-MM-dd"), start) && !ClockTimeUtils.isDayStarted()) {
            start = now.minusDays(1).dayOfMonth().withMinimumValue().toString("yyyy-MM-dd")
            end = now.minusDays(1).dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
        }
        // The spinner stops in onClockInRecordLoaded, while the exception view's loading state
        // lasts until onStatisticLoaded hides it.
        exceptionView?.showLoading()
        showLoadingAnim()
        attendancePresenter!!.loadClockInData(start, end)
    }

    private fun initWebView(view: View?) {
        val webView = view?.findViewById<IESWebView>(R.id.webview)
        // The wrapper is tied to the fragment lifecycle. bridgeJsHandler is kept in a field so
        // loadWillpowerPopup can pass it the willpower message later.
        webViewWrapper = KYWebViewWrapper(lifecycle, webView)
        webViewWrapper?.setWebViewClient(KYWebViewClient())
        webViewWrapper?.setWebChromeClient(WebChromeClient())
        // Both bridge calls land in handleJsMessage.
        webViewWrapper?.registerHandler("share", this)
        webViewWrapper?.registerHandler("showSharePanel", this)
        bridgeJsHandler = BridgeJsHandler()
        webViewWrapper?.setBridgeHandler(bridgeJsHandler!!)
    }

    private fun showShareDialog() {
        val json = JSONObject()
        json.put("enter_from", "button")
        json.put("content_type", "clock_success")
        // The dialog and its listeners are created once and reused on later taps.
        // AppSettings.isShareEnabled decides whether logShare fires on click or on completion.
        if (shareDialog == null) {
            shareDialog = ShareDialog(activity as Context?, json)
            shareDialog?.setListener(this)
            shareDialog?.setActionListener(object : ShareActionAdapter() {
                override fun onShareClick(channel: Int) {
                    super.onShareClick(channel)
                    if (!AppSettings.instance.isShareEnabled) {
                        ShareCompatUtils.logShare(1, channel)
                    }
                }

                override fun onShareComplete(channel: Int) {
                    super.onShareComplete(channel)
                    DialogStateHolder.instance.setShowing(true)
                    shareDialog?.dismiss()
                    if (AppSettings.instance.isShareEnabled) {
                        ShareCompatUtils.logShare(1, channel)
                    }
                }
            })
            shareCompat?.reset()
        }
        // The height is a third of the screen width plus 30dp: on a 1080 px wide screen, 360 px
        // plus 30dp converted to pixels.
        shareDialog?.setPopupHeight(DimensionUtils.getScreenWidth(context) / 3 + DimensionUtils.dip2px(context, 30f).toInt())
        shareDialog?.show()
    }


    /**
     * With the calendar popup showing, the user logged in and pref_account user_mission_status
     * equal to 1, ShareLauncher is called directly. Channel 1 maps to weixin_moments and any other
     * channel to weixin. The visible share dialog is preferred over the popup as the host dialog.
     * In every other case, shareCompat builds content and both dialogs receive it, either of which
     * may be null.
     */
    override fun shareToChannel(channel: Int) {
        if (calendarPopup != null && calendarPopup!!.isShowing
                && AppSettings.instance.isLoggedIn
                && PreferenceHelper.getPreferences(activity, "pref_account").getInt("user_mission_status") == 1) {
            val json = JSONObject()
            json.put("enter_from", "calendar_popup")
            json.put("content_type", "clock_willpower_daily")
            activity?.run {
                var dialog: Dialog? = null
                if (shareDialog != null && shareDialog!!.isShowing) {
                    dialog = shareDialog
                } else if (calendarPopup != null && calendarPopup!!.isShowing) {
                    dialog = calendarPopup
                }
                ShareLauncher.share(this,
                        "share", json.toString(), if (channel == 1) "weixin_moments" else "weixin", dialog, willpowerMsg)
            }
        } else {
            val content = shareCompat?.buildContent(channel)
            shareDialog?.setShareContent(content)
            calendarPopup?.setShareContent(content)
        }
    }

    /**
     * A connected WebSocket channel is bound to the activity, and the push handler is skipped,
     * unless the share dialog is showing. In that case, or with no connected channel, the push
     * handler is bound if it is enabled.
     */
    override fun onResume() {
        super.onResume()
        val wsChannelHandler = WsChannelHandler.current()
        if (wsChannelHandler != null && wsChannelHandler.isConnected) {
            if (!(shareDialog != null && shareDialog!!.isShowing)) {
                activity?.run {
                    WsChannelHandler.current()?.bindActivity(this)
                }
                return
            }
        }
        if (WsPushHandler.isEnabled()) {
            val wsPushHandler = WsPushHandler.current()
            wsPushHandler?.run {
                bindActivity(activity!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are cleared before dismissing, so the dismissed dialogs do not call back into
        // this fragment. The shared DialogStateHolder flag is reset to false.
        if (shareDialog != null) {
            shareDialog!!.setListener(null)
            shareDialog!!.dismiss()
        }
        if (calendarPopup != null) {
            calendarPopup!!.setListener(null)
            calendarPopup!!.dismiss()
        }
        DialogStateHolder.instance.setShowing(false)
        BusProvider.unregister(this)
    }

    @Subscriber
    fun onDayChange(event: DayChangeEvent) {
        // Ignores day events from a tab other than the calendar's selected one. Storing selectDate
        // makes later record refreshes show this day's minutes.
        if (event.tab != attendanceView?.mSelectTab) {
            return
        }
        val dateStr = event.record?.date ?: ""
        selectDate = LocalDate(dateStr)
        // Missing durations count as 0. The division truncates, so 59 shows as 0.
        studyTimeView?.text = "" + (event.record?.duration ?: 0) / 60
    }

    @Subscriber
    fun onChallengeSignUp(event: ChallengeSignUpEvent) {
        attendancePresenter?.loadData()
    }

    @Subscriber
    fun onClockInSuccessEvent(event: ClockInSuccessEvent) {
        attendancePresenter?.loadData()
    }

    /**
     * Only event types 3 and 4 trigger a reload.
     */
    @Subscriber
    fun onImageShareSuccessEvent(event: ImageShareSuccessEvent) {
        if (event.type == 3
                || event.type == 4) {
            attendancePresenter?.loadData()
        }
    }

    @Subscriber
    fun onRefreshCalendarEvent(event: RefreshCalendarEvent) {
        // This is the only caller here that passes true to loadData.
        attendancePresenter?.loadData(true
        )
    }

    private fun showLoadingAnim() {
        loadingView?.visibility = View.VISIBLE
        // The linear interpolator keeps the loading animation at a constant rate.
        val animation = AnimationUtils.loadAnimation(context, R.anim.calendar_loading)
        val linearInterpolator = LinearInterpolator()
        animation.interpolator = linearInterpolator
        loadingView?.startAnimation(animation)
    }

    /**
     * currentMonth is updated first, so a later retry in showLoadError targets this month. The
     * full month is loaded, from day 1 to its last day.
     */
    override fun onMonthChanged(date: LocalDate) {
        currentMonth = date
        val start = currentMonth.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd")
        val end = currentMonth.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
        showLoadingAnim()
        attendancePresenter!!.loadClockInData(start, end)
    }

    /**
     * Handles both registered bridge names. Only messages with an empty url and templateType
     * challenging are acted on. For those, func, gd_ext_json and platform go straight to
     * ShareLauncher. Every other message is ignored, and responseData is not written.
     */
    override fun handleJsMessage(message: JsMessage?, responseData: JSONObject?) {
        if (message == null) {
            return
        }

        val func = message.func
        val params = message.params
        val url = params?.optString("url")
        val templateType = params?.optString("templateType")
        if (TextUtils.isEmpty(url) && TextUtils.equals("challenging", templateType)) {
            val extJson = params?.optString("gd_ext_json")
            val platform = params?.optString("platform")
            activity?.run {
                ShareLauncher.share(this, func, extJson, platform ?: ""
                        , null, willpowerMsg)
            }
        }
    }

    /**
     * Login, logout and account refresh all reload the data for the new account state.
     */
    override fun onUserLogin(userEntity: UserEntity?) {
        super.onUserLogin(userEntity)
        attendancePresenter?.loadData()
    }

    override fun onUserLogout(userEntity: UserEntity?) {
        super.onUserLogout(userEntity)
        attendancePresenter?.loadData()
    }

    override fun onAccountRefreshed(user: UserEntity?) {
        super.onAccountRefreshed(user)
        attendancePresenter?.loadData()
    }

    /**
     * Together with shownTimes, this limits the calendar popup to one showing per fragment
     * instance.
     */
    private val maxPopupShows = 1
    private var shownTimes = 0
    private var rule = ""
    /**
     * Set in bindStatistic, and opened once a popup is dismissed or when no popup is shown.
     */
    private var popupH5Url: String? = null

    /**
     * Does nothing while the activity is missing or finishing, or while popupH5Url is null or
     * empty.
     */
    private fun openPopupH5() {
        if (activity == null) {
            return
        }
        activity?.run {
            if (isFinishing) {
                return
            }

            if (popupH5Url != null && popupH5Url!!.isNotEmpty()
            ) {
                AppRouter.openUrl(popupH5Url!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
