/*
 * Hosts the dubbing home screen: on a fresh start it places a DubbingHomeFragment, with the launch
 * intent's extras as arguments, into container R.id.a3n of layout R.layout.g0. Intents delivered
 * to the running activity go to that fragment's handleIntent, and back presses go first to
 * fragments through BackPressedHelper. Most methods begin with a PatchProxy.proxy call that
 * carries their arguments and a fixed number. When that call reports isSupported, the method
 * returns its result, or just returns, without running its own body.
 */
package com.renrazo.dubbing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.dravovik.R
import androidx.fragment.app.FragmentActivity

class DubbingActivity : OlBaseActivity() {
    companion object {
        /**
         * Shared by every instance and passed to PatchProxy.proxy in each guarded method below.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createCommonPresenter(context)
    }

    /**
     * Builds the presenter that createPresenter hands to the base class; a result supplied by
     * PatchProxy is cast to CommonEmptyPresenter instead.
     */
    fun createCommonPresenter(context: Context): CommonEmptyPresenter {
        var patchProxyResult = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 28314)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as CommonEmptyPresenter
        } else {
            CommonEmptyPresenter(context)
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.g0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.dubbing.DubbingActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 28312).isSupported) {
            ActivityAgent.onTrace("com.renrazo.dubbing.DubbingActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        // Only a fresh start adds the fragment: after recreation the fragment manager restores the
        // earlier one, so adding here too would give two. A null intent or null extras gives the
        // fragment null arguments.
        if (savedInstanceState == null) {
            val intent = intent
            addDubbingFragment(intent?.extras)
        }
        ActivityAgent.onTrace("com.renrazo.dubbing.DubbingActivity", "onCreate", false)
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28316).isSupported) return
        // When the helper returns true a fragment has taken the back press, so the default back
        // handling is skipped.
        if (BackPressedHelper.dispatchBackPressedEvent((context as FragmentActivity).supportFragmentManager)) return
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false, 28318).isSupported) return
        super.onNewIntent(intent)
        // If no DubbingHomeFragment is found, the new intent goes nowhere.
        getDubbingFragment()?.handleIntent(intent)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.dubbing.DubbingActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.dubbing.DubbingActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.dubbing.DubbingActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.dubbing.DubbingActivity", "onStart", false)
    }

    override fun onStop() {
        DubbingTransitionFix.forceDecorViewPreDraw(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.dubbing.DubbingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    private fun addDubbingFragment(bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 28313).isSupported) return
        val fragment = DubbingHomeFragment()
        fragment.arguments = bundle
        // commitAllowingStateLoss commits even after state was saved, but then the change may be
        // lost on restore.
        if (context is FragmentActivity) {
            (context as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(R.id.a3n, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun getDubbingFragment(): DubbingHomeFragment? {
        var patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28317)
        // Reads only the first fragment in the manager; an empty list, or a first fragment of
        // another type, gives null.
        return if (patchProxyResult.isSupported) patchProxyResult.result as DubbingHomeFragment? else supportFragmentManager.fragments.getOrNull(
            0
        ) as? DubbingHomeFragment
    }

    fun stopActivity() {
        // Calls the base class onStop directly and bypasses this class's onStop override.
        super.onStop()
    }
}
