/*
 * Runs a short-lived screen that logs a user in, or binds an account, through WeChat or Huawei.
 * onCreate reads the platform from the extras, and the first onResume starts that platform's
 * authorization. The returned code or token is exchanged through PlatformAuthWrapper. If the
 * exchange succeeds, the user detail is fetched and the user is either logged in or, if already
 * logged in, updated with a bind event posted. Authorization and exchange failures go through
 * finishWithResult, and the presenter also finishes the activity when LoginManager reports a login
 * or logout.
 */
package com.renrazo.dravovik.account.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.common.utility.n
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.api.a.e
import com.huawei.a.a.d
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.huawei.hms.support.hwid.result.AuthHuaweiId
import com.renrazo.base.event.BindAccountEvent
import com.renrazo.base.miniprogram.MiniProgramLauncher
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.account.auth.WechatAuthHelper
import com.renrazo.dravovik.account.carsi.AccountEventTracker
import com.renrazo.dravovik.account.carsi.PlatformAuthWrapper
import com.renrazo.dravovik.entities.UserDetailConverter
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.RespOfUserDetail
import com.renrazo.network.NetRequestProxy
import com.renrazo.common.toast.ToastUtils
import com.ss.android.account.g
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ThirdPartyLoginPresenter(context: Context) : AbsMvpPresenter<MvpView>(context), WeakHandler.IHandler,
    WechatAuthHelper.AuthCodeListener, LoginManager.LoginStateListener {

    /**
     * Read from the "login_platform" extra, and only "weixin" and "huawei" keep the screen open;
     * later callbacks unwrap it with !!, so it must be set before any auth result arrives.
     */
    var loginPlatform: String? = null
    private var activity: Activity? = null
    private var wxApi: IWXAPI? = null
    private var loginApi: PlatformAuthWrapper? = null
    private var bindCallback: g? = null
    /**
     * -1 means no WeChat auth callback has arrived yet, 1 means success and 0 means failure;
     * onResume uses -1 to detect a return from WeChat with no result.
     */
    private var authResult: Int = -1
    /**
     * Stays true until the first onResume launches authorization, so the auth request is made only
     * once per onCreate.
     */
    private var resumePending = true
    /**
     * Ties the sign-in intent started in startHuaweiLogin to the result parsed in
     * onActivityResult.
     */
    private val huaweiRequestCode = 1002
    var enterFrom: String = ""
    /**
     * Only set for WeChat, and it switches the tracking labels to "oneclick_wx".
     */
    var oneKeyLogin: Boolean = false

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // Defaults to an empty string so the tracking calls always get a non-null source.
        enterFrom = extras?.getString("enter_from") ?: ""
        loginPlatform = extras?.getString("login_platform")

        when (loginPlatform) {
            "weixin" -> {
                oneKeyLogin = extras?.getBoolean("is_wexin_onekey_login") ?: false
                // Created and registered with the app id from MiniProgramLauncher, and detached
                // again in onDestroy.
                wxApi = WXAPIFactory.createWXAPI(context, MiniProgramLauncher.getAppId(), true)
                wxApi?.registerApp(MiniProgramLauncher.getAppId())
            }
            "huawei" -> {
            }
            else -> {
                // An unknown or missing platform finishes the activity, but the rest of onCreate
                // still runs.
                finishActivity()
            }
        }
        resumePending = true
        // Assumes the presenter's context is an Activity; any other context throws here.
        activity = context as Activity
        loginApi = PlatformAuthWrapper(context)
        // Registered until onDestroy, so a login or logout elsewhere closes this screen through
        // onUserLogin or onUserLogout.
        LoginManager.getInstance().addLoginStateListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Back from WeChat without any auth callback
        if ("weixin" == loginPlatform && !resumePending && authResult == -1) {
            finishActivity()
            return
        }
        // Later resumes do nothing, for example the return from Huawei sign-in, whose result
        // arrives through onActivityResult instead.
        if (!resumePending) {
            return
        }

        // Cleared before launching, so the WeChat check above can detect an abandoned auth on the
        // next resume.
        resumePending = false
        when {
            "weixin" == loginPlatform -> when {
                // Requests scope "snsapi_userinfo" with state "wx_state"; if requestAuth returns
                // false no callback will come, so the screen closes.
                wxApi?.isWXAppInstalled == true -> if (!WechatAuthHelper.requestAuth(this, wxApi, "snsapi_userinfo", "wx_state")) {
                    finishActivity()
                }
                else -> {
                    // WeChat is not installed, and the toast text depends on whether the user is
                    // binding (logged in) or logging in.
                    ToastUtils.showLongToast(
                        context.applicationContext,
                        if (LoginManager.getInstance().isLoggedIn()) R.string.ec else R.string.abm
                    )
                    finishActivity()
                }
            }
            "huawei" == loginPlatform -> startHuaweiLogin()
        }
    }

    /**
     * Requests an ID token, an access token and the email; the outcome is delivered to
     * onActivityResult under huaweiRequestCode.
     */
    private fun startHuaweiLogin() {
        val authParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setIdToken()
            .setAccessToken().setEmail().createParams()
        val service = HuaweiIdAuthManager.getService(context, authParams)
        (context as Activity).startActivityForResult(service.signInIntent, huaweiRequestCode)
    }

    override fun handleMsg(msg: Message?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginManager.getInstance().removeLoginStateListener(this)
        try {
            // Any error from detach is swallowed so onDestroy always completes.
            wxApi?.detach()
        } catch (t: Throwable) {
        }

    }

    /**
     * Receives the user detail that requestUserDetail asks for after a successful exchange.
     */
    private val userDetailCallback = object : Callback<RespOfUserDetail> {
        override fun onResponse(call: Call<RespOfUserDetail>, response: SsResponse<RespOfUserDetail>?) {
            // A null, unsuccessful or empty response skips all handling, but the activity is still
            // finished below.
            if (response != null && response.isSuccessful && response.body() != null) {
                // Being logged in already means this was a binding, so the stored user is
                // refreshed and success is posted with code 0.
                if (LoginManager.getInstance().isLoggedIn()) {
                    LoginManager.getInstance().updateUser(UserDetailConverter.toUserEntity(response.body()))
                    BusProvider.post(BindAccountEvent(loginPlatform!!, true, 0, ""))
                    AccountEventTracker.trackBindResult(true, loginPlatform!!)
                } else {
                    LoginManager.getInstance().setLoginPlatform(loginPlatform)
                    val userEntity = UserDetailConverter.toUserEntity(response.body())
                    LoginManager.getInstance().login(userEntity)
                    // One-key WeChat logins are tracked under "oneclick_wx"; all other logins use
                    // the platform with "oneclick".
                    if ("weixin" == loginPlatform && oneKeyLogin) {
                        AccountEventTracker.trackAuthLoginSucceed("oneclick_wx", enterFrom, "oneclick_wx")
                    } else {
                        AccountEventTracker.trackAuthLoginSucceed(loginPlatform!!, enterFrom, "oneclick")
                    }
                    promptBindMobile(userEntity)
                }
                // For WeChat the screen name is saved and a mobile bind starts if the server sets
                // needBindMobile; other platforms clear the WeChat-login flag.
                if (loginPlatform == "weixin") {
                    LoginManager.getInstance().savePlatformAccount("weixin", response.body().userInfo?.wechatInfo?.screenName, "")
                    if (response.body().needBindMobile)
                        LoginManager.getInstance().startBindMobile(context, "", 2)
                }
                else{
                    LoginManager.getInstance().setWechatLogin(false)
                }
            }

            finishActivity()
        }

        // A network failure is reported the same way as a failed authorization.
        override fun onFailure(call: Call<RespOfUserDetail>, t: Throwable) {
            showAuthError()
        }
    }

    override fun onAuthCodeReceived(success: Boolean, authCode: String) {
        // Any value other than -1 stops onResume from treating the return from WeChat as
        // abandoned.
        authResult = if (success) 1 else 0

        if (success) {
            // The WeChat auth code is exchanged with type "383".
            startBindLogin("383", authCode)
        } else {
            showAuthError()
        }
    }

    override fun onUserLogout(userEntity: UserEntity?) {
        finishActivity()
    }

    override fun onUserUpdate(userEntity: UserEntity?) {

    }

    override fun onUserLogin(userEntity: UserEntity?) {
        finishActivity()
    }

    /**
     * Only results for huaweiRequestCode are parsed; on success the access token is exchanged with
     * type "482", and on failure showAuthError runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == huaweiRequestCode) {
            HuaweiIdAuthManager.parseAuthResultFromIntent(data).a(object : com.huawei.a.a.e {
                override fun onSuccess(result: Any?) {
                    handleAuthResult(result as AuthHuaweiId)
                }

                fun handleAuthResult(authHuaweiId: AuthHuaweiId) {
                    startBindLogin("482", authHuaweiId.accessToken)
                }
            }).a(object : d {
                override fun onFailure(e: Exception?) {
                    showAuthError()
                }
            })
        }
    }

    /**
     * Picks the bind or the login message by login state, and passes -1 as the result in both
     * cases.
     */
    private fun showAuthError() {
        if (LoginManager.getInstance().isLoggedIn()) {
            val tips = context.getString(R.string.eb)
            finishWithResult(-1, tips)
        } else {
            val tips = context.getString(R.string.a0k)
            finishWithResult(-1, tips)
        }
    }

    private fun finishActivity() {
        // Resolves the activity from the context at call time and does nothing if none is found.
        val activity = KYViewUtils.getActivity(context)
        activity?.finish()
    }

    private fun startBindLogin(type: String, accessToken: String) {
        // Both overrides named a send the response to onBindErrorResponse, while b records
        // tracking and continues to onBindSuccess.
        bindCallback = object : g() {
            override fun a(response: e, errorTip: String, confirmTop: String, authToken: String) {
                onBindErrorResponse(response, type)
            }

            override fun a(response: e) {
                onBindErrorResponse(response, type)
            }

            override fun b(response: e) {
                AccountEventTracker.trackCarsiLoginSucceed(response.k?.b?.toString())
                onBindSuccess()
            }
        }

        // A logged-in user binds through authWithCodeForAccount for either platform; otherwise
        // WeChat exchanges an auth code and Huawei an access token.
        if (LoginManager.getInstance().isLoggedIn()) {
            loginApi?.authWithCodeForAccount(type, loginPlatform!!, accessToken, 0, null, bindCallback!!)
            return
        }

        when (loginPlatform) {
            "weixin" -> {
                loginApi?.authWithCode(type, loginPlatform!!, accessToken, 0, null,
                        bindCallback as com.bytedance.sdk.account.api.a.a_2<e>
                )
            }
            "huawei" -> loginApi?.authWithAccessToken(type, loginPlatform!!, accessToken, 0, null, bindCallback
                    as com.bytedance.sdk.account.api.a.a_2<e>)
        }
    }

    /**
     * The activity is not finished here; it closes only after userDetailCallback completes.
     */
    private fun onBindSuccess() {
        ALog.d("authorize", "onBindSuccessResponse")
        requestUserDetail()
    }

    private fun onBindErrorResponse(errorResponse: e, accessToken: String) {
        ALog.d("authorize", "onBindErrorResponse")
        showSsoError(errorResponse, loginPlatform!!, accessToken)
    }


    /**
     * When logged in, the failure is posted as a BindAccountEvent; otherwise a toast is shown and
     * the login failure is tracked, and the activity finishes in both cases.
     */
    private fun finishWithResult(result: Int, tips: String) {
        if (LoginManager.getInstance().isLoggedIn()) {
            BusProvider.post(BindAccountEvent(loginPlatform!!, false, result, tips))
            AccountEventTracker.trackBindResult(false, loginPlatform!!)
        } else {
            ToastUtils.showLongToast(context.applicationContext, tips)
            AccountEventTracker.trackAuthLoginFailed(loginPlatform!!, enterFrom, result)
            if ("weixin" == loginPlatform && oneKeyLogin) {
                AccountEventTracker.trackAuthLoginFailed("oneclick_wx", enterFrom, result)
            } else {
                AccountEventTracker.trackAuthLoginFailed(loginPlatform!!, enterFrom, result)
            }
        }
        finishActivity()
    }

    /**
     * Only Huawei is handled here; the mobile prompt for WeChat comes from needBindMobile in
     * userDetailCallback.
     */
    private fun promptBindMobile(userEntity: UserEntity?) {
        when (loginPlatform) {
            "huawei" -> {
                if (n.a(userEntity?.phone)) {
                    LoginManager.getInstance().startBindMobile(context, "huawei", 2)
                }
            }
        }
    }
    /**
     * sso 授权失败回调
     *
     * @param response sso response
     * @param type     授权平台
     */
    private fun showSsoError(response: e, type: String, token: String) {
        // Maps the code taken from response to a message; for example, code 1 shows c7 and logs
        // out with "sdk_expired_logout", codes 1030 and 1041 use response.g as the text, and any
        // other code keeps desc empty.
        val code = response.e
        var desc = ""


        when (code) {
            -14 -> {
                desc = context.getString(R.string.c5)
            }
            -15 -> {
                desc = context.getString(R.string.c4)
            }
            /**
             * 登陆发现网络异常
             */
            -12 -> {
                desc = context.getString(R.string.c6)
            }
            -18 -> {
                desc = context.getString(R.string.c8)
            }
            1 -> {
                desc = context.getString(R.string.c7)

                LoginManager.getInstance().logout("sdk_expired_logout")
            }
            1030, 1041 -> {
                desc = response.g
            }
        }

        // The code itself is passed as the result, so the failure tracking records the exchange
        // error code.
        finishWithResult(code, desc)
    }

    private fun requestUserDetail() {
        // Passes 1 to getUserDetail for WeChat and 0 for other platforms.
        val needUpdateUserInfo = loginPlatform == "weixin"
        NetRequestProxy.enqueue(
                ApiFactory.getEzClientApi().getUserDetail(if (needUpdateUserInfo) 1 else 0),
                userDetailCallback
        )
    }
}
