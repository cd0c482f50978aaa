/*
 * Asks the user for a set of runtime permissions one at a time, showing an explanation panel
 * shortly after each request starts. A caller fills the static `permissions`, `actionOnGranted`
 * and `actionOnDenied` before this activity starts. `onCreate` drops permissions that are already
 * held and pushes the first remaining one into `permissionSubject`. Each result in
 * `onRequestPermissionsResult` either pushes the next permission or, after the last one, reports
 * every collected result to `PermissionsManager`. `clearState` resets the static inputs and
 * finishes, so every exit path goes through it.
 */
package com.renrazo.doraemon.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.renrazo.dravovik.R
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * 集中申请权限，并在逐个申请时动态展示对应的权限说明弹层
 */
class PermissionActivity : AppCompatActivity() {

    /**
     * 需要申请的权限数量，以及下一个待申请权限的下标
     */
    private var permissionCount: Int = 0
    /**
     * This is already advanced past a permission by the time the subscriber runs, because `onNext`
     * receives `permissions[permissionIndex++]`.
     */
    private var permissionIndex: Int = 0
    companion object {
        private const val readStorageTitle = "读取权限"
        private const val readStorageReason = "用于选取照片，以便于您设置、更换头像或使用“我要反馈”功能时上传截图"
        private const val writeStorageTitle = "写入权限"
        private const val writeStorageReason = "用于保存照片到您的相册或下载学习/课程相关文件/资料"
        private const val cameraTitle = "相机使用说明"
        private const val cameraReason = "用于拍摄照片并更新信息"
        private const val micTitle = "麦克风使用说明"
        private const val micReason = "用于口语练习、测试中采集您的声音"
        private const val calendarReadTitle = "日历读取说明"
        private const val calendarReadReason = "用于读取日历中的相关信息"
        private const val calendarWriteTitle = "日历使用说明"
        private const val calendarWriteReason = "用于添加和修改日历活动，以便您可以保存活动提醒"

        /**
         * 接收到的需要申请的权限
         */
        var permissions: Array<String>? = null

        /**
         * GrantedAction
         */
        var actionOnGranted: (() -> Unit)? = null
        /**
         * DeniedAction
         */
        var actionOnDenied: ((deniedPermission: String?) -> Unit)? = null
    }

    /**
     * These two lists collect the results of the separate single-permission requests, so they can
     * be reported together once the last request returns.
     */
    private val permissionNames = ArrayList<String>()
    private val grantResults = ArrayList<Int>()
    private val permissionSubject = PublishSubject.create<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        // Portrait is locked on every API level except `O`.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // permissions为空，表示跳出流程
        if (permissions.isNullOrEmpty()) {
            // The static callbacks are cleared here without being invoked.
            clearState()
            return
        }
        // 重新构造权限数组，移除已经有权限的选项
        permissions = permissions!!.filter {
            // Permissions that are already held are skipped, so their explanation panel never
            // appears.
            !PermissionsManager.getInstance().hasPermission(this, it)
        }.toTypedArray()

        if (permissions.isNullOrEmpty()) {
            actionOnGranted?.invoke()
            clearState()
            return
        }

        permissionCount = permissions!!.count()

