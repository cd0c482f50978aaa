/*
 * Supplies the "navigation_lottie" preferences for the app context, as a lazy initializer.
 */
package com.renrazo.dravovik.main

import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.appContext

internal object NavigationPrefsFactory : () -> SPUtils {
  override fun invoke(): SPUtils {
    return SPUtils.getInstance(appContext, "navigation_lottie")
  }
}
