/*
 * Vibrates the device once the VIBRATE permission is available, asking for it through
 * PermissionsManager when necessary. vibrate uses a 25 ms default. vibrateDuration gets the
 * Vibrator from the application context and hands the permission request a callback, which
 * vibrates only on grant.
 */
package com.renrazo.xspace.utils

import android.app.Activity
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.core.content.ContextCompat

import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.KYViewUtils
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction

object VibrationHelper {
    fun vibrate(activity: Activity?) {
        vibrateDuration(activity, 25L)
    }

    fun vibrateDuration(activity: Activity?, duration: Long) {
        if (activity != null) {
            val vibrator = ContextCompat.getSystemService(BaseApplication.getAppContext(), Vibrator::class.java)
            val grantAction = VibrateOnGrantAction(vibrator, duration)
            // Without a Vibrator service, no permission request is made and nothing happens.
            if (vibrator != null) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                    KYViewUtils.getActivity(activity),
                    arrayOf("android.permission.VIBRATE"),
                    grantAction
                )
            }
        }
    }

    private class VibrateOnGrantAction(
        private val vibrator: Vibrator?,
        private val duration: Long
    ) :
        PermissionsResultAction() {

        /**
         * A denied permission is ignored without any feedback.
         */
        override fun onDenied(permission: String?) {}
        override fun onGranted() {
            // API 26 and above take a one-shot effect, and -1 is VibrationEffect's default
            // amplitude value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createOneShot(duration, -1))
            } else {
                vibrator?.vibrate(duration)
            }

        }
    }
}
