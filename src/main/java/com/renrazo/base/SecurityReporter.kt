/*
 * Passes app-level data and lifecycle signals on to other components: module loading, app settings
 * for the push log listener, red badge resume and pause, and device ids, scenes, mode changes and
 * logins sent to the session that c.a returns. Each method first hands its arguments to
 * PatchProxy.proxy. When the answer isSupported, the patched result is used and the method body is
 * skipped. The red badge calls wrap the host object in a join point so that onRedBadgeResume and
 * onRedBadgePause can decide whether to call it at all. setDeviceIds, reportScene and
 * reportModeChange swallow every Throwable, but reportDeviceInfo and reportLogin let exceptions
 * propagate.
 */
package com.renrazo.base

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.bytedance.mobsec.metasec.ml.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.CommonApplication
import com.renrazo.dravovik.push.PushAppLogListener
import com.renrazo.loader.ModuleLoader
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.TeaAgent
import org.json.JSONObject

object SecurityReporter {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Returns true only if the module was already loaded when the call began. Otherwise it starts
     * loadModule and returns false whatever the load does, so a caller sees true only from a later
     * call.
     */
    fun ensureModuleLoaded(moduleName: String): Boolean {
        var result = false
        val patchResult = PatchProxy.proxy(arrayOf<Any>(moduleName), this, patchRedirect, false, 24612)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        if (!ModuleLoader.isModuleLoaded(moduleName)) {
            ModuleLoader.loadModule(moduleName)
            result = false
        } else {
            result = true
        }
        return result
    }

    fun applyAppSetting(appSetting: JSONObject) {
        if (PatchProxy.proxy(arrayOf<Any>(appSetting), this, patchRedirect, false, 24613).isSupported) {
            return
        }
        // The JSON object is passed on as given, with no copy or validation.
        PushAppLogListener.setAppData(appSetting)
    }

