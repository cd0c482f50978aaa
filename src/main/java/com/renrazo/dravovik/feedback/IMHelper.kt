package com.renrazo.dravovik.feedback

import android.app.Application
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.learning.customerservicesdk.CustomerServiceSdk
import com.bytedance.learning.customerservicesdk.a_2
import com.bytedance.learning.customerservicesdk.models.im.common.IMManager
import com.bytedance.retrofit2.Retrofit
import com.renrazo.base.BaseApplication
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.doraemon.CommonApplication
import com.renrazo.frontier.WsChannelManager
import com.ss.android.common.applog.TeaAgent

/**
 * Sets up the customer-service SDK once (the app's user, device, IM aid and API host, read when the
 * SDK asks) and starts its IM; hands it the realtime-channel messages. A message arriving before
 * setup is not taken.
 */
object IMHelper {

    private val config = object : CustomerServiceSdk.Config {
        override fun isDebug(): Boolean = BaseApplication.getApp()?.isDebugMode() ?: false

        override fun getUserId(): Long {
            // The account is read from the app's preferences: with no app context there is no user.
            if (CommonApplication.getAppContext() == null) return 0L
            val login = LoginManager.getInstance()
            return if (login.isLogin()) login.getUserId()?.toLongOrNull() ?: 0L else 0L
        }

        override fun getDeviceId(): String = TeaAgent.getServerDeviceId() ?: ""

        override fun isWsConnected(): Boolean = WsChannelManager.isConnected()

        override fun getServiceId(): Int = 0

        override fun getAid(): Int = BaseApplication.getApp()?.getAid() ?: 0

        override fun getIMApiHost(): String = ApiFactory.getBaseUrl() + "/"
    }

    @JvmStatic
    fun init(app: Application) {
        if (!a_2.isInitialized()) {
            a_2.a(app)
            CustomerServiceSdk.init(app, config, object : CustomerServiceSdk.RetrofitFactory {
                override fun createRetrofit(baseUrl: String): Retrofit = RetrofitCreator.getOkRetrofit(baseUrl)
            })
            IMManager.getInstance().init()
        }
    }

    @JvmStatic
    fun handleMsg(msg: WsChannelMsg): Boolean {
        if (!a_2.isInitialized()) return false
        return a_2.a(msg)
    }
}
