/*
 * Drives a CARSI sign-in: loginWithCarsiCode hands the authorization code to the wrapper together
 * with a new CarsiLoginCallback, and that callback picks a branch from the returned error code and
 * connect data. On success it records the login, queues a user-detail request whose shared
 * callback later stores the converted entity in AccountManager2, opens the main schema and saves
 * the affiliation parsed from the connect JSON; error 1011 opens the bind-phone screen instead.
 * The JSON parsers feed that callback, while identityToType, bindCarsiRole2 and getAuthUrl stand
 * alone. Every method first calls PatchProxy.proxy and returns its result whenever it reports the
 * call as supported.
 */
package com.renrazo.dravovik.account.carsi

import android.content.Context
import android.os.Bundle
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.api.a.a_2
import com.bytedance.sdk.account.api.a.e
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.AccountManager2
import com.renrazo.dravovik.entities.UserEntityConverter
import com.renrazo.dravovik.model.nano.ReqOfBindCARSIRole
import com.renrazo.dravovik.model.nano.RespOfBindCARSIRole
import com.renrazo.dravovik.model.nano.RespOfUserDetail
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy
import com.renrazo.common.toast.ToastUtils
import org.json.JSONObject

object CarsiAccountManager {

    /**
     * Passed to PatchProxy.proxy by this object's own methods; CarsiLoginCallback and
     * userDetailCallback each pass their own field instead.
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Replaced by each loginWithCarsiCode call that passes the null checks, and only ever assigned
     * non-null values.
     */
    private var loginCallback: a_2<e>? = null
    /**
     * identityToType compares against these three values at call time, while identities takes
     * their values once, when the object is initialised.
     */
    private var facultyRole = "faculty" // 教工
    private var studentRole = "student" // 学生
    private var staffRole = "staff" // 行政职工

    private val identities = hashSetOf<String>(facultyRole, studentRole, staffRole)

