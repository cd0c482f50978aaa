/*
 * Boots the application process: attachBaseContext starts audit and launch tracing, then onCreate
 * picks one path by process kind (main, push, sandboxed or other allowed), and the main process
 * runs its startup tasks in a fixed order. Work that needs user consent is split into
 * privacy-gated steps that return early while PrivacySettings.shouldShowPrivacy() is true;
 * onPrivacyAgreed runs them again, then clears privacyPending under bootLock and wakes waiters.
 * The first gated step starts a background thread that initialises modules, marks boot finished
 * and notifies observers added through addBootObserver. Device-register callbacks drive
 * first-launch SDK setup and delayed security reports, and the overrides serve app identity,
 * version and channel values, mostly from AppInfo, to the implemented interfaces. Nearly every
 * method first offers its call to PatchProxy and returns the patch's result when one is supported.
 */
package com.renrazo.dravovik;

import android.content.Context;
import android.os.Trace;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.bytedance.apm.agent.v2.instrumentation.AppAgent;
import com.bytedance.apm.trace.LaunchTrace;
import com.bytedance.bdauditsdkbase.BdSecAuditManager;
import com.bytedance.frameworks.core.thread.TaskExecutor;
import com.bytedance.frameworks.core.thread.ThreadTask;
import com.bytedance.mira.plugin.hook.flipped.FlippedFixCompat;
import com.bytedance.push.utils.ProcessUtils;
import com.bytedance.ttnet.config.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.BaseApplication;
import com.renrazo.base.arch.Analytics;
import com.renrazo.base.settings.AbVersionSettings;
import com.renrazo.base.utils.SecSdkHelper;
import com.renrazo.base.web.WebBridgeHolder;
import com.renrazo.common.FontTypeUtils;
import com.renrazo.common.widget.pulltozoomview.PullToZoomRecyclerViewEx;
import com.renrazo.doraemon.common.ActivityStack;
import com.renrazo.base.db.dao.OfflineLessonDao;
import com.renrazo.base.db.dao.OfflineLessonDetailResponseDao;
import com.renrazo.base.db.dao.UserInfoCacheDao;
import com.renrazo.doraemon.AppForegroundObserver;
import com.renrazo.doraemon.utility.AppLauncher;
import com.renrazo.doraemon.utility.SPUtils;
import com.renrazo.frontier.WsChannelManager;
import com.renrazo.imageloader.ImageLoaderUtils;
import com.renrazo.impression.ImpressionManager2;
import com.renrazo.dravovik.boottasks.AsyncInitTask;
import com.renrazo.dravovik.boottasks.BootTaskHelper;
import com.renrazo.dravovik.boottasks.ConfigInitTask;
import com.renrazo.dravovik.boottasks.DebugProjectModeTask;
import com.renrazo.dravovik.boottasks.EarlyInitTask;
import com.renrazo.dravovik.boottasks.ModuleBootTask;
import com.renrazo.dravovik.boottasks.NetworkInitTask;
import com.renrazo.dravovik.boottasks.PlayerPackage;
import com.renrazo.dravovik.boottasks.PushBootTask;
import com.renrazo.dravovik.boottasks.ServiceBootTask;
import com.renrazo.dravovik.boottasks.SettingsBootTask;
import com.renrazo.dravovik.boottasks.StartupTask;
import com.renrazo.dravovik.boottasks.ZLinkInitTask;
import com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx;
import com.renrazo.dravovik.settings.SettingsLifecycleCallbacks;
import com.renrazo.dravovik.splash.normal.SplashDefaultFragment;
import com.renrazo.dravovik.splash.presenter.SplashPresenter;
import com.renrazo.dravovik.splash.ui.PrivacyDialog;
import com.renrazo.dravovik.splash.ui.PrivacySettings;
import com.renrazo.dravovik.splash.ui.SplashActivity;
import com.renrazo.dravovik.util.ApmHelper;
import com.renrazo.dravovik.util.NoticeDialog;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.IAppInitModule;
import com.renrazo.modulemanager.modules.IFeedbackModule;
import com.renrazo.modulemanager.modules.IProjectModeModule;
import com.renrazo.modulemanager.modules.IStartupModule;
import com.renrazo.modulemanager.modules.WebViewModule;
import com.renrazo.uikit.swipeback.SwipeBackHelper;
import com.renrazo.xspace.utils.SpanTextBuilder;
import com.renrazo.xspace.utils.TypefaceSpan;
import com.ss.android.agilelogger.ALog;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.util.IntentUtils;
import com.ss.android.deviceregister.DeviceRegister;
import com.ss.android.pushmanager.PushAppContext;
import com.ss.android.videoshop.api.VideoShopInitializer;
import com.ss.ttvideoengine.TTVideoEngine;
import com.tencent.mmkv.MMKV;

