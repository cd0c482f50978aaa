/*
 * Forwards third-party authorization calls to the account API object obtained from
 * com.bytedance.sdk.account.b.e.d(context) when the wrapper is built. Each public method first
 * checks PatchProxy.proxy with its own id. Otherwise it passes its arguments unchanged and in the
 * same order to platformApi. Results come back only through the supplied callback, since every
 * method returns Unit.
 */
package com.renrazo.dravovik.account.carsi

import android.content.Context
import com.bytedance.sdk.account.api.a.a_2
import com.bytedance.sdk.account.api.a.e
import com.bytedance.sdk.account.api.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.account.g

class PlatformAuthWrapper(val context: Context) {

   companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Fetched once per wrapper during construction, so every call on one wrapper goes to the same
     * API object.
     */
    private var platformApi: i = com.bytedance.sdk.account.b.e.d(context)
    fun authWithCode(platformAppId: String, platform:String,
             authCode: String, expireIn: Long,
             extra: Map<*, *>?, call: a_2<e>) {
        if (PatchProxy.proxy(arrayOf(platformAppId, platform,authCode,expireIn,
            extra,call), this, changeQuickRedirect, false, 30694).isSupported) {
            return
        }
        platformApi.a(platformAppId,platform,authCode,expireIn,extra,call)
    }

    /**
     * Takes the same argument shape as authWithCode, with openId in the Long slot. The call
     * resolves to a different overload of platformApi.a because the callback has type g instead of
     * a_2<e>.
     */
    fun authWithCodeForAccount(platformAppId: String, platform: String,
             authCode: String, openId: Long,
             extra: Map<*, *>?, call: g) {
        if (PatchProxy.proxy(arrayOf(platformAppId, platform,authCode,openId,
            extra,call), this, changeQuickRedirect, false, 30695).isSupported) {
            return
        }
        platformApi.a(platformAppId, platform, authCode, openId, extra, call)
    }

    fun authWithAccessToken(platformAppId: String,platform: String,accessToken:String,openId: Long,
          extra: Map<*, *>?, call: a_2<e>) {
        if (PatchProxy.proxy(arrayOf(platformAppId, platform,accessToken,openId,
            extra,call), this, changeQuickRedirect, false, 30692).isSupported) {
            return
        }
        platformApi.b(platformAppId, platform, accessToken, openId, extra, call)
    }

    fun authWithProfileKey(platformAppId: String,platform: String,profileKey: String,authParams: Map<String,String>,
           call: a_2<e>)  {
        if (PatchProxy.proxy(arrayOf(platformAppId, platform,profileKey,authParams,call), this, changeQuickRedirect, false, 30696).isSupported) {
            return
        }
        // Unlike the other methods, this one has no extra map; authParams is passed in its place.
        platformApi.a(platformAppId, platform,profileKey, authParams, call)
    }
}