    fun notifyRedBadgeOnResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24619).isSupported) {
            return
        }
        // The host is built from the application context, so it does not depend on any activity.
        val host = com.ss.android.newmedia.redbadge.b_2.a(CommonApplication.getAppContext())
        // The join point holds the host, this object and the target name strings. onRedBadgeResume
        // later casts the join point's c back to b_2 before calling it.
        val joinPoint = com.bytedance.knot.base.a_2.a(host, this, "com/renrazo/base/XspaceVariantsImpl", "notifyRedBadgeControlClientOnResume", "")
        onRedBadgeResume(knotJoinPoint = joinPoint)
    }

    fun notifyRedBadgeOnPause() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24615).isSupported) {
            return
        }
        val host = com.ss.android.newmedia.redbadge.b_2.a(CommonApplication.getAppContext())
        val joinPoint = com.bytedance.knot.base.a_2.a(host, this, "com/renrazo/base/XspaceVariantsImpl", "notifyRedBadgeControlClientOnPause", "")
        onRedBadgePause(knotJoinPoint = joinPoint)
    }

    /**
     * granualargo is turned into its decimal string, for example 42L becomes "42", and paired with
     * the fixed string argument. The builder chain then adds the server device id, the install id
     * and two key pairs before meta_req.a() produces the value sent with context.
     */
    fun reportDeviceInfo(context: Context, granualargo: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(context, granualargo), this, patchRedirect, false, 24616).isSupported) {
            return
        }
        val meta_req = com.bytedance.mobsec.metasec.ml.a_2.a_3(granualargo.toString(), "ju8rtVi0UJfWwBWx4x8ctzmJ/C/fD3X/B1VacBObxF1R/dpia3xyDP1Ns+Y1VVyXCVkobhnAI97ke5deTbve0Kuioww3RU9Da85gFifvinHhi59+aQmIKb9fb1KIs+1RlVyI0S6VPWoLYobCMacgOYrTOccCj8KRChZ34LFeCO9jiz7uKnuFLrI5/czSR854Hb9G4pRPIoDCfS8JnRsh1MpD39U0yGQaYgnabV3atIHTCgUH5ibGVsAzQVhrs/LX3dFanU1l9XqKejHxxm7AhQ6HiAG/g/xOW5d3eSANgJEmPt4pxdvo6+4JOJxlX+0/JDJ9WQ==")
        meta_req.a(TeaAgent.getServerDeviceId()).a(0).b(TeaAgent.getInstallId()).a("kl", "lk").a("kS1", "1")
        c.a(context, meta_req.a())
    }

    fun setDeviceIds() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24614).isSupported) {
            return
        }
        // The session may be null. In that case the safe calls skip both ids, and any exception is
        // swallowed.
        try {
            val session = c.a("YOUR_MSSDK_APP_ID")
            session?.b(TeaAgent.getServerDeviceId())
            session?.c(TeaAgent.getInstallId())
        } catch (throwable: Throwable) {
        }
    }

    fun reportScene(sceneName: String) {
        if (PatchProxy.proxy(arrayOf<Any>(sceneName), this, patchRedirect, false, 24620).isSupported) {
            return
        }
        // session is used without a null check. A null session or any failure ends up in the
        // catch, and nothing is reported.
        try {
            val session = c.a("YOUR_MSSDK_APP_ID")
            session.a(sceneName)
        } catch (throwable: Throwable) {
        }
    }

    fun reportModeChange(isCommentMode: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(isCommentMode), this, patchRedirect, false, 24618).isSupported) {
            return
        }
        try {
            val session = c.a("YOUR_MSSDK_APP_ID")
            // The numeric value is chosen by the flag, 5 when true and 99999 otherwise. It is set
            // before the "mode_change" scene is sent.
            session.a((if (isCommentMode) 5 else 99999))
            session.a("mode_change")
        } catch (throwable: Throwable) {
        }
    }

    /**
     * There is no try block here. Unlike the three methods above, an exception from c.a or the
     * session reaches the caller.
     */
    fun reportLogin() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24617).isSupported) {
            return
        }
        val session = c.a("YOUR_MSSDK_APP_ID")
        if (session != null) {
            // The uid comes from getLoginUserId. A missing account module or an empty value leaves
            // it empty, and nothing is reported.
            val uid = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
            if (!TextUtils.isEmpty(uid)) {
                // The uid is given to the session before the "login" scene call and the log line.
                session.d(uid)
                session.a("login")
                ALog.d("mssdk", "login")
            }
        }
    }

    // Skips the red badge call while the audit switch intercepts it
    @JvmStatic
    fun onRedBadgeResume(knotJoinPoint: com.bytedance.knot.base.a_2) {
        // As a static handler it passes a null receiver and the redirect from
        // com.bytedance.bdauditsdkbase.d.a.
        if (PatchProxy.proxy(arrayOf<Any>(), null, com.bytedance.bdauditsdkbase.d.a, true, 3262).isSupported) {
            return
        }
        // When b() is true, the host is never called. e() only decides whether a log line is
        // written as well.
        if (com.bytedance.bdauditsdkbase.b_2.b.b()) {
            if (com.bytedance.bdauditsdkbase.b_2.b.e()) {
                // The RuntimeException is created only for its stack trace and is never thrown.
                com.bytedance.bdauditsdkbase.b_2.b.b("intercept RedBadgeControlClient.onResume() " + Log.getStackTraceString(RuntimeException()))
            }
            return
        }
        (knotJoinPoint.c as com.ss.android.newmedia.redbadge.b_2).a()
    }

    /**
     * Same gate as onRedBadgeResume, with its own patch index. When the gate lets the call
     * through, it calls b() on the host instead of a().
     */
    @JvmStatic
    fun onRedBadgePause(knotJoinPoint: com.bytedance.knot.base.a_2) {
        if (PatchProxy.proxy(arrayOf<Any>(), null, com.bytedance.bdauditsdkbase.d.a, true, 3264).isSupported) {
            return
        }
        if (com.bytedance.bdauditsdkbase.b_2.b.b()) {
            if (com.bytedance.bdauditsdkbase.b_2.b.e()) {
                com.bytedance.bdauditsdkbase.b_2.b.b("intercept RedBadgeControlClient.onPause() " + Log.getStackTraceString(RuntimeException()))
            }
            return
        }
        (knotJoinPoint.c as com.ss.android.newmedia.redbadge.b_2).b()
    }
}
