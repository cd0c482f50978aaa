/*
 * A routable activity that hands back presses, the special-mode check and its title to the
 * CommonPresenter it creates from its context.
 */
package com.renrazo.dravovik.common

import android.content.Context

import com.bytedance.router.annotation.RouteUri
import com.renrazo.base.BaseActivity
import com.renrazo.dravovik.R

@RouteUri
open class CommonActivity : BaseActivity<CommonPresenter>() {

    override fun getLayout(): Int = R.layout.common_activity

    override fun createPresenter(context: Context): CommonPresenter {
        return CommonPresenter(context)
    }

    override fun onBackPressed() {
        // the presenter may consume the back press itself
        if ((getPresenter() as CommonPresenter).handleBackPressed()) {
            // Returning here skips super, so the activity stays open.
            return
        }
        super.onBackPressed()
    }

    override fun isSpecialMode(): Boolean {
        // Special mode holds when the presenter reports it either requested or forced.
        return (getPresenter() as CommonPresenter).isSpecialModeRequested() || (getPresenter() as CommonPresenter).isSpecialModeForced()
    }

    fun getPageTitle(): String? {
        return (getPresenter() as CommonPresenter).getTitle()
    }

}
