/*
 * Hosts an audio screen on AudioBaseActivity with a CommonPresenter and the R.layout.e1 layout.
 * Each method first asks PatchProxy with the shared redirectPatch field, and when the proxy
 * reports isSupported its result replaces the body below. onCreate, onStart and onResume wrap
 * their super call between ActivityAgent.onTrace calls marked true before and false after, while
 * onStop is handed to AudioActivityHelper.
 */
package com.renrazo.dravovik.common

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.CommonPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioBaseActivity

class AudioCommonActivity: AudioBaseActivity<MvpPresenter<*>>() {

    /**
     * Shared by every PatchProxy.proxy call in this class; each call passes it with its own fixed
     * id.
     */
    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }

    /**
     * Delegates to createAudioPresenter, so the presenter is a CommonPresenter, which
     * onBackPressed casts back to.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createAudioPresenter(context)
    }

    fun createAudioPresenter(context: Context): CommonPresenter {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(context),
            this,
            redirectPatch,
            false,
            32395
        )
        return if (proxy.isSupported) {
            proxy.result as CommonPresenter
        } else CommonPresenter(
            context
        )
    }

    /**
     * Unless the proxy supplies a view, returns the activity's root content frame
     * (android.R.id.content) rather than a view inflated here.
     */
    override fun getContentView(): View? {
        val proxy = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            redirectPatch,
            false,
            32397
        )
        return if (proxy.isSupported) {
            proxy.result as View
        } else findViewById(android.R.id.content)
    }

    /**
     * The presenter gets the first chance at Back: when handleBackPressed returns true, the
     * default Activity handling is skipped.
     */
    public override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, redirectPatch, false, 32398).isSupported) {
            return
        }
        val presenter = presenter as CommonPresenter?
        if (presenter != null && presenter.handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.e1
    }

    /**
     * Runs the base class's onStop directly, bypassing this class's onStop override that routes to
     * AudioActivityHelper.
     */
    fun stopAudio() {
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.dravovik.common.AudioCommonActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.renrazo.dravovik.common.AudioCommonActivity", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.dravovik.common.AudioCommonActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.dravovik.common.AudioCommonActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.dravovik.common.AudioCommonActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.dravovik.common.AudioCommonActivity", "onStart", false)
    }

    override fun onStop() {
        AudioActivityHelper.onActivityStopped(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.dravovik.common.AudioCommonActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