        permissionSubject.subscribe({
            // Cancels any explanation for an earlier permission that is still waiting on its
            // delay.
            handler.removeCallbacksAndMessages(messageToken)
            // 延迟显示弹层
            findViewById<ConstraintLayout>(R.id.reasonLayout).visibility = View.INVISIBLE
            // The panel text is filled in only when this message runs, so `buildReason` is called
            // after the 150 ms delay.
            val message = Message.obtain(handler, Runnable {
                val reason = buildReason(it)
                // 展示弹层
                findViewById<ConstraintLayout>(R.id.reasonLayout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.reasonTitle).text = reason.first
                findViewById<TextView>(R.id.reasonContent).text = reason.second
            })
            // The token is placed in `obj` so that `removeCallbacksAndMessages(messageToken)` can
            // find and cancel this message.
            message.obj = messageToken
            handler.sendMessageDelayed(message, 150)

            val permissionsManager = PermissionsManager.getInstance()
            // A result action is attached only to the last request. With three permissions,
            // `permissionIndex` is 1 and then 2 when the first two requests are made, so they get
            // null. For the third request it is 3, which equals `permissionCount`, so that request
            // gets the action.
            permissionsManager.requestPermissionsIfNecessaryForResult(this,
                arrayOf(it),
                if (permissionIndex == permissionCount) object : PermissionsResultAction() {

                    override fun onGranted() {
                        // 均有权限
                        actionOnGranted?.invoke()
                        this@PermissionActivity.clearState()
                    }

                    override fun onDenied(permission: String?) {
                        // 缺权限
                        actionOnDenied?.invoke(permission)
                        this@PermissionActivity.clearState()
                    }

                } else null
            )
        }, ErrorIgnoringConsumer, EmptyAction)

        // This first emission runs the subscriber synchronously and starts the request chain.
        permissionSubject.onNext(permissions!![permissionIndex++])
    }

    /**
     * 获取权限返回结果
     * @param requestCode 请求码
     * @param permissions 本次请求的权限
     * @param grantResults 本次请求的授权结果
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Kotlin reads this as `((requestCode shr 8) and 0xFF) == 0`. Only results whose bits 8 to
        // 15 are zero are added to the collected lists.
        if (requestCode shr 8 and 0xFF == 0) {
            permissionNames.addAll(permissions)
            this.grantResults.addAll(grantResults.toList())
        }
        if (permissionIndex >= permissionCount) {
            findViewById<ConstraintLayout>(R.id.reasonLayout).visibility = View.GONE
            // 没有多余待申请的权限，取消延迟弹层
            handler.removeCallbacksAndMessages(messageToken)
            // The collected names and results from all of the single requests are passed on
            // together.
            PermissionsManager.getInstance().notifyPermissionsChange(this, permissionNames.toTypedArray(), this.grantResults.toIntArray())
            permissionSubject.onComplete()
        } else {
            // 继续请求下一个权限
            permissionSubject.onNext(PermissionActivity.permissions!![permissionIndex++])
        }
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the closing transition.
        overridePendingTransition(0, 0)
    }

    /**
     * Resets the static inputs so that a later launch cannot reuse the callbacks from this one.
     */
    private fun clearState() {
        // 清除静态保存的权限与回调
        permissions = null
        actionOnGranted = null
        actionOnDenied = null
        finish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val messageToken = "PERMISSION_TOKEN"

    /**
     * Any permission not listed here gets an empty title and an empty content.
     */
    private fun buildReason(permission: String): Pair<String, String> {
        return when (permission) {
            "android.permission.READ_EXTERNAL_STORAGE" -> readStorageTitle to readStorageReason
            "android.permission.WRITE_EXTERNAL_STORAGE" -> writeStorageTitle to writeStorageReason
            "android.permission.CAMERA" -> cameraTitle to cameraReason
            "android.permission.RECORD_AUDIO" -> micTitle to micReason
            "android.permission.READ_CALENDAR" -> calendarReadTitle to calendarReadReason
            "android.permission.WRITE_CALENDAR" -> calendarWriteTitle to calendarWriteReason
            else -> "" to ""
        }
    }

    /**
     * Errors thrown inside the subscriber are swallowed, so the permission chain stops without any
     * report.
     */
    object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // Do nothing
        }
    }

    /**
     * Runs when the subject completes and does nothing.
     */
    object EmptyAction : Action {
        override fun run() {
            // Do nothing
        }
    }

    /**
     * 直接调用父类的 onStop
     */
    fun performStop() {
        super.onStop()
    }

    /**
     * `onStop` hands this activity to `ActivityStopHelper` instead of calling `super` itself.
     * `performStop` provides a way to run the parent class's `onStop`.
     */
    override fun onStop() {
        ActivityStopHelper.onActivityStop(this)
    }
}
