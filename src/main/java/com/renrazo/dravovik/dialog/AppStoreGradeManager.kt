/*
 * Decides when to offer an app-store rating dialog, shows it, and sends the user's choice to the
 * server once it closes. A caller arms one check with setShouldShow and can stage content with
 * setPopupInfo. canShowDialog consumes the flag and compares a stored per-user timestamp against a
 * configured interval, and showDialog then binds the staged popup. showAppStoreGradeDialog takes
 * its popup as an argument instead. Both dialogs send the rating action to openAppMarket.
 */
package com.renrazo.dravovik.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.settings.AppTimeIntervalSettings
import com.renrazo.doraemon.SharedPrefsStore
import com.renrazo.dravovik.dialog.grade.AppStoreGradeDialog
import com.renrazo.dravovik.model.nano.AppStoreGradePopup
import com.renrazo.dravovik.model.nano.ReqOfCommitAppStoreGradeStatus
import com.renrazo.dravovik.model.nano.RespOfCommitAppStoreGradeStatus
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy

object DravovikDialogHelper {

    /**
     * Popup content for the next showDialog call; both show paths reset it to null after binding.
     */
    private var appStoreGradePopup: AppStoreGradePopup? = null
    /**
     * One-shot flag: canShowDialog clears it on its first call, so each setShouldShow(true) allows
     * at most one true result.
     */
    private var shouldShow = false

    /**
     * findStoreApp checks these in order, so an earlier entry wins when several stores are
     * installed.
     */
    private val appStorePackages = listOf("com.tencent.android.qqdownloader",//应用宝
            "com.huawei.appmarket",//华为应用商店
            "com.xiaomi.market",//小米应用商店
            "com.meizu.mstore",//魅族应用商店
            "com.oppo.market",//oppo应用商店
            "com.bbk.appstore",//vivo应用商店
            "com.baidu.appsearch",//百度手机助手
            "com.qihoo.appstore",//360手机助手
            "com.sec.android.app.samsungapps",//三星应用商店
            "com.sogou.androidtool",//搜狗手机助手
            "com.wandoujia.phoenix2",//豌豆荚
            "cn.goapk.market")//安智市场

    fun setPopupInfo(appStoreGradePopup: AppStoreGradePopup?) {
        this.appStoreGradePopup = appStoreGradePopup
    }

    fun setShouldShow(shouldShow: Boolean) {
        this.shouldShow = shouldShow
    }

    fun canShowDialog(context: Context?): Boolean {
        if (!shouldShow) {
            return false
        }
        // Cleared before the context and interval checks, so a call that returns false for either
        // reason still uses up the pending show.
        shouldShow = false
        context ?: return false
        // Timestamp stored per logged-in user under a fixed key. Example: stored 1,000 ms, now
        // 61,000 ms and an interval of 60,000 give 60,000 >= 60,000, so the dialog may show.
        val lastTimeStamp = SharedPrefsStore.getLong2(ModuleManager.getAccountModule()?.getLoginUserId()
                ?: "", "reputation_time")
        return System.currentTimeMillis() - lastTimeStamp >= AppTimeIntervalSettings.appStoreStarInterval
    }

    /**
     * This path writes the show time that canShowDialog reads. showAppStoreGradeDialog writes none, so it
     * never restarts the interval.
     */
    fun showDialog(context: Context?) {
        context ?: return
        val dialog = AppStoreGradeDialog(context, null)
        dialog.bindData(appStoreGradePopup, { openAppMarket(context) }, { SchemaHandler.openSchema(context, it) })
        // Registered before showing, so any way the dialog closes submits dialog.choice as it
        // stands at dismiss time.
        dialog.setOnDismissListener {
            val commitStatusReq = ReqOfCommitAppStoreGradeStatus()
            commitStatusReq.gradeStatus = dialog.choice
            NetRequestProxy.enqueue(ApiFactory.getEzClientApi().commitAppStoreGradeStatus(commitStatusReq), commitCallback)
        }
        DialogHelper.show(dialog, 8)
        // Written when the dialog is requested rather than when it closes, so the interval counts
        // from this moment.
        SharedPrefsStore.putLong(ModuleManager.getAccountModule()?.getLoginUserId()
                ?: "", "reputation_time", System.currentTimeMillis())
        // Cleared after binding, so a second call without setPopupInfo binds null.
        appStoreGradePopup = null
    }

    fun showAppStoreGradeDialog(context: Context?, appStoreGradePopup: AppStoreGradePopup, extraParams: Map<String, String>?) {
        context ?: return
        this.appStoreGradePopup = appStoreGradePopup
        val dialog = AppStoreGradeDialog(context, extraParams)
        dialog.bindData(this.appStoreGradePopup, { openAppMarket(context) }, { SchemaHandler.openSchema(context, it) })
        dialog.setOnDismissListener {
            val commitStatusReq = ReqOfCommitAppStoreGradeStatus()
            commitStatusReq.gradeStatus = dialog.choice
            NetRequestProxy.enqueue(ApiFactory.getEzClientApi().commitAppStoreGradeStatus(commitStatusReq), commitCallback)
        }
        DialogHelper.show(dialog, 8)
        this.appStoreGradePopup = null
    }

    @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun openAppMarket(context: Context?) {
        try {
            if (TextUtils.isEmpty(context?.packageName)) return
            val packageManager = context?.packageManager
            val uri = Uri.parse("market://details?id=" + context?.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // An empty result means no listed store is installed; the intent then stays implicit
            // and any app that handles market URIs may open it.
            val appPkg = findStoreApp(packageManager)
            if (!TextUtils.isEmpty(appPkg)) {
                //                    判断是否是000smsung商店
                if ("com.sec.android.app.samsungapps" == appPkg) {
                    // The Samsung store gets a web URL and an explicit activity in place of the
                    // market URI.
                    goToMarket.data = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context?.packageName)
                    goToMarket.setClassName("com.sec.android.app.samsungapps",
                            "com.sec.android.app.samsungapps.Main")
                }
                goToMarket.setPackage(appPkg)
            }
            // Required because the context passed in may not be an Activity.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no activity can handle the intent, the exception is caught and the method ends
            // without effect.
            context?.startActivity(goToMarket)
        } catch (ex: Exception) {
        }

    }

    /**
     * 查找手机中的应用市场
     */
    private fun findStoreApp(manager: PackageManager?): String {
        if (manager == null) {
            return ""
        }
        for (pkgName in appStorePackages) {
            try {
                // NameNotFoundException means the package is absent and moves the loop to the next
                // store; the first package found is returned.
                manager.getPackageInfo(pkgName, 16384)
                return pkgName
            } catch (ex: PackageManager.NameNotFoundException) {
            }

        }
        return ""
    }

    /**
     * The commit result is ignored: success and failure both leave this object's state unchanged.
     */
    val commitCallback = object : Callback<RespOfCommitAppStoreGradeStatus> {
        override fun onFailure(call: Call<RespOfCommitAppStoreGradeStatus>?, t: Throwable?) {
        }

        override fun onResponse(call: Call<RespOfCommitAppStoreGradeStatus>?, response: SsResponse<RespOfCommitAppStoreGradeStatus>?) {
        }

    }
}
