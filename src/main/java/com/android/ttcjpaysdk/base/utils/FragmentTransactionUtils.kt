package com.android.ttcjpaysdk.base.utils

import androidx.fragment.app.FragmentTransaction

/**
 * The cashier's three page transitions: slide from the right, slide up from the bottom, fade.
 */
object FragmentTransactionUtils {
    @JvmStatic
    fun applyTypeOneAnimation(transaction: FragmentTransaction?) {
        transaction?.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    @JvmStatic
    fun applyTypeTwoAnimation(transaction: FragmentTransaction?) {
        transaction?.setCustomAnimations(android.R.anim.fade_in, android.R.anim.slide_out_right)
    }

    @JvmStatic
    fun applyTypeThreeAnimation(transaction: FragmentTransaction?) {
        transaction?.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
