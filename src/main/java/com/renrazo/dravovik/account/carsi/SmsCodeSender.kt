/*
 * Sends SMS verification codes through AccountApi and runs a 60-second resend countdown. sendCode
 * and sendCodeWithOptions check the number, install a fresh SendCodeCallback and call
 * requestSmsCode, while requestCode sends to the bound phone instead. On success the callback sets
 * codeSent, restarts the countdown, notifies the listener and shows a toast. On error it can toast
 * the server's errorTip. When a captcha is required, captchaSender collects it and the request is
 * sent again. The countdown runs on a Timer thread and reaches the listener's onTick on the main
 * thread through handler.
 */
package com.renrazo.dravovik.account.carsi

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.bytedance.sdk.account.api.AccountApi
import com.bytedance.sdk.account.api.a.d
import com.bytedance.sdk.account.f.a.m
import com.bytedance.sdk.account.api.response.ApiResponse
import com.bytedance.sdk.account.api.response.BaseApiResponse
import com.bytedance.sdk.account.mobile.query.SendCodeResult
import com.bytedance.sdk.account.mobile.thread.callback.SendCodeCallback
import com.renrazo.dravovik.R
import com.renrazo.common.toast.ToastUtils
import java.util.Timer
import java.util.TimerTask

/**
 * SMS code sending with countdown.
 */
