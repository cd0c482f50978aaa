/*
 * Turns raw sensor rotation angles into screen orientation requests for one bound activity.
 * attachActivity builds an OrientationEventListener on first use and enables it, and each reading
 * goes to onRotationChanged. That method always forwards the angle to the callback and, only when
 * lockMode is 2, maps it to one of four orientations in handleCounterOrientation.
 * currentOrientation remembers the last chosen orientation, so the activity and callback are
 * touched only on a change. detachActivity stops the sensor and releases the listener and
 * activity.
 */
package com.android.ttcjpaysdk.integrated.counter.helper

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

import com.android.ttcjpaysdk.base.utils.ScreenUtils2

import java.lang.ref.WeakReference

/**
 * 屏幕方向管理（单例）
 * 监听传感器方向旋转，并按锁定模式切换 Activity 的屏幕方向
 *
 * 使用方式：
 * 1. 获取单例：OrientationManager.getInstance()
 * 2. 设置回调：manager.callback = this
 * 3. 绑定 Activity 并启用监听：manager.attachActivity(this)
 * 4. Activity 结束时停止监听并解绑：manager.detachActivity()
 */
class OrientationManager {

    /**
     * There is one shared instance, so callback, lockMode and currentOrientation carry over
     * between activities unless callers reset them.
     */
    companion object {
        @JvmField
        val instance = OrientationManager()

        @JvmStatic
        fun getInstance(): OrientationManager = instance
    }

    /**
     * 屏幕方向回调接口
     */
    interface OrientationCallback {
        /**
         * 屏幕旋转角度变化回调
         * @param rotation 旋转角度
         */
        fun onRotationChanged(rotation: Int)

        /**
         * 屏幕方向变化回调（orientation常量值）
         * @param orientation ActivityInfo.SCREEN_ORIENTATION_* 常量
         */
        fun onOrientationChanged2(orientation: Int)
    }

    // 回调
    @JvmField
    var callback: OrientationCallback? = null

    // 方向监听器
    private var orientationListener: OrientationEventListener? = null

    // 绑定的 Activity（弱引用）
    private var activityRef: WeakReference<Activity>? = null

    // 当前屏幕方向
    @JvmField
    var currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // 屏幕方向锁定模式，仅为 2 时按旋转角度切换屏幕方向
    @JvmField
    var lockMode = 0

    /**
     * 绑定 Activity
     */
    fun attachActivity(activity: Activity) {
        // Rebinding replaces the activity, but the listener keeps the Context of the first
        // activity it was built with, until detachActivity drops the listener.
        this.activityRef = WeakReference(activity)
        // The listener is built once and reused. After detachActivity it is null again, so the
        // next attach builds a new one on the new activity.
        if (orientationListener == null) {
            initListener()
        }
        orientationListener?.enable()
    }

    /**
     * 解绑 Activity：停止监听，并放开监听器和 Activity
     */
    fun detachActivity() {
        // The listener is disabled before its reference is dropped, since nothing could disable it
        // afterwards.
        orientationListener?.disable()
        orientationListener = null
        activityRef = null
    }

    /**
     * 初始化方向监听器
     */
    private fun initListener() {
        // If the activity has already been collected, no listener is created, and the enable call
        // in attachActivity is then skipped by its null check.
        val activity = activityRef?.get() ?: return

        orientationListener = object : OrientationEventListener(activity) {
            override fun onOrientationChanged(rotation: Int) {
                this@OrientationManager.onRotationChanged(rotation)
            }
        }
    }

    /**
     * 方向变化回调
     * @param rotation 旋转角度
     */
    fun onRotationChanged(rotation: Int) {
        // 回调方向
        callback?.onRotationChanged(rotation)

        // Modes 0 and 1, and any other value except 2, leave the requested orientation untouched.
        // The raw angle has already gone to the callback above.
        when (lockMode) {
            0, 1 -> {
            }
            2 -> {
                handleCounterOrientation(rotation)
            }
        }
    }

    /**
     * 根据旋转角度切换屏幕方向
     */
    private fun handleCounterOrientation(rotation: Int) {
        // Angle bands: 0..45 or above 315 is portrait (e.g. 30 or 350), 46..135 is reverse
        // landscape (e.g. 90), 136..225 is reverse portrait (e.g. 180), and 226..315 is landscape
        // (e.g. 270). A change of band is applied once, and later readings in the same band do
        // nothing.
        when {
            rotation in 0..45 || rotation > 315 -> {
                // 竖屏 (0° / 360°)
                if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    // currentOrientation is updated even when the activity is gone. In that case
                    // neither the request nor the callback happens, and further readings in this
                    // band will not try them again.
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    activityRef?.get()?.apply {
                        requestedOrientation = currentOrientation
                        callback?.onOrientationChanged2(currentOrientation)
                    }
                }
            }
            rotation in 46..135 -> {
                // 反向横屏 (90°)
                if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    activityRef?.get()?.apply {
                        requestedOrientation = currentOrientation
                        callback?.onOrientationChanged2(currentOrientation)
                    }
                }
            }
            rotation in 136..225 -> {
                // 反向竖屏 (180°)
                if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    activityRef?.get()?.apply {
                        requestedOrientation = currentOrientation
                        callback?.onOrientationChanged2(currentOrientation)
                    }
                }
            }
            rotation in 226..315 -> {
                // 横屏 (270°)
                if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    activityRef?.get()?.apply {
                        requestedOrientation = currentOrientation
                        callback?.onOrientationChanged2(currentOrientation)
                    }
                }
            }
            // ORIENTATION_UNKNOWN (-1, reported when the device is close to flat) misses every
            // angle band above and lands here.
            rotation == OrientationEventListener.ORIENTATION_UNKNOWN -> {
                // 未知方向，根据设备长短边判断
                activityRef?.get()?.also { activity ->
                    if (ScreenUtils2.getScreenWidth(activity) >= ScreenUtils2.getScreenHeight(activity)) {
                        // A wide or square screen switches to landscape only from portrait, so a
                        // reverse orientation already in place is kept.
                        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            activity.requestedOrientation = currentOrientation
                            callback?.onOrientationChanged2(currentOrientation)
                        }
                    } else {
                        // A tall screen always sets portrait and calls back, even when
                        // currentOrientation is already portrait.
                        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        activity.requestedOrientation = currentOrientation
                        callback?.onOrientationChanged2(currentOrientation)
                    }
                }
            }
            else -> {
                // 默认保持竖屏
                if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    // Only negative angles other than -1 reach this branch, since every value from
                    // 0 upward is covered above.
                    currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    activityRef?.get()?.apply {
                        requestedOrientation = currentOrientation
                        callback?.onOrientationChanged2(currentOrientation)
                    }
                }
            }
        }
    }
}
