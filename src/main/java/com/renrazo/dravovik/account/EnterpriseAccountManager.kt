/*
 * Runs an enterprise-account sign-in and keeps its state in the "app_setting" preferences.
 * requestEnterpriseInfo may show a verifying dialog and then asks for account info for a token;
 * EnterpriseInfoCallback either starts a credential login through MobileLoginCallback or
 * EmailLoginCallback, or only refreshes the expiry and user detail when the stored id matches and
 * a user is already logged in. After a credential login, UserDetailCallback updates the user and
 * stores the expiry timestamp and ttuid. Bus subscribers mark the account as enterprise after the
 * first login event and clear every stored key when a UserLoginEvent succeeds.
 */
package com.renrazo.dravovik.account

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.api.a.d
import com.bytedance.sdk.account.f.a.g
import com.bytedance.sdk.account.f.b.a.e
import com.bytedance.sdk.account.f.b.a.f
import com.renrazo.base.BaseApplication
import com.renrazo.base.event.UserEvent
import com.renrazo.base.event.UserLoginEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.crypto.PasswordCipher
import com.renrazo.dravovik.account.carsi.AccountEventTracker
import com.renrazo.dravovik.account.carsi.CaptchaSender
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.EnterpriseAccountInfoResp
import com.renrazo.dravovik.model.nano.RespOfEnterpriseAccountInfo
import com.renrazo.dravovik.model.nano.RespOfUserDetail
import com.renrazo.network.NetworkUtils
import com.renrazo.network.util.ErrorMessageUtil
import com.renrazo.common.toast.ToastUtils
import com.renrazo.common.dialog.LoadingDialog
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

/**
 * A singleton, so the fields below are shared by every callback and subscriber; the nested
 * callbacks read and write them directly.
 */
object EnterpriseAccountManager {

    /**
     * The three preference keys are written together by the login path and removed together in
     * onLogoutEvent.
     */
    private const val SP_KEY_ENTERPRISE_ACCOUNT = "enterprise_user"
    private const val SP_KEY_ENTERPRISE_ACC_ID = "enterprise_user_id"
    private const val SP_KEY_EXPIRE_TIMESTAMP = "enterprise_user_expire_timestamp"

    private val spUtils = SPUtils.getInstance(BaseApplication.getAppContext(), "app_setting")
    private val accountApi = com.bytedance.sdk.account.b.e.b(BaseApplication.getAppContext())
    /**
     * The pending login callbacks are held here from the moment a login starts until
     * UserDetailCallback finishes, then set back to null.
     */
    private var mobileCallback: f? = null
    private var emailCallback: e? = null
    /**
     * Set by beginEnterpriseLogin and consumed by onLoginSuccess, so only the first UserEvent
     * after a credential login marks the account as enterprise.
     */
    private var isFirstLogin: Boolean = false

    /**
     * Registration runs on first access to the object, so the subscribers below receive no events
     * before something touches EnterpriseAccountManager.
     */
    init {
        BusProvider.register(this)
    }

    private fun createVerifyingDialog(activity: Activity): LoadingDialog {
        val dialog = LoadingDialog(activity)
        dialog.setMessage("账号验证中，请稍后。。。", false, null)
        return dialog
    }

    /**
     * 是否企业账号
     */
    fun isEnterpriseUser(): Boolean {
        return spUtils.getBoolean(SP_KEY_ENTERPRISE_ACCOUNT)
    }

    /**
     * 设定为企业账号
     */
    private fun markEnterpriseUser() {
        spUtils.put(SP_KEY_ENTERPRISE_ACCOUNT, true)
    }

    /**
     * 保存企业账号唯一id，目前传ttuid
     */
    private fun saveEnterpriseUserId(id: String?) {
        spUtils.put(SP_KEY_ENTERPRISE_ACC_ID, id)
    }

    /**
     * 校验企业账号id
     */
    private fun matchesEnterpriseUserId(id: String?): Boolean {
        val uId = spUtils.getString(SP_KEY_ENTERPRISE_ACC_ID)
        // A missing or empty stored id never matches, even when the id passed in is also empty,
        // which forces a fresh login.
        if (TextUtils.isEmpty(uId)) {
            return false
        }
        return TextUtils.equals(uId, id)
    }

    /**
     * 保存账号过期时间
     */
    private fun saveExpireTimestamp(timestamp: Long) {
        spUtils.put(SP_KEY_EXPIRE_TIMESTAMP, timestamp)
    }

    private fun getExpireTimestamp(): Long {
        return spUtils.getLong(SP_KEY_EXPIRE_TIMESTAMP)
    }

