/*
 * Hosts the app's main screen: a bottom navigation whose items swap tab fragments in and out of
 * one container by tag, plus a floating image (the "suspended window") whose content comes from a
 * presenter request. A navigation selection flows through switchTabByMenuId, switchTab and
 * swapFragments, and a refresh of the current fragment is then posted to the handler. currentTab,
 * lastTab and suspendedWindowShown are shared between the tab code and the network callback.
 * Together they decide whether the floating image is visible. Bus events (login, logout, account
 * refresh, notices, floating windows) are received between BusProvider.register in onCreate and
 * unregister in onDestroy. The companion keeps static tab configuration and a weak reference to
 * the live instance for static callers.
 */
package com.renrazo.dravovik.main

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.n
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.base.arch.Analytics
import com.renrazo.base.event.WeMeetFloatingWindowCloseEvent
import com.renrazo.base.event.AccountRefreshEvent
import com.renrazo.base.event.UserEvent
import com.renrazo.base.event.UserLoginEvent
import com.renrazo.base.event.BottomGuideEvent
import com.renrazo.base.event.ViewEvent
import com.renrazo.base.event.WeMeetEvent
import com.renrazo.base.event.ConversationNoticeEvent
import com.renrazo.base.event.BottomTipsEvent
import com.renrazo.base.event.PlayerPauseEvent
import com.renrazo.base.utils.BasicModeHelper
import com.renrazo.base.widget.CoverView
import com.renrazo.base.widget.ExceptionView
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.frontier.WsChannelManager
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioBaseActivity
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.course.CourseTabFragment
import com.renrazo.dravovik.activity.ActivityFragment
import com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx
import com.renrazo.dravovik.dialog.ImMessagePopup
import com.renrazo.dravovik.home.HomeFragment
import com.renrazo.dravovik.main.presenter.MainPresenter
import com.renrazo.dravovik.main.view.MainView
import com.renrazo.dravovik.mine.MineFragment
import com.renrazo.dravovik.model.nano.RespOfPromptedWindow
import com.renrazo.dravovik.popupwindow.BottomGuidePopupWindow
import com.renrazo.dravovik.service.WordSearchNotificationService
import com.renrazo.dravovik.wschannelhandler.PlayerPackage
import com.renrazo.dravovik.wschannelhandler.WsChannelHandler
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.modulemanager.modules.IFileModule
import com.renrazo.modulemanager.modules.IHomeModule
import com.renrazo.modulemanager.modules.IProjectModeModule
import com.renrazo.modulemanager.modules.ISharePreviewModule
import com.renrazo.modulemanager.modules.IStorageModule
import com.renrazo.common.toast.ToastUtils
import com.renrazo.xspace.utils.FunctionMode
import com.renrazo.xspace.utils.NotificationHelper
import com.ss.android.common.applog.AppLog
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

import org.json.JSONException

class MainActivity : AudioBaseActivity<MainPresenter>(), MainView {

  // region ===== Fields =====

  private var bottomNavigation: BottomNavigationViewEx? = null
  private var coverView: CoverView? = null
  private var exceptionView: ExceptionView? = null
  private var lottieView: LottieAnimationView? = null
  private var materialGuideView: MyMaterialGuideView? = null
  var suspendedWindowImage: EZImageView? = null
  var suspendedWindowClose: ImageView? = null
  /**
   * Records every tag that switchTab accepts, including "search". It is used for navigator
   * callbacks and for the bottom-tips check in showCommonTipsFloatingWindow.
   */
  private var lastTab: String? = null
  /**
   * Unlike lastTab, this never becomes "search". It is the tab used for floating-image visibility
   * and for refreshCurrentFragment.
   */
  var currentTab: String? = null
  /**
   * True only while the last prompted-window response had an image URL and the user has not tapped
   * close. Actual visibility also depends on the tab.
   */
  var suspendedWindowShown = false
  /**
   * Counts back presses inside the two-second window set up in onBackPressed. A value of 2 exits
   * the activity.
   */
  var backPressCount = 0
  /**
   * The intent still to be checked for a "mine" schema. notifyMineFragment sets it to null, so a
   * later tab switch does not forward the same schema again.
   */
  var currentIntent: Intent? = null

