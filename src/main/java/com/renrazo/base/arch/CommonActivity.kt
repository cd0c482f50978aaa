/*
 * Activity that delegates its behaviour to a CommonPresenter. createPresenter builds it through
 * the open newPresenter hook. Back presses are offered to the presenter first. forceFinish and
 * getPresenterTitle read state from the presenter. The lifecycle overrides wrap their super calls
 * in ActivityAgent.onTrace start and end markers.
 */
package com.renrazo.base.arch

import android.content.Context
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R

open class CommonActivity : OlBaseActivity() {
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return newPresenter(context)
    }

    /**
     * Subclasses override this to supply a presenter subtype. createPresenter is the only caller
     * shown here.
     */
    open fun newPresenter(context: Context): CommonPresenter {
        val result = PatchProxy.proxy(arrayOf<Any>(context), this, patchRedirect, false, 24782)
        if (result.isSupported) {
            return result.result as CommonPresenter
        }
        return CommonPresenter(context)
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24785).isSupported) {
            return
        }
        // If the presenter is not null and is not a CommonPresenter, this cast throws a
        // ClassCastException.
        val presenter: CommonPresenter? = this.getPresenter() as CommonPresenter?
        if (presenter != null && presenter.handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun forceFinish(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24786)
        if (result.isSupported) {
            return result.result as Boolean
        }
        var presenter = this.getPresenter() as CommonPresenter?
        return presenter?.isVideoDialogue == true || presenter?.isVideoDialogueSchema() == true
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.e1
    }

    override fun onCreate(bundle: Bundle?) {
        // The true marker comes before super and the false marker after it, so the trace brackets
        // exactly the super call.
        ActivityAgent.onTrace("com.renrazo.base.arch.CommonActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.renrazo.base.arch.CommonActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.base.arch.CommonActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.base.arch.CommonActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.base.arch.CommonActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.base.arch.CommonActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.base.arch.CommonActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    fun getPresenterTitle(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24783)
        if (result.isSupported) {
            return result.result as String
        }
        // The title is the presenter's schemaUri. It is an empty string when the presenter or the
        // uri is null.
        return (this.getPresenter() as CommonPresenter?)?.schemaUri ?: ""
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
