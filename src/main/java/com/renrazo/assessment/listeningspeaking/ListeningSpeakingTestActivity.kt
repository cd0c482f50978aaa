/*
 * Hosts the listening-speaking test screen and adds one of three fragments into the same
 * container. Back presses go to the fragments first. createViewModel supplies a
 * ListeningSpeakingTestViewModel from ViewModelProvider, and onDataLoaded casts it back to choose
 * the first fragment. onStop hands off to SentencePresenter, and callSuperOnStop exposes the
 * superclass onStop to callers.
 */
package com.renrazo.assessment.listeningspeaking

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmActivity
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.dravovik.R

class ListeningSpeakingTestActivity : BaseVmActivity() {
    private val fragmentTag = "EXERCISE_FRAGMENT"
    override fun getContentViewLayoutId(): Int = R.layout.nf

    override fun createViewModel(): BaseViewModel = viewModel()


    override fun initViews() {
        super.initViews()
    }

    /**
     * Each show method uses add rather than replace, so two calls stack two fragments in the
     * container.
     */
    fun showExerciseFragment() {
        val targetFragment = ListeningSpeakingExerciseFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.a3n, targetFragment)
        transaction.commit()
    }

    fun showSpeakingFragment() {
        val targetFragment = ListeningSpeakingExerciseFragment2()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.a3n, targetFragment)
        transaction.commit()
    }

    private fun showListeningFragment() {
        val targetFragment = ListeningSpeakingIntroFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.a3n, targetFragment)
        transaction.commit()
    }


    /**
     * ViewModelProvider(this) returns the same instance for this activity on repeated calls.
     */
    fun viewModel() = ViewModelProvider(this)[ListeningSpeakingTestViewModel::class.java]

    override fun onDataLoaded() {
        // Picks the first screen once the view model has read the link's arguments (initData
        // runs after initViews): true shows the intro fragment, false goes straight to the
        // exercise.
        if ((viewModel as ListeningSpeakingTestViewModel).getRequestResultList()) {
            showListeningFragment()
        } else {
            showExerciseFragment()
        }
    }

    /**
     * A true result means a fragment consumed the press. Otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        if (BackPressedHelper.dispatchBackPressedEvent((this as FragmentActivity).supportFragmentManager)) {
            return
        }
        super.onBackPressed()
    }
    private var viewCache2: HashMap<Int, View>? = null

    /**
     * The map is created lazily, and a miss falls back to findViewById. A null result is stored
     * but still counts as a miss, so absent ids are looked up again each time.
     */
    override fun findCachedView(i: Int): View? {
        if (viewCache2 == null)
            viewCache2 = HashMap<Int, View>()
        var view = viewCache2!![i]
        if (view == null) {
            view = this.findViewById(i)
            viewCache2!![i] = view
        }
        return view
    }


    fun callSuperOnStop() {
        super.onStop()
    }

    /**
     * Stopping is delegated to SentencePresenter with this activity. The superclass onStop runs
     * only through callSuperOnStop.
     */
    override fun onStop() {
        SentencePresenter.stopListeningSpeaking(this)
    }

}
