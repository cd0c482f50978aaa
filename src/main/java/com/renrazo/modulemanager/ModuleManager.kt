/*
 * Gathers the app's module lookups in one object. initialize first runs registerModules: twelve
 * registrar objects fill a map from interface class to implementation class, then each
 * implementation is built with its no-argument constructor and passed, with its interface class,
 * to com.bytedance.frameworks.a.a.c.a. The getters pass only their interface class to the
 * one-argument form of that same call and return the result. initWeMeetModule builds its
 * implementation separately, by class name. Most methods first ask PatchProxy, with patchRedirect,
 * whether a patch supplies the outcome, and only run their own body when it does not.
 */
package com.renrazo.modulemanager

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.IModule
import com.renrazo.annotation.base.ModuleRegistrar
import com.renrazo.annotation.router.AccountModuleRegistry
import com.renrazo.annotation.router.AppInitModuleRegistry
import com.renrazo.annotation.router.AudioModuleRegistry
import com.renrazo.annotation.router.BridgeModuleRegistry
import com.renrazo.annotation.router.CoursesModuleRegistry
import com.renrazo.annotation.router.DubbingModuleRegistry
import com.renrazo.annotation.router.FeedbackModuleRegistry
import com.renrazo.annotation.router.FlutterModuleRegistry
import com.renrazo.annotation.router.ReviewModuleRegistry
import com.renrazo.annotation.router.ServiceModuleRegistry
import com.renrazo.annotation.router.StudyPlanModuleRegistry
import com.renrazo.annotation.router.WordTutorModuleRegistry
import com.renrazo.doraemon.BuildConfigManager
import com.renrazo.doraemon.CommonApplication
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.modulemanager.modules.IAppInitModule
import com.renrazo.modulemanager.modules.ICoursesModule
import com.renrazo.modulemanager.modules.IDebugModule
import com.renrazo.modulemanager.modules.IFeedbackModule
import com.renrazo.modulemanager.modules.IFileModule
import com.renrazo.modulemanager.modules.IHomeModule
import com.renrazo.modulemanager.modules.IIMModule
import com.renrazo.modulemanager.modules.IMediaPlayerModule
import com.renrazo.modulemanager.modules.IProjectModeModule
import com.renrazo.modulemanager.modules.IResourceModule
import com.renrazo.modulemanager.modules.ISharePreviewModule
import com.renrazo.modulemanager.modules.IStartupModule
import com.renrazo.modulemanager.modules.IUploadModule
import com.renrazo.modulemanager.modules.IWeMeetModule
import com.renrazo.modulemanager.modules.WebViewModule
import com.ss.android.agilelogger.ALog

object ModuleManager {

    /**
     * Every method below that starts with a PatchProxy.proxy check passes this field. When the
     * check reports isSupported, the method either returns at once or returns the proxy's result
     * cast to its own type, and its body does not run.
     */
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Maps interface class to implementation class. Only the registrars write it, through
     * registerModule, and each registerModules run reads all of it. The map is never cleared, so a
     * second initialize runs all twelve registrars into it again and instantiates every entry
     * again. HashMap order means instances are created in no fixed order, not in registrar order.
     */
    private val implementations = HashMap<Class<*>, Class<*>>()

