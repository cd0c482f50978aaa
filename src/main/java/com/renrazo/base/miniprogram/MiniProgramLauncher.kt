/*
 * Opens a WeChat mini program through the WeChat open SDK, using the app id stored by setAppId,
 * and takes in the responses for such launches. setAppId has to run before launchMiniProgram,
 * because every launch reads the stored id.
 */
package com.renrazo.base.miniprogram

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.common.toast.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信小程序跳转工具
 */
object MiniProgramLauncher {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    // 通过 setAppId 设置的AppId
    private var appId = ""


    /**
     * 启动微信小程序
     * @param context
     * @param path 小程序path
     * @param userName 小程序user name
     * @param miniprogramType 小程序类型
     */
    fun launchMiniProgram(context: Context, path: String, userName: String, miniprogramType: Int = 0) {
        if (PatchProxy.proxy(arrayOf<Any>(context, path, userName, miniprogramType), this, patchRedirect, false, 25272).isSupported) {
            return
        }
        // A new API object is made on every launch from the application context, so no activity is
        // held.
        val iwxapi = WXAPIFactory.createWXAPI(context.applicationContext, getAppId(), true)
        // If the API object is null or WeChat is not installed, a toast is shown and no request is
        // sent.
        if (iwxapi?.isWXAppInstalled != true) {
            ToastUtils.showToast(context, R.string.ah4)
            return
        }

        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 小程序user name
        req.path = path // 小程序path
        // The default of 0 is used when the caller omits the type.
        req.miniprogramType = miniprogramType  // 小程序类型
        iwxapi?.sendReq(req)
    }

    /**
     * 经过小程序处理后的result 返回给app的数据
     * @param resp
     */
    fun handleResponse(resp: BaseResp) {
        if (PatchProxy.proxy(arrayOf<Any>(resp), this, patchRedirect, false, 25273).isSupported) {
            return
        }
        // Responses of any other type are ignored.
        if (resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launchResp = resp as WXLaunchMiniProgram.Resp
            val extraData = launchResp.extMsg // 对应小程序组返回ext
        }
    }

    fun setAppId(id: String) {
        if (PatchProxy.proxy(arrayOf<Any>(id), this, patchRedirect, false, 25275).isSupported) {
            return
        }
        // Stored as given, with no check. Every later launch uses it.
        appId = id
    }

    fun getAppId(): String {
        return appId
    }
}
