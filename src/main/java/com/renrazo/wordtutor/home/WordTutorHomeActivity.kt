/*
 * Hosts the word tutor home screen as a single fragment inside an activity that uses an empty
 * presenter. On a fresh start it adds the home fragment with the launching intent's extras as its
 * arguments. When actions are set up it pauses any audio that is playing. Fragments get the first
 * chance to consume back presses, and stop handling is routed through HomeStopHelper.
 */
package com.renrazo.wordtutor.home

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager

class WordTutorHomeActivity : OlBaseActivity() {

    /**
     * Fetched on first use only; NONE skips locking, so it should be read from one thread.
     */
    private val audioModule by lazy(LazyThreadSafetyMode.NONE) {
        ModuleManager.getMediaPlayerModule()
    }

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createEmptyPresenter(context)
    }

    fun createEmptyPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the earlier fragment, so adding one here
        // would stack a second copy.
        if (savedInstanceState == null) {
            addHomeFragment(intent?.extras)
        }

    }

    override fun initActions() {
        super.initActions()
        // A null module or a null playing state counts as not playing.
        if (audioModule?.isPlaying() ?: false) {
            audioModule?.pause()
        }
    }

    override fun onBackPressed() {
        if (BackPressedHelper.dispatchBackPressedEvent((context as FragmentActivity).supportFragmentManager)) {
            return
        }
        super.onBackPressed()
    }

    private fun addHomeFragment(bundle: Bundle?) {
        val fragment = WordTutorHomeFragment()
        fragment.arguments = bundle
        if (context is FragmentActivity) {
            (context as FragmentActivity).supportFragmentManager.beginTransaction()
                    .add(R.id.a3n, fragment)
                    .commitAllowingStateLoss()
        }

    }



    /**
     * The onStop override hands off to HomeStopHelper without calling super, so the base stop work
     * runs only through this method.
     */
    fun onStopInternal() {
        super.onStop()

    }

    override fun onStop() {
        HomeStopHelper.handleStop(this)
    }


    override fun getContentViewLayoutId(): Int {
        return R.layout.xz
    }
}