    /**
     * Works in two phases in a fixed order. Every registrar writes into implementations first, and
     * only then is anything instantiated. So entries from the last registrar are created in the
     * same pass as those from the first.
     */
    private fun registerModules() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64104).isSupported) {
            return
        }
        registerModule(ReviewModuleRegistry())
        registerModule(StudyPlanModuleRegistry())
        registerModule(AppInitModuleRegistry())
        registerModule(CoursesModuleRegistry())
        registerModule(WordTutorModuleRegistry())
        registerModule(DubbingModuleRegistry())
        registerModule(BridgeModuleRegistry())
        registerModule(ServiceModuleRegistry())
        registerModule(AccountModuleRegistry())
        registerModule(AudioModuleRegistry())
        registerModule(FeedbackModuleRegistry())
        registerModule(FlutterModuleRegistry())

        // Instantiate each collected implementation and register it under its interface
        implementations.forEach { (iface, impl) ->
            var clazz: Class<*>? = null
            var instance: IModule? = null
            // clazz is set before newInstance runs, so whenever an instance exists, the call below
            // receives the matching interface class.
            try {
                clazz = iface
                // newInstance needs an accessible no-argument constructor. Any Exception it throws
                // is dropped and that entry is skipped. A class that is not an IModule gives null
                // through as? and is skipped too. Example: a class with only a constructor taking
                // a Context fails here, and nothing is passed on for its interface.
                instance = impl.newInstance() as? IModule
            } catch (ignored: Exception) {
            }
            // Only entries that produced an IModule reach this call, each paired with its
            // interface class.
            instance?.let {
                com.bytedance.frameworks.a.a.c.a(clazz, it)
            }
        }
    }

    /**
     * Hands the shared implementations map to one registrar, which adds its own pairs. Only
     * registerModules calls this.
     */
    private fun registerModule(registry: ModuleRegistrar) {
        if (PatchProxy.proxy(arrayOf<Any>(registry), this, patchRedirect, false, 64101).isSupported) {
            return
        }
        registry.registerModules(implementations)
    }

    /**
     * Can be called on its own, outside initialize. Each call creates and hands over at most one
     * WeMeet implementation, and none when getWeMeetModule already returns one.
     */
    fun initWeMeetModule() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64114).isSupported) {
            return
        }
        // The outcome of this check is only logged. Loading below goes ahead either way.
        if (com.bytedance.mira.a_2.a("com.renrazo.wemeet") != null) {
            ALog.d("ModuleManager", "Got WeMeet plugin")
        }

        // Stops a second implementation being created and handed over while one is already
        // returned for IWeMeetModule.
        if (getWeMeetModule() != null) return

        try {
            // The implementation is found by class name at run time, so this object has no
            // compile-time dependency on it. A missing class or a failed construction ends in the
            // catch and is only logged.
            val inst = Class.forName("com.renrazo.wemeet.WeMeetModuleImpl").newInstance()
            // An object that is not an IWeMeetModule is dropped without any log.
            if (inst is IWeMeetModule) {
                com.bytedance.frameworks.a.a.c.a(IWeMeetModule::class.java, inst)
                // Runs only after the instance has been passed to the call above.
                inst.registerWeMeetChannelHandler()
            }
        } catch (e: Exception) {
            // e.message may be null, for example for an exception created without a message.
            ALog.e("ModuleManager", e.message)
        }
    }

    /**
     * Registers all modules, then, only when debug is true, may point the project-mode module at
     * the test host. The Boolean goes to PatchProxy as a byte: 1 for true, 0 for false.
     */
    fun initialize(debug: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (debug) 1.toByte() else 0.toByte()), this, patchRedirect, false, 64115).isSupported) {
            return
        }
        // Runs before the debug block, so getProjectModel there is read after the registrars'
        // instances have been handed over.
        registerModules()

        if (debug) {
            val cfg = BuildConfigManager.inst(CommonApplication.getAppContext() as Context)
            // optBoolean gives false when enable_boe is missing or cannot be read as a boolean. An
            // unset key therefore leaves the project mode untouched.
            val boeOn = cfg.buildConfig.optBoolean("enable_boe", false)
            // Point the project mode at the BOE test environment when the build config enables it
            if (getProjectModel() != null && boeOn) {
                getProjectModel()!!.setBaseUrl("https://boeapi.example")
                getProjectModel()!!.setDebugMode(true)
                getProjectModel()!!.setTestMode(true)
            }
        }
    }

    /**
     * This is the pattern the getters below share. A supported PatchProxy call supplies the
     * result, cast to the nullable interface. Otherwise the value is whatever the lookup call
     * gives for the interface class, which may be null.
     */
    fun getFeedbackModule(): IFeedbackModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64121)
        if (result.isSupported) {
            return result.result as IFeedbackModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IFeedbackModule::class.java)
    }

    /**
     * initialize reads this when debug is true, to switch the module to the test host.
     */
    fun getProjectModel(): IProjectModeModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64117)
        if (result.isSupported) {
            return result.result as IProjectModeModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IProjectModeModule::class.java)
    }

    /**
     * getUserModule, learnModule and the accountModule property all delegate here, so they share
     * this PatchProxy check.
     */
    fun getAccountModule(): IAccountModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64118)
        if (result.isSupported) {
            return result.result as IAccountModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IAccountModule::class.java)
    }

    fun getCoursesModule(): ICoursesModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64122)
        if (result.isSupported) {
            return result.result as ICoursesModule?
        }
        return com.bytedance.frameworks.a.a.c.a(ICoursesModule::class.java)
    }

    fun getDebugModule(): IDebugModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64112)
        if (result.isSupported) {
            return result.result as IDebugModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IDebugModule::class.java)
    }

    fun getResourceModule(): IResourceModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64107)
        if (result.isSupported) {
            return result.result as IResourceModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IResourceModule::class.java)
    }

    fun getUploadModule(): IUploadModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64103)
        if (result.isSupported) {
            return result.result as IUploadModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IUploadModule::class.java)
    }

    fun getFileModule(): IFileModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64120)
        if (result.isSupported) {
            return result.result as IFileModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IFileModule::class.java)
    }

    fun getSharePreviewModule(): ISharePreviewModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64105)
        if (result.isSupported) {
            return result.result as ISharePreviewModule?
        }
        return com.bytedance.frameworks.a.a.c.a(ISharePreviewModule::class.java)
    }

    /**
     * initWeMeetModule calls this to decide whether to build the implementation.
     */
    fun getWeMeetModule(): IWeMeetModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64116)
        if (result.isSupported) {
            return result.result as IWeMeetModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IWeMeetModule::class.java)
    }

    /**
     * getAudioModule delegates here, so both return the same result.
     */
    fun getMediaPlayerModule(): IMediaPlayerModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64119)
        if (result.isSupported) {
            return result.result as IMediaPlayerModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IMediaPlayerModule::class.java)
    }

    fun getStartupModule(): IStartupModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64113)
        if (result.isSupported) {
            return result.result as IStartupModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IStartupModule::class.java)
    }

    fun getHomeModule(): IHomeModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64102)
        if (result.isSupported) {
            return result.result as IHomeModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IHomeModule::class.java)
    }

    /**
     * Despite its name, this returns the WebViewModule entry. getWebViewModule delegates here, so
     * both give the same result through the same PatchProxy check.
     */
    fun getRecordModule(): WebViewModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64106)
        if (result.isSupported) {
            return result.result as WebViewModule?
        }
        return com.bytedance.frameworks.a.a.c.a(WebViewModule::class.java)
    }

    fun getWebViewModule(): WebViewModule? = getRecordModule()

    /** The signed-in user (login state, user id): the account module. */
    fun getUserModule(): IAccountModule? = getAccountModule()

    /** The offline lessons' download states. */
    fun getDownloadStatus(): com.renrazo.modulemanager.modules.DownloadModule? = downloadTaskModule()

    /**
     * Unlike the getters above, this makes no PatchProxy check, so patchRedirect cannot take over
     * this lookup. The same holds for the other direct lookups below.
     */
    fun getIMModule(): IIMModule? = com.bytedance.frameworks.a.a.c.a(IIMModule::class.java)

    /** The spoken-scoring module, null when none is registered. */
    fun getSpokenModule(): com.renrazo.modulemanager.modules.ISpokenModule? =
        com.bytedance.frameworks.a.a.c.a(com.renrazo.modulemanager.modules.ISpokenModule::class.java)

    /** The lesson updates (offline lessons that have a newer version), from the service registry. */
    fun getLessonUpdateModule(): com.renrazo.modulemanager.modules.LessonUpdateModule? =
            com.bytedance.frameworks.a.a.c.a(com.renrazo.modulemanager.modules.LessonUpdateModule::class.java)

    /**
     * Same result as getMediaPlayerModule, including its PatchProxy check.
     */
    fun getAudioModule(): IMediaPlayerModule? = getMediaPlayerModule()

    /**
     * Follows the same PatchProxy-then-lookup pattern as getFeedbackModule.
     */
    fun getAppInitModule(): IAppInitModule? {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 64123)
        if (result.isSupported) {
            return result.result as IAppInitModule?
        }
        return com.bytedance.frameworks.a.a.c.a(IAppInitModule::class.java)
    }

    /** The words kept on the device (the word book's local copy), from the service registry. */
    fun getWordModule(): com.renrazo.modulemanager.modules.IWordModule? =
        com.bytedance.frameworks.a.a.c.a(com.renrazo.modulemanager.modules.IWordModule::class.java)

    /** The signed-in user's module (login, user id, membership): the account module. */
    fun learnModule(): IAccountModule? = getAccountModule()

    /** The downloads of offline lessons (service registry). */
    fun downloadTaskModule(): com.renrazo.modulemanager.modules.DownloadModule? =
        com.bytedance.frameworks.a.a.c.a(com.renrazo.modulemanager.modules.DownloadModule::class.java)

    /** The account module as a property, as the Kotlin pages read it (ModuleManager.accountModule). */
    val accountModule: IAccountModule?
        @JvmName("accountModule") get() = getAccountModule()

    /** The module told of favourites removed on the desk's favourites page (none may be registered). */
    val favorModule: com.renrazo.modulemanager.modules.IFavorModule?
        @JvmName("favorModule") get() = com.bytedance.frameworks.a.a.c.a(com.renrazo.modulemanager.modules.IFavorModule::class.java)
}