    /**
     * Does nothing unless both ctx and wrapper are non-null. A new callback is built for each call
     * that reaches this point, so it uses that call's context.
     */
    fun loginWithCarsiCode(ctx: Context?, wrapper: PlatformAuthWrapper?, code: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(ctx, wrapper, code), this, changeQuickRedirect, false, 30740).isSupported) {
            return
        }
        if (ctx == null || wrapper == null) {
            return
        }
        loginCallback = CarsiLoginCallback(ctx)
        val profileMap = HashMap<String, String>()
        profileMap["code"] = code
        // The code reaches the wrapper only inside the profile map, under the key "code"; the !!
        // holds because the field was assigned just above.
        wrapper.authWithProfileKey("YOUR_PLATFORM_APP_ID", "carsi", "", profileMap, loginCallback!!)
    }

    /**
     * Keeps the context it was built with, which is used for every schema it opens and every toast
     * it shows.
     */
    class CarsiLoginCallback(private val context: Context) : a_2<e>() {

        companion object {

            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun a(response: e) {
            if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 30730).isSupported) {
                return
            }
            val error = response.e
            val connectData = response.i
            val newUser = isNewUser(connectData)
            // Success needs error 0, non-null connect data and a new_user flag other than 1. For
            // example, error 0 with data.new_user set to 1 skips this branch, and since 0 is not
            // 1011 it ends in the final toast.
            if (error == 0 && response.i != null && !newUser) {
                CarsiLoginHelper.onLoginSuccess(response.k)
                // This only queues the request; the resulting entity is applied in
                // userDetailCallback, not here.
                fetchUserDetail()
                SchemaHandler.openSchema(context, "//main")
                ToastUtils.showToast(context, context.getString(R.string.f6))
                // Saves the part of carsi_affiliation before the first @, or an empty string when
                // the value is missing.
                CarsiLoginHelper.saveAffiliation(parseAffiliation(connectData))
            } else if (1011 == error) {
                // 1011：跳转绑定手机号界面
                val bundle = Bundle().apply {
                    // Passes the response's profile key on to the bind-phone screen, together with
                    // type 0 and the carsi flag.
                    putString("carsi_login_profile_key", response.x)
                    putInt("type", 0)
                    putBoolean("carsi", true)
                }
                SchemaHandler.openSchema(context, "//my/bind_phone", bundle)
                ToastUtils.showToast(context, context.getString(R.string.f4))
            } else {
                ToastUtils.showToast(context, context.getString(R.string.f5))
            }
        }
    }

    /**
     * Reads data.new_user as an int. A missing object, a missing data member or a missing key
     * gives 0, and optInt also coerces numeric strings, so "1" gives 1.
     */
    fun parseNewUserFlag(connectData: JSONObject?): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(connectData), this, changeQuickRedirect, false, 30735)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        if (null == connectData) {
            return 0
        }
        val data = connectData.optJSONObject("data") ?: return 0
        val newUserFlag = data.optInt("new_user", 0)
        return newUserFlag
    }

    /**
     * Only a flag of exactly 1 counts as a new user; null input and any other value, such as 2,
     * give false.
     */
    fun isNewUser(connectData: JSONObject?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(connectData), this, changeQuickRedirect, false, 30736)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (connectData == null) {
            return false
        }
        return parseNewUserFlag(connectData) == 1
    }

    /**
     * Reads only the first entry of data.connects, and only when its platform is "carsi". For
     * example, an extra of {"carsi_affiliation":"staff@school","k":"v"} loses its braces and
     * quotes, splits into carsi_affiliation:staff@school and k:v, and returns "staff". Any other
     * case returns "".
     */
    fun parseAffiliation(connectData: JSONObject?): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(connectData), this, changeQuickRedirect, false, 30742)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        if (null == connectData) {
            return ""
        }
        val data = connectData?.optJSONObject("data")
        val connectArray = data?.optJSONArray("connects")
        val carsiJson = connectArray?.optJSONObject(0)
        if (carsiJson != null) {
            val platform = carsiJson.optString("platform", "")
            val extra = carsiJson.optString("extra", "")
            // 去掉花括号和引号后按逗号拆成 key:value 对
            val split = extra.replace("{", "")
                .replace("}", "")
                .replace("\"", "")
                .split(",")
            for (s in split) {
                if (!s.contains(":")) {
                    continue
                }
                // The key is the text before the first colon and the value is the text between the
                // first and second colon; pieces without a colon were skipped above, so index 1
                // always exists.
                val key = s.split(":")[0]
                val value = s.split(":")[1]
                if (key == "carsi_affiliation" && platform == "carsi") {
                    return value.split("@")[0]
                }
            }
        }
        return ""
    }

    /**
     * Shared by every fetchUserDetail call. A failure leaves state untouched, and only a
     * successful response with a non-null body replaces AccountManager2's user entity.
     */
    private val userDetailCallback = object : Callback<RespOfUserDetail> {

        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onFailure(
            call: Call<RespOfUserDetail>,
            t: Throwable) {

            if (PatchProxy.proxy(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 30732).isSupported) {
                return
            }

        }

        override fun onResponse(
            call: Call<RespOfUserDetail>,
            response: SsResponse<RespOfUserDetail>) {
            if (PatchProxy.proxy(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 30731).isSupported) {
                return
            }
            if (response.isSuccessful && response.body() != null) {
                AccountManager2.getInstance().setUserEntity(UserEntityConverter.fromUserDetail(response.body()))
            }
        }

    }

    /**
     * Keeps no state here; the request is queued through NetRequestProxy and the result goes
     * straight to the caller's callback.
     */
    fun bindCarsiRole2(req: ReqOfBindCARSIRole, callback: Callback<RespOfBindCARSIRole>) {
        if (PatchProxy.proxy(arrayOf<Any>(req, callback), this, changeQuickRedirect, false, 30734).isSupported) {
            return
        }
        NetRequestProxy
            .enqueue(ApiFactory.getEzClientApi().bindCarsiRole(req), callback)
    }

    /**
     * Maps faculty to 1, student to 2 and staff to 3. Any other string, including "" or a
     * differently cased "Student", maps to 4.
     */
    fun identityToType(userIdentity: String): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(userIdentity), this, changeQuickRedirect, false, 30739)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        when (userIdentity) {
            facultyRole -> return 1 // 教工
            studentRole -> return 2 // 学生
            staffRole -> return 3 // 行政
            else -> return 4 // 其他
        }
    }

    private fun fetchUserDetail() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30733).isSupported) {
            return
        }
        // Requests the detail with UserEntityConverter.loginTypeDefault as the login type.
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getUserDetail(UserEntityConverter.loginTypeDefault), userDetailCallback)
    }

    fun getAuthUrl(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30737)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // The first URL is chosen only when a project model exists and isTestApiDebug returns
        // true; a null model gives the second URL.
        return if (ModuleManager.getProjectModel()?.isTestApiDebug() == true) {
            "https://spoauth2pre.carsi.edu.cn/api/authorize?response_type=code&client_id=YOUR_CLIENT_ID&state=example_state"
        } else {
            "https://spoauth2.carsi.edu.cn/api/authorize?response_type=code&client_id=YOUR_CLIENT_ID&state=example_state"
        }
    }

}
