package com.renrazo.dravovik.account.auth

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.ref.WeakReference

/**
 * Asks WeChat for an auth code (SendAuth) and hands WeChat's answer to the page that asked.
 */
object WechatAuthHelper {

    interface AuthCodeListener {
        fun onAuthCodeReceived(success: Boolean, authCode: String)
    }

    private var listener: WeakReference<AuthCodeListener>? = null

    /** Sends the auth request; false when WeChat could not be asked. */
    @JvmStatic
    fun requestAuth(listener: AuthCodeListener, api: IWXAPI?, scope: String, state: String): Boolean {
        if (api == null) {
            return false
        }
        val request = SendAuth.Req()
        request.scope = scope
        request.state = state
        this.listener = WeakReference(listener)
        return api.sendReq(request)
    }

    /** WeChat's answer to the request: the code on success, else a failure, to the waiting page. */
    @JvmStatic
    fun onAuthResponse(response: SendAuth.Resp) {
        val target = listener?.get() ?: return
        listener = null
        target.onAuthCodeReceived(response.errCode == BaseResp.ErrCode.ERR_OK, response.code ?: "")
    }
}