    /**
     * 请求企业账号信息并登录
     */
    fun requestEnterpriseInfo(activity: Activity, token: String, info: String) {
        var dialog: LoadingDialog? = null
        // The dialog is skipped only while the stored expiry is still in the future and a user is
        // logged in. With a saved expiry of 1000 ms and a current time of 900, a logged-in user
        // sees no dialog; at 1100 the dialog is shown.
        if (System.currentTimeMillis() <= getExpireTimestamp()) {
            val isLogin = LoginManager.getInstance().isLogin()
            if (!isLogin) {
                dialog = createVerifyingDialog(activity)
                dialog.show()
            }
        } else {
            dialog = createVerifyingDialog(activity)
            dialog.show()
        }

        val ezClientApi = ApiFactory.getEzClientApi()
        // The dialog passed on may be null; EnterpriseInfoCallback creates one later if a login
        // turns out to be needed.
        ezClientApi.enterpriseAccountInfo(token, info).enqueue(EnterpriseInfoCallback(dialog, activity))
    }

    /**
     * 获取企业信息成功，调用账号服务登录
     */
    private fun beginEnterpriseLogin(activity: Activity, dialog: LoadingDialog, resp: EnterpriseAccountInfoResp) {
        // Set before the login starts so the login event that follows is treated as the first one.
        isFirstLogin = true
        // The cast throws ClassCastException if the activity is not a FragmentActivity.
        val captcha = CaptchaSender(activity as FragmentActivity)
        loginWithCredentials(captcha, dialog, resp)
    }

    private fun loginWithCredentials(captcha: CaptchaSender, dialog: LoadingDialog, resp: EnterpriseAccountInfoResp) {
        val name = resp.userName
        val password = PasswordCipher.decrypt(resp.password, "")

        // A name with no "@" goes to MobileLoginCallback and any name containing "@" goes to
        // EmailLoginCallback. Both pass the same arguments to accountApi.a.
        if (!name.contains("@")) {
            mobileCallback = MobileLoginCallback(dialog, resp, name, captcha, password)
            accountApi.a(name, password, null, mobileCallback)
        } else {
            emailCallback = EmailLoginCallback(dialog, resp, name, captcha, password)
            accountApi.a(name, password, null, emailCallback)
        }
    }

    /**
     * 请求用户详情
     */
    private fun fetchUserDetail(dialog: LoadingDialog?, resp: EnterpriseAccountInfoResp?, isLogin: Boolean) {
        val ezClientApi = ApiFactory.getEzClientApi()
        // isLogin tells UserDetailCallback whether a credential login came first. Only in that
        // case does it persist resp, dismiss the dialog and show the success toast.
        ezClientApi.getUserDetail(UserEntity.buildRequestParams()).enqueue(UserDetailCallback(isLogin, resp, dialog))
    }

    @Subscriber
    private fun onLoginSuccess(event: UserEvent) {
        // The flag is cleared here, so later UserEvents change nothing until beginEnterpriseLogin
        // runs again.
        if (isFirstLogin) {
            ToastUtils.showLongToast(BaseApplication.getAppContext(), "账号验证成功，开始学习吧")
            SPUtils.getInstance(BaseApplication.getAppContext(), "app_setting").put("first_enter_app", false)
            isFirstLogin = false
            markEnterpriseUser()
        }
    }

    @Subscriber
    private fun onLogoutEvent(event: UserLoginEvent) {
        // All three keys are removed only when the event reports success; a failed event leaves
        // the enterprise state in place.
        if (event.isSuccess) {
            spUtils.remove(SP_KEY_ENTERPRISE_ACCOUNT)
            spUtils.remove(SP_KEY_ENTERPRISE_ACC_ID)
            spUtils.remove(SP_KEY_EXPIRE_TIMESTAMP)
        }
    }