import im.quar.autolayout.utils.AutoLayoutHelper;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AppLog's session hook, DeviceRegister's config listener and PushAppContext; the
 * overrides further down are the values and callbacks those interfaces call into.
 */
public class DravovikApplication extends BaseApplication implements AppLog.ILogSessionHook,
        DeviceRegister.DeviceConfigListener, PushAppContext {

    /**
     * Patch slot read by each PatchProxy.proxy call in this class; when a patch set here reports
     * isSupported, the method returns early, or returns the patch's result, instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed into AppInitHelper.isEnabled by initSdkOnce and set to true only when that check
     * passes.
     */
    private boolean sdkInitDone = false;
    /**
     * Volatile because scheduleTtPreload may read it off the UI thread while initAppLogWithVersion
     * writes it on the UI thread.
     */
    private volatile boolean ttPreloadDone = false;

    /**
     * Set by initPushOnce so AppInitHelper.runInitTasks runs at most once for this Application
     * instance.
     */
    private boolean pushInitDone = false;

    /**
     * Holds the batchName of the latest onLogSessionBatchEvent call; null until the first one
     * arrives.
     */
    public String lastBatchEventName = null;
    /**
     * setChanged is protected in Observable. This override makes it public so that
     * DravovikApplication can call it on bootObservable.
     */
    private static class BootObservable extends Observable {
        /**
         * Patch slot for this nested class's own setChanged override.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public synchronized void setChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29817).isSupported) {
                return;
            }
            // Observable.notifyObservers only calls observers while hasChanged is true and clears
            // the flag afterwards, so this must run before each notification.
            super.setChanged();
        }
    }
    /**
     * Assigned in onCreate before any boot thread can start, then read by runAsyncInit on that
     * thread and by initWebSdk. It stays false in processes rejected by ProcessUtils, since
     * onCreate returns before assigning it.
     */
    private boolean isMainProcess;

    /**
     * The paired AppAgent.onTrace calls mark the start (true) and end (false) of the constructor;
     * attachBaseContext and onCreate also close their pair on every return path.
     */
    public DravovikApplication() {
        AppAgent.onTrace("<init>", true);
        AppAgent.onTrace("<init>", false);
    }

    /**
     * Observers added here are called on the boot thread by runAsyncInit once async init finishes;
     * one added after that notification is not called back for it.
     */
    public void addBootObserver(Observer observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 29822).isSupported) {
            return;
        }
        bootObservable.addObserver(observer);
    }

    /**
     * Uses Observable.deleteObserver, so removing an observer that was never added has no effect.
     */
    public void removeBootObserver(Observer observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 29842).isSupported) {
            return;
        }
        bootObservable.deleteObserver(observer);
    }

    /**
     * Monitor for privacyPending: onPrivacyAgreed clears the flag and calls notifyAll inside this
     * lock, so a thread waiting on bootLock while the flag is true wakes after consent.
     */
    public final Object bootLock = new Object();
    /**
     * Starts true and is written only by onPrivacyAgreed; onCreate never changes it, even when
     * consent was given on an earlier launch.
     */
    public boolean privacyPending = true;

    /**
     * Built during construction, so addBootObserver works from the moment the Application object
     * exists.
     */
    private final BootObservable bootObservable = new BootObservable();

    /**
     * Runs before onCreate. super.attachBaseContext comes first so this context has its base
     * before the audit SDK and plugin setup use it, and LaunchTrace.startTrace opens the trace
     * that onCreate's spans later add to.
     */
    @Override
    public void attachBaseContext(Context base) {
        AppAgent.onTrace("attachBaseContext", true);
        if (PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false, 29851).isSupported) {
            AppAgent.onTrace("attachBaseContext", false);
            return;
        }
        super.attachBaseContext(base);
        FlippedFixCompat.init();

        BdSecAuditManager.getInstance().init(base);
        AuditSdkSetup.initAuditSdk();

        LaunchTrace.startTrace();

        LaunchTrace.startSpan("application", "attachBaseContext");
        AppInitHelper.INSTANCE.initPlugin(this);
        LaunchTrace.endSpan("application", "attachBaseContext");
        AppAgent.onTrace("attachBaseContext", false);
    }

    /**
     * Disallowed processes only run the framework onCreate. The main process runs privacy part
     * one, module, settings and push boot tasks, part two, push, image loading, lifecycle
     * callbacks and modules; the push process runs network, push, BootTaskHelper and settings; a
     * sandboxed process only runs the boot tasks.
     */
    @Override
    public void onCreate() {
        AppAgent.onTrace("onCreate", true);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29829).isSupported) {
            AppAgent.onTrace("onCreate", false);
            return;
        }
        // No launch span is opened for processes rejected here, so none needs closing before the
        // return.
        if (!ProcessUtils.isAllowedProcess(this)) {
            super.onCreate();
            AppAgent.onTrace("onCreate", false);
            return;
        }
        LaunchTrace.startSpan("application", "onCreate");
        super.onCreate();

        FlippedFixCompat.init();
        // EarlyInitTask runs before the process checks and MMKV setup, so whatever it prepares is
        // in place for every allowed process.
        new EarlyInitTask(this).run();
        // The three process flags are computed once; in the branch below only the first true check
        // among main, push and sandboxed runs.
        isMainProcess = IntentUtils.isMainProcess(this);
        boolean isSandboxedProcess = isSandboxedProcess();
        boolean isPushProcess = isPushProcess();
        SPUtils.setNeedMigrate(true);
        // MMKV stores its files under files/mmkv and loads its native library through
        // loadNativeLibrary instead of its default loader; it must be initialised before any MMKV
        // instance is opened.
        MMKV.initialize(getFilesDir().getAbsolutePath() + "/mmkv", (id) -> loadNativeLibrary(id));
        if (isMainProcess) {
            // Runs on a TaskExecutor thread, so onCreate carries on without waiting for the
            // preloading.
            preloadClasses();
        }
        AppLauncher.init();
        NoticeDialog.extraParams.load();
        AppInfo.INSTANCE.init(this);
        if (isMainProcess) {
            // first_enter_app defaults to true when unset, so on a fresh install the AB flag below
            // is enabled.
            boolean isAppFirstEnter = SPUtils.getInstance(sAppContext, "app_setting")
                    .getBoolean("first_enter_app", true);
            AbVersionSettings.Companion.setAbEnabled(isAppFirstEnter);

            LaunchTrace.startSpan("application", "initTTWebview");
            // The boot tasks and the WebView monitor are timed together under the span named
            // initTTWebview.
            AppInitHelper.INSTANCE.runBootTasks(this);
            AppInitHelper.INSTANCE.initWebViewMonitor(this);
            LaunchTrace.endSpan("application", "initTTWebview");

            LaunchTrace.startSpan("application", "initModules");
            // Modules are initialised before initPart1WhenAgreedPrivacy can start the boot thread,
            // whose runAsyncInit fetches modules from ModuleManager.
            ModuleManager.INSTANCE.initialize(getApp().isDebugMode());
            AppInitHelper.INSTANCE.registerAppInfoProvider();
            LaunchTrace.endSpan("application", "initModules");

            // Returns at once while the privacy dialog is still due; onPrivacyAgreed calls it
            // again after consent.
            initPart1WhenAgreedPrivacy();
        } else if (isPushProcess) {
            // NetworkInitTask runs before initPush here, as privacy part one runs it before the
            // main process reaches initPush.
            new NetworkInitTask(this).run();
            initPush();
            new BootTaskHelper(this).run();
            new SettingsBootTask(this).run();
        } else if (isSandboxedProcess) {
            AppInitHelper.INSTANCE.runBootTasks(this);
        }
        // Second main-process block, reached only after the first one has initialised the modules;
        // privacy part two runs after the module, settings and push boot tasks.
        if (isMainProcess) {
            new ModuleBootTask(this).run();
            new SettingsBootTask(this).run();
            new PushBootTask(this).run();
            initPart2WhenAgreedPrivacy();

            LaunchTrace.startSpan("application", "doInitPushInternal");
            // Goes through initPushOnce, so the push init tasks run only once even if initPush is
            // reached again.
            initPush();
            LaunchTrace.endSpan("application", "doInitPushInternal");

            LaunchTrace.startSpan("application", "initFrescoLib");
            ImageLoaderUtils.init(this, true);
            LaunchTrace.endSpan("application", "initFrescoLib");

            // 初始化页面管理监听器
            ActivityStack.init(this);

            // Observer and callback
            AppForegroundObserver.Companion.getInstance().addObserver(new AppForegroundReceiver());
            // The same AppForegroundObserver singleton that just got an AppForegroundReceiver is
            // registered here, so it receives activity lifecycle callbacks.
            registerActivityLifecycleCallbacks(AppForegroundObserver.Companion.getInstance());
            registerActivityLifecycleCallbacks(SwipeBackHelper.getInstance());
            registerActivityLifecycleCallbacks(SettingsLifecycleCallbacks.getInstance());

            IStartupModule startupModule = ModuleManager.INSTANCE.getStartupModule();
            // Startup and app-init modules are optional; a null from ModuleManager just skips
            // them.
            if (startupModule != null) {
                startupModule.init();
            }
            IAppInitModule appInitModule = ModuleManager.INSTANCE.getAppInitModule();
            if (appInitModule != null) {
                appInitModule.init();
            }
            PlayerPackage.INSTANCE.start();
            // Gated like the privacy parts, so on a launch that still shows the dialog it does
            // nothing and onPrivacyAgreed runs it later.
            initInit();
        }
        LaunchTrace.endSpan("application", "onCreate");
        AppAgent.onTrace("onCreate", false);
    }

    /**
     * Receives each native library name MMKV asks for and loads it with ReLinker.loadLibrary for
     * this context.
     */
    private void loadNativeLibrary(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 29846).isSupported) {
            return;
        }
        com.getkeepsafe.relinker.ReLinker.loadLibrary(this, name);
    }

    /**
     * Skips everything while the privacy dialog is still due; otherwise runs the debug
     * project-mode task, then initialises the project-mode module when ModuleManager has one.
     */
    private void initInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29833).isSupported) {
            return;
        }
        if (PrivacySettings.shouldShowPrivacy()) {
            return;
        }
        new DebugProjectModeTask(this).run();
        IProjectModeModule projectModeModule = ModuleManager.INSTANCE.getProjectModel();
        if (projectModeModule != null) {
            projectModeModule.init();
        }
    }

    /**
     * Runs the gated steps in the same order onCreate uses (part one, part two, initInit), then
     * initialises WsChannelManager. Only after all of these does it clear privacyPending under
     * bootLock. Each gated step returns early while shouldShowPrivacy() is true, so this only does
     * work once that check turns false.
     */
    public void onPrivacyAgreed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29860).isSupported) {
            return;
        }
        ALog.info("DravovikApplication", "initWhenClickAgreePrivacy start");
        initPart1WhenAgreedPrivacy();
        initPart2WhenAgreedPrivacy();
        initInit();
        WsChannelManager.INSTANCE.init();

        synchronized (bootLock) {
            privacyPending = false;
            bootLock.notifyAll();
            ALog.info("DravovikApplication", "initWhenClickAgreePrivacy end");
        }
    }

    /**
     * Privacy part one: device info, the security SDK, network, BootTaskHelper, and last the boot
     * thread, which therefore starts only after the steps before it have finished.
     */
    private void initPart1WhenAgreedPrivacy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29859).isSupported) {
            return;
        }
        if (PrivacySettings.shouldShowPrivacy()) {
            return;
        }
        ALog.info("DravovikApplication", "initPart1WhenAgreedPrivacy");
        AppInfo.INSTANCE.initDeviceInfo(this);

        LaunchTrace.startSpan("application", "SecSdkInit");
        // 1335L is the same value getAid returns.
        SecSdkHelper.INSTANCE.initSecSdk(this, 1335L);
        LaunchTrace.endSpan("application", "SecSdkInit");

        LaunchTrace.startSpan("application", "TTNetInitTask");
        new NetworkInitTask(this).run();
        LaunchTrace.endSpan("application", "TTNetInitTask");

        LaunchTrace.startSpan("application", "AppLogInitTask");
        new BootTaskHelper(this).run();
        LaunchTrace.endSpan("application", "AppLogInitTask");

        startAsyncInit();
    }

    /**
     * Privacy part two: APM, then ZLink, each timed in its own launch span.
     */
    private void initPart2WhenAgreedPrivacy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29861).isSupported) {
            return;
        }
        if (PrivacySettings.shouldShowPrivacy()) {
            return;
        }
        ALog.info("DravovikApplication", "initPart2WhenAgreedPrivacy");
        LaunchTrace.startSpan("application", "initApm");
        ApmHelper.INSTANCE.initApm(this);
        LaunchTrace.endSpan("application", "initApm");
        LaunchTrace.startSpan("application", "initZLink");
        new ZLinkInitTask(this).run();
        LaunchTrace.endSpan("application", "initZLink");
    }

    private void startAsyncInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29841).isSupported) {
            return;
        }
        // Boot work runs on a new named thread at maximum Java priority, so onCreate and
        // onPrivacyAgreed return without waiting; each call starts a fresh thread.
        Thread bootThread = new Thread(this::runAsyncInit, "dravovik_application_asyn_init");
        bootThread.setPriority(Thread.MAX_PRIORITY);
        bootThread.start();
    }

    private void runAsyncInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29844).isSupported) {
            return;
        }
        // Only the main process does this work; in any other process the thread ends without
        // notifying boot observers.
        if (isMainProcess) {
            WebViewModule webViewModule = ModuleManager.INSTANCE.getWebViewModule();
            if (webViewModule != null) {
                webViewModule.init();
            }

            IFeedbackModule wmModule = ModuleManager.INSTANCE.getFeedbackModule();
            if (wmModule != null) {
                wmModule.initScreenShot(this);
            }

            // Module setup here relies on ModuleManager.initialize, which onCreate ran before this
            // thread could start.
            ModuleManager.INSTANCE.initWeMeetModule();

            WebBridgeHolder.INSTANCE.initWebBridge();

            VideoShopInitializer.init(this);

            initFonts();

            // StartupTask, AsyncInitTask, ConfigInitTask and, after the placeholder call,
            // ServiceBootTask run in sequence on this boot thread.
            new StartupTask(this).run();
            new AsyncInitTask(this).run();
            new ConfigInitTask(this).run();

            AppInitHelper.INSTANCE.placeholder();


            new ServiceBootTask(this).run();

            ALog.info("DravovikApplication", "bootFinish, start to notifyObservers");
            // mBootFinish is set before observers are notified, so an observer that checks it sees
            // true. Observers then run on this boot thread and receive a null argument.
            mBootFinish.set(true);
            bootObservable.setChanged();
            bootObservable.notifyObservers(null);
        }
    }

    /**
     * Marks SDK init done only when AppInitHelper.isEnabled, given the current flag, returns true;
     * on false the flag stays as it was.
     */
    private void initSdkOnce() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29863).isSupported) {
            return;
        }
        if (!AppInitHelper.INSTANCE.isEnabled(this, sdkInitDone)) {
            return;
        }
        sdkInitDone = true;
    }

    // The base layer's tables, one instance each for the process (BaseApplication hands them out).
    private final UserInfoCacheDao userInfoCacheDao = new UserInfoCacheDao() {
    };
    private final OfflineLessonDao offlineLessonDao = new OfflineLessonDao() {
    };
    private final OfflineLessonDetailResponseDao offlineLessonDetailResponseDao = new OfflineLessonDetailResponseDao() {
    };

    @Override
    public UserInfoCacheDao getUserInfoCacheDao() {
        return userInfoCacheDao;
    }

    @Override
    public OfflineLessonDao getOfflineLessonDao() {
        return offlineLessonDao;
    }

    @Override
    public OfflineLessonDetailResponseDao getOfflineLessonDetailResponseDao() {
        return offlineLessonDetailResponseDao;
    }

    /**
     * Example: a build channel of "local_test" or "LOCAL_TEST" gives true, any other value gives
     * false.
     */
    @Override
    public boolean isDebugChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29853);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The literal is the receiver, so a null build channel gives false instead of throwing.
        if ("local_test".equalsIgnoreCase(AppInfo.INSTANCE.getBuildChannel())) {
            return true;
        }
        return false;
    }

    @Override
    public String getAppName() {
        return "open_language";
    }

    /**
     * Same aid that initSecSdk and WebBridgeHolder.setAid receive as 1335.
     */
    @Override
    public int getAid() {
        return 1335;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getStringAppName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29852);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.app_name);
    }

    @Override
    public String getVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29854);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo.INSTANCE.getVersionName();
    }

    @Override
    public String getChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29818);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo.INSTANCE.getBuildChannel();
    }

    @Override
    public String getTweakedChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29845);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo.INSTANCE.getChannel();
    }

    @Override
    public String getFeedbackAppKey() {
        return "open_language_android";
    }

    @Override
    public int getVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29839);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return AppInfo.INSTANCE.getSsVersionCode();
    }

    @Override
    public String getDeviceId_2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29826);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo.INSTANCE.getDeviceId2();
    }

    @Override
    public int getUpdateVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29819);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return AppInfo.INSTANCE.getUpdateVersionCode();
    }

    @Override
    public int getManifestVersionCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29821);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return AppInfo.INSTANCE.getVersionCode();
    }

    /**
     * The AB getters return fixed empty values (null, or 0 for getAbFlag) instead of reading
     * AbVersionSettings.
     */
    @Override
    public String getAbVersion() {
        return null;
    }

    @Override
    public String getManifestVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29849);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo.INSTANCE.getPackageVersionName();
    }

    @Override
    public String getAbFeature() {
        return null;
    }

    @Override
    public String getAbGroup() {
        return null;
    }

    @Override
    public String getAbClient() {
        return null;
    }

    @Override
    public long getAbFlag() {
        return 0;
    }

    @Override
    public String getReleaseBuild() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29835);
        if (result.isSupported) {
            return (String) result.result;
        }
        return AppInfo.INSTANCE.getReleaseBuild();
    }

    /**
     * The time getters pass AppInfo's boxed Long values through unchanged.
     */
    @Override
    public Long getFirstInstallTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29847);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return AppInfo.INSTANCE.getFirstInstallTime();
    }

    @Override
    public Long getLastUpdateTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29828);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return AppInfo.INSTANCE.getLastUpdateTime();
    }

    @Override
    public Long getStartUpTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29855);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return AppInfo.INSTANCE.getStartUpTime();
    }

    @Override
    public void onLogSessionStart(long sessionId) {
        if (PatchProxy.proxy(new Object[]{new Long(sessionId)}, this, changeQuickRedirect, false, 29831).isSupported) {
            return;
        }
        // Each new log session is forwarded to ImpressionManager2 with its id.
        ImpressionManager2.getInstance().onSessionStart(sessionId);
    }

    @Override
    public void onLogSessionBatchEvent(long sessionId, String batchName, JSONObject extraJson) {
        if (PatchProxy.proxy(new Object[]{new Long(sessionId), batchName, extraJson}, this, changeQuickRedirect, false,
                29820).isSupported) {
            return;
        }
        // ImpressionManager2 gets the batch event first; lastBatchEventName is updated only after
        // that call returns.
        ImpressionManager2.getInstance().onSessionBatchEvent(sessionId, batchName, extraJson);
        lastBatchEventName = batchName;
    }

    /**
     * Session termination is received and ignored.
     */
    @Override
    public void onLogSessionTerminate(long sessionId, String terminateName, JSONObject extraJson) {

    }

    /**
     * refreshHeader returns getVersion's value, and the three int methods below return
     * getVersionCode, getUpdateVersionCode and getManifestVersionCode; each delegated getter also
     * runs its own patch check.
     */
    @Override
    public String refreshHeader() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29843);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getVersion();
    }

    @Override
    public int refreshConversations() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29823);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getVersionCode();
    }

    @Override
    public int registerListeners() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29836);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getUpdateVersionCode();
    }

    @Override
    public int getManifestVersionCodeForSdk() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29840);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getManifestVersionCode();
    }

    /**
     * Both ids are ignored; any change only schedules the delayed security sync and report.
     */
    @Override
    public void onDeviceRegistrationInfoChanged(String deviceId, String iid) {
        if (PatchProxy.proxy(new Object[]{deviceId, iid}, this, changeQuickRedirect, false, 29837).isSupported) {
            return;
        }
        postDidIidUpdate();
    }

    /**
     * Example: isFirst true with changed false skips the referrer, web, crash-monitor, SDK and
     * cold-start steps but still starts the startup module, reconnects, runs deferred tasks and
     * flushes analytics; isFirst false only tracks did_request.
     */
    @Override
    public void onRemoteConfigUpdate(boolean isFirst, boolean changed) throws JSONException {
        if (PatchProxy.proxy(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0), new Byte(changed ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 29856).isSupported) {
            return;
        }
        // Runs only on a first update that changed the config: referrer upload, web bridge, crash
        // monitor scheduled on the UI thread, the SDK check and the delayed cold-start report.
        if (isFirst && changed) {
            ZLinkInitTask.Companion.uploadReferrer();
            initWebSdk();
            scheduleTtPreload();
            initSdkOnce();
            postColdStartReport();
        }
        if (isFirst) {
            IStartupModule startupModule = ModuleManager.INSTANCE.getStartupModule();
            if (startupModule != null) {
                startupModule.onStart();
            }
            reconnectWsChannel();
            AppInitHelper.INSTANCE.runDeferredTasks();
        }

        // did_request is tracked on every call, but analytics are flushed right away only when
        // isFirst is true.
        Analytics.trackEvent("did_request", isFirst);
        if (isFirst) {
            Analytics.flush();
        }
    }

    private void postDidIidUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29834).isSupported) {
            return;
        }
        // Waits 1000 ms on sApplicationHandler before syncing and reporting did-iid-update; each
        // id change posts its own runnable, so repeated changes report repeatedly.
        sApplicationHandler.postDelayed(new Runnable() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29814).isSupported) {
                    return;
                }
                SecSdkHelper.INSTANCE.sync();
                SecSdkHelper.INSTANCE.report("did-iid-update");
                ALog.d("mssdk", "did-iid-update");
            }
        }, 1000);
    }

    private void postColdStartReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29857).isSupported) {
            return;
        }
        // Same 1000 ms delay; sync runs first, then the mode-change report, then the cold_start
        // report.
        sApplicationHandler.postDelayed(new Runnable() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29815).isSupported) {
                    return;
                }
                SecSdkHelper.INSTANCE.sync();
                SecSdkHelper.INSTANCE.reportModeChange();
                ALog.d("mssdk", "mode_change");
                SecSdkHelper.INSTANCE.report("cold_start");
                ALog.d("mssdk", "cold_start");
            }
        }, 1000);
    }

    /**
     * Treats a locally loaded device id as a changed config, so when isFirst is true the full
     * first-launch block in onRemoteConfigUpdate runs.
     */
    @Override
    public void onDidLoadLocally(boolean isFirst) throws JSONException {
        if (PatchProxy.proxy(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                29864).isSupported) {
            return;
        }
        onRemoteConfigUpdate(isFirst, true);
    }

    private void initFonts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29824).isSupported) {
            return;
        }
        // loadFonts runs before the typeface getters below. The three AvenirNext names map to Muli
        // typefaces, with Bold and DemiBold sharing the extra-bold one.
        FontTypeUtils.INSTANCE.loadFonts(this);
        SpanTextBuilder.INSTANCE.registerFont("AvenirNext-Regular", new TypefaceSpan(FontTypeUtils.INSTANCE.getSMuliBoldFontTypeface()));
        SpanTextBuilder.INSTANCE.registerFont("AvenirNext-Bold", new TypefaceSpan(FontTypeUtils.INSTANCE.getMuliExtraBoldFontTypeface()));
        SpanTextBuilder.INSTANCE.registerFont("AvenirNext-DemiBold", new TypefaceSpan(FontTypeUtils.INSTANCE.getMuliExtraBoldFontTypeface()));
    }

    private void initPush() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29858).isSupported) {
            return;
        }
        initPushOnce();
    }

    private void initPushOnce() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29862).isSupported) {
            return;
        }
        // After the first call has set the flag, later calls return here without running the init
        // tasks again.
        if (pushInitDone) {
            return;
        }
        pushInitDone = true;
        AppInitHelper.INSTANCE.runInitTasks(this);
    }

    private void reconnectWsChannel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29827).isSupported) {
            return;
        }
        WsChannelManager.INSTANCE.reconnect();
    }

    private void initWebSdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29832).isSupported) {
            return;
        }
        // Only the main process registers the web bridge, using the aid 1335 that getAid also
        // returns.
        if (isMainProcess) {
            WebBridgeHolder.INSTANCE.setAid(1335);
            WebBridgeHolder.INSTANCE.register();
        }
    }

    private void scheduleTtPreload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29848).isSupported) {
            return;
        }
        // Once initAppLogWithVersion has run, the flag makes later calls return here; until then
        // each call posts another run to the UI thread.
        if (ttPreloadDone) {
            return;
        }

        runOnUIThread(this::initAppLogWithVersion);
    }

    private void initAppLogWithVersion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29830).isSupported) {
            return;
        }
        // Passes the update version code, channel and release build to the crash monitor, then
        // sets ttPreloadDone so later scheduleTtPreload calls stop early.
        AppInitHelper.INSTANCE.initCrashMonitor(this, getUpdateVersionCode(),
                getChannel(), getReleaseBuild());
        ttPreloadDone = true;
    }

    private boolean isSandboxedProcess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29825);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only for a named subprocess (its name has a ':') that also contains
        // sandboxed_process, such as one ending ":sandboxed_process0"; a name with no ':' or a
        // null name gives false.
        String curProcessName = IntentUtils.getCurProcessName(this);
        return curProcessName != null && curProcessName.contains(":")
                && curProcessName.contains("sandboxed_process");
    }

    private boolean isPushProcess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29850);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Same rule as isSandboxedProcess with "push": a name ending ":push" gives true; the main
        // process name, having no ':', gives false.
        String curProcessName = IntentUtils.getCurProcessName(this);
        return curProcessName != null && curProcessName.contains(":")
                && curProcessName.contains("push");
    }

    private void preloadClasses() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29838).isSupported) {
            return;
        }
        // The preloading runs as a TaskExecutor task, so it overlaps with the rest of onCreate.
        TaskExecutor.getInstance().execute(new ThreadTask() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29816).isSupported) {
                    return;
                }
                // Touch startup classes in the background so they are already loaded when first used
                Trace.beginSection("preload class");
                // Priority is raised only for this task and put back at the end; every call in
                // between catches Throwable, so the restore and Trace.endSection are always
                // reached.
                int oldPriority = Thread.currentThread().getPriority();
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                // Each call sits in its own try so that one failure, including those from the null
                // arguments some calls pass, does not stop the rest; the objects built are
                // discarded.
                try {
                    new TTVideoEngine(DravovikApplication.this, 0);
                } catch (Throwable tr1) {
                }
                try {
                    new SplashActivity();
                } catch (Throwable tr1) {
                }
                try {
                    new SplashPresenter(null);
                } catch (Throwable tr1) {
                }
                try {
                    new SplashDefaultFragment().getChildFragmentManager();
                } catch (Throwable tr1) {
                }
                try {
                    new PrivacyDialog();
                } catch (Throwable tr1) {
                }
                try {
                    AppConfig.getInstance();
                } catch (Throwable tr1) {
                }
                try {
                    com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory();
                } catch (Throwable tr1) {
                }
                try {
                    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
                } catch (Throwable tr1) {
                }
                try {
                    new ConstraintLayout(null, null);
                } catch (Throwable tr1) {
                }
                try {
                    ViewCompat.getLayoutDirection(new AppCompatTextView(DravovikApplication.this));
                } catch (Throwable tr1) {
                }
                try {
                    AppCompatDelegate.create((android.content.Context) null, (android.view.Window) null, null);
                } catch (Throwable tr1) {
                }
                try {
                    AutoLayoutHelper.createAutoLayoutView(null, null, null);
                } catch (Throwable tr1) {
                }
                try {
                    new PullToZoomRecyclerViewEx(DravovikApplication.this);
                } catch (Throwable tr1) {
                }
                try {
                    new BottomNavigationViewEx(DravovikApplication.this);
                } catch (Throwable tr1) {
                }
                Thread.currentThread().setPriority(oldPriority);
                Trace.endSection();
            }
        });
    }


}