  private val navigator = NavigationViewHelper
  private val accountModule: IAccountModule? = ModuleManager.getAccountModule()
  private val pushModule: ISharePreviewModule? = ModuleManager.getSharePreviewModule()
  private val fragmentStateModule: IFileModule? = ModuleManager.getFileModule()
  private val projectModeModule: IProjectModeModule? = ModuleManager.getProjectModel()
  private val tabModule: IHomeModule? = ModuleManager.getHomeModule()

  // Popup for conversation notices
  private val conversationNoticeDialog: ImMessagePopup = ImMessagePopup()

  // Suspended window (floating badge) callback
  private val promptedWindowCallback = object : Callback<RespOfPromptedWindow> {
    // Runs for every prompted-window request, whether made from initActions, login, logout or
    // account refresh. Each response replaces the previous floating-image state.
    override fun onResponse(
        call: Call<RespOfPromptedWindow>,
        response: SsResponse<RespOfPromptedWindow>
    ) {
      // Responses that arrive after the activity started finishing are dropped, so no views are
      // touched or listeners set on a dying screen.
      if (isDestroyed || isFinishing) return
      val suspendedWindow = response.body()?.data?.suspendedWindow
      // Both conditions are required: a failed HTTP status or an empty image URL takes the else
      // branch and marks the window as not shown.
      if (response.isSuccessful && !TextUtils.isEmpty(suspendedWindow?.imageUrl)) {
        presenter?.onSuspendedWindowShown()
        suspendedWindowShown = true
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(suspendedWindowImage)
                .imageUrl(suspendedWindow?.imageUrl)
                .build()
        )
        // The schema is captured from this response. A later response re-sets both click listeners
        // with its own data.
        suspendedWindowImage?.setOnClickListener {
          SchemaHandler.openSchema(this@MainActivity, suspendedWindow?.schema)
        }
        // Closing clears the flag as well as hiding the views. This keeps later calls to switchTab
        // from showing the image again.
        suspendedWindowClose?.setOnClickListener {
          setSuspendedWindowVisible(false)
          suspendedWindowShown = false
          presenter?.onSuspendedWindowClosed()
        }
      } else {
        suspendedWindowShown = false
      }
      // Example: a valid response while currentTab is "mine" sets the flag but keeps the image
      // hidden. A later switch to "feed" shows it through switchTab.
      val shouldShow = suspendedWindowShown &&
          (TextUtils.equals(currentTab, "study_plan") || TextUtils.equals(currentTab, "feed"))
      setSuspendedWindowVisible(shouldShow)
    }