    /**
     * Keeps the name and password so a captcha retry can resend them with the code the user
     * enters.
     */
    private class MobileLoginCallback(
            private val dialog: LoadingDialog,
            private val resp: EnterpriseAccountInfoResp,
            private val name: String,
            private val captcha: CaptchaSender,
            private val password: String) : f() {

        override fun d(response: d<g>) {
            // When response.c is false, this method does nothing: the dialog stays open and no
            // user detail is fetched.
            if (response.c) {
                AccountEventTracker.trackCarsiLoginSucceed((response.k as g).b())
                fetchUserDetail(dialog, resp, true)
                LoginManager.getInstance().saveLoginInfo("mobile", name, "")
            }
        }

        override fun a(de: d<g>?, i: Int) {
            dialog.dismiss()
            // Message order: no network shows R.string.a10, then an empty server message shows
            // R.string.a11, otherwise the server message itself is shown.
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                ToastUtils.showToast(BaseApplication.getAppContext(), R.string.a10)
            } else if (de?.g.isNullOrEmpty()) {
                ToastUtils.showToast(BaseApplication.getAppContext(), R.string.a11)
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), de!!.g)
            }
        }

        override fun a(de: d<g>?, s: String?) {
            captcha.showCaptcha(s, de!!.g, 0, object : CaptchaSender.CaptchaListener {
                override fun onConfirm(captcha: String?) {
                    // Resends the same credentials with the entered captcha and reuses this
                    // callback, so the retry result comes back to the same handlers.
                    accountApi.a(name, password, captcha, this@MobileLoginCallback)
                }
            })
        }
    }

    private class EmailLoginCallback(
            private val dialog: LoadingDialog,
            private val resp: EnterpriseAccountInfoResp,
            private val name: String,
            private val captcha: CaptchaSender,
            private val password: String) : e() {

        override fun d(response: d<com.bytedance.sdk.account.f.a.e>) {
            // Here tracking and saveLoginInfo run whatever response.c is; only the user-detail
            // fetch depends on it.
            AccountEventTracker.trackCarsiLoginSucceed((response.k as com.bytedance.sdk.account.f.a.e).b())
            if (response.c) {
                fetchUserDetail(dialog, resp, true)
            }
            LoginManager.getInstance().saveLoginInfo("mobile", name, "")
        }

        override fun a(de: d<com.bytedance.sdk.account.f.a.e>?, i: Int) {
            dialog.dismiss()
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                ToastUtils.showToast(BaseApplication.getAppContext(), R.string.a10)
            } else if (de?.g.isNullOrEmpty()) {
                ToastUtils.showToast(BaseApplication.getAppContext(), R.string.a11)
            } else {
                ToastUtils.showToast(BaseApplication.getAppContext(), de!!.g)
            }
        }

        override fun a(de: d<com.bytedance.sdk.account.f.a.e>?, s: String?) {
            captcha.showCaptcha(s, de!!.g, 0, object : CaptchaSender.CaptchaListener {
                override fun onConfirm(captcha: String?) {
                    accountApi.a(name, password, captcha, this@EmailLoginCallback)
                }
            })
        }
    }

    /**
     * The dialog and resp are null when this is only a refresh after an already-valid session.
     */
    private class UserDetailCallback(private val isLogin: Boolean, private val resp: EnterpriseAccountInfoResp?, private var dialog: LoadingDialog?): Callback<RespOfUserDetail> {

        override fun onResponse(call: Call<RespOfUserDetail>, response: SsResponse<RespOfUserDetail>?) {
            if (isLogin) {
                if (response != null && response.isSuccessful && response.body() != null) {
                    LoginManager.getInstance().updateUser(UserEntity.fromResp(response.body()))
                }
                // The expiry and ttuid are saved whenever a response arrives, even if the detail
                // body was missing. A later matchesEnterpriseUserId then succeeds and skips the
                // login.
                resp?.let {
                    saveExpireTimestamp(it.expireTimestamp)
                    val uId = it.ttuid
                    saveEnterpriseUserId(uId)
                }
                dialog?.dismiss()
                mobileCallback = null
                emailCallback = null
                ToastUtils.showLongToast(BaseApplication.getAppContext(), "账号验证成功，开始学习吧")
            } else {
                // The refresh path changes only the user entity; it shows no message and touches
                // no stored keys.
                if (response != null && response.isSuccessful && response.body() != null) {
                    LoginManager.getInstance().updateUser(UserEntity.fromResp(response.body()))
                }
            }
        }

        override fun onFailure(call: Call<RespOfUserDetail>, throwable: Throwable) {
            // On failure after a login nothing is persisted, so the stored id still does not match
            // and the next request logs in again.
            if (isLogin) {
                ToastUtils.showToast(BaseApplication.getAppContext(), ErrorMessageUtil.getErrorMessage(throwable, ""))
                dialog?.dismiss()
                mobileCallback = null
                emailCallback = null
            }
        }
    }

    private class EnterpriseInfoCallback(private var dialog: LoadingDialog?, val activity: Activity) : Callback<RespOfEnterpriseAccountInfo> {

        override fun onFailure(call: Call<RespOfEnterpriseAccountInfo>?, throwable: Throwable?) {
            dialog?.dismiss()
            ToastUtils.showLongToast(activity, ErrorMessageUtil.getErrorMessage(throwable, ""))
        }

        override fun onResponse(call: Call<RespOfEnterpriseAccountInfo>?, response: SsResponse<RespOfEnterpriseAccountInfo>?) {
            val accInfoResp = response?.body()?.data
            // Both a user name and a password are required; anything else is sent to onFailure.
            if (accInfoResp != null && !TextUtils.isEmpty(accInfoResp.userName) && !TextUtils.isEmpty(accInfoResp.password)) {
                val uId = accInfoResp.ttuid
                val isMatch = matchesEnterpriseUserId(uId)
                // A login is needed when the stored id differs from ttuid or no user is logged in.
                if (!isMatch || !LoginManager.getInstance().isLogin()) {
                    // The dialog is null when requestEnterpriseInfo judged the session still
                    // valid, so it is created here before logging in.
                    if (dialog == null) {
                        dialog = createVerifyingDialog(activity)
                        dialog?.show()
                    }
                    beginEnterpriseLogin(activity, dialog!!, accInfoResp)
                } else {
                    dialog?.dismiss()
                    dialog = null
                    // The session is already verified, so only the expiry is moved forward and the
                    // user detail is refreshed silently.
                    saveExpireTimestamp(accInfoResp.expireTimestamp)
                    ToastUtils.showLongToast(BaseApplication.getAppContext(), "账号验证成功，开始学习吧")
                    fetchUserDetail(null, null, false)
                }
            } else {
                // Invalid data is reported through onFailure with a null throwable, so it also
                // dismisses the dialog and shows a toast.
                onFailure(call, null)
            }
        }

    }

}
