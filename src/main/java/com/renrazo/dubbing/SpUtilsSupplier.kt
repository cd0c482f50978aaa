/*
 * Supplies the dubbing_home SPUtils instance, created with the app context, for the fragment's
 * lazy preferences.
 */
package com.renrazo.dubbing

import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext

object SpUtilsSupplier : () -> SPUtils {
    override fun invoke(): SPUtils {
        return SPUtils.getInstance(getAppContext(), "dubbing_home")
    }
}