class SmsCodeSender(
    private val mContext: Context,
    private val accountApi: AccountApi?,
    var captchaSender: CaptchaSender?,     // 注入，可为null
    var listener: SmsCodeListener?
) {

    // 结果回调接口
    interface SmsCodeListener {
        fun onSuccess(response: d<m>)
        fun onCaptchaRequired(response: d<m>, captcha: String)
        fun onError(response: d<m>, code: Int)
        fun onTick(seconds: Int)                                    // 倒计时
    }

    /**
     * Shared by requestCode and sendCodeWithOptions. sendCodeWithOptions rebuilds it on every call,
     * so its showError, type and extra are those of the latest such call.
     */
    private var smsCallback: SendCodeCallback? = null
    /**
     * Set to true by a successful send and not reset anywhere in this class.
     */
    private var codeSent = false
    private var timer: Timer? = null
    private var secondsRemaining = 0

    /**
     * Holds the last number given to sendCodeWithOptions; the captcha retry sends to this value.
     */
    private var phoneNumber = ""
    /**
     * Starts empty and keeps the last captcha the user entered, so later sends pass it again until
     * a new captcha replaces it.
     */
    private var captcha = ""

    /**
     * Bound to the main looper, so tickRunnable runs on the UI thread rather than on the Timer
     * thread.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Reads secondsRemaining when it runs on the main thread, not when it was posted.
     */
    private val tickRunnable = Runnable {
        listener?.onTick(secondsRemaining)
    }

    fun startCountdown() {
        scheduleCountdown()
    }

    fun stopCountdown() {
        cancelTimer()
    }

    fun sendCode(phoneNum: String, type: Int): Boolean {
        return sendCodeWithOptions(phoneNum, type, true, null)
    }

    fun requestCode(type: Int, showError: Boolean) {
        // A callback is built only when none exists. If sendCodeWithOptions has already installed
        // one, that callback is reused, and its showError decides about toasts, not this call's.
        // The callback built here has no onNeedCaptcha override.
        if (this.smsCallback == null) {
            this.smsCallback = object : SendCodeCallback() {
                override fun onResponse(response: BaseApiResponse) {
                    // Any response delivered through onResponse is cast and handled as a success.
                    onSuccess(response as ApiResponse<SendCodeResult>)
                }

                override fun onSuccess(response: ApiResponse<SendCodeResult>) {
                    codeSent = true
                    startCountdown()
                    listener?.onSuccess(response)
                    ToastUtils.showToast(this@SmsCodeSender.mContext, R.string.ae0)
                }

                override fun onError(response: ApiResponse<SendCodeResult>, code: Int) {
                    if (showError) {
                        if (response.data != null && !TextUtils.isEmpty(response.data.errorTip)) {
                            ToastUtils.showToast(this@SmsCodeSender.mContext, response.data?.errorTip)
                        } else {
                            ToastUtils.showToast(this@SmsCodeSender.mContext, R.string.adz)
                        }
                    }
                    listener?.onError(response, code)
                }
            }
        }
        accountApi?.sendCodeToBoundPhone(null, type, this.smsCallback)
    }

    fun sendCodeWithOptions(
        phoneNum: String,
        type: Int,
        showError: Boolean = true,
        extra: String? = null
    ): Boolean {
        run {
            this.smsCallback = object : SendCodeCallback() {
                override fun onResponse(response: BaseApiResponse) {
                    onSuccess(response as ApiResponse<SendCodeResult>)
                }

                override fun onSuccess(response: ApiResponse<SendCodeResult>) {
                    codeSent = true
                    startCountdown()
                    listener?.onSuccess(response)
                    ToastUtils.showToast(this@SmsCodeSender.mContext, R.string.ae0)
                }

                override fun onError(response: ApiResponse<SendCodeResult>, code: Int) {
                    if (showError) {
                        if (response.data != null && !TextUtils.isEmpty(response.data.errorTip)) {
                            ToastUtils.showToast(this@SmsCodeSender.mContext, response.data?.errorTip)
                        } else {
                            ToastUtils.showToast(this@SmsCodeSender.mContext, R.string.adz)
                        }
                    }
                    listener?.onError(response, code)
                }

                override fun onNeedCaptcha(response: ApiResponse<SendCodeResult>, captcha: String) {
                    // When the user enters a captcha, it is stored and the request is sent again
                    // to the phoneNumber field with the same type and extra. The retry uses
                    // whatever smsCallback holds at that moment, so the callback of a newer
                    // sendCodeWithOptions call handles it.
                    captchaSender?.showCaptcha(captcha, response.errorMsg, type, object : CaptchaSender.CaptchaListener {
                        override fun onCaptchaInput(captcha: String) {
                            this@SmsCodeSender.captcha = captcha
                            requestSmsCode(
                                phoneNumber,
                                captcha,
                                type,
                                extra,
                                smsCallback
                            )
                        }
                    })
                    // Fires at once, before the user has typed anything.
                    listener?.onCaptchaRequired(response, captcha)
                }
            }
        }

        // Stored before validation, so a rejected number still replaces the previous one.
        phoneNumber = phoneNum
        // Skips the first character, so "+8613800000000" checks "8613800000000". An empty phoneNum
        // is rejected.
        val substring = phoneNumber.drop(1)
        // "+" on its own passes, because the rest is empty; "+86 138" fails because of the space.
        // On failure the callback has already been replaced.
        if (phoneNumber.isNotEmpty() && TextUtils.isDigitsOnly(substring)) {
            this.requestSmsCode(phoneNumber, this.captcha, type, extra, this.smsCallback)
            return true
        } else {
            Toast.makeText(this.mContext, R.string.bx, Toast.LENGTH_SHORT).show()
            return false
        }
    }

    //不带验证码  传空字符串
    private fun requestSmsCode(
        phoneNumber: String,
        captcha: String,
        type: Int,
        areacode: String?,
        smsCallback: SendCodeCallback?
    ) {
        // For type 20 the captcha is not sent, and extra goes in as areacode together with fixed
        // values.
        if (type == 20) {
            accountApi?.sendCodeWithExtra(phoneNumber, type, 0, areacode, 1, 0, smsCallback)
        } else {
            accountApi?.sendCode(phoneNumber, captcha, type, smsCallback)
        }
    }

    private inner class CountdownTask : TimerTask() {
        override fun run() {
            // The first run comes with no delay, so the count drops from 60 to 59 at once. After
            // 60 runs, about 59 seconds, it reaches 0 and the timer cancels itself.
            secondsRemaining--
            if (listener != null && this@SmsCodeSender.handler != null) {
                this@SmsCodeSender.handler?.post(this@SmsCodeSender.tickRunnable)
            }
            if (secondsRemaining <= 0) {
                // The timer field is not cleared here. cancelTimer later skips it because
                // secondsRemaining is 0, and scheduleCountdown replaces it.
                timer?.cancel()
            }
        }
    }

    private fun scheduleCountdown() {
        // Stops a countdown that is still running, so two timers never decrement the same counter.
        cancelTimer()
        this.timer = Timer()
        this.secondsRemaining = 60
        val task = CountdownTask()
        this.timer?.scheduleAtFixedRate(task, 0, 1000L)
    }

    private fun cancelTimer() {
        // Cancels only while seconds remain; a countdown that reached 0 has already cancelled its
        // own timer.
        if (this.secondsRemaining > 0 && this.timer != null) {
            this.timer?.cancel()
            this.timer = null
        }
    }
}
