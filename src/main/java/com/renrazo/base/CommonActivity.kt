/*
 * Hosts a generic screen whose presenter comes from an overridable factory and is cast to
 * CommonPresenter wherever it is used, so subclasses overriding createActivityPresenter must still
 * return a CommonPresenter. The presenter decides back handling, whether to return to main, and
 * the page name.
 */
package com.renrazo.base

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.router.annotation.RouteUri

@RouteUri
open class CommonActivity : OlBaseActivity<MvpPresenter<*>>() {
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createActivityPresenter(context)
    }

    protected open fun createActivityPresenter(context: Context): CommonPresenter {
        return CommonPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.common_activity
    }

    override fun onBackPressed() {
        // The presenter gets the back press first, and only when it returns false does the default
        // back behaviour run.
        if ((getPresenter() as CommonPresenter).handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun shouldReturnToMain(): Boolean {
        // This is true when the presenter reports an external launch, or when it asks on its own
        // to return to main.
        return (getPresenter() as CommonPresenter).isLaunchedExternally() || (getPresenter() as CommonPresenter).shouldReturnToMain()
    }

    fun unregisterAccessibilityReceiver(): String? {
        return (getPresenter() as CommonPresenter).getPageName()
    }
}
