package com.renrazo.doraemon.utility

import android.view.View

/**
 * Backgrounds set on views.
 */
object ViewBackgroundUtils {
    /** Gives the view a rounded background with a shadow; the shadow is drawn in software. */
    @JvmStatic
    fun setShadowBackground(view: View?, param: ShadowHelper.ShadowParam) {
        if (view == null) return
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.background = ShadowHelper.ShadowDrawable(param)
    }
}