    // A network failure always hides the floating image, even if an earlier response had shown it.
    override fun onFailure(call: Call<RespOfPromptedWindow>, t: Throwable) {
      if (isDestroyed || isFinishing) return
      suspendedWindowShown = false
      setSuspendedWindowVisible(false)
    }
  }

  // endregion

  // region ===== Lifecycle =====

  override fun onCreate(savedInstanceState: Bundle?) {
    com.bytedance.apm.trace.b.a("MainActivity", "onCreate")
    // A fresh launch clears the static flag that onBackPressed sets to true when the user exits. A
    // restored launch leaves the flag as it is.
    if (savedInstanceState == null) {
      OlBaseActivity.sIsFinishRestoreActivities = false
    }
    // Registration happens before super.onCreate. It is matched by BusProvider.unregister in
    // onDestroy.
    BusProvider.register(this)

    super.onCreate(savedInstanceState)
    // setTabVisible reaches the running instance through this reference. Because the reference is
    // weak, the static companion does not keep a destroyed activity in memory.
    current = java.lang.ref.WeakReference(this)
    currentIntent = intent
    com.bytedance.apm.trace.b.b("MainActivity", "onCreate")

    // The notification channel is created on every creation. The search-word service is started,
    // and its show event logged, only when the search notification setting is enabled.
    WordSearchNotificationService.createChannel(this)
    if (NotificationHelper.isSearchNotificationEnabled()) {
      Analytics.sendEvent("show", "search_word_tool", "app")
      WordSearchNotificationService.startService(this)
    }
  }

  override fun createPresenter(context: Context): MainPresenter = MainPresenter(context)

  override fun getContentViewLayoutId(): Int = R.layout.nz

  override fun forceFinish(): Boolean = true

  override fun getActivityAnimType(): Int = 1

  // region ===== View Binding =====

  override fun bindViews() {
    com.bytedance.apm.trace.b.a("MainActivity", "bindViews")
    super.bindViews()
    suspendedWindowImage = findViewById(R.id.aqa)
    suspendedWindowClose = findViewById(R.id.r_)
    bottomNavigation = findViewById(R.id.arf)
    exceptionView = findViewById(R.id.am6)
    materialGuideView = findViewById(R.id.anp)
    lottieView = findViewById(R.id.amt)
    com.bytedance.apm.trace.b.b("MainActivity", "bindViews")
  }

  override fun initViews() {
    com.bytedance.apm.trace.b.a("MainActivity", "initViews")
    super.initViews()
    initTabs()

    // Once the bottom navigation is laid out, pass its height minus 14dp on
    bottomNavigation?.let { it.post(NavHeightAdjuster(it, this)) }
    com.bytedance.apm.trace.b.b("MainActivity", "initViews")
  }

  /**
   * The navigator is initialised last, after the listener is bound and the starting tab is chosen,
   * and receives lastTab as it stands then.
   */
  private fun initTabs() {
    // Take fragments restored from the saved state out of view before a tab is shown; super.onCreate
    // has restored them by now, and a fresh start has none.
    val fragments = supportFragmentManager.fragments
    if (fragments.isNotEmpty()) {
      val transaction = supportFragmentManager.beginTransaction()
      for (fragment in fragments) {
        transaction.hide(fragment)
      }
      transaction.commitAllowingStateLoss()
    }
    initServices()
    setupBottomNavigation()
    navigator.init(this, lastTab)
  }

  private fun initServices() {
    // 启动模块服务
    startModuleService()
  }

  /**
   * The popup appears only when this activity is at the top of the activity stack; otherwise the
   * notice is ignored. Null fields become empty strings. The conversation id is read from the
   * schema's query. For example, a schema ending in "?conversationId=42" yields "42". The last
   * argument is true only when logExtra contains "private_chat".
   */
  @Subscriber
  @Throws(JSONException::class)
  private fun onConversationNoticeEvent(event: ConversationNoticeEvent) {
    if (ActivityStack.getTopActivity() == this) {
      conversationNoticeDialog.showPopup(
          this,
          event.avatarUrl ?: "",
          event.nickname ?: "",
          event.content ?: "",
          android.net.Uri.parse(event.schema ?: "").getQueryParameter("conversationId") ?: "",
          event.logExtra?.contains("private_chat") == true
      )
    }
  }

  /**
   * For a bound phone account, user data is fetched and the database checked on a background
   * executor. checkDatabaseState is written to handle running off the main thread.
   */
  override fun initActions() {
    com.bytedance.apm.trace.b.a("MainActivity", "initActions")
    if (accountModule?.isBoundPhone() == true) {
      com.bytedance.frameworks.core.thread.a.a().b(object : com.bytedance.frameworks.core.thread.c() {
        override fun run() {
          presenter?.fetchUserData()
          checkDatabaseState()
        }
      })
    }

    presenter?.bindActivity(this)

    // 请求悬浮窗口数据
    presenter?.requestPromptedWindow(promptedWindowCallback)

    presenter?.checkPopups(this)
    com.bytedance.apm.trace.b.b("MainActivity", "initActions")
  }

  // endregion

  // region ===== Tab Navigation =====

  private fun setupBottomNavigation() {
    // The tab is switched synchronously inside the listener. The fragment refresh and the "mine"
    // schema forwarding are posted, so they run after this callback returns. Returning true keeps
    // the item selected.
    navigator.bindNavigationView(bottomNavigation,
        BottomNavigationView.OnNavigationItemSelectedListener {
          switchTabByMenuId(it.itemId)
          handler.post {
            refreshCurrentFragment()
            presenter?.let { p ->
              if (p.isMineSchema(currentIntent)) {
                notifyMineFragment()
              }
            }
          }
          true
        }
    )

    // The starting tab is chosen in three ways: from a "mine" schema in the intent; for a bound
    // account with the share-preview module present; or from the intent extras. An expired bound
    // account is sent to the study_plan item, which switchTabByMenuId maps from R.id.bef, instead
    // of the tab the intent asks for.
    val p = presenter
    if (p?.isMineSchema(currentIntent) == true) {
      restoreTabFromIntent()
      refreshCurrentFragment()
    } else if (pushModule != null && accountModule?.isBoundPhone() == true) {
      if (accountModule.isExpired()) {
        bottomNavigation?.selectedItemId = R.id.bef
      } else {
        restoreTabFromIntent()
      }
      refreshCurrentFragment()
    } else {
      restoreTabFromIntent()
      refreshCurrentFragment()
    }
  }

  /**
   * Passes the schema-derived name to the home module together with the fragment tagged "mine".
   * The fragment may be null if that tab was never created.
   */
  private fun notifyMineFragment() {
    tabModule?.let {
      val fragment = supportFragmentManager.findFragmentByTag("mine")
      val tabName = presenter?.getMineSchema(currentIntent) ?: ""
      it.showFragmentWithTag(fragment, tabName)
    }
    currentIntent = null
  }

  /**
   * Reads the intent currently set on the activity. onNewIntent calls setIntent first so that this
   * method sees the new extras.
   */
  private fun restoreTabFromIntent() {
    val intent = intent
    // Reset on every call. An intent without "is_show_download" clears a flag left over from an
    // earlier intent.
    TabHelper.isShowDownloadEnabled = intent?.getBooleanExtra("is_show_download", false) ?: false
    val tabName = intent?.getStringExtra("tab_name")?.orEmpty() ?: ""

    // The guide check receives the raw tab name, before alias resolution.
    MaterialGuideHelper.checkGuideForTab(this, tabName, intent, lottieView)

    // Resolve tab name to handle aliases
    val resolvedName = when {
      TextUtils.equals("discovery", tabName) ||
      TextUtils.equals("course", tabName) -> "review"
      TextUtils.equals("square", tabName) -> "feed"
      else -> tabName
    }

    val menuIndex: Int
    // A tab name rejected by n.a, or one not in tabNames, falls back to the integer "pos" extra,
    // which defaults to 0.
    if (n.a(resolvedName) || !TabHelper.containsTab(resolvedName)) {
      menuIndex = intent?.getIntExtra("pos", 0) ?: 0
    } else {
      menuIndex = TabHelper.indexOfTab(resolvedName)
    }

    // The index is applied only if it lies between 0 and itemCount - 1. A missing navigation view
    // yields -1, so nothing is selected. Example: "feed" gives index 3, which is applied only when
    // the view has at least four items.
    val itemsCount = bottomNavigation?.itemCount ?: -1
    if (menuIndex >= 0 && itemsCount > menuIndex) {
      bottomNavigation?.setCurrentItem(menuIndex)
    }
  }

  /**
   * Menu ids with no entry here are ignored, leaving the current tab unchanged.
   */
  private fun switchTabByMenuId(itemId: Int) {
    when (itemId) {
      R.id.bef -> switchTab("study_plan")
      R.id.bee -> switchTab("feed")
      R.id.beb -> switchTab("review")
      R.id.bec -> switchTab("mine")
    }
  }

  /**
   * Tags not in tabNames are rejected before any state changes. previousTab is read before
   * currentTab is overwritten, so that swapFragments can hide the outgoing fragment.
   */
  private fun switchTab(tabName: String) {
    if (!TabHelper.containsTab(tabName)) return
    val previousTab = currentTab
    if (!TextUtils.equals(tabName, "search")) {
      currentTab = tabName
    }
    swapFragments(tabName, previousTab)
    setSuspendedWindowVisible(
        suspendedWindowShown &&
            (TextUtils.equals(tabName, "study_plan") || TextUtils.equals(tabName, "feed"))
    )
    navigator.onTabChanged(tabName, lastTab)
    lastTab = tabName
  }

  /**
   * Re-selecting the same tag commits no transaction. The only effect is the one-time download tip
   * on "review".
   */
  private fun swapFragments(targetTag: String, previousTag: String?) {
    if (n.a(targetTag, previousTag)) {
      if ("review" == targetTag && isShowDownloadEnabled) {
        dismissFragmentTips(supportFragmentManager.findFragmentByTag(targetTag))
      }
      return
    }

    val oldFragment = supportFragmentManager.findFragmentByTag(previousTag)
    var newFragment = supportFragmentManager.findFragmentByTag(targetTag)
    val transaction = supportFragmentManager.beginTransaction()

    // Each tab's fragment is created only on first selection and added under its tag, so later
    // lookups find it. For "search", createTabFragment returns null and nothing is added, but the
    // old fragment is still hidden.
    if (newFragment == null) {
      newFragment = createTabFragment(targetTag)
      if (newFragment != null) {
        transaction.add(R.id.a3n, newFragment, targetTag)
      }
    } else {
      dismissFragmentTips(newFragment)
      transaction.show(newFragment)
    }

    if (oldFragment != null) {
      transaction.hide(oldFragment)
    }
    transaction.commitAllowingStateLoss()
    // The visibility hints are updated right after the commit is scheduled, so both fragments
    // learn the change in the same pass.
    oldFragment?.setUserVisibleHint(false)
    newFragment?.setUserVisibleHint(true)
    presenter?.onTabChanged(targetTag, previousTag)

    // Floating window management based on tab
    if (newFragment is HomeFragment) {
      FloatingWindowManager.setBottomTipsEnabled(true)
    } else {
      FloatingWindowManager.setBottomTipsEnabled(false)
    }
  }

  /**
   * Acts only once per flag: after the file module attaches the fragment, the flag is cleared, and
   * later calls do nothing until restoreTabFromIntent sets it again.
   */
  private fun dismissFragmentTips(fragment: Fragment?) {
    if (isShowDownloadEnabled && fragment != null && fragmentStateModule?.isFragmentSupported(fragment) == true) {
      fragmentStateModule.attachFragment(fragment)
      isShowDownloadEnabled = false
    }
  }

  /**
   * Only these four tags produce fragments. "search" is in tabNames but has no fragment here.
   */
  private fun createTabFragment(tag: String): Fragment? = when (tag) {
    "study_plan" -> HomeFragment()
    "review" -> CourseTabFragment()
    "feed" -> ActivityFragment()
    "mine" -> MineFragment()
    else -> null
  }

  // endregion

  // region ===== Intent Handling =====

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    setIntent(intent)
    currentIntent = intent
    val p = presenter
    p?.handleExtras(intent.extras)
    restoreTabFromIntent()
  }

  /**
   * Refreshes the shown tab and hands this activity to the home module on every resume. Red-packet
   * popups and player work held by their handlers are delivered only now, while the activity is in
   * front.
   */
  override fun onResume() {
    super.onResume()
    com.bytedance.apm.trace.b.a("MainActivity", "onResume")
    refreshCurrentFragment()

    val popup = pushModule
    popup?.dismissPreview(this)

    val homeMod = tabModule
    homeMod?.attachActivity(this)

    val redPacket = WsChannelHandler.getInstance()
    if (redPacket != null && redPacket.hasPendingPopup()) {
      redPacket.showPendingPopup(this)
    }

    val packageReceiver = PlayerPackage.getInstance()
    if (packageReceiver != null && packageReceiver.isPending()) {
      packageReceiver.process()
    }
    com.bytedance.apm.trace.b.b("MainActivity", "onResume")
  }

  /**
   * Back presses are handled in order: a visible cover view is dismissed first, then the
   * project-mode module may consume the press, and only then does the double-press exit apply.
   */
  override fun onBackPressed() {
    // A visible cover view is hidden first
    if (coverView != null && coverView!!.visibility == View.VISIBLE) {
      coverView!!.visibility = View.GONE
      pushModule?.let {
        // Stores 2 under "show_cover_count" in preferences keyed by the share URL once the user
        // dismisses the cover.
        SPUtils.getInstance(this, it.getShareUrl()).put("show_cover_count", 2)
      }
      return
    }

    val model = ModuleManager.getProjectModel()
    if (model != null && model.handleBackPressed()) return

    // Example: the first press makes the count 1, shows a toast and schedules a reset 2000 ms
    // later. A second press before the reset makes it 2, marks the static flag and finishes
    // through super.finish.
    backPressCount++
    if (backPressCount == 2) {
      // Second back press within two seconds finishes the activity
      presenter?.onExit()
      OlBaseActivity.sIsFinishRestoreActivities = true
      super.finish()
    } else {
      ToastUtils.showToast(this, R.string.dn)
      handler.postDelayed({
        backPressCount = 0
      }, 2000)
    }
  }
  // endregion

  // region ===== Event Subscribers =====

  @Subscriber
  private fun onLoginSuccessEvent(event: UserEvent) {
    handleLoginSuccess()
  }

  @Subscriber
  private fun onLogoutEvent(event: UserLoginEvent) {
    handleLogout()
  }

  @Subscriber
  private fun onAccountRefresh(event: AccountRefreshEvent) {
    handleAccountRefresh()
  }

  @Subscriber
  fun onShowBottomGuidePopup(event: BottomGuideEvent?) {
    // Events for a finishing or destroyed activity, and null events, are ignored, so no popup is
    // attached to a dead window.
    if (isFinishing || isDestroyed || event == null) return
    BottomGuidePopupWindow(this, event.bottomGuidePopup, true).show(bottomNavigation as View?)
  }

  /**
   * Leaving basic mode also switches tourist logging off. The floating window is then requested
   * again for the new account, the channel reconnected and module services started.
   */
  private fun handleLoginSuccess() {
    if (FunctionMode.isBasicMode()) {
      FunctionMode.setBasicMode(false)
      BasicModeHelper.onExitBasicMode()
      AppLog.setTouristMode(false)
    }

    FloatingWindowManager.dismissBottomTips()

    // Check the local database state on a background thread
    com.bytedance.frameworks.core.thread.a.a().b(object : com.bytedance.frameworks.core.thread.c() {
      override fun run() {
        checkDatabaseState()
      }
    })

    presenter?.requestPromptedWindow(promptedWindowCallback)
    WsChannelManager.reconnect()
    startModuleService()
  }

  /**
   * Logout closes floating windows through both direct calls and a bus event. It also requests the
   * floating window again, so its state follows the logged-out account.
   */
  private fun handleLogout() {
    FloatingWindowManager.dismissBottomTips()
    presenter?.requestPromptedWindow(promptedWindowCallback)
    BusProvider.post(WeMeetFloatingWindowCloseEvent())
    stopModuleService()
  }

  private fun handleAccountRefresh() {
    presenter?.requestPromptedWindow(promptedWindowCallback)
    WsChannelManager.reconnect()
  }

  // endregion
  // region ===== Module Service =====

  private fun startModuleService() {
    val module = ModuleManager.getAppInitModule()
    module?.onAttach(this)
  }

  private fun stopModuleService() {
    val module = ModuleManager.getAppInitModule()
    module?.onDestroy()
  }

  /**
   * Checks the database state. If it needs recovery, shows a dialog
   * to start it; otherwise lets the file module handle its files.
   */
  private fun checkDatabaseState() {
    // Called from background executor tasks, so the dialog has to be built inside runOnUiThread.
    // An SQLiteDatabaseCorruptException raised by the storage or file module calls is caught and
    // ignored.
    val storageModule = com.bytedance.frameworks.a.a.c.a(IStorageModule::class.java)
    try {
      // An empty store is cleared before the dialog asks the user. The positive button flushes the
      // cache, and the negative button only closes the dialog.
      if (storageModule != null && storageModule.isEmpty()) {
        storageModule.clear()
        runOnUiThread(object : Runnable {
          override fun run() {
            androidx.appcompat.app.AlertDialog.Builder(this@MainActivity)
                .setMessage(R.string.a1d)
                .setPositiveButton(getString(R.string.lh), object : DialogInterface.OnClickListener {
                  override fun onClick(dialog: DialogInterface?, which: Int) {
                    storageModule.flushCache()
                  }
                })
                .setNegativeButton(R.string.f1, null)
                .show()
          }
        })
      } else if (fragmentStateModule != null) {
        // Reached only when the storage module is missing or not empty.
        if (fragmentStateModule.isSupported(this)) {
          fragmentStateModule.checkPermission(this)
        } else {
          fragmentStateModule.openSettings(this)
        }
      }
    } catch (e: SQLiteDatabaseCorruptException) {
      // Database might be corrupted
    }
  }

  // endregion

  // region ===== Suspended Window & Floating Windows =====

  @Subscriber
  fun showMaterialGuide(event: ViewEvent) {
    MaterialGuideHelper.showGuide(this, event, materialGuideView)
  }

  @Subscriber
  fun onPausePlayerEvent(event: PlayerPauseEvent) {
    AudioPlayerManager.pause()
  }

  @Subscriber
  private fun showWeMeetFloatingWindow(event: WeMeetEvent) {
    FloatingWindowManager.showWeMeetFloatingWindow(this, bottomNavigation, true, event)
  }

  @Subscriber
  private fun dismissWeMeetFloatingWindow(event: WeMeetFloatingWindowCloseEvent) {
    FloatingWindowManager.dismissWeMeetFloatingWindow(this, event)
  }

  @Subscriber
  private fun showCommonTipsFloatingWindow(event: BottomTipsEvent) {
    // The tips are enabled based on the fragment under lastTab. This matches the rule
    // swapFragments applies when switching tabs.
    FloatingWindowManager.showBottomTips(this, bottomNavigation, true, event.bottomTips)
    val topFragment = supportFragmentManager.findFragmentByTag(lastTab)
    if (topFragment is HomeFragment) {
      FloatingWindowManager.setBottomTipsEnabled(true)
    } else {
      FloatingWindowManager.setBottomTipsEnabled(false)
    }
  }

  /**
   * Calls hideFragment with false for the study_plan fragment, which may be null if that tab was
   * never opened.
   */
  fun updateStudyPlanFragment() {
    val fm = supportFragmentManager
    val homeFragment = fm.findFragmentByTag("study_plan")
    tabModule?.hideFragment(homeFragment, false)
  }

  // endregion

  // region ===== Config Change & Helpers =====

  override fun onDestroy() {
    // Stops receiving bus events once the activity is destroyed, matching the registration in
    // onCreate.
    super.onDestroy()
    projectModeModule?.onMainDestroy()
    BusProvider.unregister(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Only the night bits of uiMode are compared, so other uiMode changes leave isDarkMode false
    // unless night mode is on.
    val isDarkMode = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    navigator.updateBackground(isDarkMode)
  }

  /**
   * Looks up the fragment under currentTab. Nothing happens when no fragment carries that tag.
   */
  private fun refreshCurrentFragment() {
    val tabTag = currentTab
    val fragment = supportFragmentManager.findFragmentByTag(tabTag)
    if (fragment != null) {
      tabModule?.showFragment(fragment)
    }
  }

  override var isInteractive: Boolean = true

  /**
   * Calls the superclass implementation of onStop.
   */
  fun callSuperOnStop() {
    super.onStop()
  }

  override fun onStart() {
    super.onStart()
  }

  /**
   * The popup callbacks and hidePlayer toggle the same state: a shown popup makes the study plan
   * and its floating windows visible; a dismissed popup or hidden player hides them.
   */
  override fun onPopupDismissed() {
    super.onPopupDismissed()
    setStudyPlanVisible(false)
  }

  override fun onPopupShown() {
    super.onPopupShown()
    setStudyPlanVisible(true)
  }

  override fun hidePlayer(isForce: Boolean) {
    super.hidePlayer(isForce)
    setStudyPlanVisible(false)
  }

  /**
   * The whole stop handling, including whether the base onStop runs, is left to MainStopHelper.
   */
  override fun onStop() {
    MainStopHelper.onStop(this)
  }

  /**
   * Posted from initViews so that it runs after layout, when height is known. Example: a height of
   * 168 px at density 3 gives 168 - 42 = 126.
   */
  class NavHeightAdjuster(
      private val bottomNav: com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx,
      private val activity: MainActivity
  ) : Runnable {
    override fun run() {
      val navHeight = bottomNav.height
      val visibleHeight = navHeight - 14.toPx()
      activity.updateBottomOffset(visibleHeight)
    }
  }

  /**
   * WeMeet visibility, the bottom-tips layout and the animated study-plan fragment are switched
   * together, so they stay in step.
   */
  private fun setStudyPlanVisible(visible: Boolean) {
    FloatingWindowManager.setWeMeetVisible(visible)
    FloatingWindowManager.setBottomTipsLayoutEnabled(visible)

    val fm = supportFragmentManager
    val homeFragment = fm.findFragmentByTag("study_plan")
    tabModule?.showFragmentAnimated(homeFragment, visible)
  }

  /**
   * The image and its close button always share one visibility.
   */
  private fun setSuspendedWindowVisible(visible: Boolean) {
    suspendedWindowImage?.visible(visible)
    suspendedWindowClose?.visible(visible)
  }

  // endregion

  // region ===== Tab Utils =====

  /**
   * Tab configuration and mapping helper.
   */
  companion object TabHelper {
    // Set from the "is_show_download" extra; cleared once the download entry has been shown
    var isShowDownloadEnabled: Boolean = false

    /**
     * The order defines the indexes used by restoreTabFromIntent: study_plan 0, review 1, search
     * 2, feed 3, mine 4.
     */
    val tabNames: Array<String> = arrayOf("study_plan", "review", "search", "feed", "mine")

    fun indexOfTab(tabName: String?): Int = tabNames.indexOf(tabName)

    fun containsTab(tabName: String): Boolean = tabNames.contains(tabName)

    /**
     * Static, so it outlives the activity and is shared by every instance.
     */
    private var tabVisible = true
    private var current: java.lang.ref.WeakReference<MainActivity>? = null

    @JvmStatic
    fun isTabVisible(): Boolean = tabVisible

    /** Shows or hides the bottom navigation (with its background) of the running main page. */
    @JvmStatic
    fun setTabVisible(visible: Boolean) {
      // The flag is stored even when no activity is alive, so isTabVisible still reports the last
      // request. The views change only if the weak reference still resolves.
      tabVisible = visible
      current?.get()?.let {
        it.bottomNavigation?.visible(visible)
        it.findViewById<View>(R.id.arn)?.visible(visible)
      }
    }
  }

}
