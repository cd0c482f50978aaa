/*
 * Drives one-click login for a LoginView. startOneClickLogin checks the network, shows loading and
 * hands an anonymous j subclass to the d instance obtained from c.a. The overridden a methods then
 * report the outcome to the view, the event tracker and LoginManager. A result carrying a non-null
 * p triggers a user-detail request, and its shared callback pushes the converted user into
 * LoginManager. One specific error type gets a single retry, tracked by the retried flag, and
 * onDestroy releases loginTask and platformApi.
 */
package com.renrazo.dravovik.account

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.platform.a.c
import com.bytedance.sdk.account.platform.api.d
import com.bytedance.sdk.account.platform.j
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.carsi.AccountEventTracker
import com.renrazo.dravovik.account.conflict.AuthPresenter
import com.renrazo.dravovik.entities.UserDetailConvert
import com.renrazo.dravovik.model.nano.RespOfUserDetail
import com.renrazo.network.NetRequestProxy
import com.renrazo.network.NetworkUtils
import com.renrazo.common.toast.ToastUtils

class LoginPresenter(context: Context) : AuthPresenter<LoginView>(context) {

    companion object {
        /**
         * Robust patch hook: when PatchProxy.proxy reports isSupported for a method's id, that
         * method returns at once without running its own body.
         */
        var quickRedirect: ChangeQuickRedirect? = null
    }

    var loginTask: j? = null

    /**
     * Set true after the first e-type error so that a second one fails instead of retrying again;
     * reset to false on every startOneClickLogin call.
     */
    var retried = false

    /**
     * Kept so onDestroy can call a() on the same instance the task was submitted to.
     */
    var platformApi: d? = null

    fun startOneClickLogin() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 30073).isSupported) {
            return
        }
        // The click is reported before the network check, so it is tracked even when no request is
        // made.
        reportLoginClick("oneclick", "oneclick")
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.a0z)
            return
        }

        mvpView?.showLoading()

        loginTask = object : j(this@LoginPresenter.context) {
            var quickRedirect: ChangeQuickRedirect? = null

            // When result.s is non-null, its p field decides success; when s or result itself is
            // null, the attempt is tracked as failed with result.e, or 0 if that is unavailable.
            override fun a(result: com.bytedance.sdk.account.api.d.b_2?) {
                if (PatchProxy.proxy(arrayOf(result), this, quickRedirect, false, 30068).isSupported) {
                    return
                }

                // only go on while the view reports it is not finishing
                if (mvpView?.isFinishing() != false) {
                    // A null view or a null isFinishing result also stops here, because null !=
                    // false is true.
                    return
                }
                mvpView?.hideLoading()
                val userInfo = result?.s
                if (userInfo != null) {
                    if (userInfo.p != null) {
                        // Only a non-null p leads to the detail fetch and onLoginSuccess; the
                        // account-created event below is still tracked for any non-null s.
                        fetchUserDetail()
                        AccountEventTracker.trackAuthLoginSucceed("oneclick", enterFrom, "oneclick")

                        LoginManager.getInstance().onLoginSuccess("one_click", userInfo.b.toString(), "")
                    }

                    AccountEventTracker.trackAccountCreated(userInfo)
                } else {
                    AccountEventTracker.trackAuthLoginFailed("oneclick", enterFrom, result?.e ?: 0)
                    ToastUtils.showToast(this@LoginPresenter.context, R.string.a2h)
                    mvpView?.onLoginFailed()
                }
            }

            override fun a(response: com.bytedance.sdk.account.platform.a.b_2) {
                if (PatchProxy.proxy(arrayOf(response), this, quickRedirect, false, 30067).isSupported) {
                    return
                }
                if (mvpView?.isFinishing() != false) {
                    return
                }

                // A non-numeric or null response.b gives 0, so "1002" yields 1002 but "abc" yields
                // 0.
                var errCode = try {
                    Integer.parseInt(response.b)
                } catch (e: Throwable) {
                    0
                }

                // Only the e subtype is retried, once, by resubmitting loginTask to a fresh c.a(d)
                // lookup while loading stays visible; a second e error, or any other type, tracks
                // the failure, hides loading and notifies the view.
                if (response is com.bytedance.sdk.account.platform.a.e) {
                    if (!retried) {
                        retried = true
                        c.a(d::class.java).b(loginTask)
                    } else {
                        AccountEventTracker.trackAuthLoginFailed("oneclick", enterFrom, errCode)
                        mvpView?.hideLoading()
                        ToastUtils.showToast(this@LoginPresenter.context, R.string.a2h)
                        mvpView?.onLoginFailed()
                    }
                } else {
                    AccountEventTracker.trackAuthLoginFailed("oneclick", enterFrom, errCode)
                    mvpView?.hideLoading()
                    ToastUtils.showToast(this@LoginPresenter.context, R.string.a2h)
                    mvpView?.onLoginFailed()
                }
            }

        }
        // Reset before submitting so each new attempt may retry once again.
        retried = false
        platformApi = c.a(d::class.java)
        platformApi?.b(loginTask)
    }

    /**
     * handles the UserDetail requested after one click login
     */
    private val userDetailCallback = UserDetailCallback()

    private fun fetchUserDetail() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 30071).isSupported) {
            return
        }
        // The outcome is handled only by userDetailCallback and never reaches the view.
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getUserDetail(UserDetailConvert.loginTypeDefault), userDetailCallback)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 30075).isSupported) {
            return
        }
        // Both fields are nulled afterwards, so a second onDestroy makes no repeated calls.
        if (loginTask != null) {
            loginTask?.b()
        }
        if (platformApi != null) {
            platformApi?.a()
        }
        loginTask = null
        platformApi = null
    }

    /**
     * the result of fetching user detail
     */
    class UserDetailCallback : Callback<RespOfUserDetail> {

        companion object {
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onResponse(call: Call<RespOfUserDetail>, response: SsResponse<RespOfUserDetail>?) {
            if (PatchProxy.proxy(arrayOf(call, response), this, quickRedirect, false, 30069).isSupported) {
                return
            }
            // A null response, a failed status or a null body leaves the stored user unchanged,
            // and onFailure below likewise changes nothing.
            if (response != null && response.isSuccessful && response.body() != null) {
                LoginManager.getInstance().updateUser(UserDetailConvert.toUserEntity(response.body()))
            }
        }

        override fun onFailure(call: Call<RespOfUserDetail>, t: Throwable) {
            if (PatchProxy.proxy(arrayOf(call, t), this, quickRedirect, false, 30070).isSupported) {
                return
            }
        }
    }
}
